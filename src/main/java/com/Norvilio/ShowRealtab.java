/*
 * Shows a paged, swipeable board of news headlines grouped by category. onCreate reads the
 * category list and one story file per category from an EpaperApp folder on external storage,
 * copies the parsed columns into shared Global lists, then starts ThreadRender. ThreadRender
 * builds every page, tile and the search bar, then posts message 102 so the handler attaches the
 * finished tree and calls setContentView. The arrays and views it fills (str, cate_name, cati, sv,
 * ml, svh) are later read by the fling handler, the category popup, the search adapter and the
 * tile click listeners, which open Clickpage through openStory with a flat index into those
 * arrays.
 */
package com.Norvilio;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

import org.xmlpull.v1.XmlPullParserException;

public class ShowRealtab extends Activity implements 
      OnClickListener, OnEditorActionListener, OnItemClickListener{
	private View pdimg;
	private ImageLoader imgLoader,imgLoader1;
	
	/**
	 * Sized 20 here, but initialPopupWindow replaces this with a new array on each row it builds.
	 */
	LinearLayout[] layoutconmain=new LinearLayout[20];
	LinearLayout[] layoutconmain1=new LinearLayout[20];
	ImageView imageView1=null;
	ImageView[] imageView2=new ImageView[20];
	private Global g = Global.getInstance();
	static String _str_url = " ";
	private String[] Catcontents;
	private TextView tv;
	private ProgressDialog pd;
	private LinearLayout innerLayout, mainLayout;
	int w,h;
	private TableLayout table;
	private ArrayList<ArrayList<ArrayList<String>>> listCatCont = new ArrayList<ArrayList<ArrayList<String>>>();
	private ArrayList<ArrayList<String>> listboxidn = new ArrayList<ArrayList<String>>();
	private ArrayList<String> listboxid = new ArrayList<String>();
	private ArrayList<String> listheadline = new ArrayList<String>();
	private ArrayList<String> listimgpath = new ArrayList<String>();
	private ArrayList<String> listCatName = new ArrayList<String>();
	private ArrayList<String> listCatId = new ArrayList<String>();
	private ArrayList<String> listCatImg = new ArrayList<String>();
	private ArrayList<String> listCatLargeImg = new ArrayList<String>();
	public String xml_date = "";
	private int size = 10;
	String _str_err_mss="";
	Point point;
	Intent _nextActivity;
	ProgressDialog _prog_diag;
	/**
	 * thumbuttontag is the flat index of a tile across all categories and pages, computed in
	 * ThreadRender as pagesize*maxnews*category + j and stored as the tile's view tag.
	 */
	int i = 1, thumbuttontag = 0, thu = 0;
	String _str_tbl_="";
	int pagesize,_i_btmp_hgt,_i_btmp_wd,_i_img_wd=150,_i_img_hgt=130;
	float _fl_scl_wd,_fl_scl_hgt;
	String arr,arrt="";
	String value_of_cate;
	int value_of_id;
	/**
	 * True while the search field is expanded by changestate; the search icon and the logo button
	 * both read it to decide whether to call undostate.
	 */
	private boolean flag =false;
	/**
	 * Replaced in ThreadRender by an array of pagesize page columns, each one screen wide, whose X
	 * positions the horizontal flings scroll to.
	 */
	LinearLayout[] ml=new LinearLayout[3];
	/**
	 * Length of str and cate_name, set in ThreadRender to cats*pagesize*maxnews; onItemClick
	 * searches str up to this bound.
	 */
	int totalheadlines;
	ScrollView[] sv=new ScrollView[3];
	/**
	 * flag2 is the current page index used by horizontal flings, and flag3 is the current category
	 * index used by vertical flings and the category popup.
	 */
	int flag2=0;int flag3=0;
	private String dir,xmlCat;
	/**
	 * Read by the ScrollView touch listeners, which return !enable; it starts false and nothing
	 * shown assigns it.
	 */
	boolean enable=false;
	Intent _int;
	/**
	 * Set by setSearchResult when at least one headline matched, so afterTextChanged knows whether
	 * to show the "No Results" row.
	 */
	boolean flagsch=false;
	Bundle _bun;
	Cursor _cur,_cur_2;
	int i_btmp_wd,cats;
	HorizontalScrollView svh;LinearLayout mh;
	float tw1;
	PopupWindow spopUp;
	LinearLayout supermain;
	int  consize,flag4;
	String col0,col1,col2,col3,col4,col5,col6,col7
	,col8,col9,col10,col11;
	String[] str;
	SQLiteDatabase _db;
	Display display;
	Bitmap _btmp,_btmp1;
	private EditText edit,edit2;
	private LinearLayout srchl,srchl2,chngsrch;
	MySimpleSearchAdapter mAdapter;
	ListView mListView;
	private ArrayList<String> mAllData;
	Matrix _mat;
	ImageView im;
	int hh1,hh2,hh3;
	int scrw;
	private Context context;
	LinearLayout _ll_MIDDLE;
	LinearLayout[] _ll_middle_img;
	LinearLayout _ll_bottom_inside;
	LinearLayout _ll_Bottom;
	LinearLayout _lin_lay_main;
	LinearLayout img_main;
	String[] category_name,table_name, cate_name,_s_extras;LinearLayout _ll_main;
	LinearLayout.LayoutParams params;
	ScrollView _scr_vw_mn;
	TextView[] cati;
	LinearLayout layoutline;
	private int tna, tna1;
	LinearLayout layout;LinearLayout    layoutmenu ;
	StringBuffer _s_buff;
	LinearLayout _ll_category_name;
	int[] boxid,boxid1;
	double var;
	int varPx;
	private int j2id,j2;
	private PopupWindow pw;
	int screen_Width;
    String ss;
    private int j;
    /**
     * Created during activity construction, so it is bound to the main thread's Looper and its
     * messages run there even when sent from ThreadRender.
     */
    private Handler handle = new Handler() {

      
	      @Override
	      public void handleMessage(Message msg) {
	         switch (msg.what) {
	         // Sent once, as ThreadRender's last step, after supermain already holds the top bar,
	         // the search list and the pager.
	         case 102:
	             innerLayout.addView(supermain);
	            innerLayout.addView(tv);
	            innerLayout.addView(table);
	            mainLayout.addView(innerLayout);
	            setContentView(mainLayout);
	            // ThreadRender also dismisses this dialog; dismissing it a second time here leaves
	            // the dialog closed.
	            pd.dismiss();
	            tv.setText("ok");

	         }
	      }
	   };

	   @Override
	   protected void onCreate(Bundle savedInstanceState) {
		 // Must come before setContentView, which only the handler calls later, because the window
		 // feature can't be requested after content is set.
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		try {
			Display dis = getWindowManager().getDefaultDisplay();
			// Landscape and portrait get different sizes for the bar, the category block and the
			// tiles. For a portrait height of 800 this gives hh2=730, hh3=80 and
			// tw1=((669)-(150))/5=103, computed in int arithmetic before the float store; for a
			// landscape height of 480 it gives hh2=458 and hh3=12, with tw1 fixed at 73.8.
			if(dis.getWidth() > dis.getHeight())
			{
				w= dis.getWidth();
				h= dis.getHeight();
				scrw=dis.getWidth();
				hh1=50;
				hh2=h-22;
				hh3=(h/4)-108;
				tw1=73.8f;
			}else{
				w= dis.getWidth();
				h= dis.getHeight();
				scrw=dis.getWidth();
				hh1=50;
				hh2=h-70;
				hh3=(h/4)-120;
				tw1=((h-131)-((h/4)-50))/5;
			}
			mAdapter = new MySimpleSearchAdapter(this);
			mListView = new ListView(this);
			new MainActivity().createDate();
			// getFile creates an empty file for any name that is missing, so the parsers always
			// receive a path even when nothing was downloaded.
			dir = getDir();
			xmlCat = getFile(dir, "/category.xml");
			readCategories(xmlCat);
			// The first list of listCategory doubles as the file stem for each category, so an
			// entry "Sports" is read from dir+"/SportsA.xml". Any exception in this block, for
			// example an empty list, lands in the catch below, which shows a toast and finishes.
			ArrayList<String> ss = g.listCategory.get(0);
			cats=ss.size();
			Catcontents = new String[cats];
			int i=0;
			for(i=0 ;i<cats;i++){
				Catcontents[i]=getFile(dir, "/"+ss.get(i)+"A.xml");
				readCategory(Catcontents[i],i);
			}
			// Copies the 13 parsed columns of each category into the per-column lists in Global,
			// always in the same order. readCategory stores every category, with empty lists for a
			// file that can't be parsed.
			for(i=0 ;i<cats;i++){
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
			}
			// listCategory holds at least four lists here: ids, names, small images and large
			// images, in that order.
			listCatId = g.listCategory.get(0);
			listCatName = g.listCategory.get(1);
			listCatImg = g.listCategory.get(2);
			listCatLargeImg = g.listCategory.get(3);
			listboxidn = g.listboxidn;
			
			
			 context = this;
			 mainLayout = new LinearLayout(context);
	            mainLayout.setLayoutParams(new LinearLayout.LayoutParams(
	                  LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	            mainLayout.setOrientation(LinearLayout.VERTICAL);
	            supermain=new LinearLayout(this);
	           supermain.setGravity(Gravity.CENTER);
	            supermain.setOrientation(LinearLayout.VERTICAL);
	            supermain.setLayoutParams(new LinearLayout.LayoutParams(
	                  LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	            innerLayout = new LinearLayout(context);
	            innerLayout.setLayoutParams(new LinearLayout.LayoutParams(
	                  LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	            innerLayout.setOrientation(LinearLayout.VERTICAL);
	            tv = new TextView(context);
	            tv.setText("Press any key to start calculation");
	            pdimg = new View(context);
	    		pdimg.setBackgroundResource(R.drawable.defaultportrait);
	            table = new TableLayout(context);
	            table.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
	                  LayoutParams.WRAP_CONTENT));
	            table.setBackgroundColor(Color.parseColor("#F87907"));
	            // The dialog stays up while ThreadRender builds the views; the thread and the
	            // handler both dismiss it.
	            pd = new ProgressDialog(context);
	            pd.setMessage("Downloading...");
	            pd.setTitle("Working....");
	            pd.setIndeterminate(true);
	            pd.setMax(size);
	            pd.show();
	            // All views for the pages are built on this thread, and the result reaches the
	            // screen only through the handler's message 102.
	            ThreadRender thread = new ThreadRender();
	            thread.start();
		} catch (Exception e) {
			Toast.makeText(ShowRealtab.this, "Sorry No Internet Connection", Toast.LENGTH_SHORT).show();
			finish();
		}
	   }

	   protected void setData() {
			// Rebuilds mAllData from str on each call, so it sees every slot filled by the build
			// loop, including the "%Empty%" placeholders for tiles with no story. setSearchResult
			// then replaces the adapter made here.
			mAllData = new ArrayList<String>();
			mAdapter=new MySimpleSearchAdapter(this);
			for(int m=0;m<str.length;m++){
				mAdapter.addItem(str[m]);
				mAllData.add(str[m]);
			}
			mListView.setOnItemClickListener(this);
			mListView.setAdapter(mAdapter);
    }
	   /**
	    * Matching is a case-insensitive substring test, so a query "cup" keeps a headline "World
	    * Cup final". Slots still holding "%Empty%" are skipped even when they match.
	    */
	   public void setSearchResult(String str) {
			mAdapter=new MySimpleSearchAdapter(this);
			flagsch=false;
			Iterator<String> it = mAllData.iterator();
	        while (it.hasNext()) {
	            String temp = it.next();
	            if (temp.toLowerCase().contains(str.toLowerCase())) {
	            	if(!(temp.contains("%Empty%")))
	            	{
		                mAdapter.addItem(temp);
		                flagsch=true;
	            	}
	            	}
	        }
	        // Setting a fresh adapter replaces the whole list, so results from the previous
	        // keystroke never carry over.
	        mListView.setAdapter(mAdapter);
	     }

	   GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener()
	   {

	       @Override
	       public boolean onDoubleTap(MotionEvent e)
	       {

	           return super.onDoubleTap(e);
	       }

	       // vertical flings jump between categories, horizontal flings between pages
	       @Override
	       public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
	       {
	       try{
	    
	   	        	   // vx and vy are the absolute speeds, used only to decide whether the fling
	   	        	   // is mostly vertical or mostly horizontal; the signed values decide the
	   	        	   // direction.
	   	        	   float vx=velocityX;
	   	        	   float vy=velocityY;
	   	        	   if(velocityX<0){vx=(-vx);}
	   	        	   if(velocityY<0){vy=(-vy);}
	   	         // Each fling takes at most one step: the two if-chains need opposite signs on the
	   	         // dominant axis, and vy>vx cannot hold together with vx>vy. For velocityX=-300
	   	         // and velocityY=-1200, vy=1200 beats vx=300 and velocityY is negative, so flag3
	   	         // moves to the next category.
	   	         if(velocityY<0 && vy>vx && velocityX>-50000 && velocityX<50000){
	   	                  // flag4 holds the category count, so flag3 stops at the last category.
	   	                  if(flag3!=flag4-1){
	   	               flag3++;
	   	               // cati holds the header views of the last page built, and their Y offset is
	   	               // applied to every page's ScrollView so that all pages show the same
	   	               // category.
	   	               int dat=(int) cati[flag3].getY();
	   	               for(int m=0;m<pagesize;m++){
	   	            	   sv[m].smoothScrollTo(0, dat);
	   	            	   }
	   	            	  }
	   	         }else if(velocityX>0 && vx>vy && velocityY>-50000 && velocityY<50000){ { if(flag2!=0){
	   	              flag2--;
	   	          svh.smoothScrollTo((int) ml[flag2].getX(), 0);
	   	            }} }

                 // A downward fling that is mostly vertical moves back one category, unless the
                 // pager is already on the first one.
                 if(velocityY>0 && vy>vx  && velocityX>-50000 && velocityX<50000){
                	    if(flag3!=0){
                	    	
                	    	  flag3--;
                   		int dat=(int) cati[flag3].getY();
                   	for(int m=0;m<pagesize;m++){
                   	   sv[m].smoothScrollTo(0, dat);
                   	   }
                   	}
                }else if(velocityX<0 && vx>vy && velocityY>-50000 && velocityY<50000){ if(flag2!=pagesize-1){
                      flag2++;
                  svh.smoothScrollTo((int) ml[flag2].getX(), 0);
                    }
                }} catch (Exception e) {
                    }
	         // Exceptions in the steps above are swallowed, so a fling that arrives before
	         // ThreadRender has filled cati or sv just does nothing.
	         return super.onFling(e1, e2, velocityX, velocityY);
	       }

	       @Override
	       public void onLongPress(MotionEvent e) {
	       
	           super.onLongPress(e);
          }

	       @Override
	       public boolean onSingleTapConfirmed(MotionEvent e) {
	    	   return super.onSingleTapConfirmed(e);
	       }
	   
	   };

	   /**
	    * The ScrollViews consume their own touches, so this detector, fed from dispatchTouchEvent,
	    * is what turns finger movement into page and category moves.
	    */
	   GestureDetector gestureDetector=new GestureDetector(simpleOnGestureListener);

	   @Override
	   public boolean onTouchEvent(MotionEvent event) {
	       boolean wasHandled;

	       if (gestureDetector.onTouchEvent(event)) {
	           wasHandled = true;
	       } else {
	           wasHandled = super.onTouchEvent(event);
	       }
	       return wasHandled;
	   }
	   /**
	    * The view tree handles the event first, then the detector always sees it. Flings therefore
	    * reach onFling even over ScrollViews whose touch listeners consumed the event.
	    */
	   @Override
	    public boolean dispatchTouchEvent(MotionEvent ev) {
	       super.dispatchTouchEvent(ev);
	        return gestureDetector.onTouchEvent(ev);
	    }
	   /**
	    * Collapses the search field to zero width and gives the logo area weight 7 again, with the
	    * search icon back in place.
	    */
	   public void undostate ()
	 	{
	 		 im.setImageResource(R.drawable.fsearch4);
	 	 	 srchl.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT,7));	
	 	 	 srchl2.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT));
	 	 	 edit.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT));
	 	}
	 	/**
	 	 * Opens search: the logo area drops to zero width, while the field's container (40 px
	 	 * tall) and the field take weight 7, and the icon turns into a close icon.
	 	 */
	 	public void changestate ()
	 	{
	 		 im.setImageResource(R.drawable.closeico);
	 		 srchl.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT));
			 srchl2.setLayoutParams(new LinearLayout.LayoutParams(0,40,7));	
			 edit.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT,7));
    }
	   /**
	    * Returns null when no stream could be opened or decoded. Only IOException is caught here.
	    */
	   private Bitmap DownloadImage1(String URL)
	   	 	   {        
	   			
	   			 Bitmap bitmap = null;
	   			 InputStream in = null;        
	   			
	   			 try {
	   			
	   			in = OpenHttpConnection1(URL);   
	   			 
	   			 bitmap = BitmapFactory.decodeStream(in);
	   			
	   			 in.close();        
	   			}
	   			 catch (IOException e1) 
	   			{                
	   				
	   				e1.printStackTrace();
	   			}           
	   			
	   			 return bitmap;    
	   			}
	   			    
	   			/**
	   			 * The stream is returned only on HTTP 200. On any other status, or when the
	   			 * connection is not HTTP and the cast fails, the catch prints the trace and null
	   			 * comes back.
	   			 */
	   			private static InputStream OpenHttpConnection1(String strURL)                   
	   			throws IOException, MalformedURLException
	   			{        
	   			 InputStream inputStream = null;
	   			 URL url = new URL(strURL);
	   			
	   			 URLConnection conn = url.openConnection();              
	   			try
	   			{            
	   			 HttpURLConnection httpConn = (HttpURLConnection) conn;        
	   			 httpConn.setRequestMethod("GET");
	   			 httpConn.connect();            
	   			
	   			 if (httpConn.getResponseCode() == HttpURLConnection.HTTP_OK)
	   			 {
	   			 
	   			 inputStream = httpConn.getInputStream();               
	   			
	   			 }        
	   			}
	   			 catch (Exception ex)      
	   			{                
	   				
	   				ex.printStackTrace();      
	   			}        
	   			
	   			return inputStream;    
	   			}
	 	  /**
	 	   * Works the same way as DownloadImage1, through OpenHttpConnection.
	 	   */
	 	  private Bitmap DownloadImage(String URL)
	 	    {        
	 			 Bitmap bitmap = null;
	 			 InputStream in = null;        
	 			 try {
	 			in = OpenHttpConnection(URL);             
	 			 bitmap = BitmapFactory.decodeStream(in);
	 			 in.close();        
	 			}
	 			 catch (IOException e1) 
	 			{                
	 				e1.printStackTrace();
	 			}           
	 			 return bitmap;    
	 			}
	 			    
	 			/**
	 			 * Returns a stream only for HTTP 200; any other status, or any exception while
	 			 * connecting, gives null.
	 			 */
	 			private static InputStream OpenHttpConnection(String strURL)                   
	 			throws IOException, MalformedURLException
	 			{        
	 			 InputStream inputStream = null;
	 			 URL url = new URL(strURL);
	 			 URLConnection conn = url.openConnection();              
	 			try
	 			{            
	 			 HttpURLConnection httpConn = (HttpURLConnection) conn;        
	 			 httpConn.setRequestMethod("GET");
	 			 httpConn.connect();            
	 			 if (httpConn.getResponseCode() == HttpURLConnection.HTTP_OK)
	 			 {
	 			 inputStream = httpConn.getInputStream(); 
	 			 }        
	 			}
	 			 catch (Exception ex)      
	 			{                
	 				ex.printStackTrace();      
	 			}        
	 			return inputStream;    
	 			}
	 			
	 			   
	 		   	 	   /**
	 		   	 	    * parseXML already catches parse and IO errors, so this catch only sees
	 		   	 	    * other runtime exceptions; in every error case g.listCategory keeps its
	 		   	 	    * previous value.
	 		   	 	    */
	 		   	 	   private void readCategories(String fileName){
	 		 	      
	 		     try {
	 		        parseXML(fileName);
	 		     } catch (Exception ex) {
	 		        ex.printStackTrace();
	 		     }
	 		   }
	 		   
	 			    
	 		         /**
	 		          * The empty file created for a missing name lets the parsers fail on content
	 		          * rather than on a missing path. The return value is dir and fileName joined
	 		          * as given, so fileName must start with a separator.
	 		          */
	 		         public String getFile(String dir,String fileName){
	 		            File file = new File(dir+fileName);
	 		            
	 		            if(!file.exists()){
	 		         try {
	 		            file.createNewFile();
	 		         } catch (IOException e) {
	 		            e.printStackTrace();
	 		         }
	 		            }
	 		            return file.toString();
	 		         }

			// steps the date back one day while the file exists but is empty
			public String checkFile(String dir, String fileName) {
				File file = new File(dir + fileName);
				int value = 0;
				String v_dir = dir;

				// If the file is absent, the loop is skipped and xml_date is left unchanged.
				while (file.exists()) {
					if (file.length() == 0) {
						value--;
						String date = getXMLDate(value);
						xml_date = date;
						v_dir= getDir();
						file = new File(v_dir+fileName);
					} else {
						break;
					}
				}
				// With a non-empty file found on the first check, value stays 0 and xml_date
				// becomes today's date.
				if (file.exists() && file.length() != 0) {
					xml_date = getXMLDate(value);
				}
				return v_dir;
			}
					    
	 		      /**
	 		       * Always the same EpaperApp folder under external storage; mkdirs also creates
	 		       * any missing parent folders.
	 		       */
	 		      public String getDir() {
	 			       
	 			         File directory = new File(Environment.getExternalStorageDirectory(), "EpaperApp/");
	 			         if(!directory.exists()){
	 			        	 
	 			        directory.mkdirs();
	 			     }
	 			         return directory.toString();
	 			      }

	 		    
	 		     /**
	 		      * Builds a d.M.yyyy string without zero padding.
	 		      */
	 		     private String createDate(){
	 		     Calendar cal = Calendar.getInstance();
	 		      int day = cal.get(Calendar.DAY_OF_MONTH);
	 		       // Calendar.MONTH counts from 0, so January becomes 1 after the +1.
	 		       int month = cal.get(Calendar.MONTH)+1;
	 		       int year = cal.get(Calendar.YEAR);   
	 		       return day+"."+month+"."+year;
	 		      }
	 		    
	 		     /**
	 		      * The category list replaces g.listCategory only when parsing succeeds; on
	 		      * XmlPullParserException or IOException the old value stays.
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
	 		      * Shows a single "No Results" row; onItemClick checks for that exact text and
	 		      * shows a toast instead of opening a story.
	 		      */
	 		     public void showNoResults(){
	 		 		mAdapter=new MySimpleSearchAdapter(this);
	 		 			mAdapter.addItem("No Results");
	 		 		mListView.setOnItemClickListener(this);
	 		 		mListView.setAdapter(mAdapter);
	 		     }
	 		     /**
	 		      * An empty adapter, used when the search text is cleared.
	 		      */
	 		     public void clearResults(){
	 		    	mAdapter=new MySimpleSearchAdapter(this);
	 		 		mListView.setOnItemClickListener(this);
	 		 		mListView.setAdapter(mAdapter);
	 		     }
	 		     protected String getXMLDate(int value) {
	 		 		Calendar c = Calendar.getInstance();
	 		 		// Calendar.add rolls across month and year boundaries, so value -1 on the
	 		 		// first of a month gives the last day of the previous month, in the same
	 		 		// d.M.yyyy form as createDate.
	 		 		c.add(Calendar.DATE, value);
	 		 		int mYear = c.get(Calendar.YEAR);
	 		 		int mMonth = c.get(Calendar.MONTH) + 1;
	 		 		int mDay = c.get(Calendar.DAY_OF_MONTH);

	 		 		return mDay + "." + mMonth + "." + mYear;
	 		 	}
	 			
	 			    /**
	 			     * Precondition: _int must already point at the target activity; both callers
	 			     * create the Clickpage intent just before calling. x is a thumbuttontag, so
	 			     * cate_name[x] is the underscored category name of the tapped tile.
	 			     */
	 			    void openStory(int x)
	 			    {   int[] newsize=new int[listboxidn.size()];
	 		    	value_of_cate=cate_name[x];
	 		    	_bun = new Bundle();
	 		         _bun.putInt("X", x);
	 		         _bun.putString("value_of_cate", value_of_cate);
	 		         _bun.putStringArrayList("listCatId", listCatId);
	 		         _bun.putStringArrayList("listimgpath", listimgpath);
	 		        _bun.putStringArrayList("listheadline", listheadline);
	 		        _bun.putStringArrayList("listboxid", listboxid);
	 		        // newsize[i] is the number of box ids in category i, so categories with 12 and
	 		        // 8 stories send [12, 8].
	 		        for(int i=0;i<listboxidn.size();i++){
	 		        	newsize[i]=listboxidn.get(i).size();
	 		        	}
	 		        _bun.putIntArray("newsize", newsize);
	 		       _bun.putInt("maxnews", maxnews);
	 		      _bun.putInt("consize", consize);
	 		         _int.putExtras(_bun);
	 		 	    startActivity(_int);
	 		 	   }
	 			    /**
	 			     * Like the int version, this needs _int set beforehand and sends only the
	 			     * index and the category name given.
	 			     */
	 			    void openStory(String str,int x)
	 			    {
		 			    value_of_cate=str;
		 		    	_bun = new Bundle();
		 		         _bun.putInt("X", x);
		 		         _bun.putString("value_of_cate", value_of_cate);
		 		         _int.putExtras(_bun);
		 		 	    startActivity(_int);
	 			    }
	 			    /**
	 			     * Needs _int set beforehand; sends the four list fields without an index.
	 			     */
	 			    void openStory() 
	 			    {
	 			         _bun = new Bundle();
	 			        _bun.putStringArrayList("listCatId", listCatId);
	 			         _bun.putStringArrayList("listimgpath", listimgpath);
	 			        _bun.putStringArrayList("listheadline", listheadline);
	 			        _bun.putStringArrayList("listboxid", listboxid);
	 			         _int.putExtras(_bun);
	 			 	    startActivity(_int);
	 			 	   }
	 				
	 		   
	 		    

	 		   @Override
	 		   public void onItemClick(AdapterView<?> l,View view, int position, long id) {

	 		   			_int = new Intent(this,
	 					    Clickpage.class);
	 			   String str1=mAdapter.getItem(position);
	 			   // The "No Results" row from showNoResults has no matching entry in str, so it
	 			   // is handled here first.
	 			   if(!(str1.equalsIgnoreCase("No Results")))
	 			   {
	 			   int index;
	 			   // Finds the flat index of the tapped headline in str. That index is the
	 			   // thumbuttontag expected by openStory.
	 			   for(index=0;index<totalheadlines;index++){
	 				   if(str[index].equalsIgnoreCase(str1)){
	 					   break;
	 				   }
	 			   }
	 			   
	 			    openStory(index);
	 			   }
	 			   else
	 				   Toast.makeText(this,"No Result Found", Toast.LENGTH_SHORT).show();
	 		      }

	 		      /**
	 		       * Returning false leaves the editor action to the default handling.
	 		       */
	 		      @Override
	 			    public boolean onEditorAction(TextView v, int actionId,
	 			      KeyEvent event) {
	 			     return false;
	 			    }
	 			   
	 			    
	 			    
	 			    
	 			     @Override
	 			    public void onClick(View v) {

	 			    }
	 		   /**
	 		    * Number of tiles per category on each page; pagesize and every flat index are
	 		    * scaled by it.
	 		    */
	 		   int maxnews=11;
	 			    
	 			     /**
	 			      * Needs point set first, which the logo click handler does right before
	 			      * calling. Rows 0 to length-1 jump to a category and the extra last row is
	 			      * Refresh, so 11 names give 12 rows.
	 			      */
	 			     private void initialPopupWindow() {
	 			    	 TextView[] tx=new TextView[category_name.length+1];
	 			    try{
	 			    params=new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	 			    
	 			    ScrollView scroll=new ScrollView(this);
	 			    scroll.setVerticalScrollBarEnabled(false);
	 			    scroll.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
	 			    LinearLayout layout=new LinearLayout(this);
	 			    layout.setOrientation(LinearLayout.VERTICAL);
	 			    layout.setBackgroundColor(Color.parseColor("#E6009ACD"));
	 			    layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
	 			    
	 			    ImageView[] arr=new ImageView[category_name.length+1];
	 			    // tx and arr have one extra slot for the Refresh row at index
	 			    // category_name.length.
	 			    for(int s=0;s<category_name.length+1;s++){
	 			    	
		   		        layoutconmain=new LinearLayout[category_name.length+1];
		   		        layoutconmain[s]=new LinearLayout(this);
		   		        layoutconmain[s].setOrientation(LinearLayout.HORIZONTAL);
		   		        
		   		        layoutconmain[s].setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,50));
		   		  layoutline=new LinearLayout(this);
		   		        layoutline.setOrientation(LinearLayout.HORIZONTAL);
		   		        layoutline.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,1));
		   		        layoutline.setBackgroundColor(Color.BLACK);
		   		       tx[s]=new TextView(this);
		   		        tx[s].setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
		   		        tx[s].setGravity(Gravity.CENTER_VERTICAL);
		   		       tx[s].setPadding(5,0,5,0);
		   		        tx[s].setTextSize(16); 
		   		     arr[s]=new ImageView(this);
	   		        arr[s].setLayoutParams(new LayoutParams(30,30));
	   		  
	 			    	// Icons are picked by a case-insensitive match on the category name; any
	 			    	// name not listed gets the generic news icon.
	 			    	if(s<category_name.length){
	 			    	if(category_name[s].equalsIgnoreCase("National News")){
	 			    		arr[s].setImageResource(R.drawable.national);
	 			    	}
	 			    	else if(category_name[s].equalsIgnoreCase("Zimbabwe")){
	 			    		arr[s].setImageResource(R.drawable.zimbabwe);
	 			    	}
	 			    	else if(category_name[s].equalsIgnoreCase("Africa")){
	 			    		arr[s].setImageResource(R.drawable.africa);
	 			    	}
	 			    	else if(category_name[s].equalsIgnoreCase("Brics")){
	 			    		arr[s].setImageResource(R.drawable.brics);
	 			    	}
	 			    	else if(category_name[s].equalsIgnoreCase("Worlds")){
	 			    		arr[s].setImageResource(R.drawable.world);
	 			    	}
	 			    	else if(category_name[s].equalsIgnoreCase("Science And Technology")){
	 			    		arr[s].setImageResource(R.drawable.sciencetech);
	 			    	}
	 			    	else if(category_name[s].equalsIgnoreCase("Music")){
	 			    		arr[s].setImageResource(R.drawable.music);
	 			    	}
	 			    	else if(category_name[s].equalsIgnoreCase("Entertainment")){
	 			    		arr[s].setImageResource(R.drawable.entertainment);
	 			    	}
	 			    	else if(category_name[s].equalsIgnoreCase("Business")){
	 			    		arr[s].setImageResource(R.drawable.business);
	 			    	}
	 			    	else if(category_name[s].equalsIgnoreCase("Sports")){
	 			    		arr[s].setImageResource(R.drawable.sport);
	 			    	}
	 			    	else if(category_name[s].equalsIgnoreCase("Life And Style")){
	 			    		arr[s].setImageResource(R.drawable.lifestyle);
	 			    	}
	 			    	else {
	 			    		arr[s].setImageResource(R.drawable.news);
	 			    	}
	 			    	}
	 			    	else if(s==category_name.length){
		   		        	 tx[s].setText("Refresh");
		   		        	arr[s].setImageResource(R.drawable.gtk_refresh);
		   		        }
	 			    	if(s<category_name.length){
	 			    	tx[s].setText(category_name[s]);
	 			    	}
		   		       // The row index is stored as the tag so that one listener shape can recover
		   		       // which category was tapped.
		   		       layoutconmain[s].setTag(s);
		   		       if(s<category_name.length){
		   		      layoutconmain[s].setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								spopUp.dismiss();
								// Resets the toggle so the next tap on the logo opens the popup
								// again.
								flagpopw=true;
								int id=Integer.parseInt(v.getTag().toString());
								int dat=(int) cati[id].getY();
					      		    // Keeps the fling state in step with the jump, so a later
					      		    // vertical fling moves on from this category.
					      		    flag3=id;
					      		 		  for(int m=0;m<pagesize;m++){
					      		       	   sv[m].smoothScrollTo(0, dat);
					      		       }
					      		 		  }
		   		      });}
		   		      else if(s==category_name.length){
		   		    	  layoutconmain[s].setOnClickListener(new OnClickListener() {
								
								@Override
								public void onClick(View v) {
									spopUp.dismiss();
									flagpopw=true;
									// The refresh extra is passed to MainActivity; this activity
									// finishes, so the board is built again from scratch when it
									// comes back.
									_int = new Intent(ShowRealtab.this, MainActivity.class);
									 _int.putExtra("refresh", true);
						        		  startActivity(_int);
						        		  finish();
						      		 		  }
			   		      });
		   			   }
	 			    	layoutconmain[s].setGravity(Gravity.CENTER_VERTICAL);
		   		        layoutconmain[s].addView(arr[s]);
	   		        layoutconmain[s].addView(tx[s]);
	 			    	 layout.addView(layoutconmain[s]);
	 			    	layout.addView(layoutline);
	 			    	 }
	 			  
	 			    scroll.addView(layout);
	 			 Display display = getWindowManager().getDefaultDisplay();
	 			int h = display.getHeight();
	 			    // Height is the screen height minus 40; false means the popup does not take
	 			    // focus, so taps on the logo still reach its click handler and close it.
	 			    spopUp=new PopupWindow(scroll, LayoutParams.WRAP_CONTENT, h-40,false);
	 			   spopUp .showAtLocation(scroll, Gravity.NO_GRAVITY, point.x+5, point.y+70);
	 			   }catch(Exception e)
	 			    {
	 			    e.printStackTrace();
	 			    }
	 			   }
	 			     /**
	 			      * True while the category popup is closed; the logo button toggles it, and
	 			      * row taps set it back to true.
	 			      */
	 			     boolean flagpopw=true;
				 
	 		 		   /**
	 		 		    * parseXML2 catches parse and IO errors itself, so this catch only sees
	 		 		    * other runtime exceptions.
	 		 		    */
	 		 		   private void readCategory(String fileName,int x){
	 		 		 	      
	 		 		     try {
	 		 		        parseXML2(fileName,x);
	 		 		     } catch (Exception ex) {
	 		 		        ex.printStackTrace();
	 		 		     }
	 		 		   }

	 		 		    public void parseXML2(String fileName,int x){
	 		 		        Parser p = new Parser();
	 		 		        try {
	 		 					// Each category's parsed result is stored at its own index x, so
	 		 					// listCatContent stays in the same order as the category list.
	 		 					g.listCatContent.add(x,p.xmlParsing(fileName));
	 		 				} catch (XmlPullParserException e) {
	 		 					e.printStackTrace();
	 		 					// On a failed parse a no-stories result takes the slot, so later
	 		 					// lookups by category index still line up.
	 		 					g.listCatContent.add(x, Parser.noStories());
	 		 				} catch (IOException e) {
	 		 					e.printStackTrace();
	 		 					g.listCatContent.add(x, Parser.noStories());
	 		 				}
	 		 		   }
	 		 		    
	 		/**
	 		 * Builds the whole pager off the main thread and hands it to the handler; pd and all
	 		 * shared arrays are filled before message 102 is sent.
	 		 */
	 		private class ThreadRender extends Thread {

	 			     
	 			     /* Do Render in other Thread */
	 			     @Override
	 			     public void run() {
	 			    // Gives this thread a Looper so that widget constructors which create a
	 			    // Handler on the current thread don't throw.
	 			    Looper.prepare();
	 			   boxid1=new int[300];
	 			   cate_name=new String[700];
	 			  	Display disp = getWindowManager().getDefaultDisplay();
	 			  	int h = disp.getHeight();
	 			  	int scrw = disp.getWidth();
	 			       cate_name=new String[700];
	 			       // cons ends as the smallest non-zero headline count among the categories,
	 			       // starting from category 0. If category 0 itself is empty, no count is
	 			       // smaller, so cons stays 0 and pagesize becomes 0.
	 			       int cons=g.listheadlinen.get(0).size();
	 			      consize=g.listheadlinen.get(0).size();
	 			      for(int i=0;i<cats;i++){
	 			       if(cons>g.listheadlinen.get(i).size()){
	 			    	   if(g.listheadlinen.get(i).size()!=0){
	 			        cons=g.listheadlinen.get(i).size();
	 			        consize=g.listheadlinen.get(i).size();
	 			    	   }
	 			       } }

	 			       // A ceiling division: cons=25 gives 2.27 against 2, so 3 pages; cons=22
	 			       // gives exactly 2.0, so 2 pages.
	 			       double cons2=(double)cons/maxnews;
	 			      	cons=cons/maxnews;
	 			      	
	 			      	if(cons2>cons){
	 			      		cons=cons+1;
	 			      	}
	 			       pagesize=cons;
	 			       ml=new LinearLayout[pagesize];
	 			       sv=new ScrollView[pagesize];
	 			       totalheadlines=0;
	 			       
	 			   for(int i=0;i<cats;i++){
	 				   // Sums to cats * pagesize * maxnews, so every thumbuttontag value fits
	 				   // inside str and cate_name.
	 				   totalheadlines=totalheadlines+pagesize*maxnews;
	 				   }
	 				// With 4 categories and 3 pages, str and cate_name each get 4*3*11=132 slots,
	 				// one per tile position.
	 				str=new String[totalheadlines];	
	 				cate_name=new String[totalheadlines];
	 				mh=new LinearLayout(context);
	 				mh.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
	 				mh.setOrientation(LinearLayout.HORIZONTAL);
	 				svh=new HorizontalScrollView(context);
	 			svh.setHorizontalScrollBarEnabled(false);
	 			LinearLayout[] l2=new LinearLayout[pagesize];			
	 			LinearLayout[] l9=new LinearLayout[pagesize];
	 				LinearLayout[] l9_main=new LinearLayout[cats];
	 				LinearLayout[] l9_child=new LinearLayout[cats];	
	 				ScrollView[] views=new ScrollView[cats];
	 				LinearLayout[] l9_child2=new LinearLayout[cats];
	 				LinearLayout[] pil=new LinearLayout[pagesize];

	 				// category_name ends up with the same entries as listCatId, which are also the
	 				// file stems and the labels shown on the category headers and popup rows.
	 				String[] s = new String[g.listCategory.get(0).size()];
	 				String[] s1 = g.listCategory.get(0).toArray(s);
	 				for (int i = 0; i < cats; i++) {

	 					s1[i] = listCatId.get(i);

	 				}

	 				category_name=s1;

	 				
	 				cati=new  TextView[category_name.length];
	 				
	 				LinearLayout ll=new LinearLayout(context);
	 				
	 				Typeface face5= Typeface.createFromAsset(getAssets(),"Roboto-Light.ttf");
	 				Typeface face6= Typeface.createFromAsset(getAssets(),"Roboto-Light.ttf");
	 				Typeface face7 = Typeface.createFromAsset(getAssets(),
	 						"Roboto-Light.ttf");
	 				ll.setOrientation(LinearLayout.HORIZONTAL);
	 				ll.setBackgroundColor(Color.WHITE);
	 				// The top bar holds the logo button, the logo area, the search field container
	 				// and the search icon, in that order.
	 				ll.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, hh1));
	 				ImageView im2=new ImageView(context);
	 				im2.setLayoutParams(new LayoutParams(102,37));
	 				im2.setPadding(7, 7, 8, 0);
	 				im2.setImageResource(R.drawable.newresizebutton);
	 				ll.addView(im2);
	 				ImageView tna=new ImageView(context);
	 				tna.setPadding(1,0,0,0);
	 				tna.setImageResource(R.drawable.nnimg);
	 				srchl=new LinearLayout(context);
	 				srchl2=new LinearLayout(context);
	 				// Weight 17 makes the logo area fill the bar, while srchl2 starts at width 0
	 				// with no weight, so the search field is hidden until changestate.
	 				srchl.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT,17));
	 				srchl.addView(tna);
	 				srchl.setGravity(Gravity.CENTER);
	 				
	 				chngsrch=new LinearLayout(context);
	 				chngsrch.setOrientation(LinearLayout.HORIZONTAL);
	 				chngsrch.setLayoutParams(new LayoutParams(50,50));
	 				chngsrch.setBackgroundColor(Color.WHITE);
	 				chngsrch.setGravity(Gravity.RIGHT);
	 				edit=new EditText(context);
	 				edit.setTextSize(16);
	 				// This placeholder text is set before the TextWatcher is attached, so it
	 				// doesn't start a search.
	 				edit.setText("Search");
	 				edit.setTextColor(Color.GRAY);
	 				edit.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT));
	 				 mListView = new ListView(context);
	 				 mListView.setBackgroundColor(Color.parseColor("#A6009ACD"));
	 				 mListView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
					// creating and setting the adapter
					mAdapter = new MySimpleSearchAdapter(ShowRealtab.this);
					edit.addTextChangedListener(new TextWatcher() {
						
						@Override
						public void onTextChanged(CharSequence cs, int arg1, int arg2,
								int arg3) {
					
						}
						
						@Override
						public void beforeTextChanged(CharSequence cs, int arg1, int arg2,
								int arg3) {
					
						}
						
						@Override
						public void afterTextChanged(Editable arg0) {
					
							// Any non-empty text rebuilds mAllData from str and filters it. Empty
							// text clears the list, and a query with no match shows the "No
							// Results" row.
							if(edit.getText().length() != 0)
				            {
				                setData();
				                String spnId= edit.getText().toString();
				            setSearchResult(spnId);
				            if(flagsch==false){
	 		    	       showNoResults();
	 					}
				            }
				            else{
				            	clearResults();
				            }
						}
					});
					// Zero width with no weight keeps the field container hidden until changestate
					// gives it weight.
					srchl2.setLayoutParams(new LayoutParams(0, 40));
					srchl2.setBackgroundResource(R.drawable.border4);
					edit.setBackgroundResource(R.drawable.border3);
					ll.addView(srchl);
					srchl2.addView(edit);
					ll.addView(srchl2);
					im=new ImageView(context);
					im.setLayoutParams(new LayoutParams(35,35));
					im.setPadding(2, 9, 5, 5);
					im.setImageResource(R.drawable.fsearch4);
					chngsrch.addView(im);
					ll.addView(chngsrch);
					
					supermain.addView(ll);
					supermain.addView(mListView);
	 				// Holds the dot views for the page being built; each page gets its own new
	 				// dots.
	 				ImageView[] pimg=new ImageView[pagesize];
	 				j2=0;
	 			for(int k=0;k<pagesize;k++){    

	 			  /*for page number view*/
	 				 pil[k] = new LinearLayout(context);
	 				 pil[k].setOrientation(LinearLayout.HORIZONTAL);
	 				 pil[k].setBackgroundColor(Color.parseColor("#A6009ACD"));
	 				 pil[k].setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 11));
	 				 pil[k].setGravity(Gravity.CENTER);
	 				  pil[k].setPadding(0, 0, 0, 0);
	 			for(int m=0;m<pagesize;m++){
	 				pimg[m]=new ImageView(context);
	 				if(m==k){
	 				pimg[m].setImageResource(R.drawable.dot);
	 				}else
	 				pimg[m].setImageResource(R.drawable.outlinedot);
	 				pil[k].addView(pimg[m]);
	 				}

	 			l2[k]=new LinearLayout(context);
	 			 l2[k].setOrientation(LinearLayout.VERTICAL);
	 			 l2[k].setBackgroundColor(Color.WHITE);
	 			 l2[k].setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
	 			 // Set again on every page, with the same effect each time; it toggles the search
	 			 // field between open and closed.
	 			 im.setOnClickListener(new OnClickListener() {
	 					
	 					@Override
	 					public void onClick(View arg0) {
	 						 if (!flag) {
		 							 changestate();
		 							 flag=true;
		 						}else{
		 							 undostate();
		 							 flag=false;
		 						}
	 					}
	 				});
	 			   // The next setOnClickListener on im2 replaces this one, so a tap on the logo
	 			   // runs the popup-window toggle.
	 			   PopupMenu popup = new PopupMenu(context, im2);
 				im2.setOnClickListener(new OnClickListener() {
					  
					 @Override
					 public void onClick(View v) {
					 popup.show();
					 }
					 });
	 				// Toggles the category popup. An open search field is closed first, and the
	 				// button's screen position is saved in point so initialPopupWindow can place
	 				// the popup next to it.
	 				im2.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View arg0) {
						

							 if (flagpopw) {
								 if(flag){
									 undostate();
									 flag=false;
								 }
								 int[] location = new int[2];
								 arg0.getLocationOnScreen(location);
								 point = new Point();
								 point.x = location[0];
								 point.y = location[1];
								 initialPopupWindow();
								 flagpopw=false;
							 }else{
								
								 spopUp.dismiss();
								 flagpopw=true;
							 }
							
						}
					});
	 				
	 				// Each page column is exactly one screen wide, which is what lets
	 				// svh.smoothScrollTo(ml[k].getX()) show a single page.
	 				ml[k] = new LinearLayout(context);
	 				ml[k].setOrientation(LinearLayout.VERTICAL);
	 				ml[k].setLayoutParams(new LayoutParams(scrw,LayoutParams.MATCH_PARENT));
	 				sv[k]=new ScrollView(context);
	 				// Zero height with weight 112 makes the scroll area take all the column height
	 				// left after the 11 px page indicator.
	 				sv[k].setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0,112));
	 				sv[k].setVerticalScrollBarEnabled(false);

	 				l9[k]=new LinearLayout(context);
	 				l9[k].setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
	 				l9[k].setOrientation(LinearLayout.VERTICAL);
	 				
	 				LinearLayout[] l10=new LinearLayout[consize+maxnews];			
	 				LinearLayout[] l11=new LinearLayout[consize+maxnews];	// main div
	 				LinearLayout[] lsy=new LinearLayout[consize+maxnews];	
	 				LinearLayout[] newttview=new LinearLayout[consize+maxnews];	 
	 				LinearLayout[] syno=new LinearLayout[consize+maxnews];	
	 				LinearLayout[] mainshow=new LinearLayout[consize+maxnews];	
	 				// Category count, used by onFling as the upper bound for flag3.
	 				flag4=category_name.length;
	 				
	 				// For each category the page gets a header, then a row of two half-width
	 				// columns that hold that category's tiles.
	 				for(int i=0;i<cats;i++){
	 					l9_child[i]=new LinearLayout(context);
	 					l9_child[i].setLayoutParams(new LayoutParams(scrw/2,LayoutParams.MATCH_PARENT));
	 					l9_child[i].setOrientation(LinearLayout.VERTICAL);
	 					l9_child[i].setPadding(0, 0, 5, 0);
	 					l9_child2[i]=new LinearLayout(context);
	 					l9_child2[i].setLayoutParams(new LayoutParams(scrw/2,LayoutParams.MATCH_PARENT));
	 					l9_child2[i].setOrientation(LinearLayout.VERTICAL);
	 					
	 					l9_main[i]=new LinearLayout(context);
	 					l9_main[i].setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,hh2));
	 					l9_main[i].setOrientation(LinearLayout.HORIZONTAL);
	 					
	 					cati[i]=new TextView(context);
	 					cati[i].setTypeface(face6);
	 					cati[i].setGravity(Gravity.CENTER);
	 					cati[i].setBackgroundColor(Color.parseColor("#A6009ACD"));
	 					cati[i].setText(category_name[i]);
	 					cati[i].setTextSize(18);
	 					// Each page gets its own header views, so after the loop cati holds the
	 					// headers of the last page only.
	 					l9[k].addView(cati[i]);
	 					
	 					ImageView[] imgview=new ImageView[cats];
				 		imgview[i]=new ImageView(context);
				 		imgview[i].setPadding(0, 12, 0, 0);
						imgview[i].setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,hh3));
						imgview[i].setScaleType(ScaleType.FIT_CENTER);
						imgview[i].setLeft(10);
						String listimg = "";
						if(!g.listimgpathn.get(i).isEmpty()){
							  listimg = g.listimgpathn.get(i).get(0);
						}
						ImageLoader img=new ImageLoader(context);
						img.DisplayImage(listimg, imgview[i]);
	 				l10[i]=new LinearLayout(context);
	 				l10[i].setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
	 				l10[i].setOrientation(LinearLayout.VERTICAL);

	 				ImageView[] bi=new ImageView[consize+maxnews];
	 				TextView[] b=new TextView[consize+maxnews];	
	 				TextView[] txt_date=new TextView[consize+maxnews];
	 				TextView[] bsy=new TextView[consize+maxnews];

	 				// Height in pixels of the regular tiles, from the orientation-dependent tw1
	 				// set in onCreate.
	 				int tww1=(int)tw1;
	 				if(k==0){
	 					j2id=maxnews;
	 				}else
	 				{	j2id=5;
	 				}
	 			// j is a field that keeps counting across pages: page 0 uses 0 to 10 and page 1
	 			// uses 11 to 21, because j2 is set to the end value after each page. Every
	 			// category on a page uses the same j range.
	 			for(j=j2;j<j2+maxnews;j++){
	 				
	 				 // Example with pagesize 3: category 2 at j=15 gives 3*11*2+15=81, and tile
	 				 // indices never overlap between categories.
	 				 thumbuttontag=pagesize*maxnews*i+j;
	 				
	 				 // Spaces become underscores, so "Life And Style" is stored as
	 				 // "Life_And_Style" and passed on by openStory.
	 				 cate_name[thumbuttontag]=category_name[i].replace(" ", "_");

	 				 l11[j]=new LinearLayout(context);
	 				 l11[j].setLayoutParams(new LayoutParams(scrw/2,tww1));
	 				 l11[j].setBackgroundColor(Color.WHITE);
	 				 l11[j].setPadding(1,0,2,0);
	 				
	 				 lsy[j]=new LinearLayout(context);
	 				 lsy[j].setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
	 				 lsy[j].setOrientation(LinearLayout.VERTICAL);
	 				 
	 				 newttview[j]=new LinearLayout(context);
	 				 newttview[j].setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
	 				 newttview[j].setOrientation(LinearLayout.HORIZONTAL);
	 				 
	 				 syno[j]=new LinearLayout(context);
	 				 syno[j].setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
	 				 syno[j].setOrientation(LinearLayout.HORIZONTAL);
	 				 
	 				 mainshow[j]=new LinearLayout(context);
	 				 mainshow[j].setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
					 mainshow[j].setOrientation(LinearLayout.VERTICAL);
	 				
	 				 bi[j]=new ImageView(context);
	 				 int tw= scrw/5;
	 				 bi[j].setLayoutParams(new LayoutParams(tw+1,LayoutParams.WRAP_CONTENT));
	 				 bi[j].setBackgroundColor(Color.WHITE);
	 			 	
	 				 txt_date[j]=new TextView(context);
	 				 txt_date[j].setTypeface(face7,Typeface.BOLD);
	 				 txt_date[j].setPadding(3, 0, 0, 0);
	 				 txt_date[j].setTextColor(Color.BLACK);
	 				 
	 				 b[j]=new TextView(context);
	 				 b[j].setTextColor(Color.RED);
	 				 b[j].setTypeface(face5,Typeface.BOLD);
	 				 String listdata="";
	 				String listdata2="";	
	 				String listtxtdate="";String listdata3;
	 				
	 				// Positions beyond a category's story count keep the "%Empty%" placeholder;
	 				// the search skips it, and these tiles get no click listener.
	 				str[thumbuttontag]="%Empty%";
	 				// Only when the category has a story at j are the headline, synopsis, image
	 				// and date read and the thumbnail handed to ImageLoader; otherwise the tile
	 				// shows empty text.
	 				if(g.listheadlinen.get(i).size()>j){
	 					str[thumbuttontag]=g.listheadlinen.get(i).get(j);  
	 					
	 				 listdata=g.listheadlinen.get(i).get(j);    
	 				 listdata2=g.listsynon.get(i).get(j);
	 				 listdata3=g.listimgpathn.get(i).get(j);
	 				 listtxtdate=g.listStoryDaten.get(i).get(j);
						imgLoader = new ImageLoader(context);
						imgLoader.DisplayImage(listdata3,bi[j]);
	 				}
	 				 
	 				 b[j].setText(listdata);
			    	 b[j].setTextSize(15);
	 				 txt_date[j].setText(listtxtdate);
	 		    	 txt_date[j].setTextSize(12);
	 				 
	 				  bsy[j]=new TextView(context);
			    	 bsy[j].setText(listdata2);
			    	 bsy[j].setTextSize(12);
			    	bsy[j].setPadding(3, 0, 2, 0);
			    	 bsy[j].setTextColor(Color.BLACK);
			    	 bsy[j].setLayoutParams(new LayoutParams(152,LayoutParams.WRAP_CONTENT));
			    	 bsy[j].setHorizontalFadingEdgeEnabled(true);
			    	
			    	 b[j].setBackgroundColor(Color.WHITE);
			    	 b[j].setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
			    	 b[j].setHorizontalFadingEdgeEnabled(true);
			    	 txt_date[j].setBackgroundColor(Color.WHITE);
			    	 txt_date[j].setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 19));
			    	 txt_date[j].setHorizontalFadingEdgeEnabled(true);
			    	 
			    	 lsy[j].setBackgroundColor(Color.WHITE);
			    	 lsy[j].setPadding(5, 0, 0, 0);
			    	 // Because j keeps counting across pages, only page 0 has the j values 0, 6
			    	 // and 7 that get the larger tile layouts.
			    	 if(j==0){	    
			    		 	bsy[j].setMaxLines(2);
				    		b[j].setMaxLines(1);
				    		 l11[j].setOrientation(LinearLayout.VERTICAL);
				    		    // Sizes are fractions of screen height: for h=800 the image is 120
				    		    // px and the tile 192 px.
				    		    var = h*0.15;
				    			varPx = (int) var;
				    	 bi[j].setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,varPx));
				    		 	var = h*0.24;
				    			varPx = (int) var;
				    	 l11[j].setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,varPx));
				    	 bi[j].setBackgroundColor(Color.WHITE);
				    	  txt_date[j].setPadding(7, 0, 0, 1);
				    	 bsy[j].setLayoutParams(new LayoutParams(250,LayoutParams.MATCH_PARENT));
				    	     l11[j].addView(b[j]);
				    		 l11[j].addView(txt_date[j]);
				    		 l11[j].addView(bi[j]);
				    		l11[j].addView(bsy[j]);
				    	  
				    	}
				    	else if(j==6||j==7){
				    		// Tiles 6 and 7 are taller: at h=800 the image is 136 px and the tile
				    		// 200 px.
				    		txt_date[j].setPadding(6, 0, 0, 0);
				    		bsy[j].setMaxLines(2);
				    		bsy[j].setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
				    		l11[j].setOrientation(LinearLayout.VERTICAL);
					    	var = h*0.17;
					    			varPx = (int) var;
					    	 bi[j].setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,varPx));
					    		 	var = h*0.25;
					    			varPx = (int) var;
					    	 l11[j].setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,varPx));
					    	 bi[j].setBackgroundColor(Color.WHITE);
					    	 l11[j].addView(b[j]);
					    	 l11[j].addView(txt_date[j]);
					    	 l11[j].addView(bi[j]);
					    	 l11[j].addView(bsy[j]);
					    
				    	}
				    	else{
				    		// Regular tiles put the headline above a row holding the thumbnail on
				    		// the left and the date and synopsis on the right.
				    		b[j].setMaxLines(2);
				    		b[j].setGravity(Gravity.CENTER_VERTICAL);
				    		bsy[j].setMaxLines(4);
				    		
				    		 bi[j].setPadding(0, 7, 0, 0);
				    		 bsy[j].setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
				    		 l11[j].setOrientation(LinearLayout.VERTICAL);
				    		 l11[j].addView(b[j]);
				    		 txt_date[j].setPadding(2, 0, 0, 3);
				    		 mainshow[j].addView(txt_date[j]);
				    		 mainshow[j].addView(bsy[j]);
				    		 lsy[j].setOrientation(LinearLayout.HORIZONTAL);
				    		 l11[j].addView(lsy[j]);
				    		 lsy[j].addView(bi[j]);
				    		 lsy[j].addView(mainshow[j]);
				    		
				    		
				    	}
			    	 
			    	 l11[j].setTag(thumbuttontag);
			    	 // Only tiles backed by a real story are clickable, so placeholder tiles never
			    	 // reach openStory.
			    	 if(j < g.listheadlinen.get(i).size()){
			    	 l11[j].setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								int x = Integer.parseInt(v.getTag().toString());
								_int = new Intent(ShowRealtab.this,
							    Clickpage.class);
								// x is thumbuttontag. openStory uses it to look up cate_name[x],
								// which was filled in during the build loop above.
								openStory(x);
							}
						});}
			    	// Both branches do the same thing. j-k*10 below 6 goes to the left column: on
			    	// page 0, j 0 to 5 go left and 6 to 10 go right; on page 1, j 11 to 15 go left
			    	// and 16 to 21 go right.
			    	if(k!=0){
			    		 if((j-k*10)<6){
			    			 l9_child[i].addView(l11[j]);
			    		 }else{
			    				 l9_child2[i].addView(l11[j]);
			    		 }
			    	}else{
			    		 if((j-k*10)<6){
			    			 l9_child[i].addView(l11[j]);
			    		 }else{
			    			 l9_child2[i].addView(l11[j]);
			    			 }
			    	}
			    	
	 				}
	 				l9_main[i].addView(l9_child[i]);
	 				l9_main[i].addView(l9_child2[i]);
	 				l9[k].addView(l9_main[i]);
	 			}
	 			
	 			  // Menu item ids are taken as one above the category index, so item 3 jumps to
	 			  // category 2 on every page.
	 			  popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
	 				 
	 				  @Override
	 				  public boolean onMenuItemClick(MenuItem item) 
	 				  {int id=item.getItemId()-1;
	 				 // Like the popup rows, this uses the last page's header offsets for all
	 				 // pages.
	 				 int dat=(int) cati[id].getY();
 		    		 		  for(int m=0;m<pagesize;m++){
 		    		       	   sv[m].smoothScrollTo(0, dat);
 		    		       }
 		    		 		  return true;
	 				  }
	 			 });
	 				sv[k].setSmoothScrollingEnabled(true);
	 				// The next page starts its tiles where this one ended, which keeps
	 				// thumbuttontag unique across pages.
	 				j2=j;
	 			l2[k].addView(l9[k]);
	 					sv[k].addView(l2[k]);
	 					ml[k].addView(sv[k]);
	 					ml[k].addView(pil[k]);
	 					// Pages are added left to right, so page k sits at X = k*scrw inside the
	 					// horizontal strip.
	 					mh.addView(ml[k]);
	 			}
	 					
	 				// The handler dismisses the dialog again once the views are attached.
	 				pd.dismiss();
	 					svh.addView(mh);
	 				// With enable false these listeners consume each touch before the ScrollView's
	 				// own handling, so the pages don't move under the finger; movement comes from
	 				// onFling through dispatchTouchEvent.
	 				for(int k=0;k<pagesize;k++){ 
	 					sv[k].setOnTouchListener(new OnTouchListener() {
	 			            @Override
	 				        public boolean onTouch(View v, MotionEvent event) {
	 			                     return !enable;
	 				        }
	 				    });}
	 			
	 				// Same for the horizontal pager: pages change only through flings and
	 				// smoothScrollTo.
	 				svh.setOnTouchListener(new OnTouchListener() {
	 		            @Override
	 			        public boolean onTouch(View v, MotionEvent event) {
	 		                     return !enable;
	 			        }
	 			    });
	 				// supermain now holds the top bar, the search result list and the pager, in
	 				// that order, and the handler attaches it as it is.
	 				supermain.addView(svh);
	 						
	 						// Must be the last step, because the handler adds supermain to the
	 						// window as soon as it runs.
	 						handle.sendEmptyMessage(102);
	 			 }

	 		 		    }

}
