/*
 * Backs a paged feed in which each item is a FlowVideoStandard player sized to fill the list.
 * onCreateViewHolder captures the Context that binding needs later. onBindViewHolder loads the
 * decrypted video URL, title and thumbnail into the player and hands it the NewsInfo along with
 * the lock, free and channel values from the constructor. It also makes sure the shared Jzvd media
 * interface is a JZExoPlayerNew. The addData overloads append items and then refresh the whole
 * list.
 */
package com.daldeno.huluflix.moviebox.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;

import com.bumptech.glide.okhttp3.AppGlide;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.datasource.DataSource;
import com.daldeno.huluflix.moviebox.exo.JZExoPlayerNew;
import com.daldeno.huluflix.moviebox.utils.Utils;
import com.daldeno.huluflix.moviebox.view.video.FlowVideoStandard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public class FlowAdapter extends RecyclerView.Adapter<FlowAdapter.VideoViewHolder> {
    private Context context;
    private List<NewsInfo> dataList;
    /**
     * lockType, freeType and channelId are passed unchanged to each player through setNewsBean.
     */
    private int tag, lockType, freeType, channelId;
    private AppCompatActivity mActivity;

    public FlowAdapter(List<NewsInfo> datas, AppCompatActivity activity, int tag, int lockType, int freeType, int channelId) {
        mActivity = activity;
        dataList = datas;
        this.tag = tag;
        this.lockType = lockType;
        this.freeType = freeType;
        this.channelId = channelId;
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The Context is stored here because the constructor receives none; onBindViewHolder skips
        // binding while it is still null.
        context = viewGroup.getContext();
        // Inflating with a null parent drops the root's XML layout params, so explicit
        // MATCH_PARENT/WRAP_CONTENT params are set right after.
        VideoViewHolder holder = new VideoViewHolder(LayoutInflater.from(context).inflate(R.layout.im_flow, null));
        if (holder.itemView != null) {
            holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder videoViewHolder, int i) {
        Timber.i("onBindViewHolder : " + i);
        NewsInfo bannerlist = dataList.get(i);
        ViewGroup.LayoutParams lp = videoViewHolder.itemView.getLayoutParams();
        // A null NewsInfo (addData accepts one) or missing layout params leaves the holder
        // unbound.
        if (context != null && bannerlist != null && lp != null) {
            // The height is widened to MATCH_PARENT so each item fills the RecyclerView, showing
            // one video per screen.
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            FlowVideoStandard flowVideoStandard = videoViewHolder.flowVideoStandard;
            flowVideoStandard.setUp(Utils.decryptString(bannerlist.cloudVideoUrl), bannerlist.title, Jzvd.SCREEN_WINDOW_FULLSCREEN);
            flowVideoStandard.setNewsBean(bannerlist, mActivity, lockType, freeType, channelId);
            AppGlide.load_fitCenter_transition(context, Utils.decryptString(bannerlist.thumbnailUrl), flowVideoStandard.thumbImageView);
            // The media interface is held by the static JZMediaManager instance, so it is replaced
            // only when another implementation is installed, which keeps one JZExoPlayerNew across
            // binds.
            if (!(JZMediaManager.instance().jzMediaInterface instanceof JZExoPlayerNew)) {
                Jzvd.setMediaInterface(new JZExoPlayerNew());
            }
            // Only position 0 posts a DETAIL_VIDEO_PLAY report and calls setPrepare(true) before
            // starting. Other positions start once the feed settles on them (FlowVideoActivity).
            if (i == 0){
                // The report carries the item's tagId and id with a fixed times value of "2000". A
                // player without a NewsInfo still starts but sends no report.
                if (flowVideoStandard.mNewsBean != null){
                    HashMap<String, String> map = new HashMap<>();
                    map.put("tagId", flowVideoStandard.mNewsBean.tagId + "");
                    map.put("newsId", flowVideoStandard.mNewsBean.id);
                    map.put("times", "2000");
                    DataSource.postReport("DETAIL_VIDEO_PLAY", map);
                }
                flowVideoStandard.setPrepare(true);
                flowVideoStandard.startVideo();
            }
            Timber.i("video standard: " + flowVideoStandard);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * An empty or null batch leaves an existing list unchanged but still triggers a full refresh.
     * When no list exists yet, the batch is copied into a new ArrayList.
     */
    public void addData(List<NewsInfo> newsBeans) {
        if (dataList != null) {
            if (newsBeans != null && newsBeans.size() > 0) {
                dataList.addAll(newsBeans);
            }
        } else {
            dataList = new ArrayList<>(newsBeans);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends a single item and creates the list on first use. A null item is stored and later
     * skipped by onBindViewHolder.
     */
    public void addData(NewsInfo newsBeans) {
        if (dataList != null) {
            dataList.add(newsBeans);
        } else {
            dataList = new ArrayList<>();
            dataList.add(newsBeans);
        }
        notifyDataSetChanged();
    }

    /**
     * Looks up the player, the ad views and the play-count button once for each inflated im_flow
     * layout.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public FlowVideoStandard flowVideoStandard;
        public RelativeLayout mRlAdBg;
        public ImageView mIvAd;
        public Button mBtCount;

        public VideoViewHolder(View itemView) {
            super(itemView);
            flowVideoStandard = itemView.findViewById(R.id.videoplayer);
            mRlAdBg = itemView.findViewById(R.id.rl_flow_ad);
            mIvAd = itemView.findViewById(R.id.iv_flow_ad);
            mBtCount = itemView.findViewById(R.id.bt_play_count);
        }
    }
}
