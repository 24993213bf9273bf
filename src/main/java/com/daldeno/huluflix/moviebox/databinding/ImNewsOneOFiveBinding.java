/*
 * Holds direct references to the views of the im_news_one_o_five layout so callers can reach them
 * without repeated id lookups. An instance comes only from bind, either called directly on an
 * existing view or through one of the inflate overloads, which first inflate the layout and then
 * hand its root to bind. bind looks up fifteen child views in a fixed order. It then either builds
 * the binding from all of them with a LinearLayout root, or throws naming the first id it could
 * not find. Once built, every field is final and non-null, and getRoot returns the same root that
 * was bound.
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
 * A view binding holder for the {@code im_news_one_o_five} layout.
 *
 * <p>
 * Includes a self-contained {@link #rootView LinearLayout} instance as well as
 * hold and cache subviews identified by unique IDs.
 */
public final class ImNewsOneOFiveBinding implements ViewBinding {
	/**
	 * The root LinearLayout of the hierarchy.
	 */
	@NonNull
	private final LinearLayout rootView;

	/**
	 * Set once in the constructor from a lookup that bind has already checked for null, so this
	 * and every other public view field can be used without null checks.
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

	@NonNull
	public final ImageView ivShare;

	@NonNull
	public final GodImageView ivVideoCove;

	@NonNull
	public final RelativeLayout rlAdCover;

	@NonNull
	public final RelativeLayout rlShareDownload;

	@NonNull
	public final GodTextView tvHomepageItemChild;

	@NonNull
	public final TextView tvPlayCount;

	@NonNull
	public final TextView tvScore;

	/**
	 * The view with id videoplayer must be a ListVideoStandard, because bind assigns the lookup
	 * result directly to this type.
	 */
	@NonNull
	public final ListVideoStandard videoplayer;

	/**
	 * Private, so bind is the only way to create a binding; it stores the arguments as given and
	 * does no checks of its own, relying on bind having rejected every null.
	 */
	private ImNewsOneOFiveBinding(
			@NonNull LinearLayout rootView,
			@NonNull Button btPlayCount,
			@NonNull GodImageView ivAdBg,
			@NonNull ImageView ivDownload,
			@NonNull GodImageView ivHomepageItemChild,
			@NonNull ImageView ivLockItem,
			@NonNull GodImageView ivMoreOne,
			@NonNull ImageView ivPlay,
			@NonNull ImageView ivShare,
			@NonNull GodImageView ivVideoCove,
			@NonNull RelativeLayout rlAdCover,
			@NonNull RelativeLayout rlShareDownload,
			@NonNull GodTextView tvHomepageItemChild,
			@NonNull TextView tvPlayCount,
			@NonNull TextView tvScore,
			@NonNull ListVideoStandard videoplayer) {
		this.rootView = rootView;
		this.btPlayCount = btPlayCount;
		this.ivAdBg = ivAdBg;
		this.ivDownload = ivDownload;
		this.ivHomepageItemChild = ivHomepageItemChild;
		this.ivLockItem = ivLockItem;
		this.ivMoreOne = ivMoreOne;
		this.ivPlay = ivPlay;
		this.ivShare = ivShare;
		this.ivVideoCove = ivVideoCove;
		this.rlAdCover = rlAdCover;
		this.rlShareDownload = rlShareDownload;
		this.tvHomepageItemChild = tvHomepageItemChild;
		this.tvPlayCount = tvPlayCount;
		this.tvScore = tvScore;
		this.videoplayer = videoplayer;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		// Returns the exact view that was passed to bind, which is also the view inflate added to
		// a parent when asked to.
		return rootView;
	}

	@NonNull
	public static ImNewsOneOFiveBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent, so the root gets no layout params from a container and is left
		// detached for the caller to place.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ImNewsOneOFiveBinding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent) {
		// Passes parent so the root gets matching layout params, but false for attaching, so the
		// root is added in a separate step below only when asked.
		View root = inflater.inflate(R.layout.im_news_one_o_five, parent, false);
		// attachToParent true requires a non-null parent, since addView is then called on it.
		if (attachToParent) {
			parent.addView(root);
		}
		// bind runs after attaching, so if a view is missing the root is already in the parent
		// when the exception is thrown.
		return bind(root);
	}

	@NonNull
	public static ImNewsOneOFiveBinding bind(@NonNull View rootView) {
		// Leaves the block with the id of the first missing view.
		int id;
		// Each lookup stores its id in id before searching, so when a check breaks out, id names
		// exactly the missing view and no later lookups run. Example: if iv_download is absent,
		// bt_play_count and iv_ad_bg are found, id becomes R.id.iv_download, and the break skips
		// the twelve lookups after it.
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

			id = R.id.iv_share;
			ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
			if (ivShare == null) {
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

			id = R.id.rl_share_download;
			RelativeLayout rlShareDownload = ViewBindings.findChildViewById(rootView, id);
			if (rlShareDownload == null) {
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

			// Reached only when all fifteen lookups succeeded; the cast further requires the bound
			// view itself to be a LinearLayout.
			return new ImNewsOneOFiveBinding((LinearLayout) rootView, btPlayCount, ivAdBg, ivDownload,
					ivHomepageItemChild, ivLockItem, ivMoreOne, ivPlay, ivShare, ivVideoCove,
					rlAdCover, rlShareDownload, tvHomepageItemChild, tvPlayCount, tvScore,
					videoplayer);
		}
		// Reached only through break, with id holding the first missing view. Its resource name
		// makes the message readable, for example "com.daldeno.huluflix.moviebox:id/iv_share".
		String missingId = rootView.getResources().getResourceName(id);
		// Thrown for any missing view, so bind never returns a partly filled binding.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
