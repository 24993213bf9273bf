/*
 * Constants shared by the ad code: two backend endpoints resolved through AppConfig.getBackendUrl,
 * debug switches that are off, a log tag, and the splash background drawable that EntryActivity
 * draws.
 */
package andy.fusion.ad;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.utils.AppConfig;

public abstract class AdKey {

	static String REF_URL = AppConfig.getBackendUrl("https://api.service-one.example/v1/check/referrer/ANDROID");
	static String REPORT_URL = AppConfig.getBackendUrl("https://api.service-two.example/v2/data/report/ANDROID/APP_LAUNCHER");

	public static final boolean DBG_SELECT = false;
	public static final boolean DBG_LOG = false;
	public static String TAG = "andy";

	public static int bg = R.drawable.bg;

}
