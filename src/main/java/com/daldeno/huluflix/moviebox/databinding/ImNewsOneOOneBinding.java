/*
 * Binds the im_news_one_o_one layout: a LinearLayout root plus six required child views, held in
 * final public fields. inflate creates the layout, optionally attaches it to a parent, and then
 * calls bind; bind can also be used on a view inflated elsewhere. bind finds the views in a fixed
 * order and throws at the first missing one, so any binding it returns has every field set.
 * Compared with the im_news_one_o_o binding, it also requires tv_play_count.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.view.god.GodImageView;
import com.daldeno.huluflix.moviebox.view.god.GodTextView;

/**
 * A view binding holder for the {@code im_news_one_o_one} layout.
 *
 * <p>
 * Includes a self-contained {@link #rootView LinearLayout} instance as well as
 * hold and cache subviews identified by unique IDs.
 */
public final class ImNewsOneOOneBinding implements ViewBinding {
	/**
	 * The root LinearLayout of the hierarchy.
	 */
	@NonNull
	private final LinearLayout rootView;

	/**
	 * Assigned once from a null-checked lookup in bind, like every public view field here, so it
	 * is safe to use without null checks.
	 */
	@NonNull
	public final GodImageView ivHomepageItemChild;

	@NonNull
	public final ImageView ivLockItem;

	@NonNull
	public final GodTextView tvHomepageItemChild;

	@NonNull
	public final TextView tvPlayCount;

	@NonNull
	public final TextView tvScore;

	@NonNull
	public final TextView tvVideoTime;

	/**
	 * Private and reached only from bind, so its arguments are already known to be non-null; it
	 * only stores them.
	 */
	private ImNewsOneOOneBinding(
			@NonNull LinearLayout rootView,
			@NonNull GodImageView ivHomepageItemChild,
			@NonNull ImageView ivLockItem,
			@NonNull GodTextView tvHomepageItemChild,
			@NonNull TextView tvPlayCount,
			@NonNull TextView tvScore,
			@NonNull TextView tvVideoTime) {
		this.rootView = rootView;
		this.ivHomepageItemChild = ivHomepageItemChild;
		this.ivLockItem = ivLockItem;
		this.tvHomepageItemChild = tvHomepageItemChild;
		this.tvPlayCount = tvPlayCount;
		this.tvScore = tvScore;
		this.tvVideoTime = tvVideoTime;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ImNewsOneOOneBinding inflate(@NonNull LayoutInflater inflater) {
		// No parent is given, so the returned root is detached and carries no container layout
		// params.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ImNewsOneOOneBinding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent) {
		// Uses parent only for layout params; the explicit addView below attaches the root when
		// attachToParent is true, and then parent must not be null.
		View root = inflater.inflate(R.layout.im_news_one_o_one, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ImNewsOneOOneBinding bind(@NonNull View rootView) {
		// Leaves the block with the id of the first missing view.
		int id;
		// Because id is overwritten just before each lookup, the first null leaves it pointing at
		// that view. Example: with tv_play_count absent, the three earlier views are found, id is
		// R.id.tv_play_count, and tv_score and tv_video_time are never looked up.
		missingId: {
			id = R.id.iv_homepage_item_child;
			GodImageView ivHomepageItemChild = ViewBindings.findChildViewById(rootView, id);
			if (ivHomepageItemChild == null) {
				break missingId;
			}

			id = R.id.iv_lock_item;
			ImageView ivLockItem = ViewBindings.findChildViewById(rootView, id);
			if (ivLockItem == null) {
				break missingId;
			}

			id = R.id.tv_homepage_item_child;
			GodTextView tvHomepageItemChild = ViewBindings.findChildViewById(rootView, id);
			if (tvHomepageItemChild == null) {
				break missingId;
			}

			id = R.id.tv_play_count;
			TextView tvPlayCount = ViewBindings.findChildViewById(rootView, id);
			if (tvPlayCount == null) {
				break missingId;
			}

			id = R.id.tv_score;
			TextView tvScore = ViewBindings.findChildViewById(rootView, id);
			if (tvScore == null) {
				break missingId;
			}

			id = R.id.tv_video_time;
			TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
			if (tvVideoTime == null) {
				break missingId;
			}

			// Built only after all six views are found; the cast requires the bound view itself to
			// be a LinearLayout.
			return new ImNewsOneOOneBinding((LinearLayout) rootView, ivHomepageItemChild,
					ivLockItem, tvHomepageItemChild, tvPlayCount, tvScore, tvVideoTime);
		}
		// Reached only by break, with id naming the first missing view, for example
		// "com.daldeno.huluflix.moviebox:id/tv_play_count".
		String missingId = rootView.getResources().getResourceName(id);
		// Any missing view ends here, so bind never returns a binding with a null field.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
