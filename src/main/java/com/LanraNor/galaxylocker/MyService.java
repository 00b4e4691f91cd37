/*
 * Registration in onCreate and removal in onDestroy tie the receiver's life to the service's.
 * Nothing binds to the service, since onBind gives null.
 */
package com.LanraNor.galaxylocker;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.preference.PreferenceManager;

/**
 * Opens the lock screen each time the screen turns off while the "lock" setting is on. The screen
 * off broadcast reaches only receivers registered at run time, so the service holds one.
 */
public class MyService extends Service {
	BroadcastReceiver screenOff = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The setting is read on every broadcast, so a change in Settings applies at the next
			// screen-off; a missing key counts as locked.
			if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("lock", true)) {
				Intent lockScreen = new Intent(context, MainActivity.class);
				// Needed because the start comes from a service context, which has no task to
				// join.
				lockScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(lockScreen);
			}
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		registerReceiver(screenOff, new IntentFilter(Intent.ACTION_SCREEN_OFF));
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(screenOff);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
