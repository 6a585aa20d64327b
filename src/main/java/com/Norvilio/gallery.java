/*
 * Builds a full-screen news gallery activity. On creation it reads category and headline data from
 * the starting intent's extras, opens the local SQLite database and copies four columns of every
 * row of a series of news tables into parallel string lists, with the BizBrief table adding a
 * fifth. Up to sixteen BizBrief stories then become pages of a horizontal top strip, each a screen
 * wide with a banner, the headline and an image, plus a half-screen-wide thumbnail in a bottom
 * strip the user can swipe. Tapping a thumbnail highlights it and jumps the top strip to its page,
 * while a background thread advances the top strip every two seconds and wraps round. The top
 * strip ignores touch, so it moves only through these two paths, and onDestroy interrupts the
 * thread to stop the paging.
 */
package com.Norvilio;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Holds the loaded data in fields that onCreate fills and that the view-building code, the click
 * handlers and the paging thread then read.
 */
public class gallery extends Activity{

	int X;
	/**
	 * Holds the starting intent's extras; onCreate copies each string array below out of it under
	 * a key equal to the field's name, and a key the bundle lacks leaves that field null.
	 */
	Bundle _bun;
	String[] _s_arr_str_tbl_category,_s_arr_str_tbl_LatestNews,
	_s_arr_str_tbl_ANCNational, _s_arr_str_tbl_National,_s_arr_str_tbl_RoadMagum,
	_s_arr_str_tbl_SpecialZim,_s_arr_str_tbl_Africa,_s_arr_str_tbl_Brics,_s_arr_str_tbl_SpotliteSyria,
	_s_arr_str_tbl_world,_s_arr_str_tbl_ScieTech,_s_arr_str_tbl_Entertain,_s_arr_str_tbl_Provinces,
	_s_arr_str_tbl_Business,_s_arr_str_tbl_Sports,_s_arr_str_tbl_LifeStyle,_s_arr_str_tbl_BizBrief;

	/**
	 * Opened in onCreate and used only there; every category query below runs on this handle.
	 */
	SQLiteDatabase _db;

	/**
	 * The lists read from the bundle in onCreate replace these initial empty lists, and a key
	 * missing from the bundle leaves the field null.
	 */
	ArrayList<String> listCatId = new ArrayList<String>(),listimgpath,listdescrip,listsyno,listLatestNewssyno,
	RoadMagumheadline = new ArrayList<String>(), RoadMagumimagePath= new ArrayList<String>(),
	listboxid = new ArrayList<String>(),listANCheadline, listheadline = new ArrayList<String>(),
	listSpecialZimheadline = new ArrayList<String>(), listAfricaheadline = new ArrayList<String>(),
	listANCimgpath= new ArrayList<String>();

	private ArrayList<ArrayList<String>> listCategory = new ArrayList<ArrayList<String>>();
	
	/**
	 * Each group holds one news table: description, synopsis, image path and date. A single loop
	 * appends to all four lists once per row, so index i in each of them refers to the same row.
	 */
	ArrayList<String> listdiscription = new ArrayList<String>(),listLifeSysn = new ArrayList<String>(),
			listLifeimg= new ArrayList<String>(),listLifedate= new ArrayList<String>();
	/**
	 * Scratch values for the LifeStyle loop, overwritten on each row just before being appended;
	 * each String group below plays the same part for its table.
	 */
	String fdescr= null,fsysn = null,fLimg = null,fLdate = null;
	
	/**
	 * The BizBrief group has a fifth list, the headlines from column 2. The gallery pages and
	 * thumbnails are built from this group.
	 */
	ArrayList<String> listBizdiscription = new ArrayList<String>(),listBizSysn= new ArrayList<String>(),
			listBizimg= new ArrayList<String>(),listBizdate= new ArrayList<String>(),listBizheadline= new ArrayList<String>();
	String Bdescr= null,Bsysn = null,Bimg = null,Bdate = null, Bline = null;
	
	ArrayList<String> listSportsdiscription = new ArrayList<String>(),listSportSysn= new ArrayList<String>(),
			listSportsimg= new ArrayList<String>(),listSportsdate= new ArrayList<String>();
	String Sdescr= null,Ssysn = null,Simg = null,Sdate = null;
	
	ArrayList<String> listBusinesdiscription = new ArrayList<String>(),listBusinSysn= new ArrayList<String>(),
			listBusinessimg= new ArrayList<String>(),listBusinessdate= new ArrayList<String>();
	String Busidescr= null,Bussysn = null,Busiimg = null,Busidate = null;
	
	ArrayList<String> listProvdiscription = new ArrayList<String>(),listProvSysn= new ArrayList<String>(),
			listProvimg= new ArrayList<String>(),listProvdate= new ArrayList<String>();
	String Prodescr= null,Provsysn = null,Provimg = null,Provdate = null;
	
