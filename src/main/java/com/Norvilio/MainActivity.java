/*
 * Splash screen that downloads category.xml and parses it into Global.listCategory. It then
 * downloads one "<name>A.xml" file per category name into a local EpaperApp directory, and finally
 * opens ShowReal or finishes with a toast. onCreate checks the crash extra and the network, builds
 * the splash view and starts DownloadingTask. The task's background step calls getDir, getFile,
 * downloadFile and parseXML in that order. The shared internetflag, cleared by downloadFile or by
 * any exception in the task, decides what onPostExecute does.
 */
package com.Norvilio;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;

import org.xmlpull.v1.XmlPullParserException;

public class MainActivity extends Activity {
	LinearLayout _lin_lay_splash;
	LinearLayout _lin_lay_main;
	/**
	 * Base URL; the category URL and every per-category URL are this string with a file name
	 * appended.
	 */
	static String _str_url = "http://app.newspaper.example:808/IPADEpaperxml/";
	StringBuffer _s_buff;
	Intent _int;
	int w, h;
	Context context;
	boolean refresh, crash;

	static String category = _str_url + "category.xml";
	private Global g = Global.getInstance();
	public int catsize;
	boolean crashflag;
	/**
	 * Starts true. It is cleared when downloadFile finds no network and no cached copy, or when
	 * doInBackground throws.
	 */
	boolean internetflag = true;

	/**
	 * Reassigned on each downloadFile call, so it refers to the last file handled.
	 */
	private File fileOfXML;
	private File fileOfXMLnet;
	private String err = "";
	private String err1 = "";

	private ArrayList<ArrayList<String>> listName = new ArrayList<ArrayList<String>>();
	private ArrayList<ArrayList<String>> listAncNational = new ArrayList<ArrayList<String>>();
	private ArrayList<ArrayList<String>> listRoadMangaung = new ArrayList<ArrayList<String>>();
	private ArrayList<ArrayList<String>> listSpecialFocusZim = new ArrayList<ArrayList<String>>();
	private ArrayList<ArrayList<String>> listSpotliteSyria = new ArrayList<ArrayList<String>>();
	private ArrayList<ArrayList<String>> listBrics = new ArrayList<ArrayList<String>>();
	private ArrayList<ArrayList<String>> listBizBrief = new ArrayList<ArrayList<String>>();
	private ArrayList<ArrayList<String>> listAfrica = new ArrayList<ArrayList<String>>();
	private ArrayList<ArrayList<String>> listWorld = new ArrayList<ArrayList<String>>();
	private ArrayList<ArrayList<String>> listScienceTech = new ArrayList<ArrayList<String>>();
	private ArrayList<ArrayList<String>> listEntertainment = new ArrayList<ArrayList<String>>();
	private ArrayList<ArrayList<String>> listProvinces = new ArrayList<ArrayList<String>>();
	private ArrayList<ArrayList<String>> listBusiness = new ArrayList<ArrayList<String>>();
	private ArrayList<ArrayList<String>> listSports = new ArrayList<ArrayList<String>>();
	private ArrayList<ArrayList<String>> listLifeStyle = new ArrayList<ArrayList<String>>();
	private ArrayList<ArrayList<String>> listLatestNews = new ArrayList<ArrayList<String>>();
	/**
	 * This field is separate from g.listCategory; parseXML writes only to the Global one.
	 */
	private ArrayList<ArrayList<String>> listCategory = new ArrayList<ArrayList<String>>();

	@SuppressWarnings("null")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		_int = getIntent();
		context = this;
		// Both extras default to false; they choose the dialog text, and crash also requires a
		// live network.
		refresh = _int.getBooleanExtra("refresh", false);
		crash = _int.getBooleanExtra("crash", false);
		Display dis = getWindowManager().getDefaultDisplay();

		w = dis.getWidth();
		h = dis.getHeight();

		crashflag = false;
		// A crash restart without a network finishes at once, and no download task is started.
		if (crash) {
			if (_f_chk_internet_conn()) {
			} else {
				crashflag = true;
				Toast.makeText(this, "Sorry No Internet Connection!!!",
						Toast.LENGTH_SHORT).show();
				finish();
				return;
			}
		}

		_s_buff = new StringBuffer();

		// Container showing the splash background
		_lin_lay_splash = new LinearLayout(this);
		_lin_lay_splash.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		_lin_lay_splash.setOrientation(LinearLayout.VERTICAL);
		_lin_lay_splash.setBackgroundResource(R.drawable.llimg);

		// Outer container holding the splash view
		_lin_lay_main = new LinearLayout(this);
		_lin_lay_main.setGravity(Gravity.TOP);
		_lin_lay_main.addView(_lin_lay_splash);
		setContentView(_lin_lay_main);

