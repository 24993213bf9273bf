/*
 * Splash screen that forwards push-notification launches, closes itself when brought to the front,
 * or else shows a background with a spinner while an ad and the ad selector's init run. Two
 * callbacks drive it: run() marks the ad side done, and onAdInit() reads IsRefOn and marks init
 * done. Only when both flags are set does gotoMain start one of the two entry activities and
 * finish this one, so the callbacks may arrive in either order.
 */
package andy.fusion;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import andy.base.AdHelper;
import andy.fusion.ad.AdKey;
import andy.fusion.ad.AdSelectorImpl;
import andy.fusion.ad.IAdInfo;
import andy.fusion.ad.IAdInit;
import andy.fusion.lib.AAAHelper;

import com.umeng.analytics.MobclickAgent;
import com.daldeno.huluflix.moviebox.APP;
import com.daldeno.huluflix.moviebox.modules.fcm.view.FcmPushActivity;

public class EntryActivity extends Activity implements IAdInit, Runnable {

	/**
	 * Set only by run(); selfClose is set only by onAdInit(), and isClose() needs both.
	 */
	boolean adClose = false;
	boolean selfClose = false;
	boolean isRefOn = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 打个点
		MobclickAgent.onEvent(this, "app_start", AdSelectorImpl.nowTimer());

		processIntent(getIntent().getExtras());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		processIntent(intent.getExtras());
	}

	/**
	 * Called from both onCreate and onNewIntent, so a new intent can start another wait, ad and
	 * init cycle.
	 */
	void processIntent(Bundle extras) {

		// 如果是从推送通知启动，不启动广告
		if (extras != null && extras.containsKey("tagId")) {
			// All extras are copied, so the push screen receives tagId along with the rest.
			Intent it = new Intent(this, FcmPushActivity.class);
			it.putExtras(extras);
			it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(it);
			finish();
			return;
		}

		// 如果应用是被别处启动的（与桌面没有关系），并且当前已经有一个实例存在了，则只激活当前，不再启动
		if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
			finish();
			return;
		}

		// The wait view goes up first, so something is on screen while the ad and the init are
		// pending.
		loadWaitView();

		AdHelper.showNativeAd(this, this);

		AAAHelper.mAdSelector.adInit(null, this);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void loadWaitView() {
		DisplayMetrics dm = getResources().getDisplayMetrics();
		// Sizes are in dp; at density 2.0 the 40 dp spinner is 80 px and the 60 dp bottom margin
		// is 120 px.
		int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, dm);
		ProgressBar waitBar = new ProgressBar(this);
		FrameLayout.LayoutParams progLP = new FrameLayout.LayoutParams(size, size);
		progLP.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
		progLP.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				60, dm);

		FrameLayout content = new FrameLayout(this);

		ImageView bg = new ImageView(this);
		bg.setScaleType(ImageView.ScaleType.CENTER_CROP);
		bg.setImageResource(AdKey.bg);

		content.addView(bg, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));
		content.addView(waitBar, progLP);
		setContentView(content);
	}

	/**
	 * RefOn picks the B entry, else the A one; finish() keeps back from returning to this splash.
	 */
	private void gotoMain(final boolean RefOn) {
		String pkg = getPackageName();
		String B_ENTRY_ACTIVYT = APP.B_ENTRY_ACTIVYT;
		String A_ENTRY_ACTIVITY = APP.A_ENTRY_ACTIVITY;
		ComponentName cmpn = RefOn ? new ComponentName(
				pkg, B_ENTRY_ACTIVYT) : new ComponentName(
				pkg, A_ENTRY_ACTIVITY);

		Intent intent = new Intent().setPackage(pkg).setComponent(cmpn);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_SINGLE_TOP);

		startActivity(intent);
		finish();
	}

	/**
	 * Whichever callback arrives second finds both flags set and triggers navigation exactly then.
	 */
	private boolean isClose() {
		return adClose && selfClose;
	}

	@Override
	public void onBackPressed() {
		// 防止在广告关闭前导致取消及结束了此默认页，从而第二次启动到其他页
	}

	@Override
	public void run() {
		adClose = true;
		processStatus();
	}

	private void processStatus() {
		if (isClose()) {
			gotoMain(isRefOn);
		}
	}

	@Override
	public void onAdInit(IAdInfo adInfo) {
		// isRefOn is stored before selfClose is set, so processStatus passes the fresh value to
		// gotoMain.
		isRefOn = AdSelectorImpl
				.getImpl(this).IsRefOn();
		selfClose = true;
		processStatus();
	}

}
