package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 搜索页 Fragment 的视图绑定类。
 * 该类由 ViewBinding 自动为 fra_search.xml 布局文件生成。
 */
public final class FraSearchBinding implements ViewBinding {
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
     * 使用 zhy 的标签流式布局，用于显示热门搜索词汇。
     */
    @NonNull
    public final TagFlowLayout tfHotWord;
    /**
     * 使用 zhy 的标签流式布局，用于显示用户的搜索历史。
     */
    @NonNull
    public final TagFlowLayout tfSearchHistory;
    /**
     * 用于清空搜索历史的文本按钮。
     */
    @NonNull
    public final TextView tvSearchHistoryClear;

    /**
     * 私有构造函数，用于创建一个 FraSearchBinding 实例。
     * 外部类应使用 {@link #inflate(LayoutInflater, ViewGroup, boolean)} 或 {@link #bind(View)} 来获取实例。
     *
     * @param rootView           根视图。
     * @param tfHotWord          关联的 TagFlowLayout 视图 (热门搜索)。
     * @param tfSearchHistory    关联的 TagFlowLayout 视图 (搜索历史)。
     * @param tvSearchHistoryClear 关联的 TextView 视图。
     */
    private FraSearchBinding(@NonNull FrameLayout rootView, @NonNull TagFlowLayout tfHotWord,
            @NonNull TagFlowLayout tfSearchHistory, @NonNull TextView tvSearchHistoryClear) {
        this.rootView = rootView;
        this.tfHotWord = tfHotWord;
        this.tfSearchHistory = tfSearchHistory;
        this.tvSearchHistoryClear = tvSearchHistoryClear;
    }

    /**
     * 从布局资源创建 FraSearchBinding 实例。
     * 不会将新膨胀的视图添加到任何父视图中。
     *
     * @param inflater 用于膨胀视图层次结构的布局膨胀器。
     * @return 新的 FraSearchBinding 实例。
     */
    @NonNull
    public static FraSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 从布局资源创建 FraSearchBinding 实例。
     *
     * @param inflater 用于膨胀视图层次结构的布局膨胀器。
     * @param parent   父视图。如果 attachToParent 为 true，则布局将被附加到此父视图上。
     * @param attachToParent 是否将布局附加到父视图。
     * @return 新的 FraSearchBinding 实例。
     */
    @NonNull
    public static FraSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached. A null parent means the root's XML layout params
        // are not applied.
        View root = inflater.inflate(R.layout.fra_search, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 将 FraSearchBinding 实例绑定到已存在的视图上。
     *
     * @param rootView 被绑定的根视图。
     * @return 新的 FraSearchBinding 实例。
     * @throws NullPointerException 如果传入的 rootView 中缺少必要的视图 ID。
     */
    @NonNull
    public static FraSearchBinding bind(@NonNull View rootView) {
        // id holds the ID being looked up. After a break, the exception names the first missing
        // view in this order.
        int id;
        missingId: {
            id = R.id.tf_hot_word;
            // Both tag layouts share the type TagFlowLayout. Only the ID tells hot words from
            // history, so the two IDs must stay distinct in the layout.
            TagFlowLayout tfHotWord = ViewBindings.findChildViewById(rootView, id);
            if (tfHotWord == null) {
                break missingId;
            }

            id = R.id.tf_search_history;
            TagFlowLayout tfSearchHistory = ViewBindings.findChildViewById(rootView, id);
            if (tfSearchHistory == null) {
                break missingId;
            }

            id = R.id.tv_search_history_clear;
            TextView tvSearchHistoryClear = ViewBindings.findChildViewById(rootView, id);
            if (tvSearchHistoryClear == null) {
                break missingId;
            }

            // The cast requires the root to be a FrameLayout. Any other root throws
            // ClassCastException once the lookups succeed.
            return new FraSearchBinding((FrameLayout) rootView, tfHotWord, tfSearchHistory,
                    tvSearchHistoryClear);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
