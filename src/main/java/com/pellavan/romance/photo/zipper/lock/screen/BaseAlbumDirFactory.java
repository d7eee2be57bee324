/*
 * Resolves an album directory as a folder named albumName inside a "dcim" folder at the root of
 * external storage.
 */
package com.pellavan.romance.photo.zipper.lock.screen;

import android.os.Environment;

import java.io.File;

/** Albums in the external storage's "dcim" folder. */
public final class BaseAlbumDirFactory extends AlbumStorageDirFactory {

	@Override
	public File getAlbumStorageDir(String albumName) {
		return new File(new File(Environment.getExternalStorageDirectory(), "dcim"), albumName);
	}
}