	ArrayList<String> listEnterdiscription = new ArrayList<String>(),listEnterSysn= new ArrayList<String>(),
			listEnterimg= new ArrayList<String>(),listEnterdate= new ArrayList<String>();
	String Enterdescr= null,Entersysn = null,Enterimg = null,Enterdate = null;
	
	ArrayList<String> listSciencediscription = new ArrayList<String>(),listScienceSysn= new ArrayList<String>(),
			listSciimg= new ArrayList<String>(),listScidate= new ArrayList<String>();
	String Scidescr= null,Sciesysn = null,Scieimg = null,Sciedate = null;
	
	ArrayList<String> listWorllddiscription = new ArrayList<String>(),listWorldSysn= new ArrayList<String>(),
			listWorldimg= new ArrayList<String>(),listWorldate= new ArrayList<String>();
	String Worddescr= null,Worldsysn = null,Worldimg = null,Worlddate = null;
	
	ArrayList<String> listSpotlitediscription = new ArrayList<String>(),listSpotliteSysn= new ArrayList<String>(),
			listSpotliteimg= new ArrayList<String>(),listSpotlitedate= new ArrayList<String>();
	String Spotlitedescr= null,Spotlitesysn = null,Spotliteimg = null,Spotlitedate = null;
	
	ArrayList<String> listBricsdiscription = new ArrayList<String>(),listBricsSysn= new ArrayList<String>(),
			listBricsimg= new ArrayList<String>(),listBricsdate= new ArrayList<String>();
	String Bricsdescr= null,Bricssysn = null,Bricsimg = null,Bricsdate = null;
	
	ArrayList<String> listAfricadiscription = new ArrayList<String>(),listAfricaSysn= new ArrayList<String>(),
			listAfricaimg= new ArrayList<String>(),listAfricadate= new ArrayList<String>();
	String Africadescr= null,Africasysn = null,Africaimg = null,Africadate = null;
	
	ArrayList<String> listSpeZimdiscription = new ArrayList<String>(),listSpeZimSysn= new ArrayList<String>(),
			listSpeZimimg= new ArrayList<String>(),listSpeZimdate= new ArrayList<String>();
	String SpeZimdescr= null,SpeZimsysn = null,SpeZimimg = null,SpeZimdate = null;
	
	ArrayList<String> listRoaddiscription = new ArrayList<String>(),listRoadSysn= new ArrayList<String>(),
			listRoadimg= new ArrayList<String>(),listRoadate= new ArrayList<String>();
	String Roaddescr= null,Roadsysn = null,Roadimg = null,Roaddate = null;
	
	ArrayList<String> listNatonaldis = new ArrayList<String>(),listNanSysn= new ArrayList<String>(),
			listNationalimg= new ArrayList<String>(),listNatdate= new ArrayList<String>();
	String Nantdescr= null,Nantsysn = null,Nantimg = null,Nantdate = null;
	
	ArrayList<String> listANCNatonaldis = new ArrayList<String>(),listANCNanSysn= new ArrayList<String>(),
			listANCNationalimg= new ArrayList<String>(),listANCDate= new ArrayList<String>();
	String ANCdescr= null,ANCsysn = null,ANCimg = null,ANCdate = null;
	
	/**
	 * onCreate fills one slot a BizBrief story, 16 at most. The click handler and the timer thread
	 * index into this array, which is why it is a field and final.
	 */
	final LinearLayout[] middlechild = new LinearLayout[200];
	HorizontalScrollView hsvm;
	/** Pages the gallery every 2 s until onDestroy interrupts it. */
	Thread move;
	/**Imageview**/
		ImageView im2;
		
		/**imageloader**/
		private ImageLoader imgLoader;
		/**
		 * Does all the work in one pass: reads the extras, loads every table into its lists,
		 * builds the two strips from the BizBrief lists and finally starts the paging thread. The
		 * thread must come last because it scrolls views built here.
		 */
		@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, which comes at the end of this method; the platform
		// rejects window features requested after the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);/**removing title**/
		
		/**getting bundle**/
		_bun = getIntent().getExtras();
		
		/**get bundle data**/
		_s_arr_str_tbl_category = _bun.getStringArray("_s_arr_str_tbl_category");
		// Requires the starting intent to carry extras, since _bun is used here with no null
		// check.
		_s_arr_str_tbl_LatestNews = _bun.getStringArray("_s_arr_str_tbl_LatestNews");
		_s_arr_str_tbl_ANCNational = _bun.getStringArray("_s_arr_str_tbl_ANCNational");
		_s_arr_str_tbl_National = _bun.getStringArray("_s_arr_str_tbl_National");
		_s_arr_str_tbl_RoadMagum = _bun.getStringArray("_s_arr_str_tbl_RoadMagum");
		_s_arr_str_tbl_SpecialZim = _bun.getStringArray("_s_arr_str_tbl_SpecialZim");
		_s_arr_str_tbl_Africa = _bun.getStringArray("_s_arr_str_tbl_Africa");
		_s_arr_str_tbl_Brics = _bun.getStringArray("_s_arr_str_tbl_Brics");
		_s_arr_str_tbl_SpotliteSyria = _bun.getStringArray("_s_arr_str_tbl_SpotliteSyria");
		_s_arr_str_tbl_world = _bun.getStringArray("_s_arr_str_tbl_world");
		_s_arr_str_tbl_ScieTech = _bun.getStringArray("_s_arr_str_tbl_ScieTech");
		_s_arr_str_tbl_Entertain = _bun.getStringArray("_s_arr_str_tbl_Entertain");
		
		
		/**ArrayList**/
		listCatId = _bun.getStringArrayList("listCatId");
		// These three lists replace the initial empty ones; a key missing from the bundle leaves
		// the field null.
		listimgpath = _bun.getStringArrayList("listimgpath");
		listheadline = _bun.getStringArrayList("listheadline");
		listboxid = _bun.getStringArrayList("listboxid");
		// bothcur1 and lifestylecur are each reused for several queries in turn, with each new
		// rawQuery result replacing the previous cursor in the variable.
		Cursor bothcur,bothcur1,lifestylecur;
		
