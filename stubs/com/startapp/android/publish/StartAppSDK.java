package com.startapp.android.publish;

import android.content.Context;

/**
 * Stand-in for the StartApp ad SDK's set-up: reaches no ad service.
 */
public class StartAppSDK {
	/**
	 * Does nothing here, unlike the real set-up.
	 */
	public static void init(Context context, String appId, boolean returnAds) {
	}
}
