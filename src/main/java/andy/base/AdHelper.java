package andy.base;

import android.app.Activity;

import com.daldeno.huluflix.moviebox.ad.AdListener;
import com.daldeno.huluflix.moviebox.ad.AdsManager;
import com.daldeno.huluflix.moviebox.ad.BaseAd;

/**
 * The launcher's ad: the open-screen placement is asked for, and onClosed runs once it is
 * over, whether an ad was shown, none was available or the user is ad-free.
 */
public class AdHelper {

    static final String OPEN_AD = "open_ad";

    public static void showNativeAd(Activity activity, final Runnable onClosed) {
        AdsManager.LoadAndShowAd(activity, OPEN_AD, new AdListener.CallBack() {
            @Override
            public void onAdClose(BaseAd<?> ad, boolean shown, String reason) {
                super.onAdClose(ad, shown, reason);
                onClosed.run();
            }
        });
    }
}
