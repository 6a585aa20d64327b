package com.Norvilio;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;

import feedserver.FeedServer;

/**
 * Test helpers: the feed stand-in, the app run from its launcher, and touches and scrolls that
 * Robolectric doesn't run by itself.
 */
class Feed {

	static void serve() throws IOException {
		// Port 808 is the one the image urls in save and in GalleryTest name.
		FeedServer.start(new File("stubs/feed"), 808);
	}

	/**
	 * Saves a feed as the app keeps it in dir: categories "Cat 0", "Cat 1".., each with stories
	 * "Cat i story 1".. that show one of the stand-in's images.
	 */
	static void save(File dir, int categories, int stories) throws IOException {
		dir.mkdirs();
		StringBuilder list = new StringBuilder("<categories>");
		for (int i = 0; i < categories; i++) {
			// Only id is written, so name, image and large image parse as "". The id also names
			// the story file, e.g. "Cat 0A.xml".
			list.append("<category><id>Cat ").append(i).append("</id></category>");
			StringBuilder xml = new StringBuilder("<stories>");
			for (int j = 1; j <= stories; j++) {
				xml.append("<story><headline>Cat ").append(i).append(" story ").append(j).append("</headline>")
						.append("<imgpath>http://app.newspaper.example:808/IPADEpaperxml/images/sports1.png</imgpath></story>");
			}
			write(new File(dir, "Cat " + i + "A.xml"), xml.append("</stories>").toString());
		}
		write(new File(dir, "category.xml"), list.append("</categories>").toString());
	}

	static void write(File file, String text) throws IOException {
		Files.write(file.toPath(), text.getBytes("UTF-8"));
	}

	/** Idles the main looper until done holds, for at most 60 s. */
	static void until(Callable<Boolean> done) throws Exception {
		// The limit is wall-clock time rather than a round count, because the pool threads need
		// real time to finish.
		long end = System.currentTimeMillis() + 60000;
		while (System.currentTimeMillis() < end) {
			// This runs work posted to the paused main looper, such as ImageLoader's
			// setImageBitmap.
			shadowOf(getMainLooper()).idle();
			if (done.call())
				return;
			Thread.sleep(10);
		}
		throw new AssertionError("timed out");
	}

	/** Starts MainActivity as the launcher does and waits until its download task has ended. */
	static MainActivity launch(Intent intent) throws Exception {
		final MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		// MainActivity finishes itself once its task ends, so isFinishing marks the end of the
		// download.
		until(() -> main.isFinishing());
		return main;
	}

	/** Launches the app against the feed stand-in and returns the home screen once it is up. */
	static ShowReal home() throws Exception {
		serve();
		MainActivity main = launch(new Intent(Intent.ACTION_MAIN));
		Intent next = shadowOf(main).getNextStartedActivity();
		final ShowReal home = Robolectric.buildActivity(ShowReal.class, next).setup().get();
		// supermain gets a parent only once ShowReal has built its layout.
		until(() -> home.supermain.getParent() != null);
		return home;
	}

	/** Lets a scroll or drawer animation run to its end. */
	static void settle(View view) {
		for (int i = 0; i < 30; i++) {
			// Each round moves the clock 50 ms and lets the scroller step, 1.5 s in all.
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
			view.computeScroll();
		}
	}

	/** A quick horizontal swipe from fromX to toX across the screen. */
	static void fling(Activity activity, float fromX, float toX) {
		long t = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 200, 0));
		for (int i = 1; i <= 4; i++) {
			// The swipe takes four even steps, so 300 to 20 passes 230, 160 and 90, then ends at
			// 20.
			float x = fromX + (toX - fromX) * i / 4;
			int action = i == 4 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			// Steps come 10 ms apart, so 280 px takes 40 ms, about 7000 px/s.
			activity.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, x, 200, 0));
		}
	}

	/** The first view under root that shows text. */
	static TextView find(View root, String text) {
		// contentEquals compares against whatever CharSequence the view holds, spanned or not.
		if (root instanceof TextView && text.contentEquals(((TextView) root).getText()))
			return (TextView) root;
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				TextView found = find(((ViewGroup) root).getChildAt(i), text);
				if (found != null)
					return found;
			}
		}
		return null;
	}
}
