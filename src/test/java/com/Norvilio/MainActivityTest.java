/*
 * Robolectric tests of the launch screen MainActivity, which downloads the feed's XML files into
 * the cache folder EpaperApp, parses the categories into Global, then starts ShowReal and
 * finishes. Offline with nothing saved, it shows a toast and closes instead. The refresh extra
 * makes it show a Refreshing.. dialog.
 */
package com.Norvilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void launchDownloadsAndParsesTheFeedThenOpensHome() throws Exception {
		Feed.serve();
		MainActivity main = Feed.launch(new Intent(Intent.ACTION_MAIN));

		File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "EpaperApp");
		// Equal lengths show that the file was saved whole.
		assertEquals(new File("stubs/feed/IPADEpaperxml/National NewsA.xml").length(),
				new File(dir, "National NewsA.xml").length());
		// The first of listCategory's lists holds the category ids in feed order.
		assertEquals(Arrays.asList("National News", "Business", "Sports"),
				Global.getInstance().listCategory.get(0));
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(ShowReal.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void offlineWithNothingSavedToastsAndCloses() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network reads as no connection, and the fresh cache has no feed yet.
		shadowOf(cm).setActiveNetworkInfo(null);
		MainActivity main = Feed.launch(new Intent(Intent.ACTION_MAIN));

		assertEquals("Sorry No Internet Connection", ShadowToast.getTextOfLatestToast());
		assertTrue(main.isFinishing());
		// No next screen is started.
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void refreshShowsRefreshingAndDownloadsAgain() throws Exception {
		Feed.serve();
		MainActivity main = Feed.launch(new Intent().putExtra("refresh", true));

		// The first dialog shown is the download's progress dialog.
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getShownDialogs().get(0);
		assertEquals("Refreshing..", shadowOf(dialog).getMessage());
		assertEquals(ShowReal.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}
}
