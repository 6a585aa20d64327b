package com.Norvilio;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (README): runs the app under Robolectric from its launcher against the feed stand-in,
 * and prints what the home screen shows on its first page.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		ShowReal home = Feed.home();
		System.out.println("Home screen, page 1 of " + home.pagesize + ":");
		for (int category = 0; category < home.category_name.length; category++) {
			System.out.println("== " + home.cati[0][category].getText());
			for (int item = 0; item < home.maxnews; item++) {
				// Items whose b text is empty are skipped, so each category prints only its filled
				// slots, checking at most maxnews of them.
				if (home.b[category][item].length() > 0)
					System.out.println("   " + home.bd[category][item].getText() + "  "
							+ home.b[category][item].getText());
			}
		}
	}
}
