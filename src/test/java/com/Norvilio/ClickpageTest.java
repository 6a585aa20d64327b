/*
 * Robolectric tests of the story screen Clickpage as a home screen tile opens it. They cover its
 * HTML, flings through one category's stories with dots marking the current one, the top bar's
 * close control, and the share chooser. Each test goes through Feed.home and builds Clickpage from
 * the Intent the tap started.
 */
package com.Norvilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClickpageTest {

	/** Opens the story of a home screen tile, as a tap on it does. */
	private Clickpage open(int category, int item) throws Exception {
		final ShowReal home = Feed.home();
		// Waiting for the thumbnail means ImageLoader's pool thread has finished before the tap.
		Feed.until(() -> home.bi[category][item].getDrawable() != null);
		// The tile is the headline view's third ancestor, so the click goes to the whole tile.
		View tile = (View) home.b[category][item].getParent().getParent().getParent();
		tile.performClick();
		// Robolectric only records the started Intent, so the activity is built from it here.
		Intent story = shadowOf(home).getNextStartedActivity();
		return Robolectric.buildActivity(Clickpage.class, story).setup().get();
	}

	private String page(Clickpage story) {
		// The data Clickpage last passed to loadDataWithBaseURL, as the web view shadow records
		// it.
		return shadowOf(story._web_vw).getLastLoadDataWithBaseURL().data;
	}

	private View bar(Clickpage story, int i) {
		// The top bar is the first child two levels above the web view. Its child 0 closes the
		// screen and its child 2 shares.
		ViewGroup top1 = (ViewGroup) ((ViewGroup) story._web_vw.getParent().getParent()).getChildAt(0);
		return ((ViewGroup) top1.getChildAt(0)).getChildAt(i);
	}

	private void touch(View view) {
		long t = SystemClock.uptimeMillis();
		// Only ACTION_DOWN is sent, so the bar's controls must act on touch down.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
	}

	@Test
	public void tileOpensItsStoryAndFlingsMoveThroughTheCategory() throws Exception {
		Clickpage story = open(1, 1);
		String html = page(story);
		assertTrue(html.contains("Markets story 2"));
		assertTrue(html.contains("11 Dec 2026"));
		assertTrue(html.contains("The full text of markets story 2"));
		assertTrue(html.contains("<img src=file:///"));
		assertEquals(R.drawable.reddot, shadowOf(story.pimg[1].getDrawable()).getCreatedFromResId());

		// Swiping from x 300 to 20 moves forward one story. From the third story, two swipes the
		// other way reach the first.
		Feed.fling(story, 300, 20);
		assertTrue(page(story).contains("Markets story 3"));
		assertEquals(R.drawable.reddot, shadowOf(story.pimg[2].getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.dotinact, shadowOf(story.pimg[1].getDrawable()).getCreatedFromResId());

		Feed.fling(story, 20, 300);
		Feed.fling(story, 20, 300);
		assertTrue(page(story).contains("Markets story 1"));

		assertFalse(story.isFinishing());
		touch(bar(story, 0));
		assertTrue(story.isFinishing());
	}

	@Test
	public void shareGivesOtherAppsTheStoryAndFacebookTheLink() throws Exception {
		// Two apps answer a text/plain ACTION_SEND. The chooser's main Intent goes to the first
		// with subject and text, and its initial intents hold the second, which gets only the
		// story's link.
		for (String app : new String[] { "com.example.mail", "com.facebook.katana" }) {
			ResolveInfo info = new ResolveInfo();
			info.activityInfo = new android.content.pm.ActivityInfo();
			info.activityInfo.packageName = app;
			info.activityInfo.name = app + ".Share";
			shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
					new Intent(Intent.ACTION_SEND).setType("text/plain"), info);
		}
		Clickpage story = open(0, 2);
		touch(bar(story, 2));

		Intent chooser = shadowOf(story).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("com.example.mail", mail.getPackage());
		assertEquals("Parliament story 3", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("parliament story 3"));
		Parcelable[] others = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
		Intent facebook = (Intent) others[0];
		assertEquals("com.facebook.katana", facebook.getPackage());
		assertEquals("http://app.newspaper.example/national/3", facebook.getStringExtra(Intent.EXTRA_TEXT));
	}
}