		try {/**create database if not found**/
			// Opens the database named test, creating it when it does not exist.
			_db = openOrCreateDatabase("test", SQLiteDatabase.CREATE_IF_NECESSARY, null);
			_db.setVersion(1);
			_db.setLocale(Locale.getDefault());
			_db.setLockingEnabled(true);

			} catch (Exception e1) {
				// A failure here is only printed, and the queries below assume _db was opened.
				e1.printStackTrace();
			}
		
		
		// Each table read follows the same steps: select four columns, walk the rows by index, and
		// fetch every value by column name, so the order of the select list does not matter. The
		// empty array means the SQL has no placeholders.
		bothcur = _db.rawQuery("Select _str_tbl_ANCNan_col4,_str_tbl_ANCNan_col3,_str_tbl_ANCNan_col8,_str_tbl_ANCNan_col9 "+
				"from _str_tbl_ANC_National;", new String[] {});/**ANCNational table**/
		// The result of moveToFirst is not checked. The loop bound getCount alone decides whether
		// any row is read, and an empty table gives a count of 0, which leaves all four lists
		// empty.
		bothcur.moveToFirst();
		// With 3 rows, x runs 0, 1 and 2, and each list grows to size 3, so the lists stay aligned
		// by index.
		for(int x=0;x<bothcur.getCount();x++){
			bothcur.moveToPosition(x);
			// Column 8 goes to the description list, 9 to synopsis, 4 to image path and 3 to date,
			// the mapping every table loop below repeats.
			ANCdescr = bothcur.getString(bothcur.
				getColumnIndex("_str_tbl_ANCNan_col8"));
			this.listANCNatonaldis.add(ANCdescr);
			ANCsysn = bothcur.getString(bothcur.
				getColumnIndex("_str_tbl_ANCNan_col9"));
			this.listANCNanSysn.add(ANCsysn);
			ANCimg = bothcur.getString(bothcur.
				getColumnIndex("_str_tbl_ANCNan_col4"));
			this.listANCNationalimg.add(ANCimg);
			ANCdate = bothcur.getString(bothcur.
				getColumnIndex("_str_tbl_ANCNan_col3"));
			this.listANCDate.add(ANCdate);
		}
		
		// National rows land in the National lists with the same column mapping, and the cursor
		// variable is reused for each table that follows.
		bothcur1 = _db.rawQuery("Select _str_tbl_National_col4,_str_tbl_National_col3,_str_tbl_National_col8,_str_tbl_National_col9 "+
				"from _str_tbl_National;", new String[] {});/**National table**/ 
		bothcur1.moveToFirst();
		for(int x=0;x<bothcur1.getCount();x++){
			bothcur1.moveToPosition(x);
			Nantdescr = bothcur1.getString(bothcur1.
				getColumnIndex("_str_tbl_National_col8"));
			this.listNatonaldis.add(Nantdescr);
			Nantsysn = bothcur1.getString(bothcur1.
				getColumnIndex("_str_tbl_National_col9"));
			this.listNanSysn.add(Nantsysn);
			Nantimg = bothcur1.getString(bothcur1.
				getColumnIndex("_str_tbl_National_col4"));
			this.listNationalimg.add(Nantimg);
			Nantdate = bothcur1.getString(bothcur1.
				getColumnIndex("_str_tbl_National_col3"));
			this.listNatdate.add(Nantdate);
		}
		
