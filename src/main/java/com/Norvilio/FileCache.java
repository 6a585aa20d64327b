package com.Norvilio;

import android.content.Context;

import java.io.File;

/**
 * Where downloaded images are kept: one file an url, in the app's cache folder.
 */
public class FileCache {
	private File cacheDir;

	public FileCache(Context context) {
		cacheDir = new File(context.getCacheDir(), "images");
		if (!cacheDir.exists())
			cacheDir.mkdirs();
	}

	/** Absolute path of the file where the image of url is saved (it may not exist yet). */
	public String getsavedimage(String url) {
		// The name is the url's String.hashCode, which is fixed for a given string, so one url
		// maps to the same file on every run.
		return new File(cacheDir, String.valueOf(url.hashCode())).getAbsolutePath();
	}
}
