// Stand-in for the StartApp ad SDK's entry point (an ad service, not rebuilt here): it starts nothing.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {

	public static void init(Context context, String appId, boolean returnAds) {
	}
}
