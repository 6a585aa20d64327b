/*
 * Shows news stories as horizontally paged screens, each a vertical list of category sections,
 * with a toolbar search box and a left drawer of categories plus a Refresh row. ThreadRender
 * parses each category's XML file through Parser into the shared Global lists, builds every view,
 * and sends message 102 so the main-thread handler sets the content view. Flings caught by
 * dispatchTouchEvent change pages, drawer rows scroll all pages to a category, and typed text
 * filters the headline array str. A tapped story or search hit is passed to Clickpage by its
 * global slot index in a Bundle.
 */
package com.Norvilio;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.text.Editable;
import android.text.Html;
import android.text.Layout;
import android.text.TextWatcher;
import android.text.style.LeadingMarginSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Calendar;

import org.xmlpull.v1.XmlPullParserException;

public class ShowReal extends Activity implements OnClickListener,OnEditorActionListener, OnItemClickListener{

	static String _str_url = " ";
	LinearLayout _ll_bottom_inside;
	LinearLayout _lin_lay_main;
	LinearLayout _ll_Bottom;
	LinearLayout _ll_MIDDLE;
	LinearLayout _ll_category_name;
	LinearLayout _ll_main;
	LinearLayout[] _ll_middle_img;
	LinearLayout img_main;
	LinearLayout[] layoutconmain;
	LinearLayout layoutline;
	StringBuffer _s_buff;
	ScrollView[] sv;
	ScrollView _scr_vw_mn;
	ImageView[][] bi;
	TextView[][] b;
	TextView[][] bd;
	TextView[][] bsy;
	TextView[][] cati;
	private LinearLayout.LayoutParams params;
	LinearLayout[] ml;
	
	RelativeLayout[][] bsybi;
	int i_btmp_wd;
	float _fl_scl_wd;
	float _fl_scl_hgt;
	int _i_btmp_wd;
	int _i_btmp_hgt;
	SQLiteDatabase _db;
	Cursor _cur;
	Cursor _cur_2;
	ProgressDialog _prog_diag;
	String[] _s_extras;
	String[] category_name;
	String[] table_name;
	float logicalDensity;
	int px;
	int screen_Width;
	DrawerLayout dlayout2;
	RelativeLayout supermain;
	private Context context;
	private ImageView im;
	private LinearLayout srchl;
	private LinearLayout srchl2;
	LinearLayout mh;
	Intent _int;
	int h;
	int w;
	int scrw;
	private EditText edit;
	Typeface face;
	private String xmlCat;
	private String[] Catcontents;
	String cat0;
	String cat1;
	String cat2;
	String cat3;
	private ArrayList<String> listboxid = new ArrayList<String>();	
	private ArrayList<String> listheadline = new ArrayList<String>();
	private ArrayList<String> listimgpath = new ArrayList<String>();
	private ArrayList<String> listCatName = new ArrayList<String>();
	private ArrayList<String> listCatId = new ArrayList<String>();
	private ArrayList<String> listCatImg = new ArrayList<String>();
	private ArrayList<String> listCatLargeImg = new ArrayList<String>();	
	int[] boxid;
	Handler handler1 = new Handler();
	public String xml_date = "";
	private String dir;
	/**
	 * Index of the highlighted drawer row. When another category row is chosen, the row at this
	 * index is repainted white. It starts at 0, so the first category is highlighted when the
	 * drawer is built.
	 */
	int prevcatid = 0 ;

	Handler mHandler2 = new Handler();
	private ProgressDialog pd;
	/**
	 * Passed to the progress dialog's setMax, but the dialog is indeterminate, so it only shows a
	 * spinner.
	 */
	private int size=10;

	String _str_err_mss = "";
	Bundle _bun;
	int i = 1;
	int thumbuttontag = 0;
	String _str_tbl_ = "";
	int _i_img_wd = 150;
	int _i_img_hgt = 130;
	private Point point;
	String arrt = "";
	Matrix _mat;
	int fontsize;

	/**
	 * Search-mode toggle for the search icon. False shows the logo and a collapsed search box;
	 * true shows the expanded box and the close icon.
	 */
	private boolean flag = false;
	
	private Global g = Global.getInstance();
	
	//popup window
	boolean flagpopw =true;
	/**
	 * setSearchResult sets this to true only when at least one non-empty headline matched.
	 * afterTextChanged shows the No Results row when it stays false.
	 */
	boolean flagsch = false;
	
	//swipe
	int flag2 = 0;
	int flag3 = 0;
	/**
	 * Category index last touched inside a news box or category section. onFling keeps this
	 * category at the top of each page when the page changes.
	 */
	int catswipe = 0;
	/**
	 * Left false, so the horizontal scroll view's touch listener consumes its touches and pages
	 * move only through onFling.
	 */
	boolean enable = false;
	
	//imageloader
	private ImageLoader imgLoader;
	MySimpleSearchAdapter mAdapter;
	ArrayList<String> mAllData;
	String[] str;
	ListView mListView;
	 /**
	  * Both thresholds are raw values: a fling changes page only if it travels more than 100 px
	  * horizontally at more than 100 px per second.
	  */
	 private static final int SWIPE_VELOCITY_THRESHOLD = 100; 
     private static final int SWIPE_THRESHOLD = 100;
     
    int flag4;   											    //flags for various purposes
    /**
     * j runs over the news-box slots of the page being built, and j2 holds that page's first slot.
     * Page p covers slots p*maxnews to p*maxnews+maxnews-1 for every category.
     */
    private int j;
    private int j2;
    String[] cate_name;
  	String value_of_cate;
  	int value_of_id;
  	String arr;
	/**
	 * After ThreadRender runs, cons holds the page count, the same as pagesize. consize holds the
	 * headline count that decided it, which is passed to Clickpage.
	 */
	int cons;
	int consize;
	/**
	 * Total slots across all categories: categories times pagesize times maxnews. It sizes str and
	 * cate_name and bounds the lookup in onItemClick.
	 */
	int totalheadlines;
	/**
	 * Number of news boxes each category section gets on one page.
	 */
	int maxnews = 6;
	int pagesize;
	ArrayList<ArrayList<String>> listdata = new ArrayList<ArrayList<String>>();
	String ss;
    HorizontalScrollView svh;
	PopupWindow spopUp ;
	
	
	
