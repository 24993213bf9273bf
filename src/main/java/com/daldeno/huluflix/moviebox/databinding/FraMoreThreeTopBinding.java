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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;

/**
 * 顶部导航区域的视图绑定类。
 * 该类由 ViewBinding 自动为 fra_more_three_top.xml 布局文件生成。
 */
public final class FraMoreThreeTopBinding implements ViewBinding {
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
     * 布局中 id 为 "nav_back" 的 ImageView 视图，通常用于返回按钮。
     */
    @NonNull
    public final ImageView navBack;
    /**
     * 布局中 id 为 "nav_back_button" 的 ImageView 视图。
     */
    @NonNull
    public final ImageView navBackButton;
    /**
     * 布局中 id 为 "nav_intro" 的 TextView 视图，用于显示介绍信息。
     */
    @NonNull
    public final TextView navIntro;
    /**
     * 布局中 id 为 "nav_name" 的 TextView 视图，用于显示名称或标题。
     */
    @NonNull
    public final TextView navName;
    /**
     * 布局中 id 为 "top" 的 RelativeLayout 视图，作为顶部区域的容器。
     */
    @NonNull
    public final RelativeLayout top;
    /**
     * 布局中 id 为 "tv_homepage_ad_des" 的 TextView 视图，用于显示主页广告的描述。
     */
    @NonNull
    public final TextView tvHomepageAdDes;

    /**
     * 私有构造函数，用于创建一个 FraMoreThreeTopBinding 实例。
     * 外部类应使用 {@link #inflate(LayoutInflater, ViewGroup, boolean)} 或 {@link #bind(View)} 来获取实例。
     *
     * @param rootView        根视图。
     * @param navBack         关联的 ImageView 视图。
     * @param navBackButton   关联的 ImageView 视图。
     * @param navIntro        关联的 TextView 视图。
     * @param navName         关联的 TextView 视图。
     * @param top             关联的 RelativeLayout 视图。
     * @param tvHomepageAdDes 关联的 TextView 视图。
     */
    private FraMoreThreeTopBinding(@NonNull LinearLayout rootView, @NonNull ImageView navBack,
            @NonNull ImageView navBackButton, @NonNull TextView navIntro,
            @NonNull TextView navName, @NonNull RelativeLayout top,
            @NonNull TextView tvHomepageAdDes) {
        this.rootView = rootView;
        this.navBack = navBack;
        this.navBackButton = navBackButton;
        this.navIntro = navIntro;
        this.navName = navName;
        this.top = top;
        this.tvHomepageAdDes = tvHomepageAdDes;
    }

    /**
     * 从布局资源创建 FraMoreThreeTopBinding 实例。
     * 不会将新膨胀的视图添加到任何父视图中。
     *
     * @param inflater 用于膨胀视图层次结构的布局膨胀器。
     * @return 新的 FraMoreThreeTopBinding 实例。
     */
    @NonNull
    public static FraMoreThreeTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 从布局资源创建 FraMoreThreeTopBinding 实例。
     *
     * @param inflater 用于膨胀视图层次结构的布局膨胀器。
     * @param parent   父视图。如果 attachToParent 为 true，则布局将被附加到此父视图上。
     * @param attachToParent 是否将布局附加到父视图。
     * @return 新的 FraMoreThreeTopBinding 实例。
     */
    @NonNull
    public static FraMoreThreeTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached. Passing a null parent drops the root's XML
        // layout params.
        View root = inflater.inflate(R.layout.fra_more_three_top, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 将 FraMoreThreeTopBinding 实例绑定到已存在的视图上。
     *
     * @param rootView 被绑定的根视图。
     * @return 新的 FraMoreThreeTopBinding 实例。
     * @throws NullPointerException 如果传入的 rootView 中缺少必要的视图 ID。
     */
    @NonNull
    public static FraMoreThreeTopBinding bind(@NonNull View rootView) {
        // id tracks the current lookup, so the exception names exactly the view that was not
        // found. With several missing, the first in this order is reported.
        int id;
        missingId: {
            // navBack and navBackButton are both ImageViews under separate IDs. A layout must
            // define both, or binding fails at whichever is checked first.
            id = R.id.nav_back;
            ImageView navBack = ViewBindings.findChildViewById(rootView, id);
            if (navBack == null) {
                break missingId;
            }

            id = R.id.nav_back_button;
            ImageView navBackButton = ViewBindings.findChildViewById(rootView, id);
            if (navBackButton == null) {
                break missingId;
            }

            id = R.id.nav_intro;
            TextView navIntro = ViewBindings.findChildViewById(rootView, id);
            if (navIntro == null) {
                break missingId;
            }

            id = R.id.nav_name;
            TextView navName = ViewBindings.findChildViewById(rootView, id);
            if (navName == null) {
                break missingId;
            }

            // This is the id named top, looked up like any other child. It is not the root, which
            // is the LinearLayout cast below.
            id = R.id.top;
            RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }

            id = R.id.tv_homepage_ad_des;
            TextView tvHomepageAdDes = ViewBindings.findChildViewById(rootView, id);
            if (tvHomepageAdDes == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout. Any other root type throws
            // ClassCastException once all six lookups pass.
            return new FraMoreThreeTopBinding((LinearLayout) rootView, navBack, navBackButton,
                    navIntro, navName, top, tvHomepageAdDes);
        }
        // This is reached only through break missingId, and it turns id into its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
