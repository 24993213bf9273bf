/*
 * Holds the four child views of the def_notice_info layout under its LinearLayout root: a
 * ScrollView, a WebView and two TextViews. inflate creates the view tree and passes the root to
 * bind. bind resolves each child in order and builds the holder, or throws with the name of the
 * first ID it cannot find.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;

public final class DefNoticeInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ScrollView, and its ID is looked up first, so a layout missing it is reported before any
   * other gap.
   */
  @NonNull
  public final ScrollView sysNoteContentL;

  /**
   * Typed as WebView, so its content is set with WebView calls rather than setText.
   */
  @NonNull
  public final WebView sysNoteContentT;

  @NonNull
  public final TextView sysNoteInfoT;

  @NonNull
  public final TextView sysNoteTitleT;

  /**
   * Stores the references exactly as bind found them and performs no checks of its own.
   */
  private DefNoticeInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView sysNoteContentL, @NonNull WebView sysNoteContentT,
      @NonNull TextView sysNoteInfoT, @NonNull TextView sysNoteTitleT) {
    this.rootView = rootView;
    this.sysNoteContentL = sysNoteContentL;
    this.sysNoteContentT = sysNoteContentT;
    this.sysNoteInfoT = sysNoteInfoT;
    this.sysNoteTitleT = sysNoteTitleT;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefNoticeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefNoticeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout parameters; attaching happens in the addView
    // below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.def_notice_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefNoticeInfoBinding bind(@NonNull View rootView) {
    // The ID of the view being looked up is kept so a missing one can be reported.
    int id;
    // The break target lets all four lookups share one error path at the end of bind. id holds
    // whichever lookup failed last, which is always the first one to fail.
    missingId: {
      id = R.id.sys_note_content_l;
      ScrollView sysNoteContentL = ViewBindings.findChildViewById(rootView, id);
      if (sysNoteContentL == null) {
        break missingId;
      }

      id = R.id.sys_note_content_t;
      WebView sysNoteContentT = ViewBindings.findChildViewById(rootView, id);
      if (sysNoteContentT == null) {
        break missingId;
      }

      id = R.id.sys_note_info_t;
      TextView sysNoteInfoT = ViewBindings.findChildViewById(rootView, id);
      if (sysNoteInfoT == null) {
        break missingId;
      }

      id = R.id.sys_note_title_t;
      TextView sysNoteTitleT = ViewBindings.findChildViewById(rootView, id);
      if (sysNoteTitleT == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new DefNoticeInfoBinding((LinearLayout) rootView, sysNoteContentL, sysNoteContentT,
          sysNoteInfoT, sysNoteTitleT);
    }
    // The message uses the resource name, not the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
