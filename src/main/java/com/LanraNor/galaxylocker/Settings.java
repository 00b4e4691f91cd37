/*
 * Shows a settings screen with a five-row menu and three checkboxes, and saves lock-screen options
 * in the default SharedPreferences. onCreate initialises StartApp, loads a banner ad and an
 * interstitial ad, starts MyService, and then builds the list rows from the title array and the
 * img icons. The rows open MainActivity, open a seven-choice background picker that stores 1 to 7
 * under key "1", open store pages, or open a share chooser. The checkboxes write the booleans
 * "lock", "sound" and "viber" through the shared editor field, and the lock box also starts or
 * stops MyService. Pressing back may show ads and then asks for confirmation before exiting.
 */
package com.LanraNor.galaxylocker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Settings extends Activity {
	/**
	 * Icons for the five menu rows; img[i] pairs with title[i], so both arrays must keep the same
	 * order and hold at least five entries.
	 */
	int[] img = { R.drawable.icon, R.drawable.backgroundlocker,
			R.drawable.more, R.drawable.rate, R.drawable.share };
	/**
	 * Filled from R.array.title in onCreate; it needs at least five strings, or the row loop
	 * throws ArrayIndexOutOfBoundsException.
	 */
	String[] title;

	SharedPreferences pref;
	SharedPreferences prefer;

	/**
	 * Rows 2 and 3 open these pages, and row 4 appends rateing to the share text.
	 */
	String moreApps = "https://play.google.com/store/apps/developer?id=Example+Developer";
	String rateing = "https://play.google.com/store/apps/details?id=com.LanraNor.galaxylocker";
	/**
	 * Created in onCreate after the SDK is initialised; the row clicks and onBackPressed use it.
	 */
	StartAppAd startAppAd;
	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The SDK must be initialised before the StartAppAd is created and before showSlider is
		// called.
		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
		// The layout must be set before any findViewById call, or those lookups return null.
		setContentView(R.layout.setting);
		/* StartApps */
		startAppAd = new StartAppAd(this);
		StartAppAd.showSlider(this);
		
		// The request marks the emulator as a test device.
		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("INSERT_YOUR_TEST_DEVICE_ID_HERE").build();
		adView.loadAd(adRequest);

		// Loaded once here; every show call first checks isLoaded, so nothing is displayed until
		// loading finishes.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getResources().getString(R.string.add_id));
		AdRequest interstitialRequest = new AdRequest.Builder().build();
		interstitial.loadAd(interstitialRequest);

		// Started on every creation of this screen, before the lock checkbox is read; unchecking
		// that box later stops the service.
		startService(new Intent(this, MyService.class));

		final SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(this);
		// A single editor is shared by all listeners, and each change commits synchronously.
		editor = preferences.edit();

		title = getResources().getStringArray(R.array.title);
		List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();

		// The drawable id is stored as a decimal string because SimpleAdapter binds strings and,
		// for an ImageView, parses numeric strings as resource ids.
		for (int i = 0; i < 5; i++) {
			HashMap<String, String> hm = new HashMap<String, String>();
			hm.put("txt", title[i]);
			hm.put("image", Integer.toString(img[i]));
			aList.add(hm);
		}

		// Keys map to views by position: "image" goes to list_image and "txt" goes to title.
		final String[] from = { "image", "txt" };
		final int[] to = { R.id.list_image, R.id.title };

		SimpleAdapter adapter = new SimpleAdapter(getBaseContext(), aList,
				R.layout.row, from, to);
		ListView listView = (ListView) findViewById(R.id.list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@SuppressLint("NewApi")
			@Override
			public void onItemClick(AdapterView adapterView, View view,
					int position, long id) {
				// Positions follow the img and title order: 0 opens MainActivity, 1 the background
				// picker, 2 more apps, 3 rating, and 4 sharing.
				switch (position) {
				case 0:
					startAppAd.showAd();
					// Requests the next ad after showing one, so a later tap has an ad ready.
					startAppAd.loadAd();
					startActivity(new Intent(Settings.this, MainActivity.class));
					break;
				case 1:
					AlertDialog.Builder builderSingle = new AlertDialog.Builder(
							Settings.this, AlertDialog.THEME_HOLO_DARK);
					final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(
							Settings.this,
							android.R.layout.select_dialog_singlechoice);
					arrayAdapter.add(getApplicationContext().getString(
							R.string.image_1));
					arrayAdapter.add(getApplicationContext().getString(
							R.string.image_2));
					arrayAdapter.add(getApplicationContext().getString(
							R.string.image_3));
					arrayAdapter.add(getApplicationContext().getString(
							R.string.image_4));
					arrayAdapter.add(getApplicationContext().getString(
							R.string.image_5));
					arrayAdapter.add(getApplicationContext().getString(
							R.string.image_6));
					arrayAdapter.add(getApplicationContext().getString(
							R.string.image_7));

					builderSingle.setNegativeButton(
							getResources().getString(R.string.cancel),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
								}
							});
					builderSingle.setAdapter(arrayAdapter,
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// Maps the chosen label back to a number by string comparison;
									// for example, which=2 gives image_3, so 3 is stored under key
									// "1". If two labels match, the first wins, and cancelling
									// stores nothing.
									String strName = arrayAdapter
											.getItem(which);
									if (strName
											.equals(getApplicationContext()
													.getString(R.string.image_1))) {
										editor.putInt("1", 1);
										editor.commit();
									} else if (strName.equals(getApplicationContext()
											.getString(R.string.image_2))) {
										editor.putInt("1", 2);
										editor.commit();
									} else if (strName
											.equals(getApplicationContext()
													.getString(R.string.image_3))) {
										editor.putInt("1", 3);
										editor.commit();
									} else if (strName
											.equals(getApplicationContext()
													.getString(R.string.image_4))) {
										editor.putInt("1", 4);
										editor.commit();
									} else if (strName
											.equals(getApplicationContext()
													.getString(R.string.image_5))) {
										editor.putInt("1", 5);
										editor.commit();
									} else if (strName
											.equals(getApplicationContext()
													.getString(R.string.image_6))) {
										editor.putInt("1", 6);
										editor.commit();
									} else if (strName.equals(getApplicationContext()
											.getString(R.string.image_7))) {
										editor.putInt("1", 7);
										editor.commit();
									}
								}
							});
					// The interstitial, if loaded, appears on top of the picker dialog.
					builderSingle.show();
					if (interstitial.isLoaded()) {
						interstitial.show();
					}
					break;
				case 2:
					startAppAd.showAd();
					startAppAd.loadAd();
					if (interstitial.isLoaded()) {
						interstitial.show();
					}
					Intent myAppsLink = new Intent(Intent.ACTION_VIEW, Uri.parse(moreApps));
					startActivity(myAppsLink);
					break;
				case 3:
					startAppAd.showAd();
					startAppAd.loadAd();
					if (interstitial.isLoaded()) {
						interstitial.show();
					}
					Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(rateing));
					startActivity(rateIntent);
					break;
				case 4:
					// The message is the check_it_out_ text followed directly by the rating page
					// address.
					String shareText = getResources().getString(R.string.check_it_out_) + rateing;
					startAppAd.showAd();
					startAppAd.loadAd();
					// Plain-text ACTION_SEND with the app name as subject; the chooser is titled
					// with share_using.
					Intent sharingIntent = new Intent(Intent.ACTION_SEND);
					sharingIntent.setType("text/plain");
					sharingIntent.putExtra(Intent.EXTRA_TEXT, shareText);
					sharingIntent.putExtra(
							android.content.Intent.EXTRA_SUBJECT, getResources()
									.getString(R.string.app_name));
					startActivity(Intent.createChooser(sharingIntent,
							getResources().getString(R.string.share_using)));
					break;
				}
			}
		});

		CheckBox lock = (CheckBox) findViewById(R.id.checkBox1);
		// Defaults to true when the key is absent. The box is set before its listener is attached,
		// so restoring it writes nothing.
		lock.setChecked(preferences.getBoolean("lock", true));
		lock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// Turning lock on starts the service and stores true; turning it off stores false
				// and then stops the service.
				if (isChecked == true) {
					startService(new Intent(Settings.this, MyService.class));
					editor.putBoolean("lock", true);
					editor.commit();
				} else {
					editor.putBoolean("lock", false);
					editor.commit();
					stopService(new Intent(Settings.this, MyService.class));
				}
			}
		});
		CheckBox sound = (CheckBox) findViewById(R.id.checkBox3);
		// Stores the "sound" flag on each toggle; it defaults to checked.
		sound.setChecked(preferences.getBoolean("sound", true));
		sound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked == true) {
					editor.putBoolean("sound", true);
					editor.commit();
				} else {
					editor.putBoolean("sound", false);
					editor.commit();
				}
			}
		});

		CheckBox viber = (CheckBox) findViewById(R.id.checkBox2);
		// Stores the "viber" flag on each toggle; it defaults to checked.
		viber.setChecked(preferences.getBoolean("viber", true));
		viber.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked == true) {
					editor.putBoolean("viber", true);
					editor.commit();
				} else {
					editor.putBoolean("viber", false);
					editor.commit();
				}
			}
		});

	}

	@Override
	@SuppressLint("NewApi")
	public void onBackPressed() {
		// Pressing back never closes the screen directly: it shows ads, then a dialog whose answer
		// decides.
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
		startAppAd.onBackPressed();

		AlertDialog alertDialog = new AlertDialog.Builder(Settings.this, AlertDialog.THEME_HOLO_LIGHT).create();
		alertDialog.setTitle("Exit Alert");
		alertDialog.setIcon(R.drawable.icon);
		alertDialog.setMessage("Do you really want to exit?");

		// Yes ends the whole process with System.exit.
		alertDialog.setButton("Yes",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						System.exit(0);
						finish();
					}
				});

		// No only closes the dialog and leaves this screen open.
		alertDialog.setButton2("No",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				});

		alertDialog.show();
	}

	/**
	 * Assigned in onCreate and read by the row clicks and onBackPressed.
	 */
	InterstitialAd interstitial;
	/**
	 * Created in onCreate from the default preferences; every listener writes through it.
	 */
	SharedPreferences.Editor editor;
}
