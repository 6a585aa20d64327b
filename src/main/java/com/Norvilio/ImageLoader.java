package com.Norvilio;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows an url's image in an ImageView: the saved file when FileCache has one, else it is
 * downloaded and saved first. The work runs on a pool thread and the bitmap is set on the main
 * thread, so any thread may call DisplayImage.
 */
public class ImageLoader {
	/**
	 * The pool is static, so every ImageLoader shares it: at most three loads run at once and the
	 * rest wait in its queue.
	 */
	private static final ExecutorService executor = Executors.newFixedThreadPool(3);
	private FileCache fileCache;
	private Handler handler = new Handler(Looper.getMainLooper());

	public ImageLoader(Context context) {
		fileCache = new FileCache(context);
	}

	public void DisplayImage(final String url, final ImageView imageView) {
		executor.execute(new Runnable() {
			@Override
			public void run() {
				// This runs on a pool thread because it may block on the network and on disk.
				final Bitmap bitmap = getBitmap(url);
				// On any failure nothing is posted, so the view keeps whatever it already shows.
				if (bitmap != null) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							imageView.setImageBitmap(bitmap);
						}
					});
				}
			}
		});
	}

	private Bitmap getBitmap(String url) {
		try {
			File file = new File(fileCache.getsavedimage(url));
			if (!file.exists()) {
				HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
				// A non-200 answer saves nothing, so the next call for this url tries the download
				// again.
				if (con.getResponseCode() != HttpURLConnection.HTTP_OK)
					return null;
				// Written under another name first, so a reader never sees half a file.
				File part = File.createTempFile("part", null, file.getParentFile());
				try (InputStream in = con.getInputStream(); FileOutputStream out = new FileOutputStream(part)) {
					byte[] buffer = new byte[1024];
					int len;
					while ((len = in.read(buffer)) != -1) {
						out.write(buffer, 0, len);
					}
				}
				part.renameTo(file);
			}
			// decodeFile gives null for a file it cannot decode, and then DisplayImage sets
			// nothing.
			return BitmapFactory.decodeFile(file.getPath());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
