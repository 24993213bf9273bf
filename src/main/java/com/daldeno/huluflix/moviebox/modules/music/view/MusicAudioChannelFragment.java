/*
 * Music tab on the main page: a vertical list of channel sections from MusicViewModel, with ad
 * placeholders (type 888) inserted every showAdInterval entries and further pages fetched on
 * load-more. initView sets up the adapter, subscribes the observer to mChannelInfoList and asks
 * for the first page; onLoadMore asks for the next page with isMore true. The observer replaces
 * the list and scrolls to the response's pos on a first load, and appends on load-more. A tap
 * navigates through the parent fragment's NavController, then caches the placeholder-free list,
 * the tapped position and the interval in the view model. onDestroyView destroys the adapter and
 * releases the binding.
 */
package com.daldeno.huluflix.moviebox.modules.music.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.bean.ChannelInfo;
import com.daldeno.huluflix.moviebox.databinding.FragmentMusicBinding;
import com.daldeno.huluflix.moviebox.fragment.BaseFragment;
import com.daldeno.huluflix.moviebox.modules.music.adapter.MusicChannelAdapter;
import com.daldeno.huluflix.moviebox.modules.music.model.MusicChannelList;
import com.daldeno.huluflix.moviebox.modules.music.viewmodel.MusicViewModel;
import com.daldeno.huluflix.moviebox.utils.DialogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * fragment hosted in nav_main_page
 */
