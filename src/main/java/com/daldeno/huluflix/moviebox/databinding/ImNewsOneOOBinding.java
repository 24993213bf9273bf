/*
 * Binds the im_news_one_o_o layout, whose root is a RelativeLayout, to five required child views
 * kept in final public fields. The inflate overloads inflate the layout, optionally attach it to a
 * parent, and pass the root to bind. bind is the only path to the private constructor, and it
 * throws on the first missing view, so every field of a returned binding is non-null.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.view.god.GodImageView;
import com.daldeno.huluflix.moviebox.view.god.GodTextView;

/**
 * A view binding holder for the {@code im_news_one_o_o} layout.
 *
 * <p>
 * Includes a self-contained {@link #rootView RelativeLayout} instance as well as
 * hold and cache subviews identified by unique IDs.
 */
public final class ImNewsOneOOBinding implements ViewBinding {
	/**
	 * The root RelativeLayout of the hierarchy.
	 */
	@NonNull
	private final RelativeLayout rootView;

	/**
	 * Assigned only from a lookup bind has checked, as are the other four view fields.
	 */
	@NonNull
	public final GodImageView ivHomepageItemChild;

	@NonNull
	public final ImageView ivLockItem;

	@NonNull
	public final GodTextView tvHomepageItemChild;

	@NonNull
	public final TextView tvScore;

	@NonNull
	public final TextView tvVideoTime;

	/**
	 * Called only by bind once all five views are found; it stores the references without further
	 * checks.
	 */
	private ImNewsOneOOBinding(@NonNull RelativeLayout rootView,
			@NonNull GodImageView ivHomepageItemChild, @NonNull ImageView ivLockItem,
			@NonNull GodTextView tvHomepageItemChild, @NonNull TextView tvScore,
			@NonNull TextView tvVideoTime) {
		this.rootView = rootView;
		this.ivHomepageItemChild = ivHomepageItemChild;
		this.ivLockItem = ivLockItem;
		this.tvHomepageItemChild = tvHomepageItemChild;
		this.tvScore = tvScore;
		this.tvVideoTime = tvVideoTime;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ImNewsOneOOBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ImNewsOneOOBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflates against parent for layout params without attaching; attaching, which needs a
		// non-null parent, happens only when attachToParent is true.
		View root = inflater.inflate(R.layout.im_news_one_o_o, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ImNewsOneOOBinding bind(@NonNull View rootView) {
		// Leaves the block with the id of the first missing view.
		int id;
		// id is set before each lookup, so a break leaves it on the first missing view. Example:
		// if tv_score is absent, id is R.id.tv_score and tv_video_time is never searched.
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

			// Runs only after all five lookups succeed; the cast requires the bound view to be a
			// RelativeLayout, unlike the LinearLayout roots of the other bindings here.
			return new ImNewsOneOOBinding((RelativeLayout) rootView, ivHomepageItemChild, ivLockItem,
					tvHomepageItemChild, tvScore, tvVideoTime);
		}
		// Reached only through a break; converts the id held in id into its resource name, for
		// example one ending in ":id/tv_score".
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
