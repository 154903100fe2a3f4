/*
 * Screen with nine buttons wired to ad-network actions and a statistics view, backed by one shared
 * Volley queue. On creation it resets the stored id preference, reads the saved proid and fetches
 * the remote ad configuration before Appnext starts. getInstallStatus builds a status string for
 * another package from whether it is installed and how long ago its APK file changed.
 * reportInstallation sends the last such string to the update endpoint with the app version, IP
 * and device model. Helpers store or clear rows through DatabaseHelper and show a promo-code
 * dialog with an embedded page.
 */
package com.solnedor.videos.Activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.appnext.base.Appnext;

import app.database.DatabaseHelper;

import doPost.go.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

public class specialclick extends Activity {
	String packageName;
	String adName;
	String proId;
	int versionCode;
	String versionName;
	TextView startAppNativeButton, fbBannerButton, startAppInterstitialButton, fbInterstitialButton, appnextBannerButton, appnextRewardedButton, startAppRewardedButton,appnextInterstitialButton,statisticsButton;
	/**
	 * Set by getInstallStatus and read by reportInstallation, so a report carries the status of
	 * the last package checked; action goes out as the action1 parameter.
	 */
	String lastInstallStatus = null,action=null;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	Dialog dialog;
	// One request queue, with its worker threads, for every ad report and configuration load.
	private static RequestQueue queue;
	ProgressBar progressBar;
	String loadingLabel;
	/**
	 * These supply the ip1 and device1 values of each installation report.
	 */
	IpInfoProvider ipInfo=new IpInfoProvider();
	DeviceUtils deviceInfo = new DeviceUtils();
	/**
	 * The log tag is taken from MainActivity's simple name, not from this class.
	 */
	private final String tag = MainActivity.class.getSimpleName();

	/**
	 * Returns true for non-null, non-empty text and treats any throw as false; the context
	 * argument is not consulted.
	 */
	public static boolean hasText(Context context, String text) {
		boolean hasText = false;
		try {
			hasText = !TextUtils.isEmpty(text);
		} catch (Throwable ignore) {
		}
		return hasText;
	}

	/**
	 * Saves one value under the key value1 through DatabaseHelper.saveBus. Failures are dropped,
	 * and a garbage collection is requested afterwards whether or not the write worked.
	 */
	final void saveBusValue(String value) {
		try {
			DatabaseHelper helper = new DatabaseHelper(getApplicationContext());
			HashMap<String, String> hashMap = new HashMap<>();
			hashMap.put("value1", value);
			helper.saveBus(hashMap);
		} catch (Exception e) {

		} finally {
			System.gc();
		}
	}