	/**
	 * Created as a field while the activity is constructed on the main thread, so its messages run
	 * there. Message 102 arrives once the worker has built the views. It attaches the drawer
	 * layout and then the search list to supermain and makes supermain the content view. The list
	 * is added last, so it draws over the pages below the toolbar.
	 */
	private Handler handle = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what)
			{
			case 102:
			{
				pd.dismiss();
				supermain.addView(dlayout2);
				supermain.addView(mListView);
				setContentView(supermain);
				pd.dismiss();
			}
			
			}
		}
	};
	
	/**
	 * Opens a GET connection and returns its body stream only for HTTP 200. Any other status, or
	 * an exception during the request (which is printed), gives null. A malformed URL or a failure
	 * to open the connection throws IOException to the caller.
	 */
	private static InputStream OpenHttpConnection1(String strURL) throws IOException{    
        InputStream inputStream = null;
        URL url = new URL(strURL);
        URLConnection conn = url.openConnection();
        try{
            HttpURLConnection httpConn = (HttpURLConnection) conn;
            httpConn.setRequestMethod("GET");
            httpConn.connect();
            if (httpConn.getResponseCode() == HttpURLConnection.HTTP_OK){
                inputStream = httpConn.getInputStream();   
            }
        }
        catch (Exception ex){
        	ex.printStackTrace();
        }
        return inputStream;
    }  

	/**
	 * Turns horizontal flings into page changes. The gesture must move more along X than Y, and
	 * both thresholds must be exceeded. Vertical flings are recognised but do nothing.
	 */
	GestureDetector.SimpleOnGestureListener simpleOnGestureListener
    = new GestureDetector.SimpleOnGestureListener() {
      

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
            float velocityY) 
    {      
        boolean result = false;
        
        try {
            float diffY = e2.getY() - e1.getY();
            float diffX = e2.getX() - e1.getX();
            if ((Math.abs(diffX) > Math.abs(diffY)))
            {
                // Ignored while the drawer is visible, so swipes used on the drawer never change
                // pages.
                if(!dlayout2.isDrawerVisible(Gravity.START)){
                    
                    if (Math.abs(diffX) > SWIPE_THRESHOLD
                            && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD)
                    { //swipe left and right
                        
                        // A positive diffX is a finger moving right, which goes back one page: on
                        // page 2 of 3 (flag2 1) it moves to flag2 0, and on the first page nothing
                        // happens. A left move advances unless flag2 is already pagesize-1.
                        if (diffX > 0)
                        {
                        	if(flag2 != 0)
                        	{
                            	flag2 = flag2 - 1;
                            	// Before the horizontal scroll, every page's vertical list jumps
                            	// to the header of category catswipe on the target page. The
                            	// reader therefore lands on the same category they were reading.
                            	for( int isc=0;isc<pagesize;isc++)
                                {
                                	sv[isc].setScrollY(cati[flag2][catswipe].getTop());
                                }
                            svh.smoothScrollTo((int) ml[flag2].getX(), 0);
                        	}
                        } else {
                        	if(flag2 != pagesize-1)
                        	{
                            	flag2 = flag2+1;
                            	for( int isc=0;isc<pagesize;isc++)
                                {
                                	sv[isc].setScrollY(cati[flag2][catswipe].getTop());
                                }
                            svh.smoothScrollTo((int) ml[flag2].getX(), 0);
                        	}
                        }
                    }
                    
                    
                }
            } else {
            	
            	if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) 
            	{ //swipe top and bottom
            	}
            }
            
            
            // Reached only when nothing above threw, whether or not the page changed. Any
            // exception leaves result false.
            result = true;

        } catch (Exception exception) {}

        return result;
    }//end of onFling

    @Override
    public void onLongPress(MotionEvent e) {
        super.onLongPress(e);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return super.onSingleTapConfirmed(e);
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return super.onDoubleTap(e);
    }

};//end of SimpleOnGestureListener
	
/**
 * Fed from dispatchTouchEvent and onTouchEvent. Field initialisers run in order, so
 * simpleOnGestureListener is already assigned when this runs.
 */
GestureDetector gestureDetector = new GestureDetector(simpleOnGestureListener);

/**
 * Worker that loads every category's stories from disk and builds the whole view tree, then hands
 * it to handle with message 102. It reads g.listCategory, which must already hold at least four
 * lists. Entry 0 gives both the category file names and the titles shown. It dismisses the
 * progress dialog from onCreate when done.
 */
public class ThreadRender extends Thread{