		// The table is named _str_tbl_Road_Mangun while its columns carry the _str_tbl_RoadMagun
		// prefix, and both spellings must match the schema exactly for the query to run.
		bothcur1 = _db.rawQuery("Select _str_tbl_RoadMagun_col4,_str_tbl_RoadMagun_col3,_str_tbl_RoadMagun_col8,_str_tbl_RoadMagun_col9 "+
				"from _str_tbl_Road_Mangun;", new String[] {});/**RoadMagun table**/
		bothcur1.moveToFirst();
		for(int x=0;x<bothcur1.getCount();x++){
			bothcur1.moveToPosition(x);
			Roaddescr = bothcur1.getString(bothcur1.
				getColumnIndex("_str_tbl_RoadMagun_col8"));
			this.listRoaddiscription.add(Roaddescr);
			Roadsysn = bothcur1.getString(bothcur1.
				getColumnIndex("_str_tbl_RoadMagun_col9"));
			this.listRoadSysn.add(Roadsysn);
			Roadimg = bothcur1.getString(bothcur1.
				getColumnIndex("_str_tbl_RoadMagun_col4"));
			this.listRoadimg.add(Roadimg);
			Roaddate = bothcur1.getString(bothcur1.
				getColumnIndex("_str_tbl_RoadMagun_col3"));
			this.listRoadate.add(Roaddate);
		}
		
	// Special_Zim follows the same pattern, with z as the row index in place of x.
	bothcur1 = _db.rawQuery("Select _str_tbl_Special_Zim_col4,_str_tbl_Special_Zim_col3,_str_tbl_Special_Zim_col8,"
		+ "_str_tbl_Special_Zim_col9 from _str_tbl_Special_Zim;", new String[] {});/**Special zim table**/
	bothcur1.moveToFirst();
	for(int z=0;z<bothcur1.getCount();z++){
		bothcur1.moveToPosition(z);
		SpeZimdescr = bothcur1.getString(bothcur1.
			getColumnIndex("_str_tbl_Special_Zim_col8"));
		this.listSpeZimdiscription.add(SpeZimdescr);
		SpeZimsysn = bothcur1.getString(bothcur1.
			getColumnIndex("_str_tbl_Special_Zim_col9"));
		this.listSpeZimSysn.add(SpeZimsysn);
		SpeZimimg = bothcur1.getString(bothcur1.
			getColumnIndex("_str_tbl_Special_Zim_col4"));
		this.listSpeZimimg.add(SpeZimimg);
		SpeZimdate = bothcur1.getString(bothcur1.
			getColumnIndex("_str_tbl_Special_Zim_col3"));
		this.listSpeZimdate.add(SpeZimdate);
		}
	
