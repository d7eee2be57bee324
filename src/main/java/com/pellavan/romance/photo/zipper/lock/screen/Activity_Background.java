package com.pellavan.romance.photo.zipper.lock.screen;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

/**
 * The "photo" row: takes a photo with the camera into mFileTemp; the background list's result
 * handling opens it in the crop dialog, whose save makes it the lock background.
 */
public class Activity_Background extends Activity_List_Background {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The camera writes the full photo to mFileTemp; the inherited handler for
		// REQUEST_CODE_TAKE_PICTURE reads it from there.
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mFileTemp));
		startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE);
	}
}