	@Override
	public void run() {
		// Gives this thread a message queue, which Android calls that create a Handler on the
		// current thread need.
		Looper.prepare();
		
		new MainActivity().createDate();
		dir = getDir();
		 xmlCat = getFile(dir, "/category.xml");
		int cats;
		//the category list; each entry names a category file
		ArrayList<String> ss = g.listCategory.get(0);
		cats = ss.size();
		Catcontents = new String[cats];
		
		// Category file names are entry 0 plus the suffix A.xml, so an entry Sports gives
		// dir/SportsA.xml. readCategory must run in index order because parseXML2 inserts at
		// position i.
		for (int i=0;i<cats;i++){
			Catcontents[i] = getFile(dir, "/"+ss.get(i)+"A.xml");
			readCategory(Catcontents[i],i);
		}		
		//splitting each parsed category into the per-field lists
		for (int i=0;i<cats;i++){
			// Each parsed category is a list of 14 parallel field lists, positions 0 to 13. After
			// this copy, g.listheadlinen.get(i).get(j) is headline j of category i, and the same j
			// in g.listsynon, g.listimgpathn and g.listStoryDaten gives its synopsis, image path
			// and date.
			g.listboxidn.add(i, g.listCatContent.get(i).get(0));
			g.listparentidn.add(i, g.listCatContent.get(i).get(1));
			g.listheadlinen.add(i, g.listCatContent.get(i).get(2));
			g.listStoryDaten.add(i, g.listCatContent.get(i).get(3));
			g.listimgpathn.add(i, g.listCatContent.get(i).get(4));
			g.listthumimgn.add(i, g.listCatContent.get(i).get(5));
			g.listlargeimgpathn.add(i, g.listCatContent.get(i).get(6));
			g.listlargeimgn.add(i, g.listCatContent.get(i).get(7));
			g.listdescripn.add(i, g.listCatContent.get(i).get(8));
			g.listsynon.add(i, g.listCatContent.get(i).get(9));
			g.listautorn.add(i, g.listCatContent.get(i).get(10));
			g.listvideon.add(i, g.listCatContent.get(i).get(11));
			g.listindexnon.add(i, g.listCatContent.get(i).get(12));
			g.listlink.add(i, g.listCatContent.get(i).get(13));
		}
		
		listCatId = g.listCategory.get(0);
		listCatName = g.listCategory.get(1);
		listCatImg = g.listCategory.get(2);
		listCatLargeImg = g.listCategory.get(3);
		
		cat0 = listCatId.toString();
		cat1 = listCatName.toString();
		cat2 = listCatImg.toString();
		cat3 = listCatLargeImg.toString();
		
		boxid = new int[300];
		int i = 0;
		cate_name = new String[700];
		
		
		// The titles drawn in section headers and drawer rows come from the same entry 0 list that
		// named the files.
		category_name = g.listCategory.get(0).toArray(new String[g.listCategory.get(0).size()]);
		int orientation = getResources().getConfiguration().orientation;
		Display dis = getWindowManager().getDefaultDisplay();
		w= dis.getWidth();
		h= dis.getHeight();
		scrw = dis.getWidth();
		// cons starts from category 0's headline count, and the loop below only lowers it to a
		// smaller nonzero count. Empty categories never decide the page count, unless category 0
		// itself is empty.
		cons = g.listheadlinen.get(0).size();
		consize = g.listheadlinen.get(0).size();
		
		//finding the vertical scrollview with minimum size (i.e number of news items)
		for(int itu=0; itu<cats;itu++)
		{
			if (cons>g.listheadlinen.get(itu).size()&&g.listheadlinen.get(itu).size()!=0)
			{
				cons = g.listheadlinen.get(itu).size();
				consize= g.listheadlinen.get(itu).size();
			}
		}
		// Ceiling division by maxnews. With a smallest count of 14, cons2 is 2.33 and cons becomes
		// 2, then 3 because 2.33 > 2; a count of 12 gives exactly 2 pages. Stories beyond
		// pagesize*maxnews in larger categories get no slot.
		double cons2 = (double) cons/maxnews;
		cons = cons/maxnews;
		if(cons2 > cons)
			cons = cons+1; 
		
		pagesize = cons; //no. of horizontal pages
		
		// Adds pagesize*maxnews once per category, so it equals cats*pagesize*maxnews. With 5
		// categories and 3 pages of 6 boxes, that is 90 slots.
		totalheadlines = 0;
		for (i=0;i<cats;i++){
			totalheadlines = totalheadlines+pagesize*maxnews;
		}
		// str and cate_name are indexed by the same tag as the news boxes,
		// pagesize*maxnews*category + item. str serves as the search corpus.
		str = new String[totalheadlines];
		// Every slot, filled or not, gets its category title with spaces turned into underscores.
		// openStory passes it on as value_of_cate.
		cate_name = new String[totalheadlines];
		//creating Horizontal scroll view which later adds vertical scroll
		mh = new LinearLayout(context);
		// mh is the horizontal row inside svh that holds one screen-wide column per page.
		mh.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		mh.setOrientation(LinearLayout.HORIZONTAL);
		svh = new HorizontalScrollView(context);
		svh.setId(4);
		svh.setHorizontalScrollBarEnabled(false);
		LinearLayout l2[] = new LinearLayout[pagesize];
		LinearLayout l9[] = new LinearLayout[pagesize];
		LinearLayout ll= new LinearLayout(context);
		ll.setId(1);
		LinearLayout[] pil = new LinearLayout[pagesize];
		ImageView imgbg = new ImageView(context);
		String fontPath = "Roboto-Light.ttf";
		String fontPathb = "Roboto-Light.ttf";
		face = Typeface.createFromAsset(getAssets(), fontPath);
		Typeface faceb = Typeface.createFromAsset(getAssets(), fontPathb);
		if(Configuration.ORIENTATION_LANDSCAPE == orientation){
			imgbg.setImageResource(R.drawable.nnimg);
		}else{
			imgbg.setImageResource(R.drawable.nnimg);
		}
		// 8 dp of padding in pixels, using the density read in onCreate; at density 3.0 that is 24
		// px.
		int imgbgpx = (int) Math.ceil(8 *logicalDensity);
		imgbg.setPadding(imgbgpx, imgbgpx, imgbgpx, imgbgpx);
		ll.setOrientation(LinearLayout.HORIZONTAL);
		ll.setBackgroundResource(R.drawable.border1);
		// Toolbar row holding the menu icon, logo area, search box and search icon, 7% of the
		// display height tall. Its id 1 lets the search list and the drawer layout be placed below
		// it.
		ll.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (h * 0.07)));	//its width and height
		ll.setPadding(5,0,5,0);
		ll.setGravity(Gravity.CENTER_VERTICAL);
		ImageView im2 = new ImageView(context);
		im2.setLayoutParams(new LinearLayout.LayoutParams((int) (h * 0.06), (int) (h * 0.04)));
		im2.setImageResource (R.drawable.menuico);
		im2.setScaleType(ImageView.ScaleType.FIT_XY);
		ll.addView(im2);
		srchl = new LinearLayout(context);
		srchl.addView(imgbg);
		srchl.setGravity(Gravity.CENTER);
		srchl2 = new LinearLayout(context);
		//adjusting width and height of LL srchl
		srchl.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT,7.0f));
		//setting edittext
		edit= new EditText(context);
		edit.setTextSize(12);
		edit.setTextColor(Color.BLACK);
		edit.setHint("Search");
		edit.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT));	//adjusting width and height of editext
		srchl2.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT));
		srchl2.setBackgroundResource(R.drawable.border4);	//ll border bg srch
		edit.setBackgroundResource(R.drawable.border3);									//border for ll srch
		ll.addView(srchl);
		srchl2.addView(edit);
		ll.addView(srchl2);
		im = new ImageView(context);
		im.setLayoutParams(new LinearLayout.LayoutParams((int) (h * 0.04), (int) (h * 0.04)));
		im.setImageResource (R.drawable.fsearch4);
		ll.addView(im);
		supermain.addView(ll);
		
		// Search results list, white and wrap-content high, placed below the toolbar. It stays
		// empty until text is typed.
		mListView = new ListView(context);
		mListView.setBackgroundColor(Color.parseColor("#ffffff"));
		RelativeLayout.LayoutParams params3 = 
	    new RelativeLayout.LayoutParams(
	    LayoutParams.MATCH_PARENT,
	    LayoutParams.WRAP_CONTENT); 
		params3.addRule(RelativeLayout.BELOW, ll.getId());
		mListView.setLayoutParams(params3);
		//search list
		mAdapter = new MySimpleSearchAdapter(ShowReal.this);

		// Each edit rebuilds the full corpus with setData and then filters it, so results always
		// match the whole text typed so far. Emptying the box, including through undostate, clears
		// the list.
		edit.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				if(edit.getText().length() != 0){
					setData();
			  		String spnId = edit.getText().toString();
			  		setSearchResult(spnId);

					if(!flagsch)
					{
						showNoResults();
					}
			  	}else{
			  		clearResults();
			  	}
			  }
			});
		ImageView[] pimg = new ImageView[pagesize];
		
		j2 = 0;
		 sv = new ScrollView[pagesize]; /*verticalpage sv*/
		 ml = new LinearLayout[pagesize];
		 LinearLayout l10[] = new LinearLayout[cats];
		 LinearLayout[] l11 = new LinearLayout[pagesize*maxnews]; /*for each newsbox*/
		 LinearLayout[] lsy = new LinearLayout[pagesize*maxnews];
		 LinearLayout[] ldy = new LinearLayout[pagesize*maxnews];
		 bi = new ImageView[cats] [pagesize*maxnews];
		 bsybi = new RelativeLayout[cats] [pagesize*maxnews];
		 b = new TextView[cats][pagesize*maxnews];    							/*to add headlines*/
		 bd = new TextView[cats][pagesize*maxnews];    							/*to add story dates*/
		 bsy = new TextView[cats][pagesize*maxnews];    							/*to add synopsis*/
		 // Section headers are indexed [page][category]. cons equals pagesize here, so there is
		 // one row per page.
		 cati = new TextView[cons][category_name.length];
		fontsize = 16;
		
		int screenLayout = context.getResources().getConfiguration().screenLayout;
		// Base headline font by screen size bucket. Tablets get a further +8 below.
		switch(screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) {
	        case Configuration.SCREENLAYOUT_SIZE_SMALL:
	        	fontsize = 14;
	        	break;
	        case Configuration.SCREENLAYOUT_SIZE_NORMAL:
	        	fontsize = 16;
	        	break;
	        case Configuration.SCREENLAYOUT_SIZE_LARGE:
	        	fontsize = 18;
	        	break;
	        case Configuration.SCREENLAYOUT_SIZE_XLARGE:
	        	fontsize = 20;
	        	break;
		} 
		
		// A large screen flagged as a tablet gets 18+8 = 26. Headlines below are drawn at
		// fontsize+2 and dates at fontsize-5, here 28 and 21.
		if (getResources().getBoolean(R.bool.isTablet)) {
			fontsize = fontsize+8;
		}
		//builds each horizontal page with its category sections and news boxes
		for(i = 0;i<cons ; i++)
		{
			// Page indicator for page i: one dot per page with the dot at position i active,
			// placed under the page's scroll view.
			pil[i] = new LinearLayout(context);
				pil[i].setOrientation(LinearLayout.HORIZONTAL);
				pil[i].setBackgroundColor(Color.parseColor("#A6009ACD"));
				pil[i].setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				pil[i].setGravity(Gravity.CENTER);
				pil[i].setPadding(0, 0, 0, 0);
			for (int pi=0;pi<pagesize;pi++)
			{
				pimg[pi] = new ImageView(context);
				pimg[pi].setLayoutParams(new LinearLayout.LayoutParams((int) (h * 0.014), (int) (h * 0.014)));
				pimg[pi].setPadding(0, 0, 4, 0);
				if (pi == i)
				{
					pimg[pi].setImageResource(R.drawable.reddot);
				}else{
					pimg[pi].setImageResource(R.drawable.dotinact);
				}
				pil[i].addView(pimg[pi]);
			}
			l2[i] = new LinearLayout(context);
			l2[i].setOrientation(LinearLayout.VERTICAL);
			l2[i].setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			// The search icon toggles search mode. Entering closes the drawer, marks it closed and
			// widens the box. Leaving clears results, hides the keyboard and empties the text.
			im.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(!flag){                                                                                     
						if(dlayout2.isDrawerOpen(Gravity.START)){
						}
						dlayout2.closeDrawer(Gravity.START);
						flagpopw = true;
						changestate();
						flag = true;
					}else{
						clearResults();
						undostate();
						flag = false;
					}
				}
			});
			// The menu icon opens or closes the category drawer and keeps flagpopw in step: false
			// while open, true once closed.
			im2.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if ( dlayout2.isDrawerOpen(Gravity.START) ) 
					{
						dlayout2.closeDrawer( Gravity.START );
						flagpopw = true;
					} 
					else 
					{
						dlayout2.openDrawer( Gravity.START );
						flagpopw = false;
					}
				}
			});
			ml[i] = new LinearLayout(context);
			ml[i].setOrientation(LinearLayout.HORIZONTAL);
			// Each page column is exactly the screen width, so scrolling svh to ml[n].getX() shows
			// page n alone.
			ml[i].setLayoutParams(new LinearLayout.LayoutParams(scrw, LayoutParams.MATCH_PARENT));
			sv[i] = new ScrollView(context);
			sv[i].setVerticalScrollBarEnabled(true);
			// Zero height with weight 112 makes the scroll view take all the height left in l2
			// after the page indicator.
			sv[i].setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 112));	//setting linear layout for scroll view 
			l9[i] = new LinearLayout(context);
			l9[i].setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			l9[i].setOrientation(LinearLayout.VERTICAL);
			sv[i].addView(l9[i]);
			
			flag4 = category_name.length;
			TextView pi = new TextView(context);
			pi.setTextColor(Color.parseColor("#009ACD"));
			pi.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			pi.setTextSize(15);
			pi.setText("Page"+(i+1)+"of"+pagesize);
			pi.setGravity(Gravity.CENTER);
			pi.setBackgroundColor(Color.parseColor("#CCffffff"));
				for(int ii=0;ii<cats;ii++)
				{
					final int finai = ii;
					cati[i][ii] = new TextView(context);
					cati[i][ii].setTypeface(face, Typeface.BOLD);
					cati[i][ii].setTextSize(fontsize);
					cati[i][ii].setGravity(Gravity.CENTER);
					cati[i][ii].setBackgroundColor(Color.parseColor("#A6009ACD"));
					cati[i][ii].setText(category_name[ii]);
					l9[i].addView(cati[i][ii]);
					
					l10[ii] = new LinearLayout(context);
					l10[ii].setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
					l10[ii].setOrientation(LinearLayout.VERTICAL);
					// The division is done on ints before the float conversion. With h 1920 and px
					// 264 (88 dp at density 3), (1920-264)/5 is 331, and the thumbnail height
					// below is 80% of that, 264 px.
					float tw1 = (h-px) / 5;
					int tww1 = (int)tw1;
					
					// Every category restarts at the page's first slot, so all category sections
					// on one page share the same j range.
					j = j2;
					
					while (j<(j2+maxnews))
					{
						// Global slot index: with pagesize 3 and maxnews 6, category 2 slot 7
						// gives 3*6*2+7 = 43. It becomes the box's tag and the index into str and
						// cate_name.
						thumbuttontag = pagesize*maxnews*ii+j;
						final int finalj = j;
						cate_name[thumbuttontag] = category_name[ii].replace(" ", "_");
						l11[j] = new LinearLayout(context);
						l11[j].setOrientation(LinearLayout.HORIZONTAL);
						int px2s = (int) Math.ceil(7 *logicalDensity);
						int px2h = (int) Math.ceil(5 *logicalDensity);
						LinearLayout.LayoutParams paraml11;
						paraml11= new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
						paraml11.setMargins(px2s, px2h, px2s, px2h);
						l11[j].setLayoutParams(paraml11);
						lsy[j] = new LinearLayout(context);
						ldy[j] = new LinearLayout(context);
						LinearLayout.LayoutParams ldyparam;
						ldyparam= new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
						int px2l = (int) Math.ceil(10 *logicalDensity);
						ldyparam.setMargins(px2l, 0, 0, 0);
						ldy[j].setLayoutParams(ldyparam);
						LinearLayout.LayoutParams lsyparam;
						lsyparam= new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
						lsy[j].setLayoutParams(lsyparam);
						lsy[j].setOrientation(LinearLayout.VERTICAL);
						ldy[j].setOrientation(LinearLayout.VERTICAL);
						bi[ii][j] = new ImageView(context); /*to add image on menu */
						bi[ii][j].setScaleType(ScaleType.FIT_XY);
						// The thumbnail is a third of the screen width, 360 px on a 1080 px wide
						// screen.
						int tw = scrw/3;
						RelativeLayout.LayoutParams parambi;
						parambi= new RelativeLayout.LayoutParams(tw, (int) (tww1*0.80));
						bi[ii][j].setLayoutParams(parambi);
						b[ii][j] = new TextView(context);    							/*to add headlines*/
						b[ii][j].setTypeface(faceb, Typeface.BOLD);
						bd[ii][j] = new TextView(context);
						b[ii][j].setTextColor(Color.BLACK);
						bd[ii][j].setTextColor(Color.parseColor("#696969"));
						String listdata = "";
						String listdata2 = "";
						String listdata3 = "";
						String listdata4 = "";
						// Default for slots beyond the category's stories. Such a box is still
						// drawn, with blank text and no image.
						str[thumbuttontag] = "%Empty%";
						//only slots that have a headline in this category get content
						if(g.listheadlinen.get(ii).size() > j)
						{
							str[thumbuttontag] = g.listheadlinen.get(ii).get(j);	//kept for searching
							listdata = g.listheadlinen.get(ii).get(j);
							listdata2 = g.listsynon.get(ii).get(j);	
							l11[j].setBackgroundResource(R.drawable.l11border);
							// Spaces in the image path are encoded as %20 so the path can be used
							// as a URL.
							listdata3 = g.listimgpathn.get(ii).get(j).replace(" ", "%20");
							final String imgurl = listdata3;
							
							// Posted to handler1, which belongs to the main thread, so loading
							// starts there later. finai and finalj pin the target ImageView.
							handler1.post(new Runnable() {
								
								@Override
								public void run() {
										ImageLoader imgLoader = new ImageLoader(context);
										imgLoader.DisplayImage(imgurl, bi[finai][finalj]);
								}
							});
							
							listdata4 = g.listStoryDaten.get(ii).get(j);
						}
						b[ii][j].setText(Html.fromHtml(listdata));
						bd[ii][j].setText(listdata4);
						b[ii][j].setTextSize(fontsize+2);
						bd[ii][j].setTextSize(fontsize-5);
						bsy[ii][j] = new TextView(context);
						bsybi[ii][j] = new RelativeLayout(context);
						bsy[ii][j].setTypeface(face, Typeface.BOLD);
						bsy[ii][j].setTextSize(fontsize);
						bsy[ii][j].setTextColor(Color.parseColor("#696969"));
						final String spandata = listdata2;
						RelativeLayout.LayoutParams bsybiparam;
						bsybiparam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
						bsybi[ii][j].setLayoutParams(bsybiparam);
						RelativeLayout.LayoutParams bsyparam;
						bsyparam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
						bsy[ii][j].setLayoutParams(bsyparam);
						bsy[ii][j].setHorizontalFadingEdgeEnabled(true);
						LinearLayout.LayoutParams bparam;
						bparam= new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
						int px2m = (int) Math.ceil(5 *logicalDensity);
						// A negative top margin of 5 dp pulls the headline up toward the story
						// date above it.
						bparam.setMargins(0, -px2m, 0, 0);
						b[ii][j].setLayoutParams(bparam);
						b[ii][j].setHorizontalFadingEdgeEnabled(true);
						bd[ii][j].setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
						l11[j].setOrientation(LinearLayout.VERTICAL);
						// These override the orientations set above. Each box stacks vertically,
						// and inside it the thumbnail sits left of the date-and-headline column.
						lsy[j].setOrientation(LinearLayout.HORIZONTAL);
						ldy[j].addView(bd[ii][j]);
						ldy[j].addView(b[ii][j]);
						bsybi[ii][j].addView(bsy[ii][j]);
						lsy[j].addView(bi[ii][j]);
						lsy[j].addView(ldy[j]);
						l11[j].addView(lsy[j]);
						// The tag carries the global slot index, so the click listener can recover
						// it.
						l11[j].setTag(thumbuttontag);
						l10[ii].addView(l11[j]);
						// Touch highlighting and clicks are attached only to slots that hold a
						// story. The touch listener returns false so the click still fires, and it
						// also records the category for onFling.
						if(j<g.listheadlinen.get(ii).size())
						{
							l11[j].setOnTouchListener(new OnTouchListener() {
								
								@Override
								public boolean onTouch(View v, MotionEvent event) {
									catswipe = finai;
									switch (event.getAction()) {
									case MotionEvent.ACTION_DOWN:
										v.setBackgroundResource(R.drawable.l11bordertch);
										break;
									case MotionEvent.ACTION_UP:
									case MotionEvent.ACTION_CANCEL:
										v.setBackgroundResource(R.drawable.l11border);
										break;
									}
									return false;
								}
							});
						}
						
						if(j<g.listheadlinen.get(ii).size())
						{
							l11[j].setOnClickListener(new OnClickListener() {
								
								@Override
								public void onClick(View v) {
									
									// While the drawer is open (flagpopw false), the first tap
									// only closes it. Otherwise the tag is parsed back to the slot
									// index. _int must be set before openStory, which reads it.
									if(!flagpopw){
										dlayout2.closeDrawer(Gravity.START);
										flagpopw = true;
									}else{
										int x = Integer.parseInt(v.getTag().toString());
										_int= new Intent(ShowReal.this, Clickpage.class);
										openStory(x); 
									}
									
								}
							});
						}
						
						bsy[ii][finalj].setText(Html.fromHtml(spandata));
						
						j = j+1;
					}
					// Touches anywhere in a category section record that category for onFling.
					// Returning false leaves the event to the children.
					l10[ii].setOnTouchListener(new OnTouchListener() {
						
						@Override
						public boolean onTouch(View v, MotionEvent event) {
							catswipe = finai;
							return false;
						}
					});
					l9[i].addView(l10[ii]);
				}
				sv[i].setSmoothScrollingEnabled(true);
				// The next page starts where this page's slots ended.
				j2 = j;
				l2[i].addView(sv[i]);
				l2[i].setPadding(0, 0, 0, 2);
				l2[i].addView(pil[i]);
				ml[i].addView(l2[i]);
				mh.addView(ml[i]);
			}
			RelativeLayout.LayoutParams params4 =new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT );
		    params4.addRule(RelativeLayout.BELOW, ll.getId());
		    dlayout2.setLayoutParams(params4);
		    // A DrawerLayout's content must be its first child, so svh is added before
		    // initialDrawer adds the START drawer.
		    dlayout2.addView(svh);
		    initialDrawer();
			svh.addView(mh);
			for(int h1=0;h1<pagesize;h1++)
	        {
				// Returning true consumes every touch on svh, so it cannot be dragged. Pages
				// change only through smoothScrollTo in onFling.
				svh.setOnTouchListener(new OnTouchListener() {
					
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						return !enable;
					}
				});
	        }
			// The dialog is closed here, and the finished tree is handed to the main thread
			// through message 102.
			pd.dismiss();
			handle.sendEmptyMessage(102);
		
	}
}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must come before any content is set; it removes the title bar for the full-screen
		// layout.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        logicalDensity = metrics.density;
        // 88 dp in pixels, subtracted from the display height when sizing thumbnails.
        px = (int) Math.ceil(88 *logicalDensity);
		context = this;
		dlayout2 = new DrawerLayout(this);
		// A drawer closed by a swipe or a tap beside it counts as closed too.
		dlayout2.setDrawerListener(new DrawerLayout.SimpleDrawerListener() {
			@Override
			public void onDrawerClosed(View drawerView) {
				flagpopw = true;
			}
		});
		supermain = new RelativeLayout(context);
		supermain.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		supermain.setBackgroundColor(Color.parseColor("#D3D3D3"));
		// Spinner that the user cannot cancel, so it stays up until the worker dismisses it.
		pd = new ProgressDialog(context,R.style.MyTheme);
		pd.setCancelable(false);
		pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		pd.setIndeterminate(true);
		pd.setMax(size);
		pd.show();
		
		try{
			// The worker builds the views; this try covers only creating and starting the thread.
			Thread thread = new ThreadRender();
			thread.start();
		}
		catch(Exception e){
			Toast.makeText(ShowReal.this, "Sorry No Internet Connection", Toast.LENGTH_SHORT).show();
			finish();
		}
	}

	
	/**
	 * Builds the left drawer: a scroll view 70% of the display width, holding one row per category
	 * plus a Refresh row at index category_name.length. Each row has an icon chosen by
	 * case-insensitive title match and a 1 px divider, and is tagged with its index. Any exception
	 * while building is caught and discarded.
	 */
	private void initialDrawer() {
		TextView[] tx = new TextView[category_name.length+1];
			try {				
				params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				ScrollView sc = new ScrollView(this);
				sc.setVerticalScrollBarEnabled(false);
				sc.setLayoutParams(new DrawerLayout.LayoutParams((int) (w*0.7), LayoutParams.MATCH_PARENT, Gravity.START));
				LinearLayout l1 = new LinearLayout(this);
				l1.setOrientation(LinearLayout.VERTICAL);
				l1.setBackgroundColor(Color.parseColor("#ffffff"));
				l1.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
				ImageView[] arr = new ImageView[category_name.length+1];
				layoutconmain = new LinearLayout[category_name.length+1];
				for(int s=0;s<category_name.length+1;s++){
					final int finals = s;
					layoutconmain[s] = new LinearLayout(this);
					layoutconmain[s].setOrientation(LinearLayout.HORIZONTAL);
					layoutline = new LinearLayout(this);
					layoutline.setOrientation(LinearLayout.HORIZONTAL);
					layoutline.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1));
					layoutline.setBackgroundColor(Color.parseColor("#e5e5e5"));
					tx[s] = new TextView(this);
					tx[s].setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
					tx[s].setGravity(Gravity.CENTER_VERTICAL);
					tx[s].setPadding((int) (w*0.05), 0, (int) (w*0.01), 0); //dynamic
					tx[s].setTypeface(face, Typeface.BOLD);	
					tx[s].setTextSize(fontsize+2);		
					tx[s].setTextColor(Color.parseColor("#4c4c4c"));
					arr[s] = new ImageView(this);
					arr[s].setLayoutParams(new LinearLayout.LayoutParams((int) (h * 0.04), (int) (h * 0.04)));
					layoutconmain[s].setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (h*0.1)));
					// A title matching none of these names still gets a row, just with no icon.
					if (s<category_name.length){
						if (category_name[s].equalsIgnoreCase("National News")){
							arr[s].setImageResource (R.drawable.national);
						}
						else if (category_name[s].equalsIgnoreCase("Opinion")){
							arr[s].setImageResource (R.drawable.opinion);
						}
						else if (category_name[s].equalsIgnoreCase("Supplements")){
							arr[s].setImageResource (R.drawable.supplements);
						}
						else if (category_name[s].equalsIgnoreCase("Goa News")){
							arr[s].setImageResource (R.drawable.goanews);
						}
						else if (category_name[s].equalsIgnoreCase("World News")){
							arr[s].setImageResource (R.drawable.world);
						}
						else if (category_name[s].equalsIgnoreCase("Panorama")){
							arr[s].setImageResource (R.drawable.panma);
						}
						else if (category_name[s].equalsIgnoreCase("Music")){
							arr[s].setImageResource (R.drawable.music);
						}
						else if (category_name[s].equalsIgnoreCase("Entertainment")){
							arr[s].setImageResource (R.drawable.entertainment);
						}
						else if (category_name[s].equalsIgnoreCase("Business")){
							arr[s].setImageResource (R.drawable.business);
						}
						else if (category_name[s].equalsIgnoreCase("Sports")){
							arr[s].setImageResource (R.drawable.sport);
						}
						else if (category_name[s].equalsIgnoreCase("Life And Style")){
							arr[s].setImageResource (R.drawable.lifestyle);
						}
						else if (category_name[s].equalsIgnoreCase("Buzz")){
							arr[s].setImageResource (R.drawable.buzz);
						}
						else if (category_name[s].equalsIgnoreCase("Kurio City")){
							arr[s].setImageResource (R.drawable.kurio);
						}
						else if (category_name[s].equalsIgnoreCase("B and C")){
							arr[s].setImageResource (R.drawable.bandc);
						}
						else if (category_name[s].equalsIgnoreCase("Zest")){
							arr[s].setImageResource (R.drawable.zest);
						}
					} 
					else if(s==category_name.length){
						// The extra row past the last category is the Refresh entry.
						tx[s].setText("Refresh");
						arr[s].setImageResource(R.drawable.refresh);
					}
					if (s<category_name.length){
						tx[s].setText(category_name[s]);
					}
					layoutconmain[s].setTag(s);
					if(s<category_name.length)
					{
						layoutconmain[s].setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								flagpopw = true;
								int id = Integer.parseInt(v.getTag().toString());
								flag3 = id;
								int iee=0;
								for(iee=0;iee<pagesize;iee++)
								{
									// Scrolls every page, not just the visible one, to this
									// category's header, so flinging to another page keeps the
									// category in view.
									sv[iee].smoothScrollTo(0, cati[iee][id].getTop());
								}
								// Moves the highlight: the previously chosen row returns to white
								// with grey text, and the tapped row turns blue with white text.
								// prevcatid then remembers it for the next tap.
								layoutconmain[prevcatid].setBackgroundColor(Color.parseColor("#ffffff"));
								tx[prevcatid].setTextColor(Color.parseColor("#4c4c4c"));
								layoutconmain[finals].setBackgroundColor(Color.parseColor("#009ACD"));
								tx[finals].setTextColor(Color.parseColor("#ffffff"));
								prevcatid = finals;
								dlayout2.closeDrawer(Gravity.START);
							}
						});
					}
					else if(s == category_name.length)
					{
						// Refresh starts MainActivity with the boolean extra refresh set to true,
						// then finishes this activity.
						layoutconmain[s].setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								flagpopw = true;
								_int= new Intent(ShowReal.this, MainActivity.class);
								_int.putExtra("refresh", true);
								startActivity(_int);
								finish();
							}
						});
					}
					layoutconmain[s].setGravity(Gravity.CENTER_VERTICAL);
					layoutconmain[s].addView(arr[s]);
					layoutconmain[s].addView(tx[s]);
					layoutconmain[s].setPadding((int) (w*0.02), 0, (int) (w*0.02), 0);//dynamic
					l1.addView(layoutconmain[s]);
					l1.addView(layoutline);
				}
				sc.addView(l1);
				// Highlights the row at prevcatid, 0 on first build, before the drawer is
				// attached.
				layoutconmain[prevcatid].setBackgroundColor(Color.parseColor("#009ACD"));
				tx[prevcatid].setTextColor(Color.parseColor("#ffffff"));
				dlayout2.addView(sc);
			} catch (Exception e3) {
				
			}
	}
	
		
		@Override
		public void onBackPressed() {
			// flagpopw is false after the drawer was opened from the menu icon, and Back then
			// closes the drawer instead of leaving. A drawer closed by swipe resets the flag
			// through the listener set in onCreate.
			if(!flagpopw)
			{
				dlayout2.closeDrawer(Gravity.START);
				flagpopw = true;
			}else{
				
				finish();
				
			}
		}


		
		@Override
		public boolean dispatchTouchEvent(MotionEvent ev) { 
	        // super runs first, so views still receive every event. The gesture detector's answer
	        // is what gets returned.
	        super.dispatchTouchEvent(ev);
	        return gestureDetector.onTouchEvent(ev); 
	    } 

	    @Override 
	    public boolean onTouchEvent(MotionEvent event) { 
	            return gestureDetector.onTouchEvent(event); 
	    } 
	    //swipe ends

	@Override
	public void onClick(View v) {
	}
	/**
	 * Bundles what Clickpage needs for slot x: the slot index, its category title with
	 * underscores, the list fields, maxnews, consize and newsize. newsize[i] is the number of box
	 * ids in category i. _int must already target Clickpage.
	 */
	void openStory(int x)
	  {
		int[] newsize = new int[g.listboxidn.size()];
	  	value_of_cate = cate_name[x];
	  	_bun = new Bundle();
	  	_bun.putInt("X", x);
	  	_bun.putString("value_of_cate", value_of_cate);	 
	  	_bun.putStringArrayList("listCatId", listCatId);
	  	_bun.putStringArrayList("listimgpath", listimgpath);
	  	_bun.putStringArrayList("listheadline", listheadline);
	  	_bun.putStringArrayList("listboxid", listboxid);
	  	_bun.putInt("maxnews", maxnews);
	  	_bun.putInt("consize", consize);
	  	for(int i=0; i<g.listboxidn.size();i++)
	  	{
	  		newsize[i] = g.listboxidn.get(i).size();
	  	}
	  	_bun.putIntArray("newsize", newsize);
	  	_int.putExtras(_bun);
	  	startActivity(_int);
	  }
	/**
	 * Lighter variant that passes only the slot index and a caller-given category name; _int must
	 * already be set.
	 */
	void openStory(String str,int x)
	  {
		value_of_cate = str;
	  	_bun = new Bundle();
	  	_bun.putInt("X", x);
	  	_bun.putString("value_of_cate", value_of_cate);
	  	_int.putExtras(_bun);
	  	startActivity(_int);
	  }
	/**
	 * Leaves search mode: restores the search icon, hides the keyboard, gives the logo weight 7
	 * again and collapses the box. Clearing the text triggers afterTextChanged, which empties the
	 * result list.
	 */
	public void undostate(){
		im.setImageResource(R.drawable.fsearch4);
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
		srchl.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT,7.0f));
		srchl2.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT));
		edit.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT));	//adjusting width and height of editext
		edit.setText("");
	}
	/**
	 * Enters search mode: shows the close icon and moves weight 7 from the logo area to the search
	 * box and its EditText. The box then fills the toolbar between the two icons.
	 */
	public void changestate(){
		im.setImageResource(R.drawable.closeico);
		srchl.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT));
		srchl2.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT,7.0f));
		edit.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT,7.0f));	//adjusting width and height of editext
	}
	
	

	/**
	 * Downloads and decodes one image. An IOException is printed and gives null; the stream is
	 * closed after decoding.
	 */
	private Bitmap DownloadImage1(String URL) {        
        Bitmap bitmap = null;
        InputStream in = null;        
        try {
            in = OpenHttpConnection1(URL);
            bitmap = BitmapFactory.decodeStream(in);
            in.close();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return bitmap;                
    }
	/**
	 * True only when there is an active network that reports itself both available and connected.
	 */
	public boolean _f_chk_internet_conn()
  	  {
  		  ConnectivityManager conMgr;
			conMgr = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
			if (conMgr.getActiveNetworkInfo() != null && conMgr.getActiveNetworkInfo().isAvailable() && conMgr.getActiveNetworkInfo().isConnected()) {
		            return true;
		    	}else {
		            return false;
		    }
  	  }
	

	/**
	 * Returns the body stream on HTTP 200 and null otherwise. Exceptions thrown after the
	 * connection is opened are printed, not rethrown.
	 */
	private static InputStream OpenHttpConnection(String strURL) throws IOException{    
        InputStream inputStream = null;
        URL url = new URL(strURL);
        URLConnection conn = url.openConnection();
        try{
            HttpURLConnection httpConn = (HttpURLConnection) conn;
            httpConn.setRequestMethod("GET");
            httpConn.connect();
            if (httpConn.getResponseCode() == HttpURLConnection.HTTP_OK){
                inputStream = httpConn.getInputStream();   
            }
        }
        catch (Exception ex){
        	ex.printStackTrace();
        }
        return inputStream;
    }
	
	/**
	 * Same steps as DownloadImage1, but through OpenHttpConnection.
	 */
	private Bitmap DownloadImage(String URL) {        
        Bitmap bitmap = null;
        InputStream in = null;        
        try {
            in = OpenHttpConnection(URL);
            bitmap = BitmapFactory.decodeStream(in);
            in.close();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return bitmap;                
    }
	
	/**
	 * Parses the category list file into g.listCategory; any exception is printed.
	 */
	private void readCategories(String fileName) {

		try{
		parseXML(fileName);
		}
		catch(Exception ex){
			ex.printStackTrace();
		}
	}
	
	/**
	 * Parses one category file into g.listCatContent at index x; anything parseXML2 throws is
	 * printed.
	 */
	private void readCategory(String fileName,int x) {
		try{
		parseXML2(fileName,x);
		}
		catch(Exception ex){
			ex.printStackTrace();
		}
	}
	

	/**
	 * Returns dir+fileName as a path, so callers pass fileName starting with a slash. A missing
	 * file is created empty first. A failure to create it is only printed, and the path is
	 * returned either way.
	 */
	public String getFile(String dir,String fileName){
		File file = new File(dir+fileName);
		if (!file.exists()){
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return file.toString();
	}
	
	/**
	 * Prefers the EpaperApp folder on mounted external storage and falls back to the app cache
	 * dir. The folder is created if missing.
	 */
	public String getDir(){
		File file ;
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
		file =  new File(Environment.getExternalStorageDirectory(),"EpaperApp/");	
		} else {
			file =  new File(context.getCacheDir(),"EpaperApp/");
		}
		  if(!file.exists())
	        {
	            file.mkdirs();
	        }
		  return file.toString();
	}
	
	
	/**
	 * Today as day.month.year without zero padding. Calendar.MONTH counts from 0, hence the +1.
	 */
	private String createDate(){
		Calendar cal = Calendar.getInstance();
		int date = cal.get(Calendar.DATE);
		int month = cal.get(Calendar.MONTH);
		month = month + 1;
		int year = cal.get(Calendar.YEAR);
		return date+"."+month+"."+year;
	}

	/**
	 * On a parser error, g.listCategory keeps its previous value.
	 */
	public void parseXML(String fileName){
		Parser p = new Parser();
		try {
			g.listCategory = p.xmlParsingCategories(fileName);
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Stores the parsed content at index x, or no stories when the file can't be parsed. Each
	 * parse must be added in index order, since add(x, ...) throws for x past the current size.
	 */
	public void parseXML2(String fileName,int x){
		Parser p = new Parser();
		try {
			g.listCatContent.add(x,p.xmlParsing(fileName));
		} catch (XmlPullParserException e) {
			e.printStackTrace();
			g.listCatContent.add(x, Parser.noStories());
		} catch (IOException e) {
			e.printStackTrace();
			g.listCatContent.add(x, Parser.noStories());
		}
	}
	
	/**
	 * The date days from today, in the same day.month.year form. A negative value goes back, so -1
	 * gives yesterday, and add rolls month and year over as needed.
	 */
	protected String getXMLDate(int days) {
    	String mMonth; 
    	String mDay;
    	String mYear; 
    	String retvalue;
    	Calendar c = Calendar.getInstance();
    	c.add(Calendar.DAY_OF_MONTH, days);
    	mYear = String.valueOf(c.get(Calendar.YEAR));
		mMonth = String.valueOf(c.get(Calendar.MONTH) + 1);
		mDay = String.valueOf(c.get(Calendar.DAY_OF_MONTH)); 
		retvalue = mDay+"."+mMonth+"."+mYear;
		return retvalue;
    }  
    
//-----------------Function added for Searching--------------------------------------------------------------------
    public void setData()
    {
    	// Rebuilds both the adapter and mAllData from every slot of str, %Empty% markers included.
    	// setSearchResult filters mAllData, so this must run first.
    	mAllData = new ArrayList<String>(); // initialize

    	mAdapter = new MySimpleSearchAdapter(this);

    	for(int i=0; i<str.length;i++)
    	{

    	mAdapter.addItem(str[i]); // insert into Adapter

    	mAllData.add(str[i]); // insert into Array List
    	}

    	mListView.setOnItemClickListener(this);
    	
    	mListView.setId(3);
    	mListView.setAdapter(mAdapter);
    }
    
    /**
     * Shows a single placeholder row. onItemClick recognises its text and shows a toast instead of
     * opening a story.
     */
    public void showNoResults()
    {
    	mAdapter = new MySimpleSearchAdapter(this);
    	mAdapter.addItem("No Results");
    	mListView.setOnItemClickListener(this);
    	
    	mListView.setAdapter(mAdapter);
    }
    
    /**
     * Swapping in an empty adapter hides all results.
     */
    public void clearResults()
    {
    	mAdapter = new MySimpleSearchAdapter(this);
    	mListView.setOnItemClickListener(this);
    	mListView.setAdapter(mAdapter);
    }
    
    /**
     * Case-insensitive substring match of the typed text against every slot, skipping %Empty%
     * markers; typing sport matches a headline containing Sports. A headline that fills two slots
     * appears twice.
     */
    public void setSearchResult(String str) 
    {

    		mAdapter = new MySimpleSearchAdapter(this);

    	// we are using mAllData instead of parameter

    	flagsch = false;
    		    	for (String temp : mAllData)

    	{

    		if (temp.toLowerCase().contains(str.toLowerCase()) && !temp.contains("%Empty%"))
    		{
    			mAdapter.addItem(temp);
    			flagsch = true;
    		}
    	}
    	mListView.setAdapter(mAdapter);

    }
    
    /**
     * Returning false leaves editor actions, such as the keyboard's done key, to default handling.
     */
    @Override

    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
	
		return false;
	}

	/**
	 * Maps the chosen text back to a slot by the first case-insensitive equal entry in str. When
	 * two slots share a headline, the lower index is opened.
	 */
	@Override
	public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
		_int= new Intent(ShowReal.this, Clickpage.class);
		String str1 = mAdapter.getItem(position);
		if(!str1.equalsIgnoreCase("No Results"))
		{
		int mv = 0;
		for(;mv <totalheadlines; mv++)
		{
			if(str[mv].equalsIgnoreCase(str1))
			{
				break;
			}
		}
		openStory(mv);
		}else{
			Toast.makeText(ShowReal.this, "No Result Found", Toast.LENGTH_SHORT).show();
		}
	}
	
	
	/**
	 * Downloads path to fileName only when online and the local file length differs from the
	 * reported Content-Length. It then parses the file into listdata whether or not anything was
	 * downloaded. Download errors are swallowed.
	 */
	private void downloadFile3(String path,String fileName) {
		double fileSizenet;
		try {
			try
	        {
				if(_f_chk_internet_conn()){
					URL url = new URL(path);
		            URLConnection conn = url.openConnection();
		            
		            fileSizenet = conn.getContentLength(); //Read From Net
		            
		            File fileOfXML    = new File(fileName);
		            
		            double fileSize = fileOfXML.length(); //Read From Disk
		            // A missing file has length 0 and an unknown server length is -1, so in either
		            // case the lengths differ and the file is fetched.
		            if(fileSize != fileSizenet){
		            conn.connect();
		            // Define InputStreams to read from the URLConnection.
		     
		            InputStream stream = conn.getInputStream();
		            // Write File To Disk
		     
		            FileOutputStream fos = new FileOutputStream(fileName);
		            // Copies in 1 KB chunks until read returns -1 at end of stream.
		            byte[] buffer = new byte[1024];
		            int len1 = 0 ;
		                    
		            while ((len1 = stream.read(buffer)) != -1) {
		                   fos.write(buffer, 0, len1);
		            }
		            fos.flush();
		            fos.close();
		            }
				}
				else
				{
					File fileOfXML    = new File(fileName);
		            
		            double fileSize = fileOfXML.length(); //Read From Disk
				}
			}
			catch (FileNotFoundException e) {}
		} catch (Exception e) {}
		try{
			parseXML3(fileName);
			}
			catch(Exception ex){
				ex.printStackTrace();
			}
	}
	
	/**
	 * Replaces listdata with the parsed fields; on error listdata is left unchanged.
	 */
	public void parseXML3(String fileName){
		Parser p = new Parser();
		try {
			listdata = p.xmlParsing(fileName);
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Indents the first lines of a paragraph by a fixed margin and leaves the rest flush;
	 * MyLeadingMarginSpan2(3, 200) indents three lines by 200 px. Nothing is drawn in the margin.
	 */
	class MyLeadingMarginSpan2 implements LeadingMarginSpan.LeadingMarginSpan2 {

		private int margin;
		private int lines;

		MyLeadingMarginSpan2(int lines, int margin) {
		this.margin = margin;
		this.lines = lines;
		}

		/**
		 * Android passes first as true for the lines counted by getLeadingMarginLineCount, so
		 * those lines get margin and the rest 0.
		 */
		@Override
		public int getLeadingMargin(boolean first) {
		if (first) {
		return margin;
		}
		else {
		return 0;
		}

		}

		@Override
		public void drawLeadingMargin(Canvas c, Paint p, int x, int dir,
		int top, int baseline, int bottom, CharSequence text, int start,
		int end, boolean first, Layout layout) {

		}

		@Override
		public int getLeadingMarginLineCount() {
		return lines;
		}
		}
	
	}
