/*
 * Binds the im_news_one_o_four layout: it finds its sixteen required child views once and keeps
 * them in final public fields under a LinearLayout root. Callers either pass an existing view to
 * bind or use inflate, which inflates the layout, optionally adds it to a parent, and then
 * delegates to bind. bind walks the ids in a fixed order and stops at the first one it cannot
 * find, throwing with that id's resource name. A binding is therefore either complete with every
 * field non-null or not created at all.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.view.god.GodImageView;
import com.daldeno.huluflix.moviebox.view.god.GodTextView;
import com.daldeno.huluflix.moviebox.view.video.ListVideoStandard;

/**
 * A view binding holder for the {@code im_news_one_o_four} layout.
 *
 * <p>
 * Includes a self-contained {@link #rootView LinearLayout} instance as well as
 * hold and cache subviews identified by unique IDs.
 */
public final class ImNewsOneOFourBinding implements ViewBinding {
	/**
	 * The root LinearLayout of the hierarchy.
	 */
	@NonNull
	private final LinearLayout rootView;

	/**
	 * Every public view field is assigned once from a lookup bind has checked, so it is never null
	 * while the binding exists.
	 */
	@NonNull
	public final Button btPlayCount;

	@NonNull
	public final GodImageView ivAdBg;

	@NonNull
	public final ImageView ivDownload;

	@NonNull
	public final GodImageView ivHomepageItemChild;

	@NonNull
	public final ImageView ivLockItem;

	@NonNull
	public final GodImageView ivMoreOne;

	@NonNull
	public final ImageView ivPlay;

	/**
	 * Unlike the im_news_one_o_five binding, this one also requires iv_praise and iv_tread and has
	 * no rl_share_download field.
	 */
	@NonNull
	public final ImageView ivPraise;

	@NonNull
	public final ImageView ivShare;

	@NonNull
	public final ImageView ivTread;

	@NonNull
	public final GodImageView ivVideoCove;

	@NonNull
	public final RelativeLayout rlAdCover;

	@NonNull
	public final GodTextView tvHomepageItemChild;

	@NonNull
	public final TextView tvPlayCount;

	@NonNull
	public final TextView tvScore;

	@NonNull
	public final ListVideoStandard videoplayer;

	/**
	 * Only bind calls this constructor, after all sixteen views have been found; it copies the
	 * references and adds no validation.
	 */
	private ImNewsOneOFourBinding(@NonNull LinearLayout rootView, @NonNull Button btPlayCount,
			@NonNull GodImageView ivAdBg, @NonNull ImageView ivDownload,
			@NonNull GodImageView ivHomepageItemChild, @NonNull ImageView ivLockItem,
			@NonNull GodImageView ivMoreOne, @NonNull ImageView ivPlay, @NonNull ImageView ivPraise,
			@NonNull ImageView ivShare, @NonNull ImageView ivTread,
			@NonNull GodImageView ivVideoCove, @NonNull RelativeLayout rlAdCover,
			@NonNull GodTextView tvHomepageItemChild, @NonNull TextView tvPlayCount,
			@NonNull TextView tvScore, @NonNull ListVideoStandard videoplayer) {
		this.rootView = rootView;
		this.btPlayCount = btPlayCount;
		this.ivAdBg = ivAdBg;
		this.ivDownload = ivDownload;
		this.ivHomepageItemChild = ivHomepageItemChild;
		this.ivLockItem = ivLockItem;
		this.ivMoreOne = ivMoreOne;
		this.ivPlay = ivPlay;
		this.ivPraise = ivPraise;
		this.ivShare = ivShare;
		this.ivTread = ivTread;
		this.ivVideoCove = ivVideoCove;
		this.rlAdCover = rlAdCover;
		this.tvHomepageItemChild = tvHomepageItemChild;
		this.tvPlayCount = tvPlayCount;
		this.tvScore = tvScore;
		this.videoplayer = videoplayer;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		// Gives back the root passed to bind, already typed as LinearLayout.
		return rootView;
	}

	@NonNull
	public static ImNewsOneOFourBinding inflate(@NonNull LayoutInflater inflater) {
		// Uses no parent and no attaching, so the caller receives a detached root with default
		// layout params.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ImNewsOneOFourBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent is used only to build layout params; false keeps the inflater from attaching,
		// which is done explicitly below.
		View root = inflater.inflate(R.layout.im_news_one_o_four, parent, false);
		// A true attachToParent needs a non-null parent, because addView is called on it.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ImNewsOneOFourBinding bind(@NonNull View rootView) {
		// Leaves the block with the id of the first missing view.
		int id;
		// Lookups run in this fixed order and id is overwritten before each one, so a break leaves
		// it holding the first missing id. Example: with iv_praise absent, the seven lookups
		// before it succeed, id is R.id.iv_praise, and the block is left without searching
		// iv_share or anything after it.
		missingId: {
			id = R.id.bt_play_count;
			Button btPlayCount = ViewBindings.findChildViewById(rootView, id);
			if (btPlayCount == null) {
				break missingId;
			}

			id = R.id.iv_ad_bg;
			GodImageView ivAdBg = ViewBindings.findChildViewById(rootView, id);
			if (ivAdBg == null) {
				break missingId;
			}

			id = R.id.iv_download;
			ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
			if (ivDownload == null) {
				break missingId;
			}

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

			id = R.id.iv_more_one;
			GodImageView ivMoreOne = ViewBindings.findChildViewById(rootView, id);
			if (ivMoreOne == null) {
				break missingId;
			}

			id = R.id.iv_play;
			ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
			if (ivPlay == null) {
				break missingId;
			}

			id = R.id.iv_praise;
			ImageView ivPraise = ViewBindings.findChildViewById(rootView, id);
			if (ivPraise == null) {
				break missingId;
			}

			id = R.id.iv_share;
			ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
			if (ivShare == null) {
				break missingId;
			}

			id = R.id.iv_tread;
			ImageView ivTread = ViewBindings.findChildViewById(rootView, id);
			if (ivTread == null) {
				break missingId;
			}

			id = R.id.iv_video_cove;
			GodImageView ivVideoCove = ViewBindings.findChildViewById(rootView, id);
			if (ivVideoCove == null) {
				break missingId;
			}

			id = R.id.rl_ad_cover;
			RelativeLayout rlAdCover = ViewBindings.findChildViewById(rootView, id);
			if (rlAdCover == null) {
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

			id = R.id.videoplayer;
			ListVideoStandard videoplayer = ViewBindings.findChildViewById(rootView, id);
			if (videoplayer == null) {
				break missingId;
			}

			// Reached only if no lookup broke out; the cast also needs the bound view to be a
			// LinearLayout.
			return new ImNewsOneOFourBinding((LinearLayout) rootView, btPlayCount, ivAdBg,
					ivDownload, ivHomepageItemChild, ivLockItem, ivMoreOne, ivPlay, ivPraise,
					ivShare, ivTread, ivVideoCove, rlAdCover, tvHomepageItemChild, tvPlayCount,
					tvScore, videoplayer);
		}
		// Reached only through a break; the resource name turns the numeric id into readable text
		// ending in, for example, ":id/iv_praise".
		String missingId = rootView.getResources().getResourceName(id);
		// No partial binding escapes: a missing view always ends in this exception.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
