/*
 * Gives typed, non-null access to the views of the lay_std_flow layout, so callers need no
 * findViewById calls or casts. Callers either use one of the two inflate methods, which inflate
 * the layout and pass its root to bind, or call bind directly on a view already inflated from that
 * layout. bind looks up thirty-two child ids in a fixed order and passes the results, with the
 * root cast to RelativeLayout, to the private constructor, which stores each in a final field. If
 * any id is missing, bind throws instead of returning a partial object, so every field of a
 * returned instance is set.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.view.VideoDetailGuideView;

public final class LayStdFlowBinding implements ViewBinding {
    /**
     * The layout's top-level view. It is private and reachable only through getRoot; bind casts it
     * to RelativeLayout, so a layout whose root is another type fails there with
     * ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field below is filled by bind from the view with the matching id in the layout
     * and is assigned once. The null checks in bind are what back the NonNull annotations.
     */
    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView backTiny;

    @NonNull
    public final ImageView batteryLevel;

    @NonNull
    public final LinearLayout batteryTimeLayout;

    @NonNull
    public final ProgressBar bottomProgress;

    @NonNull
    public final SeekBar bottomSeekProgress;

    @NonNull
    public final ImageView btShare;

    @NonNull
    public final TextView clarity;

    @NonNull
    public final TextView current;

    @NonNull
    public final ImageView fullscreen;

    @NonNull
    public final ImageView ivBackVideo;

    @NonNull
    public final ImageView ivFlowBack;

    @NonNull
    public final ImageView ivFlowFavorite;

    @NonNull
    public final ImageView ivFlowPraise;

    @NonNull
    public final ImageView ivFlowShare;

    @NonNull
    public final ImageView ivPlayPauseVideo;

    @NonNull
    public final ImageView ivSkipVideo;

    @NonNull
    public final LinearLayout layoutBottom;

    @NonNull
    public final RelativeLayout layoutTop;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final TextView replayText;

    @NonNull
    public final TextView retryBtn;

    @NonNull
    public final LinearLayout retryLayout;

    @NonNull
    public final VideoDetailGuideView rlSlideTutorial;

    @NonNull
    public final ImageView start;

    @NonNull
    public final LinearLayout startLayout;

    @NonNull
    public final FrameLayout surfaceContainer;

    @NonNull
    public final ImageView thumb;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView total;

    @NonNull
    public final TextView tvSpeed;

    @NonNull
    public final TextView videoCurrentTime;

    /**
     * Private, so instances come only from bind. Many parameters share a type, such as fifteen
     * ImageViews and eleven TextViews, so swapping two arguments at the call in bind would still
     * compile but would bind the wrong views; keep this order and the call's order in step.
     */
    private LayStdFlowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
            @NonNull ImageView backTiny, @NonNull ImageView batteryLevel,
            @NonNull LinearLayout batteryTimeLayout, @NonNull ProgressBar bottomProgress,
            @NonNull SeekBar bottomSeekProgress, @NonNull ImageView btShare, @NonNull TextView clarity,
            @NonNull TextView current, @NonNull ImageView fullscreen, @NonNull ImageView ivBackVideo,
            @NonNull ImageView ivFlowBack, @NonNull ImageView ivFlowFavorite,
            @NonNull ImageView ivFlowPraise, @NonNull ImageView ivFlowShare,
            @NonNull ImageView ivPlayPauseVideo, @NonNull ImageView ivSkipVideo,
            @NonNull LinearLayout layoutBottom, @NonNull RelativeLayout layoutTop,
            @NonNull ProgressBar loading, @NonNull TextView replayText, @NonNull TextView retryBtn,
            @NonNull LinearLayout retryLayout, @NonNull VideoDetailGuideView rlSlideTutorial,
            @NonNull ImageView start, @NonNull LinearLayout startLayout,
            @NonNull FrameLayout surfaceContainer, @NonNull ImageView thumb, @NonNull TextView title,
            @NonNull TextView total, @NonNull TextView tvSpeed, @NonNull TextView videoCurrentTime) {
        // No null checks here, because bind has already rejected every missing view before it
        // calls this constructor.
        this.rootView = rootView;
        this.back = back;
        this.backTiny = backTiny;
        this.batteryLevel = batteryLevel;
        this.batteryTimeLayout = batteryTimeLayout;
        this.bottomProgress = bottomProgress;
        this.bottomSeekProgress = bottomSeekProgress;
        this.btShare = btShare;
        this.clarity = clarity;
        this.current = current;
        this.fullscreen = fullscreen;
        this.ivBackVideo = ivBackVideo;
        this.ivFlowBack = ivFlowBack;
        this.ivFlowFavorite = ivFlowFavorite;
        this.ivFlowPraise = ivFlowPraise;
        this.ivFlowShare = ivFlowShare;
        this.ivPlayPauseVideo = ivPlayPauseVideo;
        this.ivSkipVideo = ivSkipVideo;
        this.layoutBottom = layoutBottom;
        this.layoutTop = layoutTop;
        this.loading = loading;
        this.replayText = replayText;
        this.retryBtn = retryBtn;
        this.retryLayout = retryLayout;
        this.rlSlideTutorial = rlSlideTutorial;
        this.start = start;
        this.startLayout = startLayout;
        this.surfaceContainer = surfaceContainer;
        this.thumb = thumb;
        this.title = title;
        this.total = total;
        this.tvSpeed = tvSpeed;
        this.videoCurrentTime = videoCurrentTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. The root then gets no layout params from a
     * parent, and the caller must add it to a hierarchy itself.
     */
    @NonNull
    public static LayStdFlowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, or parent.addView throws
     * NullPointerException. With a null parent and false, this behaves like the one-argument form.
     */
    @NonNull
    public static LayStdFlowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when the caller asked to attach. LayoutInflater.inflate with attach
        // set to true returns the parent rather than the inflated root, and bind would then look
        // for ids under the wrong view. Passing parent still lets the inflater build layout params
        // for the root.
        View root = inflater.inflate(R.layout.lay_std_flow, parent, false);
        if (attachToParent) {
            // Attaches the root only after inflation, so the view handed to bind is still the
            // layout's own root.
            parent.addView(root);
        }
        // Any missing id makes bind throw, so a bad layout fails here before the caller receives a
        // binding.
        return bind(root);
    }

    @NonNull
    public static LayStdFlowBinding bind(@NonNull View rootView) {
        // Holds the id being looked up. When a lookup fails, it still holds the failing id, which
        // the code after the block turns into a readable name for the error message.
        int id;
        // A labelled block: each break missingId jumps past the block to the error path, while
        // full success returns from inside it. The code after the block therefore runs only on
        // failure.
        missingId: {
            id = R.id.back;
            // findChildViewById searches below rootView and returns null when nothing has the id.
            // Its result is generic, so a view of another class under this id fails with
            // ClassCastException at this assignment, not as null.
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            // Example: if back is found but back_tiny is not, id is left as R.id.back_tiny. The
            // break skips every later lookup, and the exception names back_tiny.
            id = R.id.back_tiny;
            ImageView backTiny = ViewBindings.findChildViewById(rootView, id);
            if (backTiny == null) {
                break missingId;
            }

            id = R.id.battery_level;
            ImageView batteryLevel = ViewBindings.findChildViewById(rootView, id);
            if (batteryLevel == null) {
                break missingId;
            }

            id = R.id.battery_time_layout;
            LinearLayout batteryTimeLayout = ViewBindings.findChildViewById(rootView, id);
            if (batteryTimeLayout == null) {
                break missingId;
            }

            id = R.id.bottom_progress;
            ProgressBar bottomProgress = ViewBindings.findChildViewById(rootView, id);
            if (bottomProgress == null) {
                break missingId;
            }

            id = R.id.bottom_seek_progress;
            SeekBar bottomSeekProgress = ViewBindings.findChildViewById(rootView, id);
            if (bottomSeekProgress == null) {
                break missingId;
            }

            id = R.id.bt_share;
            ImageView btShare = ViewBindings.findChildViewById(rootView, id);
            if (btShare == null) {
                break missingId;
            }

            id = R.id.clarity;
            TextView clarity = ViewBindings.findChildViewById(rootView, id);
            if (clarity == null) {
                break missingId;
            }

            id = R.id.current;
            TextView current = ViewBindings.findChildViewById(rootView, id);
            if (current == null) {
                break missingId;
            }

            id = R.id.fullscreen;
            ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
            if (fullscreen == null) {
                break missingId;
            }

            id = R.id.iv_back_video;
            ImageView ivBackVideo = ViewBindings.findChildViewById(rootView, id);
            if (ivBackVideo == null) {
                break missingId;
            }

            id = R.id.iv_flow_back;
            ImageView ivFlowBack = ViewBindings.findChildViewById(rootView, id);
            if (ivFlowBack == null) {
                break missingId;
            }

            id = R.id.iv_flow_favorite;
            ImageView ivFlowFavorite = ViewBindings.findChildViewById(rootView, id);
            if (ivFlowFavorite == null) {
                break missingId;
            }

            id = R.id.iv_flow_praise;
            ImageView ivFlowPraise = ViewBindings.findChildViewById(rootView, id);
            if (ivFlowPraise == null) {
                break missingId;
            }

            id = R.id.iv_flow_share;
            ImageView ivFlowShare = ViewBindings.findChildViewById(rootView, id);
            if (ivFlowShare == null) {
                break missingId;
            }

            id = R.id.iv_play_pause_video;
            ImageView ivPlayPauseVideo = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayPauseVideo == null) {
                break missingId;
            }

            id = R.id.iv_skip_video;
            ImageView ivSkipVideo = ViewBindings.findChildViewById(rootView, id);
            if (ivSkipVideo == null) {
                break missingId;
            }

            id = R.id.layout_bottom;
            LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.layout_top;
            RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.loading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.replay_text;
            TextView replayText = ViewBindings.findChildViewById(rootView, id);
            if (replayText == null) {
                break missingId;
            }

            id = R.id.retry_btn;
            TextView retryBtn = ViewBindings.findChildViewById(rootView, id);
            if (retryBtn == null) {
                break missingId;
            }

            id = R.id.retry_layout;
            LinearLayout retryLayout = ViewBindings.findChildViewById(rootView, id);
            if (retryLayout == null) {
                break missingId;
            }

            id = R.id.rl_slide_tutorial;
            // The layout must declare this id as VideoDetailGuideView or a subclass. Otherwise
            // this assignment throws ClassCastException rather than reporting a missing view.
            VideoDetailGuideView rlSlideTutorial = ViewBindings.findChildViewById(rootView, id);
            if (rlSlideTutorial == null) {
                break missingId;
            }

            id = R.id.start;
            ImageView start = ViewBindings.findChildViewById(rootView, id);
            if (start == null) {
                break missingId;
            }

            id = R.id.start_layout;
            LinearLayout startLayout = ViewBindings.findChildViewById(rootView, id);
            if (startLayout == null) {
                break missingId;
            }

            id = R.id.surface_container;
            FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
            if (surfaceContainer == null) {
                break missingId;
            }

            id = R.id.thumb;
            ImageView thumb = ViewBindings.findChildViewById(rootView, id);
            if (thumb == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.total;
            TextView total = ViewBindings.findChildViewById(rootView, id);
            if (total == null) {
                break missingId;
            }

            id = R.id.tv_speed;
            TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeed == null) {
                break missingId;
            }

            // Last lookup. If this succeeds, all thirty-two views exist and construction can go
            // ahead.
            id = R.id.video_current_time;
            TextView videoCurrentTime = ViewBindings.findChildViewById(rootView, id);
            if (videoCurrentTime == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast to RelativeLayout throws
            // ClassCastException if the layout's root element is some other class.
            return new LayStdFlowBinding((RelativeLayout) rootView, back, backTiny, batteryLevel,
                    batteryTimeLayout, bottomProgress, bottomSeekProgress, btShare, clarity, current,
                    fullscreen, ivBackVideo, ivFlowBack, ivFlowFavorite, ivFlowPraise, ivFlowShare,
                    ivPlayPauseVideo, ivSkipVideo, layoutBottom, layoutTop, loading, replayText,
                    retryBtn, retryLayout, rlSlideTutorial, start, startLayout, surfaceContainer,
                    thumb, title, total, tvSpeed, videoCurrentTime);
        }
        // getResourceName turns the numeric id into its full resource name in the form
        // package:id/entry, for example ending in id/back_tiny for the case above. The message
        // then shows which view is missing, not just a number.
        String missingId = rootView.getResources().getResourceName(id);
        // The code throws NullPointerException, not a checked exception, so callers of bind and
        // inflate need no throws clause or try block. A missing view surfaces as a runtime crash
        // at binding time, not later, when a field would be used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
