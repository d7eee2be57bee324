/*
 * Resolves an album directory as a folder named albumName inside the shared public Pictures
 * directory of external storage.
 */
package com.pellavan.romance.photo.zipper.lock.screen;

import android.os.Environment;

import java.io.File;

/** Albums in the public Pictures directory. */
public final class FroyoAlbumDirFactory extends AlbumStorageDirFactory {

	@Override
	public File getAlbumStorageDir(String albumName) {
		return new File(Environment.getExternalStoragePublicDirectory(
				Environment.DIRECTORY_PICTURES), albumName);
	}
}
