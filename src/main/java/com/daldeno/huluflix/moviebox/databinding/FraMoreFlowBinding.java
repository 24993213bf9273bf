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

import com.daldeno.huluflix.moviebox.R;

/**
 * “更多”内容列表 Fragment 的视图绑定类。
 * 该类由 ViewBinding 自动为 fra_more_flow.xml 布局文件生成。
 */
public final class FraMoreFlowBinding implements ViewBinding {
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
     * 用于展示“更多”内容列表的 RecyclerView。
     */
    @NonNull
    public final RecyclerView rvMoreFlow;

    /**
     * 私有构造函数，用于创建一个 FraMoreFlowBinding 实例。
     * 外部类应使用 {@link #inflate(LayoutInflater, ViewGroup, boolean)} 或 {@link #bind(View)} 来获取实例。
     *
     * @param rootView  根视图。
     * @param rvMoreFlow 关联的 RecyclerView 视图。
     */
    private FraMoreFlowBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvMoreFlow) {
        this.rootView = rootView;
        this.rvMoreFlow = rvMoreFlow;
    }

    /**
     * 从布局资源创建 FraMoreFlowBinding 实例。
     * 不会将新膨胀的视图添加到任何父视图中。
     *
     * @param inflater 用于膨胀视图层次结构的布局膨胀器。
     * @return 新的 FraMoreFlowBinding 实例。
     */
    @NonNull
    public static FraMoreFlowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 从布局资源创建 FraMoreFlowBinding 实例。
     *
     * @param inflater 用于膨胀视图层次结构的布局膨胀器。
     * @param parent   父视图。如果 attachToParent 为 true，则布局将被附加到此父视图上。
     * @param attachToParent 是否将布局附加到父视图。
     * @return 新的 FraMoreFlowBinding 实例。
     */
    @NonNull
    public static FraMoreFlowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached. When parent is null, the root's XML layout
        // params are not applied.
        View root = inflater.inflate(R.layout.fra_more_flow, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must not be null, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 将 FraMoreFlowBinding 实例绑定到已存在的视图上。
     *
     * @param rootView 被绑定的根视图。
     * @return 新的 FraMoreFlowBinding 实例。
     * @throws NullPointerException 如果传入的 rootView 中缺少必要的视图 ID。
     */
    @NonNull
    public static FraMoreFlowBinding bind(@NonNull View rootView) {
        // There is only one lookup, so a failure always reports rv_more_flow.
        int id;
        missingId: {
            id = R.id.rv_more_flow;
            RecyclerView rvMoreFlow = ViewBindings.findChildViewById(rootView, id);
            if (rvMoreFlow == null) {
                break missingId;
            }

            // The cast requires the root to be a FrameLayout. Any other root type throws
            // ClassCastException even when rv_more_flow is found.
            return new FraMoreFlowBinding((FrameLayout) rootView, rvMoreFlow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
