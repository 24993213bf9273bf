package com.daldeno.huluflix.moviebox.ad;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeBannerAd;
import com.daldeno.huluflix.moviebox.R;

/**
 * Lays a loaded native ad out in one of the app's native ad layouts: native_banner_ad_unit (a
 * banner: icon, title, call to action) or native_ad_layout (icon, media, title, body).
 */
public class AdViewHelper {

    private final Context mContext;
    private final int mLayoutId;

    public AdViewHelper(Context context, @LayoutRes int layoutId) {
        mContext = context;
        mLayoutId = layoutId;
    }

    boolean isBanner() {
        return mLayoutId == R.layout.native_banner_ad_unit;
    }

    View bind(NativeAdBase ad) {
        View view = LayoutInflater.from(mContext).inflate(mLayoutId, null);
        setText(view, R.id.native_ad_title, ad.getAdvertiserName());
        setText(view, R.id.native_ad_body, ad.getAdBodyText());
        setText(view, R.id.native_ad_social_context, ad.getAdSocialContext());
        setText(view, R.id.native_ad_sponsored_label, ad.getSponsoredTranslation());
        setText(view, R.id.native_ad_call_to_action, ad.getAdCallToAction());
        View action = view.findViewById(R.id.native_ad_call_to_action);
        if (ad instanceof NativeBannerAd) {
            ((NativeBannerAd) ad).registerViewForInteraction(action, (MediaView) view.findViewById(R.id.native_icon_view));
        } else if (ad instanceof NativeAd) {
            ((NativeAd) ad).registerViewForInteraction(action,
                    (MediaView) view.findViewById(R.id.native_ad_media),
                    (MediaView) view.findViewById(R.id.native_ad_icon));
        }
        return view;
    }

    private static void setText(View root, int id, String text) {
        View v = root.findViewById(id);
        if (v instanceof TextView) {
            ((TextView) v).setText(text);
        }
    }
}