public class MusicAudioChannelFragment extends BaseFragment implements OnLoadMoreListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * Its root is the view this fragment returns; it is null from onDestroyView until the next
     * onCreateView.
     */
    private FragmentMusicBinding mDataBinding;

    private MusicViewModel mViewModel;

    private MusicChannelAdapter mMusicChannelAdapter;
    private Observer<MusicChannelList> mChannelListObserver;
    /**
     * Decides whether the observer replaces or appends. initView resets it to false and onLoadMore
     * sets it to true.
     */
    private boolean isMore = false;
    private boolean isLoadMore = true;
    /**
     * Latest response's ad interval, copied into the cache on each tap together with the cleaned
     * list.
     */
    private int showAdInterval = 0;

    public MusicAudioChannelFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MusicAudioChannelFragment.
     */
    public static MusicAudioChannelFragment newInstance(String param1, String param2) {
        MusicAudioChannelFragment fragment = new MusicAudioChannelFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(MusicViewModel.class);
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_music, container, false);
        mDataBinding= DataBindingUtil.inflate(inflater,R.layout.fragment_music,container,false);
        // Ties binding updates to the view lifecycle rather than the fragment's.
        mDataBinding.setLifecycleOwner(getViewLifecycleOwner());
        this.initView(root);
        // The returned view is the binding's root, and initView configures everything through
        // mDataBinding.
        return mDataBinding.getRoot();
    }

    private void initView(View rootView) {
        mDataBinding.swipeToLoadLayout.setOnLoadMoreListener(this);
        // Refresh is disabled, so only load-more triggers requests after the first one.
        mDataBinding.swipeToLoadLayout.setEnableRefresh(false);
        //setLayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        mDataBinding.rvMusicPlaylist.setLayoutManager(layoutManager);
        //init adapter
        mMusicChannelAdapter = new MusicChannelAdapter("music_native", new ArrayList<>());
        mMusicChannelAdapter.setOnOutItemClickListener(new MusicChannelAdapter.OnOutItemClickListener() {
            @Override
            public void onItemClick(ChannelInfo channelInfo,boolean isMore, int pos) {
                if (System.currentTimeMillis() - lastClick > 1_000) {
                    lastClick = System.currentTimeMillis();
                    // Navigation actions here start from nav_main_page, so the NavController is
                    // taken from the parent fragment that hosts this tab.
                    NavController navController = NavHostFragment.findNavController(getParentFragment());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("PARAM_ALBUM_INFO",channelInfo);
                    // This isMore is the listener parameter, not the field: false opens the album
                    // screen for the channel, and true opens its album list.
                    if (!isMore) {
                        navController.navigate(R.id.action_nav_main_page_to_nav_music_audio_album, bundle);
                    }else {
                        navController.navigate(R.id.action_nav_main_page_to_nav_music_audio_album_list, bundle);
                    }
                    // cache the channel list without ad placeholders
                    MusicChannelList musicChannelList = new MusicChannelList();
                    // Placeholders are dropped so that the cache holds only real channels, and it
                    // is saved after navigation has been requested.
                    List<ChannelInfo> cleanList = new ArrayList<>();
                    for (ChannelInfo c:mMusicChannelAdapter.getData()) {
                        if (c.getItemType() != 888) {
                            cleanList.add(c);
                        }
                    }
                    musicChannelList.channels = cleanList;
                    musicChannelList.pos = pos;
                    musicChannelList.showAdInterval = showAdInterval;
                    mViewModel.saveMusicChannelListCache(musicChannelList);
                }
            }
        });
        mDataBinding.rvMusicPlaylist.setAdapter(mMusicChannelAdapter);
        DialogUtil.createLoadingDialog(requireActivity());
        isMore = false;
        // Both the first page and later pages arrive through this one LiveData;
        // getChannelInfo(false) asks for the first page.
        mViewModel.mChannelInfoList.observe(getViewLifecycleOwner(),getObserver());
        mViewModel.getChannelInfo(false);
    }

    private Observer<MusicChannelList> getObserver() {
        if (mChannelListObserver == null) {
            mChannelListObserver = new Observer<MusicChannelList>() {
                @Override
                public void onChanged(MusicChannelList musicChannelList) {
                    // A null or empty response ends load-more and leaves the list unchanged.
                    if (musicChannelList != null && musicChannelList.channels != null && musicChannelList.channels.size() > 0) {
                        List<ChannelInfo> mChannelInfoAffList = new ArrayList<>();
                        List<ChannelInfo> channelInfoList = musicChannelList.channels;
                        showAdInterval = musicChannelList.showAdInterval;

                        // insert an ad placeholder after every showAdInterval items
                        for (int i = 0; i <= channelInfoList.size(); i++) {
                            // With interval 4 and 8 channels, placeholders follow the 4th and 8th
                            // channel, for 10 entries. Running the loop to size inclusive lets the
                            // last placeholder trail the list, and an interval of 0 inserts none.
                            if (i > 0 && musicChannelList.showAdInterval>0  && i % musicChannelList.showAdInterval == 0) {
                                ChannelInfo adAff = new ChannelInfo();
                                adAff.setItemType(888);
                                mChannelInfoAffList.add(adAff);
                            }

                            if (i < channelInfoList.size()) {
                                ChannelInfo channelInfo = channelInfoList.get(i);
                                channelInfo.setItemType(channelInfo.showType);
                                mChannelInfoAffList.add(channelInfo);
                            }
                        }
                        // Rebuilds the adapter when it is null, the state onDestroyView leaves it
                        // in.
                        if (mMusicChannelAdapter == null) {
                            mMusicChannelAdapter = new MusicChannelAdapter("music_native", new ArrayList<>());
                            mDataBinding.rvMusicPlaylist.setAdapter(mMusicChannelAdapter);
                        }
                        if (!isMore) {
                            // A first load clears the existing rows before adding, so a reload
                            // does not duplicate entries.
                            mMusicChannelAdapter.getData().clear();
                            mMusicChannelAdapter.addData(mChannelInfoAffList);
                            //当跳转列表页翻页时，回显位置
                            final int pos = Math.min(musicChannelList.pos, mMusicChannelAdapter.getData().size() - 1);
                            mDataBinding.rvMusicPlaylist.scrollToPosition(pos);
                        } else {
                            mMusicChannelAdapter.addData(mChannelInfoAffList);
                            // Only the append path stops the load-more indicator; a first load
                            // does not call finishLoadMore.
                            mDataBinding.swipeToLoadLayout.finishLoadMore();
                        }

                    } else {
                        // The adapter may already be null after onDestroyView, so it is checked
                        // first.
                        if (mMusicChannelAdapter!=null) {
                            mMusicChannelAdapter.loadMoreComplete();
                            mDataBinding.swipeToLoadLayout.finishLoadMore();
                        }
                    }
                    // Closes the dialog opened in initView on both the data and the no-data path.
                    DialogUtil.closeLoadingDialog(requireActivity());
                }
            };
        }
        return mChannelListObserver;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Set before the request so that the observer appends the result instead of replacing the
        // list.
        isMore = true;
        mViewModel.getChannelInfo(true);
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        // The adapter is destroyed before the binding is unbound. Nulling the three fields makes
        // the next onCreateView build a fresh adapter and observer.
        if (mMusicChannelAdapter != null) {
            mMusicChannelAdapter.destroy();
        }
        mDataBinding.unbind();
        mDataBinding=null;
        mMusicChannelAdapter = null;
        mChannelListObserver=null;
    }
}