		// Runs the downloads off the UI thread; the result comes back through onPostExecute.
		new DownloadingTask().execute();

	}

	/**
	 * On a parse or I/O error the previous g.listCategory is kept and the error is only printed.
	 */
	public void parseXML(String fileName) {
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
	 * Joins the two parts by plain concatenation, so fileName must begin with "/". A missing file
	 * is created empty, which downloadFile then sees as length 0; the path is returned even if
	 * creation fails.
	 */
	public String getFile(String dir, String fileName) {
		File fileIP = new File(dir + fileName);
		if (!fileIP.exists()) {

			try {
				fileIP.createNewFile();

			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return fileIP.toString();
	}

	/**
	 * Uses external storage when it is mounted, else the app cache directory. A failed mkdirs is
	 * not reported and the path is still returned.
	 */
	public String getDir() {
		File directory;
		if (Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())) {
			directory = new File(Environment.getExternalStorageDirectory(),
					"EpaperApp/");
		} else {

			directory = new File(context.getCacheDir(), "EpaperApp/");

		}
		try {
			if (!directory.exists())
				directory.mkdirs();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return directory.toString();
	}

	/**
	 * Canonical paths resolve ".." and links, and the target must lie strictly below base plus a
	 * separator. For dir "/x/EpaperApp", "/x/EpaperApp/../y" resolves to "/x/y" and gives false.
	 * An IOException also gives false.
	 */
	private boolean isInsideDir(String dir, String path) {
		try {
			String base = new File(dir).getCanonicalPath();
			String target = new File(path).getCanonicalPath();
			return target.startsWith(base + File.separator);
		} catch (IOException e) {
			return false;
		}
	}

	// Downloads the file only when its local size differs from the server's
	private void downloadFile(String path, String fileName) {

		try {

			if (_f_chk_internet_conn()) {

				URL url = new URL(path);
				HttpURLConnection con = (HttpURLConnection) url
						.openConnection();
				// getContentLength sends the request and returns -1 when the server gives no
				// length; a file length is never -1, so such files are fetched each time.
				double fileSizenet = con.getContentLength();

				fileOfXML = new File(fileName);
				double fileSize = fileOfXML.length();
				// Same size means no download, even if the content changed; an empty local file
				// (0) differs from any nonzero server length.
				if (fileSize != fileSizenet) {

					con.connect();
					InputStream stream = con.getInputStream();
					// Opens without append, so the old content is replaced from the start.
					FileOutputStream fos = new FileOutputStream(fileName);
					int len1 = 0;
					byte[] buffer = new byte[1024];
					while ((len1 = stream.read(buffer)) != -1) {
						fos.write(buffer, 0, len1);
					}

					fos.flush();
					fos.close();
					stream.close();

				}
				con.disconnect();
			} else {
				// Offline, a cached copy is accepted; only an empty or missing file clears
				// internetflag.
				fileOfXML = new File(fileName);
				if (fileOfXML.length() == 0)
					internetflag = false;
			}

		} catch (FileNotFoundException e) {
			// A server error response surfaces here from getInputStream; internetflag is left as
			// it is, so the task goes on.
			err1 = "404 - File or directory not found.";

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Catcontents holds the local path and xmlcatcont the remote URL for the category at the same
	 * index.
	 */
	class DownloadingTask extends AsyncTask<String, Void, Void> {

		private String dir;
		private String xmlcategory;
		private String xmlFile;
		private String xmlAncFile;
		private String xmlafrica;
		private String xmlentertainment;
		private String xmlscience;
		private String xmlprovinces;
		private String xmlbusiness;
		private String xmllifestyle;
		private String xmlsports;
		private String xmlworld;
		private String xmlspecialFocus;
		private String xmlspotliteSyria;
		private String xmlroadmangaung;
		private String xmlbrics;
		private String xmlbizbrief;
		private String xmllatestnews;
		private String[] Catcontents;
		private String[] xmlcatcont;

		private ProgressDialog dialog = null;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			// dialog
			if (crash) {
				// ProgressDialog.show already displays the dialog; the default branch only builds
				// a themed one, and each branch is shown again below.
				dialog = ProgressDialog.show(MainActivity.this, "", "Fixing..",
						true);
			} else if (refresh) {
				dialog = ProgressDialog.show(MainActivity.this, "",
						"Refreshing..", true);
			} else {

				dialog = new ProgressDialog(MainActivity.this, R.style.MyTheme);

			}

			// Not cancelable, so the dialog stays until onPostExecute dismisses it.
			dialog.setCancelable(false);
			dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			dialog.show();
		}

		@Override
		protected Void doInBackground(String... arg0) {

			try {

				// The returned string is discarded; the call only refills previous.
				createDate();

				dir = getDir();
				xmlcategory = getFile(dir, "/category.xml");

				// Today's date as ddMMyyyy, e.g. day 5 of month 3 gives "0503" followed by the
				// year.
				st = getXMLDate(0);

				// Parsing reads the local copy, whether it was just downloaded or was already
				// cached.
				downloadFile(category, xmlcategory);

				parseXML(xmlcategory);

				// Throws if parsing produced no rows; the task then ends as offline with nothing
				// saved.
				ArrayList<String> s1 = g.listCategory.get(0);

				// Example: the name "World News" gives the local file "<dir>/World NewsA.xml" and
				// the URL "<base>World%20NewsA.xml".
				int cats = s1.size();

				Catcontents = new String[cats];
				xmlcatcont = new String[cats];

				for (int i = 0; i < cats; i++) {

					// Names that resolve outside dir, such as ones containing "../", are skipped
					// and leave null at index i in both arrays.
					if (!isInsideDir(dir, dir + "/" + s1.get(i) + "A.xml"))
						continue;

					Catcontents[i] = getFile(dir, "/" + s1.get(i) + "A.xml");

					xmlcatcont[i] = _str_url + s1.get(i) + "A.xml";
					xmlcatcont[i] = xmlcatcont[i].replace(" ", "%20");
					// downloadFile catches its own exceptions, so one failed category does not
					// stop the loop.
					downloadFile(xmlcatcont[i], Catcontents[i]);

				}

				return null;
			}

			catch (Exception e) {
				// Any exception, including get(0) on an empty list, makes onPostExecute show the
				// no-connection toast.
				internetflag = false;
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			// Both paths dismiss the dialog before the activity finishes.
			if (internetflag) {
				dialog.dismiss();
				boolean tabletSize = getResources().getBoolean(R.bool.isTablet);

				Intent homePage;

				if (tabletSize) {
					homePage = new Intent(MainActivity.this, ShowReal.class);
				} else {
					homePage = new Intent(MainActivity.this, ShowReal.class);
				}

				// Finishing before starting ShowReal removes the splash from the back stack.
				finish();
				startActivity(homePage);
			} else {
				dialog.dismiss();
				Toast.makeText(MainActivity.this,
						"Sorry No Internet Connection", Toast.LENGTH_SHORT)
						.show();
				finish();
			}
		}

		/**
		 * days shifts the date through Calendar.add, so negative values cross month and year
		 * boundaries; day and month are padded to two digits.
		 */
		protected String getXMLDate(int days) {

			String retvalue;

			Calendar c = Calendar.getInstance();
			c.add(Calendar.DATE, days);
			String mYear = String.valueOf(c.get(Calendar.YEAR));
			String mMonth = String.valueOf(c.get(Calendar.MONTH) + 1);
			String mDay = String.valueOf(c.get(Calendar.DAY_OF_MONTH));

			if (mDay.length() < 2) {
				mDay = "0" + mDay;
			}
			if (mMonth.length() < 2) {
				mMonth = "0" + mMonth;
			}

			retvalue = mDay + mMonth + mYear;

			return retvalue;

		}

		/**
		 * setFollowRedirects is static, so it also affects later HttpURLConnections in the
		 * process. Only a 200 response returns true; redirects and exceptions return false, and
		 * the connection is always disconnected.
		 */
		public boolean existsPath(String URLName) {

			boolean resval = false;

			HttpURLConnection con = null;
			try {

				HttpURLConnection.setFollowRedirects(false);
				con = (HttpURLConnection) new URL(URLName).openConnection();
				con.setRequestMethod("GET");
				int rescode = con.getResponseCode();
				if (rescode == HttpURLConnection.HTTP_OK)
					resval = true;
				else
					resval = false;

			} catch (Exception e) {
				e.printStackTrace();
				resval = false;
			} finally {
				if (con != null)
					con.disconnect();

			}
			return resval;

		}

	}

	/**
	 * Written by doInBackground on the task's background thread.
	 */
	String st = "";
	private ArrayList<Integer> previous;

	/**
	 * Fills previous with 31 values counting down from today's day of month, so early in a month
	 * they go to zero and below. For example, day 10 gives 10, 9, ... down to -20. Returns
	 * "d.m.yyyy" without padding.
	 */
	protected String createDate() {

		Calendar cal = Calendar.getInstance();

		previous = new ArrayList<Integer>();

		for (int i = 0; i <= 30; i++) {

			previous.add(cal.get(Calendar.DAY_OF_MONTH) - i);
		}

		int date = cal.get(Calendar.DAY_OF_MONTH);
		int month = cal.get(Calendar.MONTH) + 1;
		int year = cal.get(Calendar.YEAR);

		return date + "." + month + "." + year;

	}

	/**
	 * True only when an active network exists and is both available and connected.
	 */
	public boolean _f_chk_internet_conn() {
		ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		if (conMgr.getActiveNetworkInfo() == null
				|| !conMgr.getActiveNetworkInfo().isAvailable()
				|| !conMgr.getActiveNetworkInfo().isConnected()) {
			return false;
		} else
			return true; // Connected to the Internet
	}

}
