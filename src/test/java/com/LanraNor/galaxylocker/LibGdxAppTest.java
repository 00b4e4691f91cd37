/*
 * Builds MainActivity under Robolectric and calls LibGdxApp.fling directly, checking that it
 * finishes the activity and vibrates only when the viber setting allows. A third test shadows
 * AndroidGraphics to check that AndroidNext installs LibGdxApp with its GL view as the content's
 * first child. Native library loading is switched off before each test.
 */
package com.LanraNor.galaxylocker;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.ViewGroup;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.utils.GdxNativesLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
public class LibGdxAppTest {
	/** This host has no EGL: libGDX is told that GL ES 2.0 is absent, as on an old device. */
	@Implements(AndroidGraphics.class)
	public static class ShadowAndroidGraphics {
		@Implementation
		protected boolean checkGL20() {
			return false;
		}
	}

	@Before
	public void leaveTheDeviceLibraryToTheDevice() {
		// Keeps libGDX from loading its native library while the activity is set up.
		GdxNativesLoader.disableNativesLoading = true;
	}

	boolean flingVibrates(MainActivity lock) {
		// fling is called straight on the listener, skipping gesture detection, and it ignores the
		// speeds it is given.
		assertTrue(((LibGdxApp) lock.getApplicationListener()).fling(0, 3000, 0));
		// Runs the main-thread work queued by the exit request, so isFinishing is read after the
		// activity has been told to finish.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(lock.isFinishing());
		Context context = RuntimeEnvironment.getApplication();
		// The shadow vibrator records vibrate calls, so this is true only if fling asked for
		// vibration.
		return shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating();
	}

	@Test
	public void aFlingUnlocksWithSoundAndVibration() {
		MainActivity lock = Robolectric.buildActivity(MainActivity.class).setup().get();
		// What create() loads; create() itself needs OpenGL, which this host lacks.
		((LibGdxApp) lock.getApplicationListener()).unlock = Gdx.audio.newSound(Gdx.files.internal("unlock.wav"));
		assertTrue(flingVibrates(lock));
	}

	@Test
	public void withSoundAndVibrationOffAFlingOnlyUnlocks() {
		// With sound off, fling also never touches the unlock sound, which stays unloaded because
		// create never runs here.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("sound", false).putBoolean("viber", false).commit();
		assertFalse(flingVibrates(Robolectric.buildActivity(MainActivity.class).setup().get()));
	}

	@Test
	@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
	public void androidNextRunsLibGdxAppAsItsWholeScreen() {
		AndroidNext next = Robolectric.buildActivity(AndroidNext.class).setup().get();
		assertTrue(next.getApplicationListener() instanceof LibGdxApp);
		assertSame(((AndroidGraphics) next.getGraphics()).getView(),
				((ViewGroup) next.findViewById(android.R.id.content)).getChildAt(0));
	}
}