	// Africa rows feed the four Africa lists, one entry per row.
	bothcur1 = _db.rawQuery("Select _str_tbl_Africa_col4,_str_tbl_Africa_col3,_str_tbl_Africa_col8,"
		+ "_str_tbl_Africa_col9 from _str_tbl_Africa;", new String[] {});/**Africa table**/
	bothcur1.moveToFirst();
	for(int z=0;z<bothcur1.getCount();z++){
		bothcur1.moveToPosition(z);
		Africadescr = bothcur1.getString(bothcur1.
			getColumnIndex("_str_tbl_Africa_col8"));
		this.listAfricadiscription.add(Africadescr);
		Africasysn = bothcur1.getString(bothcur1.
			getColumnIndex("_str_tbl_Africa_col9"));
		this.listAfricaSysn.add(Africasysn);
		Africaimg = bothcur1.getString(bothcur1.
			getColumnIndex("_str_tbl_Africa_col4"));
		this.listAfricaimg.add(Africaimg);
		Africadate = bothcur1.getString(bothcur1.
			getColumnIndex("_str_tbl_Africa_col3"));
		this.listAfricadate.add(Africadate);
		}
	// Brics rows feed the four Brics lists in the same order.
	bothcur1 = _db.rawQuery("Select _str_tbl_Brics_col4,_str_tbl_Brics_col3,_str_tbl_Brics_col8,"
		+ "_str_tbl_Brics_col9 from _str_tbl_Brics;", new String[] {});/**Brics table**/
	bothcur1.moveToFirst();
	for(int z=0;z<bothcur1.getCount();z++){
		bothcur1.moveToPosition(z);
		Bricsdescr = bothcur1.getString(bothcur1.
			getColumnIndex("_str_tbl_Brics_col8"));
		this.listBricsdiscription.add(Bricsdescr);
		Bricssysn = bothcur1.getString(bothcur1.
			getColumnIndex("_str_tbl_Brics_col9"));
		this.listBricsSysn.add(Bricssysn);
		Bricsimg = bothcur1.getString(bothcur1.
			getColumnIndex("_str_tbl_Brics_col4"));
		this.listBricsimg.add(Bricsimg);
		Bricsdate = bothcur1.getString(bothcur1.
			getColumnIndex("_str_tbl_Brics_col3"));
		this.listBricsdate.add(Bricsdate);
		}
	// Spotlite_syria rows feed the four Spotlite lists.
	bothcur1 = _db.rawQuery("Select _str_tbl_Spotlite_syria_col4,_str_tbl_Spotlite_syria_col3,_str_tbl_Spotlite_syria_col8,"
		+ "_str_tbl_Spotlite_syria_col9 from _str_tbl_Spotlite_syria;", new String[] {});/**Spotlite table**/
	bothcur1.moveToFirst();
	for(int z=0;z<bothcur1.getCount();z++){
		bothcur1.moveToPosition(z);
		Spotlitedescr = bothcur1.getString(bothcur1.
			getColumnIndex("_str_tbl_Spotlite_syria_col8"));
		this.listSpotlitediscription.add(Spotlitedescr);
		Spotlitesysn = bothcur1.getString(bothcur1.
			getColumnIndex("_str_tbl_Spotlite_syria_col9"));
		this.listSpotliteSysn.add(Spotlitesysn);
		Spotliteimg = bothcur1.getString(bothcur1.
			getColumnIndex("_str_tbl_Spotlite_syria_col4"));
		this.listSpotliteimg.add(Spotliteimg);
		Spotlitedate = bothcur1.getString(bothcur1.
			getColumnIndex("_str_tbl_Spotlite_syria_col3"));
		this.listSpotlitedate.add(Spotlitedate);
		}
	// World rows feed the four World lists, including listWorllddiscription for column 8.
	bothcur1 = _db.rawQuery("Select _str_tbl_World_col4,_str_tbl_World_col3,_str_tbl_World_col8,"
		+ "_str_tbl_World_col9 from _str_tbl_World;", new String[] {});/**World table**/
	bothcur1.moveToFirst();
	for(int z=0;z<bothcur1.getCount();z++){
		bothcur1.moveToPosition(z);
		Worddescr = bothcur1.getString(bothcur1.
			getColumnIndex("_str_tbl_World_col8"));
		this.listWorllddiscription.add(Worddescr);
		Worldsysn = bothcur1.getString(bothcur1.
			getColumnIndex("_str_tbl_World_col9"));
		this.listWorldSysn.add(Worldsysn);
		Worldimg = bothcur1.getString(bothcur1.
			getColumnIndex("_str_tbl_World_col4"));
		this.listWorldimg.add(Worldimg);
		Worlddate = bothcur1.getString(bothcur1.
			getColumnIndex("_str_tbl_World_col3"));
		this.listWorldate.add(Worlddate);
		}
	// Science_Tech rows feed the four Science lists, with the image paths going to listSciimg.
	bothcur1 = _db.rawQuery("Select _str_tbl_Science_Tech_col4,_str_tbl_Science_Tech_col3,_str_tbl_Science_Tech_col8,"
		+ "_str_tbl_Science_Tech_col9 from _str_tbl_Science_Tech;", new String[] {});/**ScienceTech table**/
	bothcur1.moveToFirst();
	for(int z=0;z<bothcur1.getCount();z++){
		bothcur1.moveToPosition(z);
		Scidescr = bothcur1.getString(bothcur1.
			getColumnIndex("_str_tbl_Science_Tech_col8"));
		this.listSciencediscription.add(Scidescr);
		Sciesysn = bothcur1.getString(bothcur1.
			getColumnIndex("_str_tbl_Science_Tech_col9"));
		this.listScienceSysn.add(Sciesysn);
		Scieimg = bothcur1.getString(bothcur1.
			getColumnIndex("_str_tbl_Science_Tech_col4"));
		this.listSciimg.add(Scieimg);
		Sciedate = bothcur1.getString(bothcur1.
			getColumnIndex("_str_tbl_Science_Tech_col3"));
		this.listScidate.add(Sciedate);
		}
	// Entertainment rows feed the four Enter lists.
	bothcur1 = _db.rawQuery("Select _str_tbl_Entertainment_col4,_str_tbl_Entertainment_col3,_str_tbl_Entertainment_col8,"
		+ "_str_tbl_Entertainment_col9 from _str_tbl_Entertainment;", new String[] {});/**Entert table**/
	bothcur1.moveToFirst();
	for(int z=0;z<bothcur1.getCount();z++){
		bothcur1.moveToPosition(z);
		Enterdescr = bothcur1.getString(bothcur1.
			getColumnIndex("_str_tbl_Entertainment_col8"));
		this.listEnterdiscription.add(Enterdescr);
		Entersysn = bothcur1.getString(bothcur1.
			getColumnIndex("_str_tbl_Entertainment_col9"));
		this.listEnterSysn.add(Entersysn);
		Enterimg = bothcur1.getString(bothcur1.
			getColumnIndex("_str_tbl_Entertainment_col4"));
		this.listEnterimg.add(Enterimg);
		Enterdate = bothcur1.getString(bothcur1.
			getColumnIndex("_str_tbl_Entertainment_col3"));
		this.listEnterdate.add(Enterdate);
		}
	// Provinces rows feed the four Prov lists.
	bothcur1 = _db.rawQuery("Select _str_tbl_Provinces_col4,_str_tbl_Provinces_col3,_str_tbl_Provinces_col8,"
		+ "_str_tbl_Provinces_col9 from _str_tbl_Provinces;", new String[] {});/**Provinces table**/
	bothcur1.moveToFirst();
	for(int z=0;z<bothcur1.getCount();z++){
		bothcur1.moveToPosition(z);
		Prodescr = bothcur1.getString(bothcur1.
			getColumnIndex("_str_tbl_Provinces_col8"));
		this.listProvdiscription.add(Prodescr);
		Provsysn = bothcur1.getString(bothcur1.
			getColumnIndex("_str_tbl_Provinces_col9"));
		this.listProvSysn.add(Provsysn);
		Provimg = bothcur1.getString(bothcur1.
			getColumnIndex("_str_tbl_Provinces_col4"));
		this.listProvimg.add(Provimg);
		Provdate = bothcur1.getString(bothcur1.
			getColumnIndex("_str_tbl_Provinces_col3"));
		this.listProvdate.add(Provdate);
		}
	// Business rows feed the four Business lists.
	bothcur1 = _db.rawQuery("Select _str_tbl_Business_col4,_str_tbl_Business_col3,_str_tbl_Business_col8,"
		+ "_str_tbl_Business_col9 from _str_tbl_Business;", new String[] {});/**Business table**/
	bothcur1.moveToFirst();
	for(int z=0;z<bothcur1.getCount();z++){
		bothcur1.moveToPosition(z);
		Busidescr = bothcur1.getString(bothcur1.
			getColumnIndex("_str_tbl_Business_col8"));
		this.listBusinesdiscription.add(Busidescr);
		Bussysn = bothcur1.getString(bothcur1.
			getColumnIndex("_str_tbl_Business_col9"));
		this.listBusinSysn.add(Bussysn);
		Busiimg = bothcur1.getString(bothcur1.
			getColumnIndex("_str_tbl_Business_col4"));
		this.listBusinessimg.add(Busiimg);
		Busidate = bothcur1.getString(bothcur1.
			getColumnIndex("_str_tbl_Business_col3"));
		this.listBusinessdate.add(Busidate);
		}
	// Sports rows feed the four Sports lists.
	bothcur1 = _db.rawQuery("Select _str_tbl_Sports_col4,_str_tbl_Sports_col3,_str_tbl_Sports_col8,"
		+ "_str_tbl_Sports_col9 from _str_tbl_Sports;", new String[] {});/**Sports table**/
	bothcur1.moveToFirst();
	for(int z=0;z<bothcur1.getCount();z++){
		bothcur1.moveToPosition(z);
		Sdescr = bothcur1.getString(bothcur1.
			getColumnIndex("_str_tbl_Sports_col8"));
		this.listSportsdiscription.add(Sdescr);
		Ssysn = bothcur1.getString(bothcur1.
			getColumnIndex("_str_tbl_Sports_col9"));
		this.listSportSysn.add(Ssysn);
		Simg = bothcur1.getString(bothcur1.
			getColumnIndex("_str_tbl_Sports_col4"));
		this.listSportsimg.add(Simg);
		Sdate = bothcur1.getString(bothcur1.
			getColumnIndex("_str_tbl_Sports_col3"));
		this.listSportsdate.add(Sdate);
		}
	

