package andy.fusion.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.blankj.utilcode.util.SPStaticUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.daldeno.huluflix.moviebox.APP;
import com.daldeno.huluflix.moviebox.ad.AdsManager;
import com.daldeno.huluflix.moviebox.utils.AppConfig;
import com.daldeno.huluflix.moviebox.utils.Utils;
import com.daldeno.huluflix.moviebox.utils.udid.UdidHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import androidx.proxy.AdProxy;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Decides which face the launcher opens: the server's referrer check (REF_URL) says whether the
 * referrer is on for this install. The answer is kept, so a launch without a connection opens the
 * face of the last answer. Each launch is also reported (REPORT_URL).
 */
public class AdSelectorImpl implements IAdInfo {

	private static final String KEY_REF_ON = "AD_REF_ON";

	private static AdSelectorImpl sImpl;

	private final OkHttpClient client = new OkHttpClient.Builder()
			.connectTimeout(5, TimeUnit.SECONDS)
			.readTimeout(5, TimeUnit.SECONDS)
			.build();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private Context context;

	private AdSelectorImpl() {
	}

	public static synchronized AdSelectorImpl getImpl(Context context) {
		if (sImpl == null) {
			sImpl = new AdSelectorImpl();
		}
		if (context != null && sImpl.context == null) {
			sImpl.context = context.getApplicationContext();
		}
		return sImpl;
	}

	/** The current local time, as the launch events carry it. */
	public static String nowTimer() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
	}

	/** Whether the last referrer check turned the referrer on (false before any answer). */
	public boolean IsRefOn() {
		return SPStaticUtils.getBoolean(KEY_REF_ON, false);
	}

	/**
	 * Loads the ads configuration, asks the referrer check and reports the launch, then calls
	 * back on the main thread. The callback always comes, also when the server can't be reached.
	 */
	public void adInit(Context ctx, final IAdInit callback) {
		final Context c = ctx != null ? ctx.getApplicationContext()
				: context != null ? context : APP.getAppContext();
		AdsManager.loadConfig(c);
		new Thread(() -> {
			try {
				FormBody params = new FormBody.Builder()
						.add("platform", "ANDROID")
						.add("pkgName", AdProxy.getHostName(c))
						.add("udid", UdidHelper.getUDID(c))
						.add("version", Utils.getAppVersionName(c))
						.add("referrer", AppConfig.getAppInstallReferrer())
						.add("time", nowTimer())
						.build();
				try {
					Boolean open = checkReferrer(params);
					if (open != null) {
						SPStaticUtils.put(KEY_REF_ON, open);
					}
				} catch (Exception e) {
					Log.e(AdKey.TAG, "referrer check: " + e);
				}
				report(params);
			} finally {
				handler.post(() -> callback.onAdInit(AdSelectorImpl.this));
			}
		}, "ad-init").start();
	}

	/** model.open of the server's answer, or null when the answer has none. */
	private Boolean checkReferrer(FormBody params) throws Exception {
		Request request = new Request.Builder().url(AdKey.REF_URL).post(params).build();
		try (Response response = client.newCall(request).execute()) {
			if (!response.isSuccessful() || response.body() == null) {
				return null;
			}
			JsonElement body = JsonParser.parseString(response.body().string());
			if (!body.isJsonObject()) {
				return null;
			}
			JsonElement model = body.getAsJsonObject().get("model");
			if (model == null || !model.isJsonObject()) {
				return null;
			}
			JsonObject m = model.getAsJsonObject();
			return m.has("open") && m.get("open").getAsBoolean();
		}
	}

	private void report(FormBody params) {
		FormBody.Builder body = new FormBody.Builder();
		for (int i = 0; i < params.size(); i++) {
			body.add(params.name(i), params.value(i));
		}
		body.add("refOn", String.valueOf(IsRefOn()));
		Request request = new Request.Builder().url(AdKey.REPORT_URL).post(body.build()).build();
		try (Response ignored = client.newCall(request).execute()) {
			if (AdKey.DBG_LOG) Log.i(AdKey.TAG, "launch reported");
		} catch (Exception e) {
			Log.e(AdKey.TAG, "launch report: " + e);
		}
	}
}
