/*
 * Provides a view binding for film_channel_more, a LinearLayout root with two text views. The
 * inflate overloads create the view and optionally attach it to a parent, then call bind. bind
 * looks up tv_film_channel_more and then tv_share. If either is missing, it throws a
 * NullPointerException naming the first absent id; otherwise it returns both views with the root.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;

public final class FilmChannelMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFilmChannelMore;

  @NonNull
  public final TextView tvShare;

  private FilmChannelMoreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFilmChannelMore, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.tvFilmChannelMore = tvFilmChannelMore;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmChannelMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmChannelMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching gives the view the parent's layout parameters, and
    // addView below attaches it only on request.
    View root = inflater.inflate(R.layout.film_channel_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmChannelMoreBinding bind(@NonNull View rootView) {
    // On the first missing required view, report its resource name.
    int id;
    // id tracks the current lookup, so if tv_share is missing after tv_film_channel_more was
    // found, the exception names tv_share.
    missingId: {
      id = R.id.tv_film_channel_more;
      TextView tvFilmChannelMore = ViewBindings.findChildViewById(rootView, id);
      if (tvFilmChannelMore == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Reached only when both lookups have returned non-null views.
      return new FilmChannelMoreBinding((LinearLayout) rootView, tvFilmChannelMore, tvShare);
    }
    // The numeric id is resolved to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
