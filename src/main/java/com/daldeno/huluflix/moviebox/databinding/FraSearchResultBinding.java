package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldeno.huluflix.moviebox.R;

/**
 * 搜索结果列表 Fragment 的视图绑定类。
 * 该类由 ViewBinding 自动为 fra_search_result.xml 布局文件生成。
 */
public final class FraSearchResultBinding implements ViewBinding {
    /** 根视图，对应布局文件中最外层的 FrameLayout。 */
    @NonNull
    private final FrameLayout rootView;

    /**
     * 返回与此绑定对象关联的根视图。
     *
     * @return 布局的根视图 FrameLayout。
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * 用于展示搜索结果的 RecyclerView。
     */
    @NonNull
    public final RecyclerView rvSearchResult;
    /**
     * 支持下拉刷新和上拉加载的布局容器。
     */
    @NonNull
    public final SmartRefreshLayout swipeToLoadLayout;

    /**
     * 私有构造函数，用于创建一个 FraSearchResultBinding 实例。
     * 外部类应使用 {@link #inflate(LayoutInflater, ViewGroup, boolean)} 或 {@link #bind(View)} 来获取实例。
     *
     * @param rootView          根视图。
     * @param rvSearchResult    关联的 RecyclerView 视图。
     * @param swipeToLoadLayout 关联的 SmartRefreshLayout 视图。
     */
    private FraSearchResultBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView rvSearchResult, @NonNull SmartRefreshLayout swipeToLoadLayout) {
        this.rootView = rootView;
        this.rvSearchResult = rvSearchResult;
        this.swipeToLoadLayout = swipeToLoadLayout;
    }

    /**
     * 从布局资源创建 FraSearchResultBinding 实例。
     * 不会将新膨胀的视图添加到任何父视图中。
     *
     * @param inflater 用于膨胀视图层次结构的布局膨胀器。
     * @return 新的 FraSearchResultBinding 实例。
     */
    @NonNull
    public static FraSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 从布局资源创建 FraSearchResultBinding 实例。
     *
     * @param inflater 用于膨胀视图层次结构的布局膨胀器。
     * @param parent   父视图。如果 attachToParent 为 true，则布局将被附加到此父视图上。
     * @param attachToParent 是否将布局附加到父视图。
     * @return 新的 FraSearchResultBinding 实例。
     */
    @NonNull
    public static FraSearchResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached. With a null parent, the root's XML layout params
        // are dropped.
        View root = inflater.inflate(R.layout.fra_search_result, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, otherwise addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 将 FraSearchResultBinding 实例绑定到已存在的视图上。
     *
     * @param rootView 被绑定的根视图。
     * @return 新的 FraSearchResultBinding 实例。
     * @throws NullPointerException 如果传入的 rootView 中缺少必要的视图 ID。
     */
    @NonNull
    public static FraSearchResultBinding bind(@NonNull View rootView) {
        // id holds the current lookup's ID, so the exception names the missing view.
        // rv_search_result is reported before swipeToLoadLayout if both are absent.
        int id;
        missingId: {
            id = R.id.rv_search_result;
            RecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
            if (rvSearchResult == null) {
                break missingId;
            }

            id = R.id.swipeToLoadLayout;
            SmartRefreshLayout swipeToLoadLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeToLoadLayout == null) {
                break missingId;
            }

            // The cast requires the root to be a FrameLayout. Any other root type throws
            // ClassCastException even though both children were found.
            return new FraSearchResultBinding((FrameLayout) rootView, rvSearchResult,
                    swipeToLoadLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
