/*
 * Robolectric tests of the tablet home screen ShowRealtab under the sw600dp qualifier, with
 * external storage marked mounted. They cover category labels, story tiles with images, a pop-up
 * that scrolls to a category, search, and the Intent a tile or a search result sends to Clickpage.
 */
package com.Norvilio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "sw600dp")
public class ShowRealtabTest {

	@Test
	public void tabletHomeShowsTheSavedFeedJumpsToACategoryAndOpensStories() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Feed.serve();
		// The launch downloads the feed first, and ShowRealtab is then built on its own, without
		// an Intent.
		Feed.launch(new Intent(Intent.ACTION_MAIN));
		final ShowRealtab tab = Robolectric.buildActivity(ShowRealtab.class).setup().get();
		Feed.until(() -> tab.supermain.getParent() != null);

		assertEquals("Business", tab.cati[1].getText().toString());
		assertNotNull(Feed.find(tab.supermain, "Parliament story 8"));
		// The tile is the headline's parent. Its second child holds the image, which ImageLoader
		// sets from a pool thread.
		ViewGroup tile = (ViewGroup) Feed.find(tab.supermain, "League story 9").getParent();
		ImageView image = (ImageView) ((ViewGroup) tile.getChildAt(1)).getChildAt(0);
		Feed.until(() -> image.getDrawable() != null);

		ViewGroup bar = (ViewGroup) tab.supermain.getChildAt(0);
		// The bar's first child opens the category pop-up. Row 4 scrolls the page to cati[2], the
		// Sports label.
		bar.getChildAt(0).performClick();
		assertTrue(tab.spopUp.isShowing());
		ViewGroup rows = (ViewGroup) ((ViewGroup) tab.spopUp.getContentView()).getChildAt(0);
		rows.getChildAt(4).performClick();
		Feed.settle(tab.sv[0]);
		assertTrue(tab.cati[2].getY() > 0);
		assertEquals((int) tab.cati[2].getY(), tab.sv[0].getScrollY());

		tile.performClick();
		Intent story = shadowOf(tab).getNextStartedActivity();
		assertEquals(Clickpage.class.getName(), story.getComponent().getClassName());
		assertEquals("Sports", story.getStringExtra("value_of_cate"));
		// Sports is category 2 and League story 9 is index 8, so X is 2 * pagesize * maxnews + 8.
		assertEquals(2 * tab.pagesize * tab.maxnews + 8, story.getIntExtra("X", -1));
	}

	@Test
	public void aLargeFeedWithABrokenCategoryFileGetsEveryPageAndSearchOpensItsLastStory() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Feed.serve();
		File dir = new File(Environment.getExternalStorageDirectory(), "EpaperApp");
		Feed.save(dir, 7, 34);
		Feed.write(new File(dir, "Cat 1A.xml"), "<stories><story><headline>Cut off");
		final ShowRealtab tab = Robolectric.buildActivity(ShowRealtab.class).setup().get();
		Feed.until(() -> tab.supermain.getParent() != null);

		assertEquals(4, tab.pagesize);
		assertNotNull(Feed.find(tab.supermain, "Cat 6 story 34"));
		ViewGroup bar = (ViewGroup) tab.supermain.getChildAt(0);
		((EditText) ((ViewGroup) bar.getChildAt(2)).getChildAt(0)).setText("Cat 6 story 34");
		tab.mListView.performItemClick(null, 0, 0);
		Intent story = shadowOf(tab).getNextStartedActivity();
		// The category name reaches Clickpage with its space turned into an underscore.
		assertEquals("Cat_6", story.getStringExtra("value_of_cate"));
		// Cat 6 story 34 is the last of category 6, at index 33. newsize holds each category's
		// story count, with 0 for the broken file.
		assertEquals(6 * 4 * tab.maxnews + 33, story.getIntExtra("X", -1));
		assertArrayEquals(new int[] { 34, 0, 34, 34, 34, 34, 34 },
				Arrays.copyOf(story.getIntArrayExtra("newsize"), 7));
	}
}