	// The LifeStyle select lists its columns in a different order from the other tables, which
	// changes nothing because every value is fetched by name.
	lifestylecur = _db.rawQuery("Select _str_tbl_LifeStyle_col8,_str_tbl_LifeStyle_col3,_str_tbl_LifeStyle_col9,"
		+ "_str_tbl_LifeStyle_col4 from _str_tbl_LifeStyle;", new String[] {});/**Life style tables records	**/
	lifestylecur.moveToFirst();
	for(int z=0;z<lifestylecur.getCount();z++){
		lifestylecur.moveToPosition(z);
		fdescr = lifestylecur.getString(lifestylecur.
			getColumnIndex("_str_tbl_LifeStyle_col8"));
		this.listdiscription.add(fdescr);
		fsysn = lifestylecur.getString(lifestylecur.
			getColumnIndex("_str_tbl_LifeStyle_col9"));
		this.listLifeSysn.add(fsysn);
		fLimg = lifestylecur.getString(lifestylecur.
			getColumnIndex("_str_tbl_LifeStyle_col4"));
		this.listLifeimg.add(fLimg);
		fLdate = lifestylecur.getString(lifestylecur.
			getColumnIndex("_str_tbl_LifeStyle_col3"));
		this.listLifedate.add(fLdate);
		}
	
