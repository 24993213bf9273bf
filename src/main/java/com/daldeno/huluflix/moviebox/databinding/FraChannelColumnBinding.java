package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;

/**
 * 频道/栏目列表页 Fragment 的视图绑定类。
 * 该类由 ViewBinding 自动为 fra_channel_column.xml 布局文件生成。
 */
public final class FraChannelColumnBinding implements ViewBinding {
    /** 根视图，对应布局文件中最外层的 RelativeLayout。 */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * 返回与此绑定对象关联的根视图。
     *
     * @return 布局的根视图 RelativeLayout。
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * 布局中 id 为 "iv_back" 的 ImageView 视图，通常用于返回按钮。
     */
    @NonNull
    public final ImageView ivBack;
    /**
     * 布局中 id 为 "progress_bar_loading" 的 ProgressBar 视图，用于显示加载状态。
     */
    @NonNull
    public final ProgressBar progressBarLoading;
    /**
     * 布局中 id 为 "rl_title" 的 RelativeLayout 视图，作为标题栏的容器。
     */
    @NonNull
    public final RelativeLayout rlTitle;
    /**
     * 布局中 id 为 "rv_channel_column" 的 RecyclerView 视图，用于展示频道或栏目列表。
     */
    @NonNull
    public final RecyclerView rvChannelColumn;
    /**
     * 布局中 id 为 "tv_title" 的 TextView 视图，用于显示标题文字。
     */
    @NonNull
    public final TextView tvTitle;

    /**
     * 私有构造函数，用于创建一个 FraChannelColumnBinding 实例。
     * 外部类应使用 {@link #inflate(LayoutInflater, ViewGroup, boolean)} 或 {@link #bind(View)} 来获取实例。
     *
     * @param rootView           根视图，布局的最外层容器。
     * @param ivBack             关联的 ImageView 视图。
     * @param progressBarLoading 关联的 ProgressBar 视图。
     * @param rlTitle            关联的 RelativeLayout 视图。
     * @param rvChannelColumn    关联的 RecyclerView 视图。
     * @param tvTitle            关联的 TextView 视图。
     */
    private FraChannelColumnBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivBack, @NonNull ProgressBar progressBarLoading,
            @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvChannelColumn,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.progressBarLoading = progressBarLoading;
        this.rlTitle = rlTitle;
        this.rvChannelColumn = rvChannelColumn;
        this.tvTitle = tvTitle;
    }

    /**
     * 从布局资源创建 FraChannelColumnBinding 实例。
     * 不会将新膨胀的视图添加到任何父视图中。
     *
     * @param inflater 用于膨胀视图层次结构的布局膨胀器。
     * @return 新的 FraChannelColumnBinding 实例。
     */
    @NonNull
    public static FraChannelColumnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 从布局资源创建 FraChannelColumnBinding 实例。
     *
     * @param inflater 用于膨胀视图层次结构的布局膨胀器。
     * @param parent   父视图。如果 attachToParent 为 true，则布局将被附加到此父视图上。
     * @param attachToParent 是否将布局附加到父视图。
     * @return 新的 FraChannelColumnBinding 实例。
     */
    @NonNull
    public static FraChannelColumnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToParent set to false. Passing parent still
        // lets the root's XML layout params be applied; with a null parent they are dropped.
        View root = inflater.inflate(R.layout.fra_channel_column, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException. The view is attached before binding, so bind sees the same tree
        // either way.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 将 FraChannelColumnBinding 实例绑定到已存在的视图上。
     *
     * @param rootView 被绑定的根视图。
     * @return 新的 FraChannelColumnBinding 实例。
     * @throws NullPointerException 如果传入的 rootView 中缺少必要的视图 ID。
     */
    @NonNull
    public static FraChannelColumnBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress. After a break, the exception below
        // names exactly the view that was not found.
        int id;
        missingId: {
            // Views are checked in this fixed order. If several are missing, only the first in
            // this order is reported.
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.progress_bar_loading;
            ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
            if (progressBarLoading == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.rv_channel_column;
            RecyclerView rvChannelColumn = ViewBindings.findChildViewById(rootView, id);
            if (rvChannelColumn == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast assumes the root is a RelativeLayout. A root of another type that holds all
            // five IDs passes every lookup and then throws ClassCastException here.
            return new FraChannelColumnBinding((RelativeLayout) rootView, ivBack,
                    progressBarLoading, rlTitle, rvChannelColumn, tvTitle);
        }
        // This is reached only through break missingId. getResourceName expands the numeric ID
        // into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
