/*
 * Bottom sheet that lists apps to share to and hands a tapped entry to ShareUtils. After
 * construction, init must be called with the activity and a CallbackManager before the sheet is
 * shown. init inflates the layout, chooses the list layout by screen orientation, fills the
 * adapter through initData and sets the content view. initData adds an entry for each checked app
 * found installed, then two entries that are always present, and gives every entry the same share
 * title and URL. onDetachedFromWindow drops the view and adapter references.
 */
package com.daldeno.huluflix.moviebox.modules.movie.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.CallbackManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.modules.movie.adapter.ShareAppAdapter;
import com.daldeno.huluflix.moviebox.modules.movie.model.ShareAppInfo;
import com.daldeno.huluflix.moviebox.modules.movie.utils.AppUtils;
import com.daldeno.huluflix.moviebox.modules.movie.utils.ShareUtils;

import java.util.ArrayList;
import java.util.List;

public class ShareBottomSheetDialog extends BottomSheetDialog {
    private LinearLayout rootView;
    private RecyclerView mRvAppList;
    private TextView mCancel;
    private ShareAppAdapter mAdapter;
    private List<ShareAppInfo> mAppList;
    /**
     * Supplies the orientation check and the context for the horizontal layout manager; set only
     * in init.
     */
    private Activity mActivity;
    /**
     * Not used by the dialog itself; passed unchanged to the share handler on each tap.
     */
    private CallbackManager mCallbackManager;

    public ShareBottomSheetDialog(@NonNull Context context) {
        super(context);
    }

    public ShareBottomSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    protected ShareBottomSheetDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void init(Activity activity,CallbackManager callbackManager) {
        mActivity = activity;
        mCallbackManager = callbackManager;
        // Inflated with no parent; the tree is attached to the dialog only by setContentView at
        // the end of init.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_share_popup, null);
        rootView = inflate.findViewById(R.id.ll_container);

        mRvAppList = inflate.findViewById(R.id.rv_app_list);
        mCancel = inflate.findViewById(R.id.tv_cancel);
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The adapter starts empty; initData fills mAppList and then hands it to the adapter in
        // one addData call.
        mAppList = new ArrayList<>();
        mAdapter = new ShareAppAdapter(new ArrayList<>());
        // Landscape gets a single horizontal row; any other orientation gets a four-column grid,
        // so twelve entries fill three rows.
        if(mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            mRvAppList.setLayoutManager(linearLayoutManager);
        } else {
            mRvAppList.setLayoutManager(new GridLayoutManager(getContext(),4));
        }

        mRvAppList.setAdapter(mAdapter);
        // The tapped entry's index field picks the share action, not its list position. Positions
        // shift with which apps are installed, but each app's index is fixed.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShareAppInfo info= (ShareAppInfo) adapter.getItem(position);
                ShareUtils.getInstance().getShareClickHandle(info.getIndex(),mCallbackManager);
            }
        });
        initData();
        setContentView(inflate);
    }

    private void initData() {
        // Each block adds its entry only when AppUtils.hasInstall reports the app present, and the
        // order of the blocks is the order shown.
        if(AppUtils.hasInstall(getContext(),AppUtils.whatsApp)){
            ShareAppInfo info1 = new ShareAppInfo();
            info1.setPkgName("WhatsApp");
            info1.setImgResId(R.drawable.icon_whatsapp);
            info1.setIndex(2);
            mAppList.add(info1);
        }

        if(AppUtils.hasInstall(getContext(),AppUtils.facebook)){
            ShareAppInfo info2 = new ShareAppInfo();
            info2.setPkgName("FaceBook");
            info2.setImgResId(R.drawable.icon_facebook);
            info2.setIndex(1);
            mAppList.add(info2);
        }

        if(AppUtils.hasInstall(getContext(),AppUtils.snapChat)){
            ShareAppInfo info3 = new ShareAppInfo();
            info3.setPkgName("SnapChat");
            info3.setImgResId(R.drawable.icon_snapchat);
            info3.setIndex(11);
            mAppList.add(info3);
        }

        if(AppUtils.hasInstall(getContext(),AppUtils.instagram)){
            ShareAppInfo info4 = new ShareAppInfo();
            info4.setPkgName("Instagram");
            info4.setImgResId(R.drawable.icon_instagram);
            info4.setIndex(4);
            mAppList.add(info4);
        }

        if(AppUtils.hasInstall(getContext(),AppUtils.messenger)){
            ShareAppInfo info5 = new ShareAppInfo();
            info5.setPkgName("Messenger");
            info5.setImgResId(R.drawable.icon_message);
            info5.setIndex(6);
            mAppList.add(info5);
        }

        if(AppUtils.hasInstall(getContext(),AppUtils.messengerLite)){
            ShareAppInfo info6 = new ShareAppInfo();
            info6.setPkgName("Messenger Lite");
            info6.setImgResId(R.drawable.icon_messager_lite);
            info6.setIndex(9);
            mAppList.add(info6);
        }

        if(AppUtils.hasInstall(getContext(),AppUtils.discord)){
            ShareAppInfo info7 = new ShareAppInfo();
            info7.setPkgName("Discord");
            info7.setImgResId(R.drawable.icon_discord);
            info7.setIndex(8);
            mAppList.add(info7);
        }

        if(AppUtils.hasInstall(getContext(),AppUtils.reddit)){
            ShareAppInfo info8 = new ShareAppInfo();
            info8.setPkgName("Reddit");
            info8.setImgResId(R.drawable.icon_reddit);
            info8.setIndex(10);
            mAppList.add(info8);
        }

        if(AppUtils.hasInstall(getContext(),AppUtils.telegram)){
            ShareAppInfo info9 = new ShareAppInfo();
            info9.setPkgName("Telegram");
            info9.setImgResId(R.drawable.icon_telegram);
            info9.setIndex(7);
            mAppList.add(info9);
        }

        if(AppUtils.hasInstall(getContext(),AppUtils.textNow)){
            ShareAppInfo info10 = new ShareAppInfo();
            info10.setPkgName("TextNow");
            info10.setImgResId(R.drawable.text_now);
            info10.setIndex(12);
            mAppList.add(info10);
        }


        // Added without an install check, so the list always holds at least this entry and the one
        // after it.
        ShareAppInfo info11 = new ShareAppInfo();
        info11.setPkgName("Messages");
        info11.setIndex(3);
        info11.setImgResId(R.drawable.icon_msg);
        mAppList.add(info11);



        // Always added last, so it ends the list whatever is installed.
        ShareAppInfo info12 = new ShareAppInfo();
        info12.setPkgName("More");
        info12.setImgResId(R.drawable.icon_more);
        info12.setIndex(13);
        mAppList.add(info12);

        // Every entry gets the same title and URL; the click handler is given only the entry's
        // index and the CallbackManager.
        for (ShareAppInfo info : mAppList) {
            info.setShareTitle("安装此应用，免费下载和观看：");
            info.setShareUrl("https://play.google.com/store/apps/details?id=com.zhiliaoapp.musically");
        }
        mAdapter.addData(mAppList);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        rootView = null;
        mRvAppList = null;
        mCancel = null;
        mAdapter = null;

    }
}
