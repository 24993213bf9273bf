/*
 * Holds five typed views of the fragment_video_list layout for use with the data binding library.
 * Every static entry point ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout id, and the binding the library returns is cast to this type. The overloads without
 * a component fill it in from DataBindingUtil.getDefaultComponent(), so both kinds of call behave
 * the same.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.view.god.GodTextView;

public abstract class FragmentVideoListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final RecyclerView rvVideoList;

    @NonNull
    public final SmartRefreshLayout swipeToLoadLayout;

    @NonNull
    public final GodTextView tvTitle;

    /**
     * Protected, so the object comes from a concrete subclass that the library picks for this
     * layout and that passes in the views it has already found; this constructor only stores them.
     */
    protected FragmentVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBack, RelativeLayout relativeLayout, RecyclerView rvVideoList,
            SmartRefreshLayout swipeToLoadLayout, GodTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.relativeLayout = relativeLayout;
        this.rvVideoList = rvVideoList;
        this.swipeToLoadLayout = swipeToLoadLayout;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Defers to the overload that takes a component; inflateInternal handles attaching to root
        // when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentVideoListBinding>inflateInternal(inflater, R.layout.fragment_video_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attachment, so the binding's root can be added to any
        // container later.
        return ViewDataBinding.<FragmentVideoListBinding>inflateInternal(inflater, R.layout.fragment_video_list, null, false, component);
    }

    @NonNull
    public static FragmentVideoListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentVideoListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view was inflated from fragment_video_list, since the library
        // looks up the binding by that layout id.
        return (FragmentVideoListBinding)bind(component, view, R.layout.fragment_video_list);
    }
}
