package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldeno.huluflix.moviebox.R;

/**
 * 主页 Fragment 的视图绑定类。
 * 该类由 ViewBinding 自动为 fra_main_page.xml 布局文件生成。
 */
public final class FraMainPageBinding implements ViewBinding {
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
     * 布局中 id 为 "drawerLayout" 的 LinearLayout，与根视图是同一个对象。
     */
    @NonNull
    public final LinearLayout drawerLayout;
    /**
     * 布局中 id 为 "fl_news_title_pager" 的 FrameLayout 容器。
     */
    @NonNull
    public final FrameLayout flNewsTitlePager;
    /**
     * 用于展示主页内容列表的 RecyclerView。
     */
    @NonNull
    public final RecyclerView rlHomePage;
    /**
     * 支持下拉刷新和上拉加载的布局容器。
     */
    @NonNull
    public final SmartRefreshLayout swipeToLoadLayout;

    /**
     * 私有构造函数，用于创建一个 FraMainPageBinding 实例。
     * 外部类应使用 {@link #inflate(LayoutInflater, ViewGroup, boolean)} 或 {@link #bind(View)} 来获取实例。
     *
     * @param rootView          根视图。
     * @param drawerLayout      关联的 LinearLayout 视图，实际上与 rootView 相同。
     * @param flNewsTitlePager  关联的 FrameLayout 视图。
     * @param rlHomePage        关联的 RecyclerView 视图。
     * @param swipeToLoadLayout 关联的 SmartRefreshLayout 视图。
     */
    private FraMainPageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout drawerLayout,
            @NonNull FrameLayout flNewsTitlePager, @NonNull RecyclerView rlHomePage,
            @NonNull SmartRefreshLayout swipeToLoadLayout) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.flNewsTitlePager = flNewsTitlePager;
        this.rlHomePage = rlHomePage;
        this.swipeToLoadLayout = swipeToLoadLayout;
    }

    /**
     * 从布局资源创建 FraMainPageBinding 实例。
     * 不会将新膨胀的视图添加到任何父视图中。
     *
     * @param inflater 用于膨胀视图层次结构的布局膨胀器。
     * @return 新的 FraMainPageBinding 实例。
     */
    @NonNull
    public static FraMainPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 从布局资源创建 FraMainPageBinding 实例。
     *
     * @param inflater 用于膨胀视图层次结构的布局膨胀器。
     * @param parent   父视图。如果 attachToParent 为 true，则布局将被附加到此父视图上。
     * @param attachToParent 是否将布局附加到父视图。
     * @return 新的 FraMainPageBinding 实例。
     */
    @NonNull
    public static FraMainPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached. A null parent means the root's XML layout params
        // are not applied.
        View root = inflater.inflate(R.layout.fra_main_page, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, otherwise addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 将 FraMainPageBinding 实例绑定到已存在的视图上。
     *
     * @param rootView 被绑定的根视图。
     * @return 新的 FraMainPageBinding 实例。
     * @throws NullPointerException 如果传入的 rootView 中缺少必要的视图 ID。
     */
    @NonNull
    public static FraMainPageBinding bind(@NonNull View rootView) {
        // id holds the ID of the current lookup, so the exception names the missing view. If
        // several are absent, the first in lookup order wins.
        int id;
        missingId: {
            // drawerLayout is the root itself, not a child lookup, so it has no ID check. A root
            // that is not a LinearLayout throws ClassCastException here, before any lookup runs.
            LinearLayout drawerLayout = (LinearLayout) rootView;

            id = R.id.fl_news_title_pager;
            FrameLayout flNewsTitlePager = ViewBindings.findChildViewById(rootView, id);
            if (flNewsTitlePager == null) {
                break missingId;
            }

            id = R.id.rl_home_page;
            RecyclerView rlHomePage = ViewBindings.findChildViewById(rootView, id);
            if (rlHomePage == null) {
                break missingId;
            }

            id = R.id.swipeToLoadLayout;
            SmartRefreshLayout swipeToLoadLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeToLoadLayout == null) {
                break missingId;
            }

            // rootView and drawerLayout are the same object, so both fields refer to one view.
            return new FraMainPageBinding((LinearLayout) rootView, drawerLayout, flNewsTitlePager,
                    rlHomePage, swipeToLoadLayout);
        }
        // This is reached only through break missingId, and it builds the message from the full
        // resource name of id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
