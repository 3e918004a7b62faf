// Stand-in for the StartApp ad SDK's ad object (an ad service, not rebuilt here): it shows no ad.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.startapp.android.publish.splash.SplashConfig;

public class StartAppAd {

	public StartAppAd(Context context) {
	}

	public static void init(Context context, String developerId, String appId) {
	}

	public static void showSplash(Activity activity, Bundle savedInstanceState) {
	}

	public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig config) {
	}

	public void showAd() {
	}

	/**
	 * Fetches nothing here, unlike the real SDK, which requests an ad.
	 */
	public void loadAd() {
	}

	public void onResume() {
	}

	public void onPause() {
	}
}
