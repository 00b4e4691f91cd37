/*
 * Creates MyService under Robolectric, sends the screen-off broadcast through the application and
 * reads the next started activity. The tests check that MainActivity starts in a new task only
 * while lock is on, and that a destroyed service starts nothing.
 */
package com.LanraNor.galaxylocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyServiceTest {
	Application app = RuntimeEnvironment.getApplication();

	Intent turnScreenOff() {
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		// Registered receivers run on the main looper, so it is idled before the started activity
		// is read.
		shadowOf(Looper.getMainLooper()).idle();
		// Null when no activity has started since the last read.
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void screenOffOpensTheLockScreenOnlyWhileTheLockIsOn() {
		Robolectric.buildService(MyService.class).create();
		Intent lockScreen = turnScreenOff();
		assertEquals(MainActivity.class.getName(), lockScreen.getComponent().getClassName());
		assertTrue((lockScreen.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		// With lock false the receiver still runs, but it starts nothing.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("lock", false).commit();
		assertNull(turnScreenOff());
	}

	@Test
	public void onceStoppedScreenOffOpensNothing() {
		// destroy unregisters the receiver, so the broadcast reaches no receiver.
		Robolectric.buildService(MyService.class).create().destroy();
		assertNull(turnScreenOff());
	}
}
