/*
 * Holds the inflated im_channel layout: its root LinearLayout, three nested bindings for included
 * sub-layouts, and seven more child views. inflate builds the tree and hands it to bind. bind
 * finds each id in order and binds each included sub-layout as soon as its view is found. It
 * throws with the name of the first absent id. Nested bindings run their own bind checks, so a
 * failure inside an included layout also aborts this bind.
 */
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

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.view.god.GodTextView;

public final class ImChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding over the view found at ad_box. Its own fields reach that sub-layout's children.
   */
  @NonNull
  public final ImNativeAdContainerBinding adBox;

  @NonNull
  public final ImHomepageAdBinding channelAd;

  @NonNull
  public final ImHomepageChangeBinding channelChangeBatch;

  @NonNull
  public final ImageView ivTitleLine;

  @NonNull
  public final LinearLayout llChannel;

  @NonNull
  public final RecyclerView rlChannelList;

  @NonNull
  public final RelativeLayout rlChannelTitle;

  @NonNull
  public final TextView tvChannelMore;

  @NonNull
  public final GodTextView tvChannelTitle;

  @NonNull
  public final GodTextView tvVipTutorial;

  /**
   * Only bind calls this, after every lookup and every nested bind has succeeded.
   */
  private ImChannelBinding(@NonNull LinearLayout rootView, @NonNull ImNativeAdContainerBinding adBox,
      @NonNull ImHomepageAdBinding channelAd,
      @NonNull ImHomepageChangeBinding channelChangeBatch, @NonNull ImageView ivTitleLine,
      @NonNull LinearLayout llChannel, @NonNull RecyclerView rlChannelList,
      @NonNull RelativeLayout rlChannelTitle, @NonNull TextView tvChannelMore,
      @NonNull GodTextView tvChannelTitle, @NonNull GodTextView tvVipTutorial) {
    this.rootView = rootView;
    this.adBox = adBox;
    this.channelAd = channelAd;
    this.channelChangeBatch = channelChangeBatch;
    this.ivTitleLine = ivTitleLine;
    this.llChannel = llChannel;
    this.rlChannelList = rlChannelList;
    this.rlChannelTitle = rlChannelTitle;
    this.tvChannelMore = tvChannelMore;
    this.tvChannelTitle = tvChannelTitle;
    this.tvVipTutorial = tvVipTutorial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the inflater can still use parent for layout params. The optional
    // add follows.
    View root = inflater.inflate(R.layout.im_channel, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImChannelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ad_box;
      View adBox = ViewBindings.findChildViewById(rootView, id);
      if (adBox == null) {
        break missingId;
      }
      // The include is bound immediately, so a child missing inside it throws from the nested bind
      // before channel_ad is even looked up.
      ImNativeAdContainerBinding binding_adBox = ImNativeAdContainerBinding.bind(adBox);

      id = R.id.channel_ad;
      View channelAd = ViewBindings.findChildViewById(rootView, id);
      if (channelAd == null) {
        break missingId;
      }
      ImHomepageAdBinding binding_channelAd = ImHomepageAdBinding.bind(channelAd);

      id = R.id.channel_change_batch;
      View channelChangeBatch = ViewBindings.findChildViewById(rootView, id);
      if (channelChangeBatch == null) {
        break missingId;
      }
      ImHomepageChangeBinding binding_channelChangeBatch = ImHomepageChangeBinding.bind(channelChangeBatch);

      id = R.id.iv_title_line;
      ImageView ivTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleLine == null) {
        break missingId;
      }

      // No lookup happens here: the root itself serves as llChannel, so this field can never cause
      // a missing-view error. A root that is not a LinearLayout throws ClassCastException at this
      // point, after the first four lookups but before rl_channel_list is searched.
      LinearLayout llChannel = (LinearLayout) rootView;

      id = R.id.rl_channel_list;
      RecyclerView rlChannelList = ViewBindings.findChildViewById(rootView, id);
      if (rlChannelList == null) {
        break missingId;
      }

      id = R.id.rl_channel_title;
      RelativeLayout rlChannelTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlChannelTitle == null) {
        break missingId;
      }

      id = R.id.tv_channel_more;
      TextView tvChannelMore = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelMore == null) {
        break missingId;
      }

      id = R.id.tv_channel_title;
      GodTextView tvChannelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_tutorial;
      GodTextView tvVipTutorial = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTutorial == null) {
        break missingId;
      }

      // Reached only when all ten fields are ready. adBox, channelAd and channelChangeBatch are
      // passed as bindings, not as raw views.
      return new ImChannelBinding((LinearLayout) rootView, binding_adBox, binding_channelAd,
          binding_channelChangeBatch, ivTitleLine, llChannel, rlChannelList, rlChannelTitle,
          tvChannelMore, tvChannelTitle, tvVipTutorial);
    }
    // Turns the id last assigned into its full resource name for the message. For example, it
    // names tv_channel_more when the three includes, the title line, the list and the title layout
    // were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
