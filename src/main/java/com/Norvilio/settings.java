/*
 * Preference screen built from the settings XML resource, with the title feature requested before
 * super.onCreate.
 */
package com.Norvilio;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.Window;

public class settings extends PreferenceActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);
		
	}
}
