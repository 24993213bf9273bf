/*
 * Builds a bottom share sheet in its constructor and shows it straight away. The TARGETS table is
 * filtered against installed packages into ShareAppInfo rows, a four-column grid displays them,
 * and a tap passes the row's handler index, the fragment and the callback manager to ShareUtils
 * before dismissing. Because showAtLocation runs inside the constructor, the fragment must already
 * have its view, or requireView throws.
 */
package com.daldeno.huluflix.moviebox.modules.movie.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.modules.movie.adapter.ShareAppAdapter;
import com.daldeno.huluflix.moviebox.modules.movie.model.ShareAppInfo;
import com.daldeno.huluflix.moviebox.modules.movie.utils.AppUtils;
import com.daldeno.huluflix.moviebox.modules.movie.utils.ShareUtils;
import com.facebook.CallbackManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The share targets shown over the bottom of a page as soon as it is made: the installed share
 * apps, then Messages and More. A tapped target shares the description and the link and closes
 * the list.
 */
public class SharePopupWindow extends PopupWindow {

    /** Name, icon, handler index and package (null: always offered) of each target, in order. */
    private static final Object[][] TARGETS = {
            {"WhatsApp", R.drawable.icon_whatsapp, 2, AppUtils.whatsApp},
            {"FaceBook", R.drawable.icon_facebook, 1, AppUtils.facebook},
            {"SnapChat", R.drawable.icon_snapchat, 11, AppUtils.snapChat},
            {"Instagram", R.drawable.icon_instagram, 4, AppUtils.instagram},
            {"Messenger", R.drawable.icon_message, 6, AppUtils.messenger},
            {"Messenger Lite", R.drawable.icon_messager_lite, 9, AppUtils.messengerLite},
            {"Discord", R.drawable.icon_discord, 8, AppUtils.discord},
            {"Reddit", R.drawable.icon_reddit, 10, AppUtils.reddit},
            {"Telegram", R.drawable.icon_telegram, 7, AppUtils.telegram},
            {"TextNow", R.drawable.text_now, 12, AppUtils.textNow},
            {"Messages", R.drawable.icon_msg, 3, null},
            {"More", R.drawable.icon_more, 13, null},
    };

    public SharePopupWindow(Fragment fragment, CallbackManager callbackManager, String desc, String url) {
        // Full width and content height. Focusable, so the sheet takes input while it is open.
        super(LayoutInflater.from(fragment.requireContext()).inflate(R.layout.layout_share_popup, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        Context context = fragment.requireContext();
        View content = getContentView();
        content.setBackgroundColor(Color.WHITE);
        // Paired with setOutsideTouchable, a background lets a tap outside the window close it.
        // The white content paints over this transparent background.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);

        List<ShareAppInfo> apps = new ArrayList<>();
        for (Object[] target : TARGETS) {
            // Rows with a null package are always kept, and table order is display order. With
            // only one listed package installed, the grid shows that app, then Messages, then
            // More.
            if (target[3] == null || AppUtils.hasInstall(context, (String) target[3])) {
                ShareAppInfo info = new ShareAppInfo();
                info.setPkgName((String) target[0]);
                info.setImgResId((Integer) target[1]);
                // The index, not the name, selects the share action in ShareUtils when the row is
                // tapped.
                info.setIndex((Integer) target[2]);
                info.setShareTitle(desc);
                info.setShareUrl(url);
                apps.add(info);
            }
        }
        ShareAppAdapter adapter = new ShareAppAdapter(apps);
        adapter.setOnItemClickListener((a, view, position) -> {
            ShareAppInfo info = (ShareAppInfo) a.getItem(position);
            // Set on the ShareUtils singleton just before the handler runs, with the description
            // and link on separate lines.
            ShareUtils.getInstance().setShareText(desc + "\n" + url);
            ShareUtils.getInstance().getShareClickHandle(fragment, info.getIndex(), callbackManager);
            // Dismissed right after the share is started, whatever the handler does.
            dismiss();
        });
        RecyclerView appList = content.findViewById(R.id.rv_app_list);
        // Four targets per row, so all twelve targets fill three rows, with the two fixed targets
        // always last.
        appList.setLayoutManager(new GridLayoutManager(context, 4));
        appList.setAdapter(adapter);
        content.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());

        // Anchored to the fragment's root view at the bottom, with no offset.
        showAtLocation(fragment.requireView(), Gravity.BOTTOM, 0, 0);
    }
}
