/*
 * Backs a ListView with a growing list of strings, each shown in the TextView with id text of
 * layout item_one. addItem appends and calls notifyDataSetChanged so the bound list redraws, and a
 * row's position serves as both its index and its id.
 */
package com.Norvilio;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The rows of the search list: each string in layout item_one's TextView.
 */
public class MySimpleSearchAdapter extends BaseAdapter {
	private Activity activity;
	private ArrayList<String> items = new ArrayList<String>();

	public MySimpleSearchAdapter(Activity activity) {
		this.activity = activity;
	}

	public void addItem(String item) {
		items.add(item);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public String getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row already holds the inflated layout, so only its text is set again.
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.item_one, parent, false);
		}
		((TextView) convertView.findViewById(R.id.text)).setText(items.get(position));
		return convertView;
	}
}
