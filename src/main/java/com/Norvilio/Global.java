/*
 * Holds app-wide parsed data in one lazily created shared object, reached through getInstance.
 * Each list field is a list of rows of strings; listCatContent adds one more level of nesting.
 * MainActivity replaces listCategory with the parser's result and then reads its first row as the
 * category names. The fields are public and have no locking, so only the creation of the instance
 * is guarded.
 */
package com.Norvilio;

import android.app.Activity;

import java.util.ArrayList;

public class Global extends Activity {
	/**
	 * Set on the first getInstance call and reused by every later call.
	 */
	private static Global instance;

	public ArrayList<ArrayList<String>> listCategory = new ArrayList<ArrayList<String>>();
	public ArrayList<ArrayList<ArrayList<String>>> listCatContent = new ArrayList<ArrayList<ArrayList<String>>>();
	public ArrayList<ArrayList<String>> listlink = new ArrayList<ArrayList<String>>();
	public ArrayList<ArrayList<String>> listboxidn = new ArrayList<ArrayList<String>>();
	public ArrayList<ArrayList<String>> listparentidn = new ArrayList<ArrayList<String>>();
	public ArrayList<ArrayList<String>> listheadlinen = new ArrayList<ArrayList<String>>();
	public ArrayList<ArrayList<String>> listStoryDaten = new ArrayList<ArrayList<String>>();
	public ArrayList<ArrayList<String>> listimgpathn = new ArrayList<ArrayList<String>>();
	public ArrayList<ArrayList<String>> listthumimgn = new ArrayList<ArrayList<String>>();
	public ArrayList<ArrayList<String>> listlargeimgpathn = new ArrayList<ArrayList<String>>();
	public ArrayList<ArrayList<String>> listlargeimgn = new ArrayList<ArrayList<String>>();
	public ArrayList<ArrayList<String>> listdescripn = new ArrayList<ArrayList<String>>();
	public ArrayList<ArrayList<String>> listsynon = new ArrayList<ArrayList<String>>();
	public ArrayList<ArrayList<String>> listautorn = new ArrayList<ArrayList<String>>();
	public ArrayList<ArrayList<String>> listvideon = new ArrayList<ArrayList<String>>();
	public ArrayList<ArrayList<String>> listindexnon = new ArrayList<ArrayList<String>>();
	public ArrayList<ArrayList<String>> listcategoryn = new ArrayList<ArrayList<String>>();
	Boolean prefresh = false;

	private Global() {
	}

	/**
	 * Synchronized, so the null check and the creation happen together and concurrent first calls
	 * share one object.
	 */
	public static synchronized Global getInstance() {
		if (instance == null)
			instance = new Global();
		return instance;
	}

}
