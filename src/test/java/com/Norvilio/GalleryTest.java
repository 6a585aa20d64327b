/*
 * Robolectric tests of the gallery screen, which shows the stories of table _str_tbl_BizBrief as
 * pages with a row of thumbnails below. open builds the app's database from the schema file and
 * fills that table before starting gallery. The tests tap thumbnails, watch the pages advance on
 * their own, and check that destroying the screen ends its paging thread move.
 */
package com.Norvilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

	/** Starts the gallery as the host does, over a test database with that many BizBrief stories. */
	private ActivityController<gallery> open(int stories) throws Exception {
		Feed.serve();
		SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("test",
				Context.MODE_PRIVATE, null);
		// Comments after -- are cut and the text is split at each semicolon, so the schema must
		// keep semicolons and -- out of its strings.
		for (String statement : new String(Files.readAllBytes(Paths.get("src/main/sql/schema.sql")))
				.replaceAll("--.*", "").split(";")) {
			if (!statement.trim().isEmpty())
				db.execSQL(statement);
		}
		for (int i = 1; i <= stories; i++) {
			// Values go in by position, so the table needs exactly these five columns in schema
			// order.
			db.execSQL("INSERT INTO _str_tbl_BizBrief VALUES (?, '12 Dec 2026', ?, 'Text', 'Short')",
					new Object[] { "Brief " + i,
							"http://app.newspaper.example:808/IPADEpaperxml/images/business1.png" });
		}
		db.close();
		Intent intent = new Intent().putStringArrayListExtra("listCatId", new ArrayList<String>());
		return Robolectric.buildActivity(gallery.class, intent).setup();
	}

	private LinearLayout thumbnails(gallery screen) {
		// Each page's middlechild sits three levels below supermain. supermain's child 0 scrolls
		// the pages and its child 1 holds the thumbnail row.
		LinearLayout supermain = (LinearLayout) screen.middlechild[0].getParent().getParent().getParent();
		return (LinearLayout) ((HorizontalScrollView) supermain.getChildAt(1)).getChildAt(0);
	}

	@Test
	public void galleryPagesTheBizBriefStoriesAndThumbnailsPickAPage() throws Exception {
		final gallery screen = open(16).get();
		LinearLayout supermain = (LinearLayout) screen.middlechild[0].getParent().getParent().getParent();
		HorizontalScrollView pages = (HorizontalScrollView) supermain.getChildAt(0);
		LinearLayout thumbs = thumbnails(screen);
		assertEquals(16, thumbs.getChildCount());
		assertEquals("Gallery", ((TextView) screen.middlechild[0].getChildAt(0)).getText().toString());
		assertEquals("Brief 1", ((TextView) screen.middlechild[0].getChildAt(1)).getText().toString());
		assertEquals("Brief 16", ((TextView) screen.middlechild[15].getChildAt(1)).getText().toString());

		// Tapping thumbnail 9 scrolls straight to page 9 and gives that thumbnail the selected
		// colour, while the others stay white.
		thumbs.getChildAt(9).performClick();
		assertTrue(screen.middlechild[9].getLeft() > 0);
		assertEquals(screen.middlechild[9].getLeft(), pages.getScrollX());
		assertEquals(0xFF009ACD, ((ColorDrawable) thumbs.getChildAt(9).getBackground()).getColor());
		assertEquals(0xFFFFFFFF, ((ColorDrawable) thumbs.getChildAt(0).getBackground()).getColor());

		final boolean[] offMain = { false };
		// The listener records whether any scroll ran off the main thread.
		pages.setOnScrollChangeListener((v, x, y, oldX, oldY) -> offMain[0] |= Looper.myLooper() != Looper.getMainLooper());
		Feed.until(() -> pages.getScrollX() != screen.middlechild[9].getLeft());
		// Once the scroll leaves page 9, the page it heads to is the current one plus one,
		// wrapping after 15. With pages 480 wide, scroll x 4500 gives 4500 / 480 = 9, so next is
		// 10.
		int next = (pages.getScrollX() / screen.middlechild[0].getWidth() + 1) % 16;
		Feed.until(() -> pages.getScrollX() == screen.middlechild[next].getLeft());
		assertFalse(offMain[0]);
	}

	@Test
	public void fewerStoriesGiveAPageEachAndClosingStopsThePaging() throws Exception {
		ActivityController<gallery> controller = open(3);
		gallery screen = controller.get();
		LinearLayout thumbs = thumbnails(screen);
		assertEquals(3, thumbs.getChildCount());
		assertEquals("Brief 3", ((TextView) screen.middlechild[2].getChildAt(1)).getText().toString());
		thumbs.getChildAt(2).performClick();
		assertEquals(0xFF009ACD, ((ColorDrawable) thumbs.getChildAt(2).getBackground()).getColor());

		controller.pause().stop().destroy();
		// Destroying the activity must stop the move thread within a second.
		screen.move.join(1000);
		assertFalse(screen.move.isAlive());
	}
}
