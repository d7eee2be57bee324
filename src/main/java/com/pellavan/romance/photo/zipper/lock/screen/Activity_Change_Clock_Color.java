/*
 * Builds one tappable swatch for each entry of R.array.colors and, on a tap, passes that colour to
 * saveColor, which stores it with CommomPref and shows a toast. titleText and saveColor are the
 * two hooks a subclass overrides to reuse this screen for another colour setting; the back button
 * only finishes.
 */
package com.pellavan.romance.photo.zipper.lock.screen;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Screen of colour swatches; a tap stores that colour for the lock screen's clock.
 */
public class Activity_Change_Clock_Color extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(android.R.anim.fade_in, R.anim.hold);
		setContentView(R.layout.changecolor);

		TextView txt_title = (TextView) findViewById(R.id.txt_title);
		txt_title.setTypeface(Typeface.createFromAsset(getAssets(), "montereyflf.ttf"));
		txt_title.setText(titleText());
		findViewById(R.id.imgbtnback).setOnClickListener(this);

		LinearLayout lin_colors = (LinearLayout) findViewById(R.id.lin_colors);
		// Each swatch has height 0 and weight 1, so all swatches share the list's height equally;
		// the colour is kept in the tag so onClick can read it back.
		for (int color : getResources().getIntArray(R.array.colors)) {
			View swatch = new View(this);
			swatch.setBackgroundColor(color);
			swatch.setTag(color);
			swatch.setOnClickListener(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 0, 1);
			params.setMargins(8, 8, 8, 8);
			lin_colors.addView(swatch, params);
		}
	}

	@Override
	public void onClick(View v) {
		// Only the back button and the swatches have this listener, so any other view here is a
		// swatch whose tag is an Integer colour.
		if (v.getId() == R.id.imgbtnback) {
			finish();
		} else {
			saveColor((Integer) v.getTag());
		}
	}

	protected String titleText() {
		return "Clock Color";
	}

	protected void saveColor(int color) {
		CommomPref.setclockcolor(getApplicationContext(), color);
		Toast.makeText(getApplicationContext(), "Change Clock Color Successfully !!",
				Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onPause() {
		super.onPause();
		overridePendingTransition(R.anim.hold, android.R.anim.fade_out);
	}
}
