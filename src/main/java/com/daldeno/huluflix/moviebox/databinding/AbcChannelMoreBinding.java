/*
 * Binds the abc_channel_more layout: a LinearLayout root holding a back button, an image view and
 * a RecyclerView. bind resolves these three in order and throws a NullPointerException naming the
 * first absent ID, so a binding object exists only when all three were found. inflate is the entry
 * point for new views, bind for views already inflated elsewhere.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;

public final class AbcChannelMoreBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView ivAvIdolChannel;

  @NonNull
  public final RecyclerView rvChannelMore;

  private AbcChannelMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView ivAvIdolChannel, @NonNull RecyclerView rvChannelMore) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivAvIdolChannel = ivAvIdolChannel;
    this.rvChannelMore = rvChannelMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbcChannelMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbcChannelMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes can become parameters for it;
    // attaching waits for the check below, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.abc_channel_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbcChannelMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Order matters for the error: with btn_back present and iv_av_idol_channel absent, id holds
    // iv_av_idol_channel's ID at the break, and rv_channel_more is never looked up.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.iv_av_idol_channel;
      ImageView ivAvIdolChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivAvIdolChannel == null) {
        break missingId;
      }

      id = R.id.rv_channel_more;
      RecyclerView rvChannelMore = ViewBindings.findChildViewById(rootView, id);
      if (rvChannelMore == null) {
        break missingId;
      }

      return new AbcChannelMoreBinding((LinearLayout) rootView, btnBack, ivAvIdolChannel,
          rvChannelMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