	// BizBrief selects one extra column, col2, and reads it as the headline. All five lists are
	// appended in the same pass, so they always have the same length, which the build loop relies
	// on when it indexes listBizheadline and listBizimg by the same m.
	lifestylecur = _db.rawQuery("Select _str_tbl_BizBrief_col4,_str_tbl_BizBrief_col3,_str_tbl_BizBrief_col2,_str_tbl_BizBrief_col8,"
		+ "_str_tbl_BizBrief_col9 from _str_tbl_BizBrief;", new String[] {});/**BizBrief table records	**/
	lifestylecur.moveToFirst();
	for(int z=0;z<lifestylecur.getCount();z++){
		lifestylecur.moveToPosition(z);
		Bdescr = lifestylecur.getString(lifestylecur.
			getColumnIndex("_str_tbl_BizBrief_col8"));
		this.listBizdiscription.add(Bdescr);
		Bsysn = lifestylecur.getString(lifestylecur.
			getColumnIndex("_str_tbl_BizBrief_col9"));
		this.listBizSysn.add(Bsysn);
		Bimg = lifestylecur.getString(lifestylecur.
			getColumnIndex("_str_tbl_BizBrief_col4"));
		this.listBizimg.add(Bimg);
		Bdate = lifestylecur.getString(lifestylecur.
			getColumnIndex("_str_tbl_BizBrief_col3"));
		this.listBizdate.add(Bdate);
		Bline = lifestylecur.getString(lifestylecur.
			getColumnIndex("_str_tbl_BizBrief_col2"));
		this.listBizheadline.add(Bline);
		}
	
	
	Display dis; 
	int w,h,scrw;
	// h sizes the strips vertically and scrw sets the width of each page and thumbnail, both in
	// the pixel size the default display reports.
	dis = getWindowManager().getDefaultDisplay(); 
	w = dis.getWidth(); 
	h = dis.getHeight();
	scrw = dis.getWidth();
	
	/**Typeface**/
	Typeface face = Typeface.createFromAsset(getAssets(), "TimesNewRoman.ttf");
	/**super main linearlayout**/
	LinearLayout supermain = new LinearLayout(this);
	// supermain stacks the top strip above the bottom strip, in the order they are added further
	// down.
	supermain.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
	supermain.setOrientation(LinearLayout.VERTICAL);

	/**middle of super main**/
	final LinearLayout middle = new LinearLayout(this);
	// The row of pages is 7/10 of the screen tall, the same as the scroll view that wraps it, so
	// the strip holds the row exactly.
	middle.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, h*7/10));
	middle.setOrientation(LinearLayout.HORIZONTAL);
	
