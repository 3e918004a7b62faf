// Stand-in for the StartApp ad SDK's splash settings (an ad service, not rebuilt here).
package com.startapp.android.publish.splash;

public class SplashConfig {

	public enum Theme { OCEAN }

	/**
	 * Theme ignored here; the real SDK applies it.
	 */
	public SplashConfig setTheme(Theme theme) {
		return this;
	}

	public SplashConfig setLogo(int logo) {
		return this;
	}
}
