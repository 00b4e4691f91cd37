/*
 * Builds a lock-screen-style activity: it loads a banner ad, applies asset fonts, reads one stored
 * preference and shows the current day, date and time once, during creation. It also embeds a
 * LibGdxApp rendering view inside the layout's img container. Key presses go to the base class,
 * but they are always reported as unhandled.
 */
package com.LanraNor.galaxylocker;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MainActivity extends AndroidApplication {
  SimpleDateFormat sdf; //declaring the simple date format
	 /**
	  * Static, so the last value read in onCreate is shared by every instance and visible without
	  * an activity reference.
	  */
	 static int prefValue;// int variable stored in preference for later use

	 String[] months,days; //Storing month and day names in arrays
	 TextView dateview; //display textView 
	 int year, month, day; // current year, month (0-based) and day of month
	 String dayName,monthName; // Use month and day to get the monthName and dayName i.e. january , and Monday
	 int AM_orPM; // AM OR PM
	 
	 int min;
	 
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
				
				super.onCreate(savedInstanceState);
				setContentView(R.layout.activity_main);
				
				// Look up the AdView as a resource and load a request.
				AdView adView = (AdView) this.findViewById(R.id.adView);
				AdRequest adRequest = new AdRequest.Builder()
						.addTestDevice(
								AdRequest.DEVICE_ID_EMULATOR)
						// All emulators
						.addTestDevice("INSERT_YOUR_TEST_DEVICE_ID_HERE")
						.build();
				adView.loadAd(adRequest);
				
				TextView swipeText=(TextView)findViewById(R.id.swipe);
				// createFromAsset throws if the font file is missing from assets, which would
				// abort onCreate.
				Typeface swipeFont= Typeface.createFromAsset(getAssets(), "Lato.ttf");
				swipeText.setTypeface(swipeFont);
		
				SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
				 // Reads the int stored under key "1"; it falls back to 1 when nothing has been
				 // saved yet.
				 prefValue = preferences.getInt("1",1);
					final RelativeLayout layout=(RelativeLayout)findViewById(R.id.rel);

					
				months=getResources().getStringArray(R.array.mon);
				
				days=getResources().getStringArray(R.array.days);

				dateview= (TextView)findViewById(R.id.date_view);

		 		Calendar cal1 = Calendar.getInstance();		
		 		 year = cal1.get(Calendar.YEAR);
	 			month =cal1.get(Calendar.MONTH);
	 			day = cal1.get(Calendar.DAY_OF_MONTH);
		 		 // DAY_OF_WEEK runs from 1 (Sunday) to 7, so days needs seven entries starting
		 		 // with Sunday; for example, Monday gives 2, which maps to days[1].
		 		 dayName=days[cal1.get(Calendar.DAY_OF_WEEK)-1];	
		 		// Calendar months are 0-based, so months needs twelve entries, January first.
		 		monthName=months[month]; 		
	 			 // For example, this yields "Monday 5, March".
	 			 dateview.setText(dayName +" " +day+", " +monthName);
	 			
	 			
		 		Typeface dateFont= Typeface.createFromAsset(getAssets(), "Lato.ttf");
				dateview.setTypeface(dateFont);
		 		

		 		final TextView txtCurrentTime = (TextView) findViewById(R.id.textView1);
		 		Typeface timeFont= Typeface.createFromAsset(getAssets(), "Lato.ttf");
				txtCurrentTime.setTypeface(timeFont);
				TextView txtCurrentTime2 = (TextView) findViewById(R.id.textView4);
				Typeface currentTime2Font= Typeface.createFromAsset(getAssets(), "hlul.ttf");
				txtCurrentTime2.setTypeface(currentTime2Font);
				// Get the system time
				Date dt = new Date();
				int hours = dt.getHours();
				int minutes = dt.getMinutes();
				int seconds = dt.getSeconds();
				
			 sdf = new SimpleDateFormat("HH:mm");
				
				
			    Calendar cal = Calendar.getInstance();
		        Date currentLocalTime = cal.getTime();
		        // "HH" is the 24-hour clock, so 2:07 pm shows as 14:07 with the minutes
		        // zero-padded.
		        DateFormat date = new SimpleDateFormat("HH:mm");

		        String localTime = date.format(currentLocalTime);
	

				String curTime = hours + ":" + minutes ;
				txtCurrentTime.setText(localTime);

				 // Recomputes the date fields from the second Calendar, overwriting the values
				 // taken from cal1 above.
				 year = cal.get(Calendar.YEAR);
		 			 month =cal.get(Calendar.MONTH);
		 			 day = cal.get(Calendar.DAY_OF_MONTH);
			 		 dayName=days[cal.get(Calendar.DAY_OF_WEEK)-1];// DAY_OF_WEEK starts at 1
			 		monthName=months[month];
					
						int second = cal.get(Calendar.SECOND);			
						int minute = cal.get(Calendar.MINUTE);
						// HOUR is the 12-hour value from 0 to 11, and AM_PM gives 0 for AM and 1
						// for PM.
						int hour = cal.get(Calendar.HOUR);
						 AM_orPM = cal.get(Calendar.AM_PM);
						sdf = new SimpleDateFormat("HH:mm");
				
				AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();

				cfg.useGL20 = false;
				LinearLayout imgLayout=(LinearLayout)findViewById(R.id.img);
				// The LibGdxApp view is added inside the img LinearLayout, so the game renders
				// beneath or beside the regular widgets instead of replacing the whole screen.
				imgLayout.addView(this.initializeForView(new LibGdxApp(),false));

		}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {			
		
		super.onKeyDown(keyCode, event);
		// Returns false whatever super returned, so the system treats every key press as
		// unhandled.
		return false;

	}

}