/**bottom of super layout**/	
	final LinearLayout bottom = new LinearLayout(this);
	// The bottom row fills whatever height is left under the top strip.
	bottom.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
	bottom.setOrientation(LinearLayout.HORIZONTAL);
	/**bottom child for this layout**/
	final LinearLayout[] bottomchild = new LinearLayout[200];
	
	/**Horizontal scroll view**/
	HorizontalScrollView hsvb = new HorizontalScrollView(this);
	// Unlike hsvm, this scroll view keeps normal touch handling, so the user can swipe through the
	// thumbnails.
	hsvb.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
	
	/** Horizontal Scroll View **/
		final HorizontalScrollView hsvm = new HorizontalScrollView(this);
		// This local hsvm, not the field of the same name, is the view the click handlers and the
		// paging thread scroll; being final lets the anonymous classes capture it.
		hsvm.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, h*7/10));
		
		/**hiding horizontal scroll bar**/
		hsvm.setHorizontalScrollBarEnabled(false);
	
		/**creating middle children**/
		
		// One page a BizBrief story, 16 at most.
		final int pages = Math.min(16, listBizheadline.size());
		// With 5 BizBrief stories pages is 5; with 20 it is capped at 16; with none the loop
		// builds nothing and the paging thread ends without scrolling.
		for(int m=0;m<pages;m++){
			
			/**separate text view**/
			final TextView tx = new TextView(this);
			// A new banner, headline and pair of image views is made for every page, because a
			// view can have only one parent.
			tx.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
			tx.setText("Gallery");
			tx.setTextSize(20);
			tx.setTypeface(Typeface.DEFAULT_BOLD);
			tx.setGravity(Gravity.CENTER);
			tx.setBackgroundColor(Color.parseColor("#A6009ACD"));
			
			final TextView tx2 = new TextView(this);
			// The headline row is 1/10 of the screen tall, so an 800-pixel display gives it 80
			// pixels, and the image takes the rest of the page.
			tx2.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, h*1/10));
			tx2.setText(listBizheadline.get(m));
			tx2.setTextSize(16);
			tx2.setTypeface(face);
			tx2.setPadding(5, 0, 0, 0);
			tx2.setBackgroundColor(Color.WHITE);
			
			/** imageview of bottom layout **/
			final ImageView im = new ImageView(this);
			// im goes into the bottom thumbnail and im2 into the top page, and both are given the
			// same image path.
			im.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
			im.setPadding(4, 0, 4, 0);
			
			/** imageview of middle layout **/
			im2 = new ImageView(this);
			im2.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
			im2.setPadding(4, 0, 4, 0);
		
		
			/**middle linear layout**/
			middlechild[m] = new LinearLayout(this);
			// Each page is a full screen wide, so the horizontal row is pages screen widths long and
			// one page fills the view at a time. Its height is 6/10 of the screen: on a
			// 800-pixel-tall display that is 480 pixels, inside the 560-pixel strip.
			middlechild[m].setLayoutParams(new LayoutParams(scrw, h*6/10));
			middlechild[m].setOrientation(LinearLayout.VERTICAL);
			middle.addView(middlechild[m]);
			
			/**setting image**/
			imgLoader = new ImageLoader(gallery.this); 
			// A new ImageLoader is made for each call, so the imgLoader field ends up holding the
			// last one.
			imgLoader.DisplayImage(listBizimg.get(m), im);
			
			imgLoader = new ImageLoader(gallery.this); 
			imgLoader.DisplayImage(listBizimg.get(m), im2);
			
			/**bottom children**/
			bottomchild[m] = new LinearLayout(this);
			// Thumbnails are half a screen wide, so two fit side by side: on a 480-pixel-wide
			// screen each is 240 pixels, and 16 of them make a 3840-pixel row inside hsvb.
			bottomchild[m].setLayoutParams(new LayoutParams(scrw/2, LayoutParams.FILL_PARENT));
			bottomchild[m].setOrientation(LinearLayout.VERTICAL);
			bottomchild[m].addView(im);
			bottomchild[m].setBackgroundColor(Color.WHITE);
			bottom.addView(bottomchild[m]);
			
			/**adding in middlechildren**/
			middlechild[m].addView(tx);
			middlechild[m].addView(tx2);
			middlechild[m].addView(im2);

			// Stores the page index on the view so the handler can tell which thumbnail was
			// tapped. Autoboxing stores it as an Integer, which the handler casts back.
			bottomchild[m].setTag(m);
			/**bottom children on click**/
			bottomchild[m].setOnClickListener(new View.OnClickListener() {
				
				// Runs on the main thread when a thumbnail is tapped: it clears every highlight,
				// scrolls the top strip to the matching page and highlights the tapped thumbnail.
				@Override
				public void onClick(View v) {
					// All thumbnails are reset to white first, so only the tapped one keeps the
					// highlight colour. The bound must match the build loop's count, or entries in
					// bottomchild stay null.
					for (int def = 0; def < pages; def++) {
						bottomchild[def].setBackgroundColor(Color.WHITE);
					}
					
					// getX gives the page's left edge inside middle once layout has run. With
					// 480-pixel pages, tapping thumbnail 3 scrolls to x = 1440.
					int x = (Integer) v.getTag();
					 hsvm.scrollTo((int) middlechild[x].getX(), 0);
					
					// The paging thread never changes these colours, so the highlight marks the
					// last tapped thumbnail rather than the page the thread has moved to.
					bottomchild[x].setBackgroundColor(Color.parseColor("#009ACD"));
				}
			});
			
		
		}
		
		/**on touch on horizontal scroll view: consumes touches so it can't be scrolled by hand**/
		hsvm.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning true marks every touch as handled, so hsvm's own drag scrolling never
				// sees it; calls to scrollTo still move it.
				return true;
			}
		});
		
		/**setting background color**/
		bottom.setBackgroundColor(Color.RED);
		supermain.setBackgroundColor(Color.GREEN);
		middle.setBackgroundColor(Color.WHITE);
		
		/**adding layouts**/
		hsvm.addView(middle);
		// Each HorizontalScrollView can hold only one direct child, the row it scrolls.
		supermain.addView(hsvm);
		supermain.addView(hsvb);
		hsvb.addView(bottom);
		
		/**setting content view**/
		setContentView(supermain);
		
		
		/**thread to move**/
		move = new Thread(){
			// Runs off the main thread, so it touches views only through runOnUiThread.
			public void run(){
				// The auto-advance loop runs over the same pages as the build loop. Each step
				// waits two seconds, then has the main thread scroll the top strip to the left
				// edge of page i.
				for(int i = 0;i<pages;i++){
					try{
						
						// The first step scrolls to page 0, which is already showing, so on the
						// first pass page 0 stays up about 4 s and each later page about 2 s.
						sleep(2000);
						// A fixed copy for this step is needed because the Runnable may run after
						// i has moved on, and an anonymous class can only capture a final local.
						final int x = i;
						runOnUiThread(new Runnable() {
							public void run() {
								// Like a tap, this scrolls to the page's left edge, so paging and
								// tapping always land on the same positions.
								hsvm.scrollTo((int) middlechild[x].getX(), 0);
							}
						});
						
						// Setting i to -1 at the last page lets the loop's own i++ bring it back
						// to 0, so paging wraps from the last page to 0 and never ends by itself.
						// The only way out is an exception, such as onDestroy's interrupt during
						// sleep, which is caught below and breaks the loop.
						if(i == pages - 1){
							i = -1;
						}
						 
					}catch(Exception e){
						// After the trace is printed the loop exits, run returns and the thread
						// ends.
						e.printStackTrace();
						break;
					}
				}
			}
		};
		// Started last, after setContentView, so the pages it scrolls to are already in the view
		// tree.
		move.start();
	
}

	/**
	 * move is assigned in onCreate, so this relies on onCreate having run to the end.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The interrupt wakes the thread out of sleep with an InterruptedException, which its loop
		// catches to stop. If it arrives while the thread is not sleeping, the flag stays set and
		// the next sleep throws at once.
		move.interrupt();
	}
}
