/*
 * Robolectric test of the settings preference screen. Five preferences are listed, among them
 * send_report and sync_frequency, and text typed into the user_name dialog is saved in the default
 * shared preferences when OK is pressed.
 */
package com.Norvilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.preference.EditTextPreference;
import android.preference.PreferenceManager;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@SuppressWarnings("deprecation")
	@Test
	public void settingsShowsThePreferencesAndSavesWhatIsEntered() throws Exception {
		settings screen = Robolectric.buildActivity(settings.class).setup().get();
		ListView list = screen.getListView();
		assertEquals(5, list.getAdapter().getCount());
		assertTrue(screen.findPreference("send_report") != null);
		assertTrue(screen.findPreference("sync_frequency") != null);

		// Position 1 is the user_name row, whose click opens its edit dialog.
		list.performItemClick(null, 1, 1);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		((EditTextPreference) screen.findPreference("user_name")).getEditText().setText("Ada");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling runs any work the button click posted before the value is read.
		shadowOf(getMainLooper()).idle();

		assertEquals("Ada", PreferenceManager.getDefaultSharedPreferences(screen)
				.getString("user_name", null));
	}
}
