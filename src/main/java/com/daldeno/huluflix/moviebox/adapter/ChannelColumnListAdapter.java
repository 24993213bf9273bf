/*
 * Binds each channel column as a row that holds its own nested RecyclerView of tiles. For every
 * row, the bean's showType picks a layout manager (a vertical list, a horizontal list, or a 2-, 3-
 * or 4-column grid). The showType is then stored as the RecyclerView's tag, the row's ChannelInfo
 * items are stamped with that type, and a fresh ChannelColumnAdapter is attached. Tapping a tile
 * opens a group screen for channels with children; otherwise it opens a video, photo or cartoon
 * list chosen by playType.
 */
package com.daldeno.huluflix.moviebox.adapter;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.activity.CartoonListActivity;
import com.daldeno.huluflix.moviebox.activity.ChannelGroupActivity;
import com.daldeno.huluflix.moviebox.activity.PhotoListActivity;
import com.daldeno.huluflix.moviebox.bean.ChannelColumnBean;
import com.daldeno.huluflix.moviebox.bean.ChannelInfo;
import com.daldeno.huluflix.moviebox.modules.video.view.VideoListActivity;
import com.daldeno.huluflix.moviebox.utils.AppConfig;

import java.util.List;

public class ChannelColumnListAdapter extends BaseQuickAdapter<ChannelColumnBean, BaseViewHolder> {
    private OnClickListener mClickListener;

    public ChannelColumnListAdapter(List<ChannelColumnBean> data) {
        super(R.layout.im_channel_column, data);
    }

