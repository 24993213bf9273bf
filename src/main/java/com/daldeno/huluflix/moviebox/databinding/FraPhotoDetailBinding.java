package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.view.PinchImageView;

/**
 * 图片详情页 Fragment 的视图绑定类。
 * 该类由 ViewBinding 自动为 fra_photo_detail.xml 布局文件生成。
 */
public final class FraPhotoDetailBinding implements ViewBinding {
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
     * 图片加载时显示的进度条。
     */
    @NonNull
    public final ProgressBar pbPhotoLoading;
    /**
     * 用于显示大图并支持缩放操作的自定义 PinchImageView。
     */
    @NonNull
    public final PinchImageView photoView;
    /**
     * 显示图片计数的文本视图。
     */
    @NonNull
    public final TextView tvPhotoCount;

    /**
     * 私有构造函数，用于创建一个 FraPhotoDetailBinding 实例。
     * 外部类应使用 {@link #inflate(LayoutInflater, ViewGroup, boolean)} 或 {@link #bind(View)} 来获取实例。
     *
     * @param rootView       根视图。
     * @param pbPhotoLoading 关联的 ProgressBar 视图。
     * @param photoView      关联的 PinchImageView 视图。
     * @param tvPhotoCount   关联的 TextView 视图。
     */
    private FraPhotoDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull ProgressBar pbPhotoLoading, @NonNull PinchImageView photoView,
            @NonNull TextView tvPhotoCount) {
        this.rootView = rootView;
        this.pbPhotoLoading = pbPhotoLoading;
        this.photoView = photoView;
        this.tvPhotoCount = tvPhotoCount;
    }

    /**
     * 从布局资源创建 FraPhotoDetailBinding 实例。
     * 不会将新膨胀的视图添加到任何父视图中。
     *
     * @param inflater 用于膨胀视图层次结构的布局膨胀器。
     * @return 新的 FraPhotoDetailBinding 实例。
     */
    @NonNull
    public static FraPhotoDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 从布局资源创建 FraPhotoDetailBinding 实例。
     *
     * @param inflater 用于膨胀视图层次结构的布局膨胀器。
     * @param parent   父视图。如果 attachToParent 为 true，则布局将被附加到此父视图上。
     * @param attachToParent 是否将布局附加到父视图。
     * @return 新的 FraPhotoDetailBinding 实例。
     */
    @NonNull
    public static FraPhotoDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached. With a null parent, the root's XML layout params
        // are not applied.
        View root = inflater.inflate(R.layout.fra_photo_detail, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, otherwise addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 将 FraPhotoDetailBinding 实例绑定到已存在的视图上。
     *
     * @param rootView 被绑定的根视图。
     * @return 新的 FraPhotoDetailBinding 实例。
     * @throws NullPointerException 如果传入的 rootView 中缺少必要的视图 ID。
     */
    @NonNull
    public static FraPhotoDetailBinding bind(@NonNull View rootView) {
        // id records the current lookup, so the exception names the first view that was missing in
        // lookup order.
        int id;
        missingId: {
            id = R.id.pb_photo_loading;
            ProgressBar pbPhotoLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbPhotoLoading == null) {
                break missingId;
            }

            id = R.id.photo_view;
            // The generic result is cast to PinchImageView on assignment. If photo_view exists but
            // has another view type, ClassCastException is thrown instead of the missing-view
            // exception.
            PinchImageView photoView = ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }

            id = R.id.tv_photo_count;
            TextView tvPhotoCount = ViewBindings.findChildViewById(rootView, id);
            if (tvPhotoCount == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout. Otherwise ClassCastException is
            // thrown after all three lookups pass.
            return new FraPhotoDetailBinding((RelativeLayout) rootView, pbPhotoLoading, photoView,
                    tvPhotoCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
