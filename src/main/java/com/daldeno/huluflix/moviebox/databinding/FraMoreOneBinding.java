package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldeno.huluflix.moviebox.R;

/**
 * “更多”内容列表 Fragment 的视图绑定类。
 * 该类由 ViewBinding 自动为 fra_more_one.xml 布局文件生成。
 */
public final class FraMoreOneBinding implements ViewBinding {
    /** 根视图，对应布局文件中最外层的 LinearLayout。 */
    @NonNull
    private final LinearLayout rootView;

    /**
     * 返回与此绑定对象关联的根视图。
     *
     * @return 布局的根视图 LinearLayout。
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * 布局中 id 为 "iv_back" 的 ImageView 视图，通常用于返回按钮。
     */
    @NonNull
    public final ImageView ivBack;
    /**
     * 布局中 id 为 "relativeLayout" 的 RelativeLayout 视图。
     */
    @NonNull
    public final RelativeLayout relativeLayout;
    /**
     * 用于展示“更多”内容的 RecyclerView。
     */
    @NonNull
    public final RecyclerView rvMoreOne;
    /**
     * 支持下拉刷新和上拉加载的布局容器。
     */
    @NonNull
    public final SmartRefreshLayout swipeToLoadLayout;
    /**
     * 布局中 id 为 "tv_title" 的 TextView 视图，用于显示页面标题。
     */
    @NonNull
    public final TextView tvTitle;

    /**
     * 私有构造函数，用于创建一个 FraMoreOneBinding 实例。
     * 外部类应使用 {@link #inflate(LayoutInflater, ViewGroup, boolean)} 或 {@link #bind(View)} 来获取实例。
     *
     * @param rootView          根视图。
     * @param ivBack            关联的 ImageView 视图。
     * @param relativeLayout    关联的 RelativeLayout 视图。
     * @param rvMoreOne         关联的 RecyclerView 视图。
     * @param swipeToLoadLayout 关联的 SmartRefreshLayout 视图。
     * @param tvTitle           关联的 TextView 视图。
     */
    private FraMoreOneBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull RelativeLayout relativeLayout, @NonNull RecyclerView rvMoreOne,
            @NonNull SmartRefreshLayout swipeToLoadLayout, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.relativeLayout = relativeLayout;
        this.rvMoreOne = rvMoreOne;
        this.swipeToLoadLayout = swipeToLoadLayout;
        this.tvTitle = tvTitle;
    }

    /**
     * 从布局资源创建 FraMoreOneBinding 实例。
     * 不会将新膨胀的视图添加到任何父视图中。
     *
     * @param inflater 用于膨胀视图层次结构的布局膨胀器。
     * @return 新的 FraMoreOneBinding 实例。
     */
    @NonNull
    public static FraMoreOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 从布局资源创建 FraMoreOneBinding 实例。
     *
     * @param inflater 用于膨胀视图层次结构的布局膨胀器。
     * @param parent   父视图。如果 attachToParent 为 true，则布局将被附加到此父视图上。
     * @param attachToParent 是否将布局附加到父视图。
     * @return 新的 FraMoreOneBinding 实例。
     */
    @NonNull
    public static FraMoreOneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached and added afterwards if requested. A null parent
        // means the root's XML layout params are not applied.
        View root = inflater.inflate(R.layout.fra_more_one, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, otherwise addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 将 FraMoreOneBinding 实例绑定到已存在的视图上。
     *
     * @param rootView 被绑定的根视图。
     * @return 新的 FraMoreOneBinding 实例。
     * @throws NullPointerException 如果传入的 rootView 中缺少必要的视图 ID。
     */
    @NonNull
    public static FraMoreOneBinding bind(@NonNull View rootView) {
        // id holds the ID being looked up, so after a break the exception names the view that was
        // missing. Only the first missing view in lookup order is reported.
        int id;
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.relativeLayout;
            RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = R.id.rv_more_one;
            RecyclerView rvMoreOne = ViewBindings.findChildViewById(rootView, id);
            if (rvMoreOne == null) {
                break missingId;
            }

            // The same ID name is used in fra_main_page and fra_search_result. The lookup only
            // searches below this rootView, so those layouts do not interfere.
            id = R.id.swipeToLoadLayout;
            SmartRefreshLayout swipeToLoadLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeToLoadLayout == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout. Otherwise ClassCastException is
            // thrown after all five lookups succeed.
            return new FraMoreOneBinding((LinearLayout) rootView, ivBack, relativeLayout, rvMoreOne,
                    swipeToLoadLayout, tvTitle);
        }
        // This is reached only through break missingId. The full resource name of id goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