    public void setClickListener(OnClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChannelColumnBean bean) {
        // Rows are recycled, so the nested RecyclerView may still carry the layout manager and tag
        // from the last row bound to it. The tag holds that row's showType as an Integer.
        RecyclerView recyclerView = helper.getView(R.id.rv_item_channel_column);
        Object tag = recyclerView.getTag();
        // Cases such as 1, 2, 3 and 6 install a new layout manager only when the tag is missing,
        // is not an Integer, or differs from the showType. Rebinding a row of the same type
        // therefore keeps the existing manager. For example, a view last bound with showType 3 and
        // rebound with 3 keeps its 3-column grid, while rebinding it with 2 installs a 2-column
        // grid.
        switch (bean.showType) {
            // showType 0 leaves whatever layout manager the view already has, yet its tag is still
            // overwritten with 0 below.
            case 0:
                break;
            case 1:
                if (tag == null || !(tag instanceof Integer) || (((Integer) tag).intValue() != 1)) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
                    break;
                } else {
                    break;
                }
            // Types 4 and 5 share a 4-column grid.
            case 4:
            case 5:
                if (tag == null || !(tag instanceof Integer) || (((Integer) tag).intValue() != 4 || ((Integer) tag).intValue() != 5)) {
                    recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
                    break;
                } else {
                    break;
                }
            case 2:
                if (tag == null || !(tag instanceof Integer) || (((Integer) tag).intValue() != 2)) {
                    recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
                    break;
                } else {
                    break;
                }
            case 3:
                if (tag == null || !(tag instanceof Integer) || (((Integer) tag).intValue() != 3)) {
                    recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                    break;
                } else {
                    break;
                }
            // Type 6 stacks tiles vertically like type 1; the tiles themselves differ through the
            // layouts ChannelColumnAdapter registers for each type.
            case 6:
                if (tag == null || !(tag instanceof Integer) || (((Integer) tag).intValue() != 6)) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
                    break;
                } else {
                    break;
                }
            default:
                // Values above 6 land here: 100 scrolls horizontally, 101 and 102 form 2-column
                // grids, 103 forms a 3-column grid, and 104–109 form vertical lists.
                switch (bean.showType) {
                    case 100:
                        if (tag == null || !(tag instanceof Integer) || (((Integer) tag).intValue() != 100)) {
                            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                            break;
                        } else {
                            break;
                        }
                    case 101:
                    case 102:
                        if (tag == null || !(tag instanceof Integer) || (((Integer) tag).intValue() != 101 || ((Integer) tag).intValue() != 102)) {
                            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
                            break;
                        } else {
                            break;
                        }
                    case 103:
                        if (tag == null || !(tag instanceof Integer) || (((Integer) tag).intValue() != 103)) {
                            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                            break;
                        } else {
                            break;
                        }
                    case 104:
                        if (tag == null || !(tag instanceof Integer) || (((Integer) tag).intValue() != 104)) {
                            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
                            break;
                        } else {
                            break;
                        }
                    case 105:
                        if (tag == null || !(tag instanceof Integer) || (((Integer) tag).intValue() != 105)) {
                            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
                            break;
                        } else {
                            break;
                        }
                    case 106:
                    case 107:
                    case 108:
                    case 109:
                        if (tag == null || !(tag instanceof Integer) || ((((Integer) tag).intValue() != 106 && ((Integer) tag).intValue() != 107 && ((Integer) tag).intValue() != 108) || ((Integer) tag).intValue() != 109)) {
                            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
                            break;
                        } else {
                            break;
                        }
                    default:
                        // An unlisted showType gets a vertical list only when the view has no
                        // Integer tag yet. Otherwise it keeps the manager left by the previous
                        // row, so showType 7 on a view last used for 3 stays a 3-column grid.
                        if (tag == null || !(tag instanceof Integer)) {
                            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
                            break;
                        }
                        break;
                }
        }
        // This is recorded after the switch so the next bind of this view can compare against it.
        recyclerView.setTag(Integer.valueOf(bean.showType));
        // With a null or empty list the row's previous adapter is removed.
        if (bean.channelInfoList != null && bean.channelInfoList.size() > 0) {
            // Every tile takes the row's showType as its item type, which decides its layout and
            // image field in ChannelColumnAdapter. When AppConfig.getWhichFace() is true, each
            // tile is forced to type 4 (icon image, layout four) while the row keeps the layout
            // manager chosen above. For example, a showType 2 row becomes a 2-column grid of
            // type-4 tiles. The items are changed in place in the bean's list.
            for (ChannelInfo channelInfo : bean.channelInfoList) {
                channelInfo.setItemType(bean.showType);
                if (AppConfig.getWhichFace()) {
                    channelInfo.setItemType(4);
                }
            }
            // A new adapter is built on every bind, so no tile adapter is shared between rows that
            // reuse this view. closeLoadAnimation turns off the library's item load animation.
            ChannelColumnAdapter channelColumuAdapter = new ChannelColumnAdapter(bean.channelInfoList);
            channelColumuAdapter.closeLoadAnimation();
            channelColumuAdapter.setOnItemClickListener((adapter, view, position) -> {
                ChannelInfo info = (ChannelInfo) adapter.getItem(position);
                // hasChildren == 1 opens ChannelGroupActivity regardless of playType.
                if (info.hasChildren == 1) {
                    ChannelGroupActivity.startMe(mContext, info);
                } else {
                    int i_playType = info.playType;
                    // playType 1, 2 and 7 open VideoListActivity with the channel, a VIDEO media
                    // type and a show-title flag as extras. 3 opens the photo list, 6 opens the
                    // cartoon list, and any other value does nothing.
                    if (i_playType == 1 || i_playType == 2 || i_playType == 7) {
                        Intent intent = new Intent(mContext, VideoListActivity.class);
                        intent.putExtra("CHANNEL_INFO", info);
                        intent.putExtra("MEDIA_TYPE", "VIDEO");
                        intent.putExtra("IS_SHOW_TITLE", true);
                        ActivityUtils.startActivity(intent);
                    } else if (i_playType == 3) {
                        PhotoListActivity.startMe(mContext, info);
                    } else if (i_playType == 6) {
                        CartoonListActivity.startMe(mContext, info);
                    }
                }
            });
            recyclerView.setAdapter(channelColumuAdapter);
        } else {
            recyclerView.setAdapter(null);
        }
    }

    public interface OnClickListener {
        void onClick(ChannelInfo channelInfo);
    }
}
