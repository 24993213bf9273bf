/*
 * Keeps at most one spinner dialog per activity, in a weak map keyed by the context.
 * createLoadingDialog and closeLoadingDialog called with the same activity pair up through that
 * map. A second create while the dialog shows does nothing, and close drops the entry whether or
 * not the dialog still shows.
 */
package com.daldeno.huluflix.moviebox.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The loading dialog shown over a screen while it waits for the server: one per activity.
 */
public class DialogUtil {

    private static final Map<Context, Dialog> sLoadingDialogs = new WeakHashMap<>();

    public static void createLoadingDialog(Context context) {
        // A non-activity context has no window to host a dialog, and a finishing activity can't
        // show one, so both cases just return.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        Dialog dialog = sLoadingDialogs.get(context);
        // A stored dialog that is no longer showing, such as one cancelled with Back, is replaced
        // by a new one.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Back still cancels the dialog, because only outside taps are ignored.
        dialog.setCanceledOnTouchOutside(false);
        // The dialog is stored before show, so a closeLoadingDialog call can find it.
        sLoadingDialogs.put(context, dialog);
        dialog.show();
    }

    public static void closeLoadingDialog(Context context) {
        if (context == null) {
            return;
        }
        // Removing the entry first clears it even when the dialog was already dismissed.
        Dialog dialog = sLoadingDialogs.remove(context);
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // the activity's window is already gone
                Logger.e("DialogUtil", e.getMessage());
            }
        }
    }
}
