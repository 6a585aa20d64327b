/*
 * Shows one news story at a time in a full-screen WebView. The category name, the story position X
 * and the sizing numbers come from the launching Intent's extras, and the story text comes from
 * the per-category lists held by the Global singleton. onCreate builds a header with back and
 * share icons, the story area and a row of page dots, then calls default_web2 to render the story
 * at X as HTML. Horizontal flings pass through dispatchTouchEvent to a GestureDetector, which
 * moves X and re-renders. Sharing either opens a chooser of text apps or posts the headline to the
 * user's Facebook wall, reusing an access token kept in private SharedPreferences.
 */
package com.Norvilio;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Clickpage extends Activity implements Fetchdata
{
	LinearLayout _ll_bottom ; 
	Matrix _mat ;
			/**
			 * Singleton holding parallel lists indexed [category][story]: listheadlinen,
			 * listdescripn, listStoryDaten, listimgpathn and listlink. default_web2 and the share
			 * handler both read them with the same pair of indexes.
			 */
			private Global g =Global.getInstance();
			boolean flag=false;
			
			
			String _str_tbl_category="_str_tbl_category";
			String[] _s_arr_str_tbl_LatestNews,_s_arr_str_tbl_world,_s_arr_str_tbl_category,_s_arr_str_tbl_BizBrief,
			_s_arr_str_tbl_LifeStyle,_s_arr_str_tbl_SpecialZim,_s_arr_str_tbl_Provinces,_s_arr_str_tbl_Sports,
			_s_arr_str_tbl_Brics,_s_arr_str_tbl_Africa,_s_arr_str_tbl_Business,_s_arr_str_tbl_RoadMagum,
			_s_arr_str_tbl_SpotliteSyria,_s_arr_str_tbl_Entertain,_s_arr_str_tbl_ScieTech,_s_arr_str_tbl_ANCNational,_s_arr_str_tbl_National;
			
		 	String _s_extras ;
		 	SQLiteDatabase _db ;
		 	Cursor _cur ;
		 	Cursor cur1, cur2, cur3;
		 	int _i_btmp_wd , _i_btmp_hgt;
		 	int id=0;
		 	ProgressDialog _prog_diag ;
		 	int _i_img_wd =150, _i_img_hgt= 130 ; 
		 	Intent _int;
		 	
		 	int h,w;
		 	int scrw;
		 	int width;
		 	int height;
		 	int _i_head_zoom_val = 20, _i_story_zoom_val = 17;
			int boxid[]=new int [100];
		 	String arr1;
		 	
		 	LinearLayout pil;
		    ImageView[] pimg;
		 	
		 	WebView _web_vw;
		String 		cate_name[],category_name[],
		
		storyimgpath,
				storySyn, 
				storyDate,
					col3, col8, col9, Tag, data,dd;
		String desc;
		
	
		
		String _str_db;
		String _str_url = "http://epaper.example/rsxml/";

		 String _str_tbl_National="_str_tbl_National";
		 String _str_tbl_ANC_National="_str_tbl_ANC_National";
		 String value_of_cate;
		 Bitmap _btmp;
		 Bitmap _btmp1;
		 float _fl_scl_hgt, _fl_scl_wd;
		 int orientation;

		 
		/**
		 * Permission requested when the Facebook login dialog opens. TOKEN and EXPIRES are the
		 * keys under which the session is stored in the SharedPreferences file named KEY.
		 */
		private static final String[] PERMISSIONS = new String[] { "publish_stream" };
		private static final String TOKEN = "access_token";
		private static final String EXPIRES = "expires_in";
		private static final String KEY = "facebook-credentials";
		String facebookMessage;
		Facebook mFacebook;
		Facebook facebook;
		
		
		
		/**
		 * X is the absolute story position received in the extras and changed by flings.
		 * default_web2 matches it against maxnews*tr*i+j, and Xvalue receives the size of the
		 * matched category's headline list.
		 */
		int X,Xvalue;
		int call;
		private ArrayList<ArrayList<String>> listCategory = new ArrayList<ArrayList<String>>();
		private Point point;
		String arrt="",World0="",worldCol0="";
		ArrayList<ArrayList<String>> listdiscription = new ArrayList<ArrayList<String>>();
		
		int tb_ind;
		
		ArrayList<ArrayList<String>> listLifeSysn = new ArrayList<ArrayList<String>>();
		ArrayList<ArrayList<String>> listLifeimg = new ArrayList<ArrayList<String>>();
		ArrayList<ArrayList<String>> listLifedate = new ArrayList<ArrayList<String>>();
		String AfricaCol;
		 ArrayList<String> listimgpath; 
		 ArrayList<String> listheadline = new ArrayList<String>();
		 ArrayList<String> listboxid = new ArrayList<String>();
		 ArrayList<String> listCatId = new ArrayList<String>();
		 String fdescrs=null,fsysns=null, fLimgs=null, fLdates=null;
		 
		 String story = "";
		 int consize;
		 String[] sss;
		
		 
		 String _s_web_data_1 = "";
		 String _s_web_data_2 = "";
		 String _s_web_data_3 = "";
		 String _s_title = "DAILY NEWS HUB";
		 String _s_sub = "";
		 String _s_sub1 = "";
		 String _s_sub2 = "";
		 String _s_mess = "";
		 Bundle _bun;
		 int value_of_id,maxnews;
		/**
		 * defconsize is the 1-based position of the shown story within its category, and
		 * defconsize2 is that category's story count. The fling handler compares the two to stop
		 * paging at either end.
		 */
		int[] newsize;
		int defconsize;
		int defconsize2;
		/**
		 * Category and story indexes of the story on screen, set by default_web2. The share
		 * handler uses them to pick the story link from g.listlink.
		 */
		int indexi=0,indexj=0;




//----------------------------------------------------------------------------

 @Override
		protected void onCreate(Bundle savedInstanceState) {
		 
		 	// Window features must be requested before any content view is set, so this comes
		 	// first.
		 	requestWindowFeature(Window.FEATURE_NO_TITLE);

		 	// h scales the bars, icons and dots below as fractions of the screen height.
		 	Display dis =getWindowManager().getDefaultDisplay();
		 	w = dis.getWidth();
		 	h = dis.getHeight();
		 	scrw = dis.getWidth();

		 	
			 WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		        Display display = wm.getDefaultDisplay();
		        width= display.getWidth();  
		        Log.i("the screen width", String.valueOf(width));
		        height= display.getHeight();   
		        Log.i("the screen height", String.valueOf(height));
		        orientation= display.getOrientation();   
		        Log.i("the screen orientation", String.valueOf(orientation));
		 	
			super.onCreate(savedInstanceState);
			
			// The launcher must supply all of these keys. value_of_cate is used right away for the
			// title and for the category match.
			_bun=getIntent().getExtras();
			
			listCatId=_bun.getStringArrayList("listCatId");
			listimgpath =_bun.getStringArrayList("listimgpath");
			listheadline = _bun.getStringArrayList("listheadline");
			listboxid =_bun.getStringArrayList("listboxid");
			newsize =_bun.getIntArray("newsize");
			X=_bun.getInt("X");
			maxnews=_bun.getInt("maxnews");
			consize=_bun.getInt("consize");

			value_of_cate=_bun.getString("value_of_cate");
			
		 	boxid = new int[300];
			
		 	LinearLayout _ll_main = new LinearLayout(this);
		 	_ll_main.setGravity(Gravity.CENTER);
			 _ll_main.setOrientation(LinearLayout.VERTICAL);
		 	
			_ll_main.setLayoutParams(new LinearLayout.LayoutParams(
									LayoutParams.FILL_PARENT,
									LayoutParams.FILL_PARENT));
			
	  
			LinearLayout _ll_TOP1 = new LinearLayout(this);
			LinearLayout _ll_TOP2 = new LinearLayout(this);
			PopupWindow popw =new PopupWindow(this);
			

	
			_ll_TOP2.setOrientation(LinearLayout.HORIZONTAL);
	// The header height is 6% of the screen height, so h=800 gives 48 px.
	_ll_TOP2.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT,
				(int) (h *0.06)));
	_ll_TOP2.setBackgroundColor(Color.WHITE);
	_ll_TOP2.setPadding(0, 0, 0, 0);
	_ll_TOP1.setOrientation(LinearLayout.HORIZONTAL);
	_ll_TOP1.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT,
				(int) (h *0.06)));
	_ll_TOP1.setBackgroundColor(Color.BLACK);
	// The 2 px bottom padding on the black outer bar leaves a thin black line under the white
	// inner bar.
	_ll_TOP1.setPadding(0, 0, 0, 2);
	
	LinearLayout supermain=new LinearLayout(this);
	supermain.setLayoutParams(new LinearLayout.LayoutParams(
			LayoutParams.FILL_PARENT,
			LayoutParams.FILL_PARENT));
	supermain.setOrientation(LinearLayout.VERTICAL);
	
	TextView tt =new TextView(this);
	
	tt.setTextSize(20);
	tt.setTextColor(Color.BLACK);
	 tt.setTypeface(Typeface.DEFAULT_BOLD);
	tt.setGravity(Gravity.CENTER);
	// Category names are stored with underscores and shown with spaces, so "Latest_News" is
	// displayed as "Latest News".
	tt.setText(value_of_cate.replace("_", " "));
	
	
	// Zero width with weight 7 lets the title fill the space left between the two fixed-size
	// icons.
	tt.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT,7));
	
	
	ImageView img1=new ImageView(this);
	img1.setLayoutParams(new LinearLayout.LayoutParams(
		(int)(h*0.05),
		(int)(h*0.05)));
	img1.setImageResource(R.drawable.backico);
	img1.setPadding(5, 0, 0, 0);
	
	ImageView img2=new ImageView(this);
	img2.setLayoutParams(new LinearLayout.LayoutParams(
		(int)(h*0.05),
		(int)(h*0.05)));
	img2.setImageResource(R.drawable.socialmedia);
	img2.setPadding(0, 0, 5, 0);
	
		 // The handler runs on the first touch event it receives, usually the press, rather than
		 // waiting for a completed click.
		 img1.setOnTouchListener(new View.OnTouchListener() {
					
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						onback();
						return false;
					}
				});
	
	
	LinearLayout layout=new LinearLayout(this);
	
			LinearLayout.LayoutParams params =new  LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			layout.setOrientation(LinearLayout.VERTICAL);
			layout.setBackgroundColor(Color.parseColor("#E6009ACD"));
			LinearLayout popwl =new LinearLayout(this);
			popwl.setOrientation(LinearLayout.HORIZONTAL);
			 popwl.setLayoutParams(new LinearLayout.LayoutParams(
								LayoutParams.FILL_PARENT,
								 50));
				
			 LinearLayout popwl2 =new LinearLayout(this);
			 popwl2.setOrientation(LinearLayout.HORIZONTAL);
			 popwl2.setLayoutParams(new LinearLayout.LayoutParams(
								LayoutParams.FILL_PARENT,
								 50));
				
			ImageView popim=new ImageView(this);
			popim.setImageResource(R.drawable.fbimg);
			popim.setLayoutParams(new LinearLayout.LayoutParams(
					(int)(h*0.04),
					(int)(h*0.04)));
			
			ImageView popim2=new ImageView(this);
			popim2.setImageResource(R.drawable.mail2);
			popim2.setLayoutParams(new LinearLayout.LayoutParams(
					(int)(h*0.04),
					(int)(h*0.04)));
			
			
			TextView popwe =new TextView(this);
			popwe.setLayoutParams(new LinearLayout.LayoutParams(0, (int) (h *0.06),7));
		 	popwe.setText("Facebook");
		 	popwl.setPadding(0, 5, 0, 5);
		 	popwl2.setPadding(0, 5, 0, 5);
			
		 	popwl.addView(popim, params);
		 	popwl2.addView(popim2, params);
		 	
			 layout.addView(popwl);
			 layout.addView(popwl2);
				popw.setContentView(layout);
				
				
				
				
				// Builds a new Facebook client, takes the current headline set by default_web2 as
				// the message and restores any saved token. share() then either logs in first or
				// posts directly.
				popim.setOnClickListener(new OnClickListener() {
					
		

					@Override
					public void onClick(View v) {
						 mFacebook = new Facebook("YOUR_FACEBOOK_APP_ID");  
						facebookMessage=_s_sub;
						restoreCredentials(mFacebook);
						share();
								
					}
				});
		 	
		 	// share the story: Facebook gets the story link, other apps get subject and text
		 	img2.setOnTouchListener(new OnTouchListener() {
					
					@Override
					public boolean onTouch(View v, MotionEvent event) {
            		try {
            			String Sub=_s_sub;
            			String Mess=_s_mess;
            			// Html.fromHtml strips markup, so the shared subject and body are plain
            			// text.
            			Mess=Html.fromHtml(Mess).toString();
            			Sub=Html.fromHtml(Sub).toString();
						List<Intent> targets=new ArrayList<Intent>() ;
						
						Intent templateIntent =new Intent(Intent.ACTION_SEND);
						templateIntent.setType("text/plain");
						PackageManager pm =getPackageManager();
						// Lists every activity that accepts ACTION_SEND with text/plain, so each
						// app can receive its own tailored intent.
						List<ResolveInfo> 	candidates =pm.queryIntentActivities(templateIntent,0);
						for(ResolveInfo candidate:candidates){
							String packageName=candidate.activityInfo.packageName;
							// Every app other than the Facebook app gets the headline as subject
							// and the story as text. The Facebook app gets only the story link,
							// and if looking up that link fails the intent is sent with no text.
							if(!packageName.equals("com.facebook.katana")){
								Intent intent=new Intent(Intent.ACTION_SEND);
								intent.setType("text/plain");
								intent.putExtra(Intent.EXTRA_SUBJECT, Sub);
								intent.putExtra(Intent.EXTRA_TEXT, Mess);
								
								
								intent.setPackage(packageName);
								targets.add(intent);	
							}else{
								Intent intent=new Intent(Intent.ACTION_SEND);
								intent.setType("text/plain");
								
								try {
									intent.putExtra(Intent.EXTRA_TEXT,g.listlink.get(indexi).get(indexj));
								} catch (Exception e) {
								}
								
								
								 intent.setPackage(packageName);
								targets.add(intent);
							}
						}
						
						// The first target becomes the chooser's main intent and the rest are
						// offered as initial intents. If no app matched, remove(0) throws and the
						// catch below only logs the error.
						Intent chooser=Intent.createChooser(targets.remove(0), "Share With..");
						chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, targets.toArray(new Parcelable[]{}));
						if(templateIntent.resolveActivity(getPackageManager())!=null)
						{
							startActivity(chooser);
						}
					} catch (Exception ex) {
						ex.printStackTrace();
					}
					 return false;
					}				 
				});
	_ll_TOP1.setGravity(Gravity.CENTER_VERTICAL);
	_ll_TOP2.setGravity(Gravity.CENTER_VERTICAL);
	  
	_ll_TOP2.addView(img1);
	_ll_TOP2.addView(tt);
	_ll_TOP2.addView(img2);
	
	 ImageButton img = new ImageButton(this);
	 
		LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,60);
		img.setLayoutParams(params1);
		
		 img.setBackgroundResource(R.drawable.tna_logo);
		

		_ll_bottom = new LinearLayout(this);
		_ll_bottom.setOrientation(LinearLayout.VERTICAL);
		// Zero height with weight 112 lets the story area take all vertical space left after the
		// fixed-height header and the dot row.
		_ll_bottom.setLayoutParams(new LinearLayout.LayoutParams(
		LayoutParams.FILL_PARENT, 0,112));
		
			_web_vw = new WebView(this);
			_web_vw.getSettings().setBuiltInZoomControls(true);
			_web_vw.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT));

			_web_vw.getSettings().setJavaScriptEnabled(true);

			pil=new LinearLayout(this);
			pil.setOrientation(LinearLayout.HORIZONTAL);
				 if(w<=500 && h<=900){
			  pil.setBackgroundColor(Color.parseColor("#A6009ACD"));
				 }else{
						 pil.setBackgroundColor(Color.parseColor("#A6009ACD"));
				 }
		
	  pil.setLayoutParams(new LinearLayout.LayoutParams(
			  LayoutParams.FILL_PARENT, 
			  LayoutParams.WRAP_CONTENT));
	 pil.setGravity(Gravity.CENTER);
	 pil.setPadding(0, 0, 0, 0);
	     
	 // one page indicator dot per story of the selected category
	 int i1=0;
	 // Finds the category whose id, with spaces turned into underscores, equals value_of_cate
	 // ignoring case, then adds one inactive dot per headline in it. If no id matches, pimg stays
	 // null and no dots appear. default_web2 uses the same match, so it then lights no dot either.
	 for( i1=0;i1<listCatId.size();i1++){
			
			if(value_of_cate.equalsIgnoreCase(listCatId.get(i1).replace(" ", "_"))){
			
	  pimg =new ImageView[g.listheadlinen.get(i1).size()];
	 
		for(int i =0;i<g.listheadlinen.get(i1).size(); i++)
		{
			
			pimg[i] = new ImageView(this);
			// Dots are 1.4% of the screen height on screens up to 500x900 and 1.6% otherwise, so
			// h=800 gives an 11 px dot.
			if(w<=500 && h<=900){
			pimg[i] .setLayoutParams(new LinearLayout.LayoutParams(
					(int) (h*0.014),
					(int) (h*0.014)));
			
			}else{
				pimg[i] .setLayoutParams(new LinearLayout.LayoutParams(
						(int) (h*0.016),
						(int) (h*0.016)));
			}
pimg[i].setPadding(0, 0, 4, 0);
		pimg[i].setImageResource(R.drawable.dotinact);
		pil.addView(pimg[i]);
		
		}

			}
		}

	
	// Must run after the dots exist, because default_web2 marks the current story's dot red.
	default_web2( value_of_cate);
	_ll_bottom.addView(_web_vw);
	_ll_TOP1.addView(_ll_TOP2);
	_ll_main.addView(_ll_TOP1 );
	_ll_main.addView(_ll_bottom);
	 pil.setPadding(0, 0, 0, 2);
	_ll_main.addView(pil);

	setContentView(_ll_main);

}
		

		void onback(){
		
			finish();
		}

		@Override
		public void fetch(int id, String val) {
			
		}
		 
		 
		 /**
		  * super delivers the event to the views first, so the WebView still scrolls and zooms.
		  * The detector then sees every event as well, so a fling over the story still turns the
		  * page.
		  */
		 @Override
			public boolean dispatchTouchEvent(MotionEvent ev) {
				super.dispatchTouchEvent(ev);
				return gestureDetector.onTouchEvent(ev);
			}
		 
		 @Override
			public boolean onTouchEvent(MotionEvent event) {
				return gestureDetector.onTouchEvent(event);
			}
		 
		 GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener() {

				@Override
				public boolean onSingleTapConfirmed(MotionEvent e) {
					return super.onSingleTapConfirmed(e);
				}

				@Override
				public boolean onDoubleTap(MotionEvent e) {
					return super.onDoubleTap(e);
				}
				
				@Override
				public boolean onFling(MotionEvent e1, MotionEvent e2,
						float velocityX, float velocityY) {

						
						// Absolute speeds, used to decide whether a fling is mostly horizontal.
						float dX=velocityX;
						float dY=velocityY;
						
						if(velocityX<0){
							dX*=-1;
						}
						if(velocityY<0){
							dY*=-1;
						}
						
					 // A rightward fling goes to the previous story. It only counts when it is
					 // more horizontal than vertical and under 3000 px/s vertically. It is ignored
					 // on the first story, where defconsize-1 is 0.
					 if(velocityX>0){//Swipe Right
								// only mostly horizontal flings that are not too fast vertically turn the page
								if(dX >dY && velocityY<3000 && velocityY>-3000)
							 {
							 if(defconsize-1>0)
							 {
							 
							 X--;
						
							 	// Clears the current dot (0-based index defconsize-1) before
							 	// re-rendering, which lights the new one. From story 3, for
							 	// example, pimg[2] is cleared, X drops by one and the render marks
							 	// pimg[1].
							 	pimg[defconsize-1].setImageResource(R.drawable.dotinact);
								default_web2(value_of_cate);


						}
						}
					}else if(velocityX<0){// Swipe Left
						if (dX>dY && velocityY<3000 && velocityY>-3000)
							{
							// A leftward fling goes to the next story while defconsize is below
							// defconsize2. At story 3 of 5 it moves on; at story 5 of 5 it does
							// nothing.
							if (defconsize<defconsize2)
							{
							
							X++;

							pimg[defconsize-1].setImageResource(R.drawable.dotinact);
								default_web2(value_of_cate);

								
						}

						}
							
					}
							return super.onFling(e1, e2, velocityX, velocityY);
				}
								
				@Override
				public void onLongPress(MotionEvent e) {
					super.onLongPress(e);
				}
				
				
			};
			/**
			 * Created when the activity object is constructed, so it exists before any touch event
			 * reaches dispatchTouchEvent.
			 */
			GestureDetector gestureDetector = new GestureDetector(simpleOnGestureListener);
		 
		 
		 /**
		  * After a successful login it saves the new token and posts the pending headline. Failure
		  * or cancel only shows a toast.
		  */
		 class LoginDialogListener implements Facebook.DialogListener {

				@Override
				public void onComplete(Bundle values) {
					saveCredentials(mFacebook);
					postToWall(facebookMessage);
				}

				@Override
				public void onFacebookError(FacebookError error) {
					showToast("Authentication with Facebook failed!");
				}

				@Override
				public void onError(DialogError e) {
					showToast("Authentication with Facebook failed!");
				}

				@Override
				public void onCancel() {
					showToast("Authentication with Facebook cancelled!");
				}

			}

		 /**
		  * A missing token reads as null and a missing expiry as 0. The return value is whether
		  * the restored session is still valid.
		  */
		 public boolean restoreCredentials(Facebook facebook) {
				SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences(KEY,
						Context.MODE_PRIVATE);
				facebook.setAccessToken(sharedPreferences.getString(TOKEN, null));
				facebook.setAccessExpires(sharedPreferences.getLong(EXPIRES, 0));
				return facebook.isSessionValid();
			}

		
		/**
		 * Expects mFacebook to have been set by the popup icon's click handler.
		 */
		public void share() {
		 
		        
			if (!mFacebook.isSessionValid()) {
				loginAndPostToWall();
			} else {
				postToWall(facebookMessage);
			}
		}
		public void loginAndPostToWall() {
			mFacebook.authorize(this, PERMISSIONS, new LoginDialogListener());
		}
		
		/**
		 * Sends the headline as the post message with a fixed description. The request calls are
		 * synchronous.
		 */
		public void postToWall(String message) {
			
			Bundle parameters = new Bundle();
			parameters.putString("message", message);
			parameters.putString("description", "topic share");
			
			
			try {
				// Fetches the user profile first and discards the result; the feed POST follows.
				mFacebook.request("me");
				String response = mFacebook.request("me/feed", parameters,
						"POST");
				Log.d("Tests", "got response: " + response);
				// A null, empty or "false" response counts as a blank reply. Any exception shows a
				// toast and closes the activity.
				if (response == null || response.equals("")
						|| response.equals("false")) {
					showToast("Blank response.");
				} else {
					showToast("Message posted to your facebook wall!");
					
					
				}
			} catch (Exception e) {
				
				showToast("Failed to post to wall!");
				e.printStackTrace();
				finish();
			}
		}

		public boolean saveCredentials(Facebook facebook) {
			SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences(KEY, Context.MODE_PRIVATE).edit();
			editor.putString(TOKEN, facebook.getAccessToken());
			editor.putLong(EXPIRES, facebook.getAccessExpires());
			
			// commit() writes synchronously and returns whether the write succeeded.
			return editor.commit();
		}
		
		
		
		private void showToast(String message) {
			
			Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
		}
		

		/**
		 * Finds the story at X in the category named table_name, keeps its headline, date, image
		 * and body in fields for the share handlers, lights its dot and loads it into the WebView
		 * as HTML.
		 */
		void default_web2(String table_name) {
			_web_vw.removeAllViews();

			int tr;
			
					 // tr is consize/maxnews rounded up: consize=23 and maxnews=10 give 2.3 > 2,
					 // so tr=3. A maxnews of 0 makes the integer division below throw.
					 double dout2=(double) consize/maxnews;

					 int dout1=consize/maxnews;
					 // number of pages, rounded up
					 if(dout2>dout1)
					 {tr=dout1+1;}
					 else
					 {tr=dout1;}
					 
					 
					 
					 for (int i = 0; i <listCatId.size(); i++) {
			
			if (table_name.equalsIgnoreCase(listCatId.get(i).replace(" ", "_"))) {

				Xvalue=g.listheadlinen.get(i).size();
			
			for(int j=0;j<g.listheadlinen.get(i).size();j++)
			{
				// Each category owns a block of maxnews*tr positions, so with maxnews=10 and tr=3,
				// story j=4 of category i=2 matches X=64. If nothing matches, the previous story's
				// fields are kept.
				if(X==maxnews*tr*i+j){
					indexi=i;
					indexj=j;
					story = g.listdescripn.get(i).get(j);
					
					
					storyDate = g.listStoryDaten.get(i).get(j);
					storySyn = g.listheadlinen.get(i).get(j);
					
					
					  FileCache filecache=new FileCache(this);
						
						this.storyimgpath= "file://"+ filecache.getsavedimage(g.listimgpathn.get(i).get(j).replace(" ", "%20"));
						
					
						// Strips the scheme to test for the file on disk. If it is missing, the
						// bundled nimg.jpg under android_res is used instead.
						File file = new File(this.storyimgpath.replace("file://", ""));

						// fall back to the bundled placeholder when the cached image is missing
						if (file.exists() || file.isDirectory()) {
						} else {
							this.storyimgpath="file:///android_res/drawable/nimg.jpg";
							
							
						}
					
					// Saves the 1-based position and marks this story's dot red.
					defconsize=j+1;
					pimg[j].setImageResource(R.drawable.reddot);
					
					
				}
				
				// Set on every pass, so it ends equal to the matched category's story count.
				defconsize2=j+1;

				
			}
			}
			
			_s_web_data_1 = "<div";
			
			// The share handlers read these four fields, so they always reflect the story on
			// screen.
			_s_sub = storySyn;
			_s_sub1 = storyDate;
			_s_sub2 = storyimgpath;
			_s_mess = story;		
			

			
			//------------------------------------
					
			boolean tabletSize = getResources().getBoolean(R.bool.isTablet);
			// The isTablet resource selects larger type: 26 px headline and 24 px body here,
			// against 22 px bold and 20 px on phones.
			if (tabletSize) {
				//  tablet

//**************************************************************************
		String	htmlPres = "<html><head >" +
			"<meta name=\"viewport\" content=\"target-densitydpi=device-dpi\" />" +
				"<title></title>" 
				+" <style type=\"text/css\"> ";					
				htmlPres +="    @font-face      {        font-family:RobotoL;        src: url('file:///android_asset/Roboto-Light.ttf');      }           </style></head><body> "; 
			 
			// The placeholder assigned above is the same interned literal, so this check drops the
			// img tag whenever the cached image was missing.
			if(_s_sub2!="file:///android_res/drawable/nimg.jpg")
			{	
			htmlPres +="<div style='font-size:26px;font-family:RobotoL;text-align:justify;'>"
					   +_s_sub+"<br/><br/>"
			         +"</div>"
			           +"<div style='font-size:14px;font-family:RobotoL;text-align:justify;'>"
			           +_s_sub1+"</div><hr/>"
					+"<img src="+_s_sub2+" style='float:left;padding:0px 5px 5px 0px;' width=100% />" ;
			}
			else
			{
			 htmlPres +="<div style='font-size:26px;font-family:RobotoL;text-align:justify;'>"
				  +_s_sub+"<br/><br/>"
		         +"</div>"
		           +"<div style='font-size:14px;font-family:RobotoL;text-align:justify;'>"
		           +_s_sub1+"</div><hr/>"
	        ;		
			
			}
			
			_s_mess = story;
			 
			 
			 htmlPres += "<div style='font-size:24px;line-height:130%;font-weight:normal;font-family:RobotoL;text-align:justify;'>"+
					_s_mess+"</div></body></html>";
				
	    	_web_vw.loadDataWithBaseURL(null , htmlPres, "text/html",
	    			"UTF-8", null);
			
			}

else{
		
		//----------
		String	htmlPres = "<html><head >" +
			"<meta name=\"viewport\" content=\"target-densitydpi=device-dpi\" />" +
				"<title></title>" 
				+" <style type=\"text/css\"> ";					
				htmlPres +="    @font-face      {        font-family:RobotoL;        src: url('file:///android_asset/Roboto-Light.ttf');      }           </style></head><body> "; 
			 
			if(_s_sub2!="file:///android_res/drawable/nimg.jpg")
			{
			// On phones the headline is bold with no extra line breaks before the date.
			htmlPres +="<div style='font-size:22px;font-weight:bold;font-family:RobotoL;text-align:justify;'>"
					   +_s_sub+"</div>"
			           +"<div style='font-size:14px;font-family:RobotoL;text-align:justify;'>"
			           +_s_sub1+"</div><hr/>"
					+"<img src="+_s_sub2+" style='float:left;padding:0px 5px 5px 0px;' width=100% />" ;
			}
			else
			{
			 htmlPres +="<div style='font-size:22px;font-weight:bold;font-family:RobotoL;text-align:justify;'>"
				  +_s_sub+"</div>"
		           +"<div style='font-size:14px;font-family:RobotoL;text-align:justify;'>"
		           +_s_sub1+"</div><hr/>"
	        ;		
			
			}
			_s_mess=story;
			 
			 
			 htmlPres += "<div style='font-size:20px;line-height:130%;font-weight:normal;font-family:RobotoL;text-align:justify;'>"+
					_s_mess+"</div></body></html>";
				
	    	_web_vw.loadDataWithBaseURL(null , htmlPres, "text/html",
	    			"UTF-8", null);
				//-------------
			}
			}
			
			}

		
}
