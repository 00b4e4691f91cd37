/*
 * Opens Settings under Robolectric and checks its five list rows, what each row click starts, the
 * background dialog's stored choice, the three checkboxes' keys and service control, and the exit
 * dialog on back. Robolectric gives each test fresh default preferences, so only the keys a test
 * writes differ from their defaults.
 */
package com.LanraNor.galaxylocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	/**
	 * The default shared preferences, the store Settings and MyService read and write.
	 */
	SharedPreferences preferences() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	Settings open() {
		// setup runs create, start, postCreate, resume and visible, so listeners are attached and
		// the service start has happened.
		return Robolectric.buildActivity(Settings.class).setup().get();
	}

	Intent clickRow(Settings settings, int position) {
		((ListView) settings.findViewById(R.id.list)).performItemClick(null, position, position);
		// Each read removes the intent it returns, so repeated calls see starts in order; null
		// when none is left.
		return shadowOf(settings).getNextStartedActivity();
	}

	@Test
	public void opensWithFiveRowsTheLockServiceAndSavedCheckboxes() {
		// Only sound is saved as false, so its box should open unchecked while the other two keep
		// their true defaults.
		preferences().edit().putBoolean("sound", false).commit();
		Settings settings = open();
		ListAdapter rows = ((ListView) settings.findViewById(R.id.list)).getAdapter();
		String[] titles = { "Lock Screen", "Background", "More Apps", "Rate", "Share" };
		int[] icons = { R.drawable.icon, R.drawable.backgroundlocker, R.drawable.more, R.drawable.rate,
				R.drawable.share };
		assertEquals(5, rows.getCount());
		for (int i = 0; i < 5; i++) {
			assertEquals(titles[i], ((Map<?, ?>) rows.getItem(i)).get("txt"));
			// The row maps hold icon resource ids as strings, hence String.valueOf.
			assertEquals(String.valueOf(icons[i]), ((Map<?, ?>) rows.getItem(i)).get("image"));
		}
		// Opening Settings starts MyService by itself.
		assertEquals(MyService.class.getName(),
				shadowOf(settings).getNextStartedService().getComponent().getClassName());
		assertTrue(((CheckBox) settings.findViewById(R.id.checkBox1)).isChecked());
		assertTrue(((CheckBox) settings.findViewById(R.id.checkBox2)).isChecked());
		assertFalse(((CheckBox) settings.findViewById(R.id.checkBox3)).isChecked());
	}

	@Test
	public void rowZeroOpensTheLockScreen() {
		assertEquals(MainActivity.class.getName(), clickRow(open(), 0).getComponent().getClassName());
	}

	@Test
	public void rowOneStoresThePickedBackground() {
		Settings settings = open();
		clickRow(settings, 1);
		// The dialog that the row-one click just showed.
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		ListAdapter items = dialog.getListView().getAdapter();
		assertEquals(7, items.getCount());
		assertEquals(settings.getString(R.string.image_1), items.getItem(0));
		assertEquals(settings.getString(R.string.image_7), items.getItem(6));
		// Item 4 is the fifth entry, image_5, so key "1" is saved as position plus one: 5.
		shadowOf(dialog).clickOnItem(4);
		assertEquals(5, preferences().getInt("1", 0));
	}

	@Test
	public void rowsTwoAndThreeOpenTheirPages() {
		Settings settings = open();
		Intent more = clickRow(settings, 2);
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		// moreApps and rateing are read from Settings, so the test follows whatever pages those
		// fields name.
		assertEquals(settings.moreApps, more.getDataString());
		Intent rate = clickRow(settings, 3);
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(settings.rateing, rate.getDataString());
	}

	@Test
	public void rowFourSharesTheRatingPage() {
		Settings settings = open();
		// Row four starts a chooser that wraps the send intent, so the title and inner intent come
		// from its extras.
		Intent chooser = clickRow(settings, 4);
		assertEquals(settings.getString(R.string.share_using),
				chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("Check it out: " + settings.rateing, send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(settings.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void lockCheckboxStopsAndStartsTheService() {
		Settings settings = open();
		// Drops the start made while opening, so the next read below sees only the start the
		// checkbox causes.
		shadowOf(settings).getNextStartedService();
		CheckBox lock = settings.findViewById(R.id.checkBox1);
		// Unchecking saves lock as false and stops MyService; checking again saves true and
		// restarts it.
		lock.setChecked(false);
		assertFalse(preferences().getBoolean("lock", true));
		assertEquals(MyService.class.getName(),
				shadowOf(settings).getNextStoppedService().getComponent().getClassName());
		lock.setChecked(true);
		assertTrue(preferences().getBoolean("lock", false));
		assertEquals(MyService.class.getName(),
				shadowOf(settings).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void soundAndVibrationCheckboxesSaveTheirOwnKeys() {
		Settings settings = open();
		CheckBox sound = settings.findViewById(R.id.checkBox3);
		// checkBox3 is sound and checkBox2 is viber; rechecking sound leaves viber false, showing
		// each box writes only its own key.
		sound.setChecked(false);
		((CheckBox) settings.findViewById(R.id.checkBox2)).setChecked(false);
		assertFalse(preferences().getBoolean("sound", true));
		assertFalse(preferences().getBoolean("viber", true));
		sound.setChecked(true);
		assertTrue(preferences().getBoolean("sound", false));
		assertFalse(preferences().getBoolean("viber", true));
	}

	@Test
	public void backAsksBeforeExitingAndNoOnlyClosesTheDialog() {
		Settings settings = open();
		settings.onBackPressed();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Exit Alert", shadowOf(dialog).getTitle().toString());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// The dialog is dismissed through a message on the main looper, so the looper is idled
		// before isShowing is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		// Answering no closes only the dialog; the activity keeps running.
		assertFalse(settings.isFinishing());
	}
}
