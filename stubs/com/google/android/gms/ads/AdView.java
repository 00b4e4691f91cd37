package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the Google Mobile Ads banner: reaches no ad service and shows nothing.
 */
public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Always hidden here; the real banner stays visible.
		setVisibility(GONE);
	}

	public void loadAd(AdRequest request) {
	}
}
