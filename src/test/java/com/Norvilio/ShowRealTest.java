/*
 * Robolectric tests of the phone home screen ShowReal. They cover categories and headlines laid
 * out on pages marked by dots, flinging between pages, a large saved feed opened offline,
 * thumbnail loading, the side drawer, and search over all headlines. Each test starts the app
 * through Feed.home and reads the screen through ShowReal's fields.
 */
package com.Norvilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShowRealTest {

	@Test
	public void homeShowsCategoriesAndHeadlinesOnPagesOfSixAndFlingsAPage() throws Exception {
		ShowReal home = Feed.home();

		// cati is indexed by page, then category; b and bd are indexed by category, then story.
		assertEquals(2, home.pagesize);
		assertEquals("National News", home.cati[0][0].getText().toString());
		assertEquals("Sports", home.cati[0][2].getText().toString());
		assertEquals("Parliament story 1", home.b[0][0].getText().toString());
		assertEquals("12 Dec 2026", home.bd[0][0].getText().toString());
		assertEquals("League story 6", home.b[2][5].getText().toString());
		assertEquals("Markets story 7", home.b[1][6].getText().toString());
		// b keeps slots past a category's last story, and those slots are left with no text.
		assertEquals("", home.b[1][7].getText().toString());
		// The dots sit in the second child of the page's first child, and page 0 shows its own dot
		// in red.
		ViewGroup dots = (ViewGroup) ((ViewGroup) home.ml[0].getChildAt(0)).getChildAt(1);
		assertEquals(R.drawable.reddot, shadowOf(((ImageView) dots.getChildAt(0)).getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.dotinact, shadowOf(((ImageView) dots.getChildAt(1)).getDrawable()).getCreatedFromResId());

		// A right-to-left fling moves to the next page: flag2 becomes 1 and the scroller settles
		// on page 1's left edge.
		Feed.fling(home, 300, 20);
		Feed.settle(home.svh);
		assertEquals(1, home.flag2);
		assertEquals(home.ml[1].getLeft(), home.svh.getScrollX());
		assertTrue(home.ml[1].getLeft() > 0);
	}

	@Test
	public void aLargeSavedFeedOpensOfflineWithEveryPageAndABrokenFileAsAnEmptyCategory() throws Exception {
		File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "EpaperApp");
		// Eleven categories of 61 stories each are saved where the app keeps its feed, then
		// category 1's file is cut off mid-record. With no network, the app must start from these
		// files.
		Feed.save(dir, 11, 61);
		Feed.write(new File(dir, "Cat 1A.xml"), "<stories><story><headline>Cut off");
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		ShowReal home = Feed.home();

		// Every category and story gets a place. The broken file leaves category 1 empty while
		// later categories still load.
		assertEquals(11, home.pagesize);
		assertEquals("Cat 10 story 61", home.b[10][60].getText().toString());
		assertEquals("", home.b[1][0].getText().toString());
		assertEquals("Cat 2 story 1", home.b[2][0].getText().toString());
		ViewGroup dots = (ViewGroup) ((ViewGroup) home.ml[10].getChildAt(0)).getChildAt(1);
		// Each page shows one dot for every page.
		assertEquals(11, dots.getChildCount());
	}

	@Test
	public void thumbnailGetsItsBitmapFromTheFeed() throws Exception {
		final ShowReal home = Feed.home();
		Feed.until(() -> home.bi[0][0].getDrawable() != null);

		Bitmap bitmap = ((BitmapDrawable) home.bi[0][0].getDrawable()).getBitmap();
		assertEquals(40, bitmap.getWidth());
		assertEquals(30, bitmap.getHeight());
	}

	@Test
	public void drawerRowScrollsEveryPageToItsCategoryAndRefreshRestarts() throws Exception {
		ShowReal home = Feed.home();
		((ViewGroup) home.supermain.getChildAt(0)).getChildAt(0).performClick();
		Feed.settle(home.dlayout2);
		assertTrue(home.dlayout2.isDrawerOpen(Gravity.START));
		assertEquals("Business", Feed.find(home.layoutconmain[1], "Business").getText());
		ImageView icon = (ImageView) home.layoutconmain[0].getChildAt(0);
		assertEquals(R.drawable.national, shadowOf(icon.getDrawable()).getCreatedFromResId());

		// Choosing Business scrolls each page's vertical scroller to that page's Business label
		// and highlights its row.
		home.layoutconmain[1].performClick();
		Feed.settle(home.sv[1]);
		Feed.settle(home.sv[0]);
		assertTrue(home.cati[0][1].getTop() > 0);
		assertEquals(home.cati[0][1].getTop(), home.sv[0].getScrollY());
		assertEquals(home.cati[1][1].getTop(), home.sv[1].getScrollY());
		assertEquals(0xFF009ACD, ((ColorDrawable) home.layoutconmain[1].getBackground()).getColor());
		assertEquals(0xFFFFFFFF, ((ColorDrawable) home.layoutconmain[0].getBackground()).getColor());

		// Row 3 restarts MainActivity with the refresh extra and finishes the home screen.
		home.layoutconmain[3].performClick();
		Intent restart = shadowOf(home).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
		assertTrue(restart.getBooleanExtra("refresh", false));
		assertTrue(home.isFinishing());
	}

	@Test
	public void searchListsMatchesOpensTheStoryAndSaysWhenNothingMatches() throws Exception {
		ShowReal home = Feed.home();
		ViewGroup bar = (ViewGroup) home.supermain.getChildAt(0);
		// Child 3 of the bar opens search and child 2 holds the text field. Each change to the
		// text refills the results at once.
		bar.getChildAt(3).performClick();
		EditText edit = (EditText) ((ViewGroup) bar.getChildAt(2)).getChildAt(0);
		edit.setText("story 7");
		ListAdapter results = home.mListView.getAdapter();
		assertEquals(3, results.getCount());
		assertEquals("Parliament story 7", results.getItem(0));
		assertEquals("Markets story 7", results.getItem(1));

		home.mListView.performItemClick(null, 1, 1);
		Intent story = shadowOf(home).getNextStartedActivity();
		assertEquals(Clickpage.class.getName(), story.getComponent().getClassName());
		assertEquals("Business", story.getStringExtra("value_of_cate"));
		// X packs category and story as category * pagesize * maxnews + story index. Markets story
		// 7 is category 1, index 6.
		assertEquals(home.pagesize * home.maxnews + 6, story.getIntExtra("X", -1));

		edit.setText("no such headline");
		// No match gives a single No Results row, and tapping it only shows a toast.
		assertEquals(1, home.mListView.getAdapter().getCount());
		assertEquals("No Results", home.mListView.getAdapter().getItem(0));
		home.mListView.performItemClick(null, 0, 0);
		assertEquals("No Result Found", ShadowToast.getTextOfLatestToast());

		// An empty query empties the list but leaves both the screen and the list in place.
		edit.setText("");
		assertEquals(0, home.mListView.getAdapter().getCount());
		assertFalse(home.isFinishing());
		assertNotNull(home.mListView.getParent());
	}
}
