/*
 * Builds MainActivity under Robolectric and checks its views: the date and time text with their
 * asset fonts, the stored background choice copied into MainActivity.prefValue, the libGDX view
 * placed inside the img layout, and a key press reported as unhandled.
 */
package com.LanraNor.galaxylocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.utils.GdxNativesLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Before
	public void leaveTheDeviceLibraryToTheDevice() {
		// As in LibGdxAppTest, keeps libGDX from loading its native library during set-up.
		GdxNativesLoader.disableNativesLoading = true;
	}

	@Test
	public void showsTheDateAndTimeInTheAssetFonts() {
		// Weekday, day and month name, then a bar and 24-hour time, matching the two views' text
		// joined the same way below.
		SimpleDateFormat shown = new SimpleDateFormat("EEEE d, MMMM|HH:mm", Locale.ENGLISH);
		String before = shown.format(new Date());
		MainActivity lock = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Formatting both before and after set-up lets the check pass when the minute turns during
		// set-up.
		String after = shown.format(new Date());
		TextView date = lock.findViewById(R.id.date_view);
		TextView time = lock.findViewById(R.id.textView1);
		String text = date.getText() + "|" + time.getText();
		assertTrue(text, text.equals(before) || text.equals(after));
		// Robolectric's typeface shadow records the asset path as the family name, so this checks
		// which font file was loaded.
		assertEquals("Lato.ttf", shadowOf(date.getTypeface()).getFontDescription().getFamilyName());
		assertEquals("Lato.ttf", shadowOf(time.getTypeface()).getFontDescription().getFamilyName());
		TextView second = lock.findViewById(R.id.textView4);
		assertEquals("hlul.ttf", shadowOf(second.getTypeface()).getFontDescription().getFamilyName());
		assertEquals("Swipe to unlock", ((TextView) lock.findViewById(R.id.swipe)).getText().toString());
	}

	@Test
	public void readsTheBackgroundAndEmbedsTheLibGdxView() {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putInt("1", 5).commit();
		MainActivity lock = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(5, MainActivity.prefValue);
		assertTrue(lock.getApplicationListener() instanceof LibGdxApp);
		assertSame(((AndroidGraphics) lock.getGraphics()).getView(),
				((LinearLayout) lock.findViewById(R.id.img)).getChildAt(0));
	}

	@Test
	public void reportsEveryKeyAsUnhandled() {
		MainActivity lock = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Activity's own onKeyDown answers true for back, so false shows MainActivity overrides
		// it.
		assertFalse(lock.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
	}
}
