/*
 * Fills a list view from a list of ticktostart items, with one row per entry showing its name and
 * an icon loaded from the network. getCount leaves out the last three entries. getView maps each
 * row position straight to the list index and reuses the row view it is given when there is one.
 */
package com.pellavan.romance.photo.zipper.lock.screen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lockscreen.adnetwork.ticktostart;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Setting_Main_Ads_Adapter extends BaseAdapter {
	private Activity activity;
	private ArrayList<ticktostart> data;
	private static LayoutInflater inflater = null;

	public Setting_Main_Ads_Adapter(Activity a, ArrayList<ticktostart> arr_tick) {
		activity = a;
		data = arr_tick;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// With 10 entries this reports 7 rows, at positions 0 to 6, so entries 7 to 9 are never
		// shown.
		return data.size() - 3;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		if (convertView == null)
			vi = inflater.inflate(R.layout.adview_listitem, null);
		ticktostart tick = data.get(position);

		TextView title = (TextView) vi.findViewById(R.id.appname);
		ImageView thumb_image = (ImageView) vi.findViewById(R.id.appicon);
		title.setText(tick.name);
		title.setTypeface(Activity_Settings_First.clock);
		// Picasso fetches the icon from iconlink in the background and puts it into the row's
		// image view when it arrives.
		Picasso.with(activity).load(tick.iconlink).into(thumb_image);

		return vi;
	}

}
