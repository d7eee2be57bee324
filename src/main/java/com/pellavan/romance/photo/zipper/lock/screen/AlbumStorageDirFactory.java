/*
 * Declares the contract for resolving a directory file from an album name.
 */
package com.pellavan.romance.photo.zipper.lock.screen;

import java.io.File;

abstract class AlbumStorageDirFactory {
	public abstract File getAlbumStorageDir(String albumName);
}
