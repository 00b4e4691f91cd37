/*
 * Runs LibGdxApp as a full-screen Android activity, initializing it right after the base activity
 * is created.
 */
package com.LanraNor.galaxylocker;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;

public class AndroidNext extends AndroidApplication{
	@Override protected void onCreate (Bundle savedInstanceState){
	    super.onCreate(savedInstanceState);
	   
	    initialize(new LibGdxApp(), true);
	}
}
