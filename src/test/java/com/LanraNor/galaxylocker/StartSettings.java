/*
 * Prints one line per list row with its txt value, then each checkbox as [x] or [ ] followed by
 * its label. Nothing is asserted, so the run never fails on what it finds.
 */
package com.LanraNor.galaxylocker;

import android.widget.CheckBox;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * The README's start example, not a test (surefire's default run leaves it out): launches the
 * launcher activity as Android does and prints what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartSettings {
	@Test
	public void start() {
		// Stops after resume, so unlike setup the window is never made visible.
		Settings settings = Robolectric.buildActivity(Settings.class).create().start().resume().get();
		ListView rows = settings.findViewById(R.id.list);
		for (int i = 0; i < rows.getCount(); i++) {
			System.out.println("row " + i + ": " + ((Map<?, ?>) rows.getItemAtPosition(i)).get("txt"));
		}
		for (int id : new int[] { R.id.checkBox1, R.id.checkBox2, R.id.checkBox3 }) {
			CheckBox box = settings.findViewById(id);
			System.out.println((box.isChecked() ? "[x] " : "[ ] ") + box.getText());
		}
	}
}
