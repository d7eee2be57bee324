/*
 * Reuses the clock colour screen, changing only its title, and stores the tapped colour as the
 * date colour with its own toast.
 */
package com.pellavan.romance.photo.zipper.lock.screen;

import android.widget.Toast;

/**
 * The colour screen storing the lock screen's date colour.
 */
public class Activity_Change_Date_Color extends Activity_Change_Clock_Color {

	@Override
	protected String titleText() {
		return "Date Color";
	}

	@Override
	protected void saveColor(int color) {
		CommomPref.setdatecolor(getApplicationContext(), color);
		Toast.makeText(getApplicationContext(), "Change Date Color Successfully !!",
				Toast.LENGTH_SHORT).show();
	}
}
