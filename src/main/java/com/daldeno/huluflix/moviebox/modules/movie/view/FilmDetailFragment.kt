package com.daldeno.huluflix.moviebox.modules.movie.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.facebook.CallbackManager
import com.daldeno.huluflix.moviebox.R
import com.daldeno.huluflix.moviebox.ad.AdsManager
import com.daldeno.huluflix.moviebox.bean.NewsInfo
import com.daldeno.huluflix.moviebox.databinding.FragmentFilmDetailBinding
import com.daldeno.huluflix.moviebox.ext.nav
import com.daldeno.huluflix.moviebox.modules.movie.adapter.EpisodesListAdapter
import com.daldeno.huluflix.moviebox.modules.movie.adapter.FilmChannelAdapter
import com.daldeno.huluflix.moviebox.modules.movie.viewmodel.FilmDetailViewModel
import com.daldeno.huluflix.moviebox.player.component.ExoCompleteView
import com.daldeno.huluflix.moviebox.player.component.ExoControlView
import com.daldeno.huluflix.moviebox.player.component.ExoTitleView
import com.daldeno.huluflix.moviebox.player.component.IControlViewEvent
import com.daldeno.huluflix.moviebox.player.component.ITitleEvent
import com.daldeno.huluflix.moviebox.player.util.PIPManager
import com.daldeno.huluflix.moviebox.utils.DialogUtil

class FilmDetailFragment : Fragment(), ITitleEvent, IControlViewEvent {

    private var mDataBinding: FragmentFilmDetailBinding? = null

    private val mViewModel: FilmDetailViewModel by viewModels()

    private val args: FilmDetailFragmentArgs by navArgs()

    lateinit var mNewsInfo: NewsInfo

    private var lastShareSharePosition = 0

    private var isOpenShare = false

    private var isSeamless = false

    private var isShowInterAd = false

    var showAdProcess = false

    var autoChooseEps = true

    private var playUrlType: String? = null

    private var videoLoadingTime: Long = 0

    private var mFilmChannelAdapter: FilmChannelAdapter? = null

    private var mEpisodesListAdapter: EpisodesListAdapter? = null

    private var mExoCompleteView: ExoCompleteView? = null

    private var mExoControlView: ExoControlView? = null

    private var mExoTitleView: ExoTitleView? = null

    private var mPIPManager: PIPManager? = null

    private var mSharePopupWindow: SharePopupWindow? = null

    private var mCamTipDialog: AlertDialog? = null

    private var mShareTipDialog: AlertDialog? = null

    private var shareDialog: AlertDialog? = null

    private var mCallbackManager: CallbackManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_film_detail, container, false)
        // Binding to the view lifecycle, not the fragment's, lets LiveData in the layout stop
        // updating once the view is destroyed, even though the fragment may live on the back
        // stack.
        mDataBinding?.lifecycleOwner = viewLifecycleOwner
        initView()
        // Observers are registered before initData so the results of the requests it starts have a
        // receiver.
        createObserver()
        initData()
        return mDataBinding?.root
    }

    private fun initView() {
        AdsManager.entryModel(requireActivity(),AdsManager.MODEL.PLAYER)
        // mNewsInfo is lateinit and must be set here, before the adapter below reads its newsType.
        mNewsInfo = args.newsInfo
        showAdProcess = false
        mFilmChannelAdapter = FilmChannelAdapter(mutableListOf(), mNewsInfo.newsType)
        mEpisodesListAdapter = EpisodesListAdapter(mutableListOf())
        mDataBinding?.run {
            newsInfo = mNewsInfo
            rvFilmDetailRecommend.layoutManager = LinearLayoutManager(requireContext())
            mFilmChannelAdapter?.setOutClickListener {
                    // Opens the recommended film as a new copy of this screen on the back stack,
                    // so going back returns to the current film.
                    nav().navigate(
                        (FilmDetailFragmentDirections.actionNavFilmDetailSelf(
                            it
                        ))
                    )

            }

            rvFilmDetailRecommend.adapter = mFilmChannelAdapter
            rvFilmDetailEpisodes.layoutManager = LinearLayoutManager(requireContext())
            mEpisodesListAdapter?.setOnItemClickListener { adapter, _, position ->
                val episodesInfo = adapter.getItem(position) as NewsInfo.EpisodesInfo
                // The chosen epid is stored on mNewsInfo before the request, so later handlers see
                // the new episode.
                mNewsInfo.epid = episodesInfo.epid
                mEpisodesListAdapter?.setLastPosition(position)
                mViewModel.setPlayerUrl(false,null)
                DialogUtil.createLoadingDialog(requireActivity())
                // Both the player URL and its cache are cleared before the new episode is
                // requested.
                mViewModel.setPlayerUrlCache(null)
                // tagId goes through a string template, so a null value would be sent as the text
                // "null".
                mViewModel.getTvNewsInfo(mNewsInfo.id, "${mNewsInfo.tagId}", episodesInfo.epid)
            }
            rvFilmDetailEpisodes.adapter = mEpisodesListAdapter
            ivShare.setOnClickListener { onShareClick() }
            ivCast.setOnClickListener { onCastClick() }
            ivDownload.setOnClickListener { onDownloadClick() }
            ivFavorite.setOnClickListener { onFavoriteClick() }
            tvFilmContent.run {
                //设置默认最大展示行数
                initWidth(ScreenUtils.getAppScreenWidth() - ConvertUtils.dp2px(2f))
                setMaxLines(2)
                setHasAnimation(true)
                setOpenSuffix(getString(R.string.expand))
                setCloseSuffix(getString(R.string.collapse))
                setCloseInNewLine(true)
                setOpenSuffixColor(resources.getColor(R.color.colorPrimary))
                setCloseSuffixColor(resources.getColor(R.color.colorPrimary))
                // The text is set last so it is laid out with the width, line limit and suffixes
                // configured above.
                setOriginalText(mNewsInfo.content)
            }
            ivBack.setOnClickListener { nav().navigateUp() }

            setFavoriteIcon()

            showBanner()

        }
    }

    private fun createObserver() {
        mViewModel.mMovieNewsInfo.observe(viewLifecycleOwner, Observer {
            onMovieNewsInfo(it)
        })
        mViewModel.mTvNewsInfo.observe(viewLifecycleOwner, Observer {
            onTvNewsInfo(it)
        })
        mViewModel.mNewsPlaySource.observe(viewLifecycleOwner, Observer {
            onNewsPlaySource(it)
        })
        // Every player URL update goes through onPlayerUrl, including the one made by an episode
        // click.
        mViewModel.mPlayerUrl.observe(viewLifecycleOwner, Observer {
            onPlayerUrl(it)
        })
        mViewModel.mRecommendFilmList.observe(viewLifecycleOwner, Observer {
            onRecommendFilmList(it)
        })
        mViewModel.mSeasonInfoList.observe(viewLifecycleOwner, Observer {
            onSeasonInfoList(it)
        })
        mViewModel.mEpisodesInfoList.observe(viewLifecycleOwner, Observer {
            onEpisodesInfoList(it)
        })
        mViewModel.mActorChannelList.observe(viewLifecycleOwner, Observer {
            onActorChannelList(it)
        })
        mViewModel.mSubtitleList.observe(viewLifecycleOwner, Observer {
            onSubtitleList(it)
        })
    }

}
