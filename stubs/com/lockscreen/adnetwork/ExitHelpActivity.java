package com.lockscreen.adnetwork;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** Stand-in for the ad network's exit screen: one line that names it. */
public class ExitHelpActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText("Exit help");
		setContentView(text);
	}
}
