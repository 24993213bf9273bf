/*
 * A single shared instance keeps the share text between setShareText and the share call. The text
 * must therefore be set first, or the intent carries null. getShareClickHandle builds one intent
 * from the index and starts it either from the given page or from the application context.
 */
package com.daldeno.huluflix.moviebox.modules.movie.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.daldeno.huluflix.moviebox.APP;
import com.facebook.CallbackManager;

import timber.log.Timber;

/**
 * Shares the current share text to the target a share list picks by index: 3 is the messages
 * app, 13 the system chooser, the others one app each (AppUtils). The Facebook target is shared
 * as text through the Facebook app too, so the CallbackManager gets no result. A share handed
 * its page is started for a result with request code 256, which comes back to that page.
 */
public class ShareUtils {

    private static final ShareUtils INSTANCE = new ShareUtils();

    /**
     * Shared by every caller; the last text set is what every later share sends.
     */
    private String mShareText;

    private ShareUtils() {
    }

    public static ShareUtils getInstance() {
        return INSTANCE;
    }

    /** The text the next share sends. */
    public void setShareText(String shareText) {
        mShareText = shareText;
    }

    /** A share that no page starts, so no result comes back to one. */
    public void getShareClickHandle(int index, CallbackManager callbackManager) {
        getShareClickHandle(null, index, callbackManager);
    }

    public void getShareClickHandle(Fragment page, int index, CallbackManager callbackManager) {
        Context context = APP.getAppContext();
        Intent intent;
        if (index == 3) {
            // "smsto:" with no number leaves the recipient to the user; the text goes in the
            // sms_body extra.
            intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
            intent.putExtra("sms_body", mShareText);
        } else {
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, mShareText);
            // With index 2 a package is pinned, so only that app receives the intent. With index 5
            // there is none, so the intent is wrapped in a chooser titled "Share".
            String packageName = packageOf(index);
            if (packageName != null) {
                intent.setPackage(packageName);
            } else {
                intent = Intent.createChooser(intent, "Share");
            }
        }
        // A pinned app that isn't installed, or no handler at all, throws
        // ActivityNotFoundException. It is only logged, and nothing is shown to the user.
        try {
            if (page != null) {
                page.startActivityForResult(intent, 256);
            } else {
                // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
                // When a chooser was made, the flag goes on the chooser intent.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            Timber.e(e, "no app to share to (%s)", index);
        }
    }

    /**
     * Index 3 never gets here. Index 5, 0, negatives and anything above 12 return null and so lead
     * to the chooser.
     */
    private static String packageOf(int index) {
        switch (index) {
            case 1:
                return AppUtils.facebook;
            case 2:
                return AppUtils.whatsApp;
            case 4:
                return AppUtils.instagram;
            case 6:
                return AppUtils.messenger;
            case 7:
                return AppUtils.telegram;
            case 8:
                return AppUtils.discord;
            case 9:
                return AppUtils.messengerLite;
            case 10:
                return AppUtils.reddit;
            case 11:
                return AppUtils.snapChat;
            case 12:
                return AppUtils.textNow;
            default:
                return null;
        }
    }
}