	/**
	 * The annotation marks this for API 23; setStatusBarColor below needs API 21 or higher.
	 */
	@TargetApi(Build.VERSION_CODES.M)
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.specialclick);
		Window window = this.getWindow();
		Context context = this.getApplicationContext();
		window.setStatusBarColor(context.getResources().getColor(R.color.colorPrimaryDark));
		prefs = getApplicationContext().getSharedPreferences(AppConfig.sharedPrefsName, Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();
		// Resets the stored id to 0 each time the screen opens; apply queues the write, and commit
		// then writes the same edits synchronously.
		prefsEditor.putInt("id", 0);
		prefsEditor.apply();
		prefsEditor.commit();
		// proid stays null if it was never saved, and string concatenation then sends the text
		// null as the user1 parameter.
		proId = prefs.getString("proid", null);
		// The config request is queued before Appnext.init and before the buttons exist, and its
		// response arrives asynchronously after onCreate may have returned.
		loadConfig();
		Appnext.init(getApplicationContext());

		// Views t0 to t8 map in order to the nine fields, and each listener gets this activity so
		// it can reach the shared state.
		startAppNativeButton = (TextView) findViewById(R.id.t0);
		fbBannerButton = (TextView) findViewById(R.id.t1);
		startAppInterstitialButton = (TextView) findViewById(R.id.t2);
		fbInterstitialButton = (TextView) findViewById(R.id.t3);
		appnextBannerButton = (TextView) findViewById(R.id.t4);
		appnextRewardedButton = (TextView) findViewById(R.id.t5);
		startAppRewardedButton = (TextView) findViewById(R.id.t6);
		appnextInterstitialButton = (TextView) findViewById(R.id.t7);
		statisticsButton = (TextView) findViewById(R.id.t8);
		startAppNativeButton.setOnClickListener(new SpecialClearClickListener(specialclick.this));
		fbBannerButton.setOnClickListener(new SpecialFbBannerClickListener(specialclick.this));
		startAppInterstitialButton.setOnClickListener(new SpecialStartAppInterstitialClickListener(specialclick.this));
		fbInterstitialButton.setOnClickListener(new SpecialFbInterstitialClickListener(specialclick.this));
		appnextBannerButton.setOnClickListener(new SpecialAppnextBannerClickListener(specialclick.this));
		appnextRewardedButton.setOnClickListener(new SpecialAppnextRewardedClickListener(specialclick.this));
		startAppRewardedButton.setOnClickListener(new SpecialStartAppRewardedClickListener(specialclick.this));
		appnextInterstitialButton.setOnClickListener(new SpecialAppnextInterstitialClickListener(specialclick.this));
		statisticsButton.setOnClickListener(new StatsClickListener(specialclick.this));
	}

	/**
	 * Empties the named table through DatabaseHelper, dropping any exception, then requests a
	 * collection.
	 */
	final void clearTable(String tableName) {
		try {
			DatabaseHelper helper = new DatabaseHelper(getApplicationContext());
			helper.clearTable(tableName);
		} catch (Exception e) {

		} finally {
			System.gc();
		}
	}

	/**
	 * Returns 0-Not-Installed when the package is unknown. For an installed package, the hours
	 * since the APK file last changed select the prefix 1- (under 5) or 2-. The prefix is followed
	 * by the package, a fixed GOOGLE STORE source and the time in two formats. Only the 1- and 2-
	 * results are stored in lastInstallStatus.
	 */
	public String getInstallStatus(Context context, String appPackage) {
		if (isInstalled(context, appPackage)) {
			if (hasText(context, appPackage)) {
				String installedFrom = null;
				// The source label is fixed; no installer lookup is made.
				String source = "GOOGLE STORE";
				try {
					ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(appPackage, 0);
					File appFile = new File(appInfo.sourceDir);
					long installed = appFile.lastModified();
					Calendar cal = Calendar.getInstance();
					long now = cal.getTimeInMillis();
					// Integer division truncates: a file changed 3 h ago gives 10,800,000 /
					// 3,600,000 = 3, so the 1- branch; 4 h 59 min still gives 4, and 7 h gives the
					// 2- branch.
					long milis = now - installed;
					long hours = milis / (1000 * 60 * 60);
					if (hours < 5) {
						installedFrom = formatDate(installed, "yyyy-MM-dd HH:mm:ss");
						String last = formatDate(installed, "yyyy/MM/dd HH:mm:ss");
						lastInstallStatus = "1-" + "INSTALLED-YES" + "~" + appPackage + "=" + "SOURCE-" + source + "=" + installedFrom + "=" + last;

					} else {
						installedFrom = formatDate(installed, "yyyy-MM-dd HH:mm:ss");
						String last = formatDate(installed, "yyyy/MM/dd HH:mm:ss");
						lastInstallStatus = "2-" + "INSTALLED-YES" + "~" + appPackage + "=" + "SOURCE-" + source + "=" + installedFrom + "=" + last;
					}
					return lastInstallStatus;
				} catch (PackageManager.NameNotFoundException e) {
					// Reached if the package disappears between the two lookups; this form has no
					// digit prefix and leaves lastInstallStatus unchanged.
					return "INSTALLED-YES" + "=" + "SOURCE-" + source;
				}
			} else {
				// Reached when isInstalled reported the package as installed but its name is null
				// or empty.
				return "0-" + "INSTALLED-YES" + "=" + "SOURCE-UNKNOWN SOURCE";
			}
		} else {
			return "0-Not-Installed";
		}
	}

	/**
	 * Opens the promo dialog with a close button, a promo-code field with submit, and a
	 * JavaScript-enabled WebView loading url. Any exception during setup is swallowed, so the
	 * dialog may simply not appear.
	 */
	public void showNagDialog(String url) {
		try {
			dialog = new Dialog(specialclick.this);
			dialog.setContentView(R.layout.nagifullspecial);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			// Stored in a field, where code outside this method can reach the dialog's progress
			// bar.
			progressBar = (ProgressBar) dialog.findViewById(R.id.progressBar1);
			((ImageView) dialog.findViewById(R.id.close)).setOnClickListener(new SpecialDismissClickListener(specialclick.this));
			EditText promoCode = (EditText) dialog.findViewById(R.id.edit1);
			TextView submit = (TextView) dialog.findViewById(R.id.submit);
			submit.setOnClickListener(new SpecialInstallClickListener(specialclick.this,promoCode));
			WebView webView = (WebView) dialog.findViewById(R.id.webweb);
			webView.loadUrl(url);
			webView.getSettings().setJavaScriptEnabled(true);
			webView.setWebViewClient(new WebViewClient());
			webView.setVerticalScrollBarEnabled(false);
			// This call replaces the plain WebViewClient set two lines above, so
			// SpecialClickWebViewClient handles the page events.
			webView.setWebViewClient(new SpecialClickWebViewClient(specialclick.this,webView));
			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			RelativeLayout layout = (RelativeLayout) dialog.findViewById(R.id.pass_layout);
			// The minimum width is the screen width less 23 px, for example 1080 gives 1057; the
			// minimum height is a fixed 450 px.
			int width = metrics.widthPixels;
			layout.setMinimumHeight(450);
			layout.setMinimumWidth(width - 23);
			WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
			// Changes the window's attribute object in place to pick the animation used when the
			// dialog opens and closes.
			attributes.windowAnimations = R.style.DialogAnimation;
			if (dialog != null) {
				dialog.show();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Formats epoch milliseconds with the given pattern in the device's default time zone and
	 * locale, building a new formatter on each call.
	 */
	public static String formatDate(long date, String format) {
		SimpleDateFormat formatter = new SimpleDateFormat(format);
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(date);
		return formatter.format(calendar.getTime());
	}

	/**
	 * Sends one GET with task INSTALLATION to AppConfig.manyAdsUpdateUrl. The version fields are
	 * refreshed first and keep their earlier values, null on first use, if the lookup fails. Only
	 * lastInstallStatus is URL-encoded; the version name follows an = inside the appname1 value.
	 * Spaces in the device model become hyphens so they don't break the query string.
	 */
	public void reportInstallation() {
		try {
			PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			versionName = pInfo.versionName;
			versionCode = pInfo.versionCode;
			packageName = pInfo.packageName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		RequestQueue queue = requestQueue(this);
		StringRequest request = new StringRequest(StringRequest.Method.GET, AppConfig.manyAdsUpdateUrl + "?task1=INSTALLATION&appname1=" + Uri.encode(lastInstallStatus) + "=" + versionName + "&adname1=" + adName + "&action1=" + action + "&point1=0" + "&user1=" + proId + "&contact1=0"+"&ip1="+ipInfo.getIpAddress()+"&device1="+deviceInfo.getDeviceModelName().replaceAll(" ","-"), new SpecialClickResponseListener(specialclick.this), new SpecialClickErrorListener(specialclick.this));
		// A 50 s timeout with zero retries means a slow server produces one error callback rather
		// than a repeated report.
		request.setRetryPolicy(new DefaultRetryPolicy(50000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		queue.add(request);
	}

	/**
	 * A package counts as installed when PackageManager returns application info for its name;
	 * only NameNotFoundException maps to false.
	 */
	public static boolean isInstalled(Context context, String packageName) {
		try {
			PackageManager packageManager = context.getPackageManager();
			packageManager.getApplicationInfo(packageName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
		return true;
	}

	/** The app's one queue for the ad console's and the showcase's requests. */
	static RequestQueue requestQueue(Context context) {
		// Created on first use with the application context, so the static queue doesn't keep this
		// activity alive.
		if (queue == null) queue = Volley.newRequestQueue(context.getApplicationContext());
		return queue;
	}

	/**
	 * Fetches AppConfig.manyAdsUrl on the shared queue. SpecialClickBusResponseListener handles
	 * the body and SpecialClickConfigErrorListener handles failure, with the same 50 s timeout and
	 * no retries as the reports.
	 */
	public void loadConfig() {
		RequestQueue queue = requestQueue(this);
		StringRequest request = new StringRequest(Request.Method.GET, AppConfig.manyAdsUrl, new SpecialClickBusResponseListener(specialclick.this), new SpecialClickConfigErrorListener(specialclick.this));
		request.setRetryPolicy(new DefaultRetryPolicy(50000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		queue.add(request);
	}

	/**
	 * Shows msg in the custom toast layout on a colorPrimary background. The empty text and long
	 * duration given to makeText are replaced by the view and the short duration set below.
	 */
	@SuppressLint("ResourceAsColor")
	public void showToast(String msg) {
		Toast toast = Toast.makeText(getApplicationContext(), "", Toast.LENGTH_LONG);
		LayoutInflater inflater = (LayoutInflater) getApplication().getSystemService(getApplicationContext().LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.toast, null);
		((TextView) layout.findViewById(R.id.msg)).setText(msg);
		toast.setView(layout);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CLIP_VERTICAL, 0, 0);
		layout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
		toast.show();
	}
}
