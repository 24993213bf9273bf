/*
 * Holds main-page state as LiveData that the activity and its pages observe. Each get* method
 * sends one DataSource request through a Retrofit Callback. When the answer has a model, the
 * method may cache it (AppConfig, MMKV or CacheDiskStaticUtils) and then publishes it with
 * postValue, which works from any thread. Failures are only logged, except for the bottom tabs,
 * which fall back to an empty list. setShowPageTag and getRedPointCount set values directly, so
 * they must run on the main thread. The stored keys are plain strings, so any reader must spell
 * them the same way.
 */
package com.daldeno.huluflix.moviebox.modules.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.daldeno.huluflix.moviebox.bean.BottomTagInfo
import com.daldeno.huluflix.moviebox.bean.CommonDictBean
import com.daldeno.huluflix.moviebox.bean.FissionUrlBean
import com.daldeno.huluflix.moviebox.bean.ResultInfo
import com.daldeno.huluflix.moviebox.bean.ResultInfos
import com.daldeno.huluflix.moviebox.bean.ShareConfigBean
import com.daldeno.huluflix.moviebox.bean.WebDialogBean
import com.daldeno.huluflix.moviebox.datasource.DataSource
import com.daldeno.huluflix.moviebox.modules.main.repository.MainRepo
import com.daldeno.huluflix.moviebox.utils.AppConfig
import com.daldeno.huluflix.moviebox.utils.DbUtils
import com.daldeno.huluflix.moviebox.utils.MMKVUtils
import com.daldeno.huluflix.moviebox.utils.Utils
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * State of the main page, shared by the main activity and its pages: the bottom tabs, the page
 * shown, and the server's share, notice, dictionary, ads and treasure-box settings.
 */
class MainPageViewModel : ViewModel() {

    /** The bottom tabs; an empty list when they could not be loaded. */
    val mBottomTagInfoList = MutableLiveData<List<BottomTagInfo>>()

    /** The tag of the page shown (TAG_* in MainPageFragment.kt). */
    val mShowPageTag = MutableLiveData<Int>()

    /** The adult tab's switch from the server (1 locked, 2 open). */
    @JvmField
    var mPornSwitch = 1

    /**
     * Stays null until the first getShareConfig answer with a model; that answer is also saved
     * through AppConfig for pages opened later.
     */
    val mShareConfig = MutableLiveData<ShareConfigBean?>()

    /** Reminded films that turned HD or became playable. */
    val mRedPoint = MutableLiveData<Int>()

    /**
     * Set by getFissionUrl only after the url has gone to the disk cache under FISSION_URL, stored
     * as "" when the server sends none.
     */
    val mFissionUrl = MutableLiveData<FissionUrlBean?>()

    /**
     * Never posted when the request fails or the body lacks a model, so observers then receive
     * nothing at all.
     */
    val mWebDialogBeanMutableLiveData = MutableLiveData<List<WebDialogBean>>()

    /** Shows the page of the tag; it is also the page the next start opens. */
    fun setShowPageTag(tag: Int) {
        // Saved before the LiveData changes, so an observer that reads the stored tag while
        // reacting already sees the new one.
        MMKVUtils.save("LAST_OPEN_PAGE_TAG", tag)
        mShowPageTag.value = tag
    }

    fun setMPornSwitch(pornSwitch: Int) {
        mPornSwitch = pornSwitch
    }

    /**
     * Posts an empty list both on failure and when the body or model is missing (Retrofit gives a
     * null body for non-2xx answers), so an observer always gets an answer.
     */
    fun getBottomTagInfo() {
        DataSource.getBottomTagInfo(object : Callback<ResultInfos<BottomTagInfo>> {
            override fun onResponse(
                call: Call<ResultInfos<BottomTagInfo>>,
                response: Response<ResultInfos<BottomTagInfo>>
            ) {
                mBottomTagInfoList.postValue(response.body()?.model ?: emptyList())
            }

            override fun onFailure(call: Call<ResultInfos<BottomTagInfo>>, t: Throwable) {
                Timber.e(t)
                mBottomTagInfoList.postValue(emptyList())
            }
        })
    }

    fun getShareConfig() {
        DataSource.getShareConfig(object : Callback<ResultInfo<ShareConfigBean>> {
            override fun onResponse(
                call: Call<ResultInfo<ShareConfigBean>>,
                response: Response<ResultInfo<ShareConfigBean>>
            ) {
                // A missing body or model ends the call quietly: nothing is saved or posted and
                // the previous value stays.
                val model = response.body()?.model ?: return
                // Saved before posting, so a page that reads AppConfig when it sees the post gets
                // the same settings.
                AppConfig.saveShareConfig(model)
                mShareConfig.postValue(model)
            }

            override fun onFailure(call: Call<ResultInfo<ShareConfigBean>>, t: Throwable) {
                Timber.e(t)
            }
        })
    }

    /** Keeps the server's dictionary where the pages read it. */
    fun getCommonDict() {
        DataSource.getCommonDict(object : Callback<ResultInfo<CommonDictBean>> {
            override fun onResponse(
                call: Call<ResultInfo<CommonDictBean>>,
                response: Response<ResultInfo<CommonDictBean>>
            ) {
                val model = response.body()?.model ?: return
                MMKVUtils.save("JS_CODE_LIST", model.jsCodeList)
                // Null strings are stored as "", so the disk cache always holds a String under
                // these keys once an answer has arrived.
                CacheDiskStaticUtils.put("movie_playing_tip", model.moviePlayingTip ?: "")
                CacheDiskStaticUtils.put("ERAN_MONEY_SWITCH", model.earnMoneySwitch ?: "")
            }

            override fun onFailure(call: Call<ResultInfo<CommonDictBean>>, t: Throwable) {
                Timber.e(t)
            }
        })
    }

    /** Fetches the server's own ads (splash and others) for the next uses. */
    fun getAdData() {
        // Delegates entirely to Utils; nothing comes back to this view model.
        Utils.getAdsInfo()
    }

    fun getWebTips() {
        DataSource.getWebTips(object : Callback<ResultInfos<WebDialogBean>> {
            override fun onResponse(
                call: Call<ResultInfos<WebDialogBean>>,
                response: Response<ResultInfos<WebDialogBean>>
            ) {
                val model = response.body()?.model ?: return
                mWebDialogBeanMutableLiveData.postValue(model)
            }

            override fun onFailure(call: Call<ResultInfos<WebDialogBean>>, t: Throwable) {
                Timber.e(t)
            }
        })
    }

    fun getFissionUrl() {
        DataSource.getFissionUrl(object : Callback<ResultInfo<FissionUrlBean>> {
            override fun onResponse(
                call: Call<ResultInfo<FissionUrlBean>>,
                response: Response<ResultInfo<FissionUrlBean>>
            ) {
                val model = response.body()?.model ?: return
                CacheDiskStaticUtils.put("FISSION_URL", model.url ?: "")
                mFissionUrl.postValue(model)
            }

            override fun onFailure(call: Call<ResultInfo<FissionUrlBean>>, t: Throwable) {
                Timber.e(t)
            }
        })
    }

    /** Counts the reminded films the server reports as turned HD or playable, and keeps both lists. */
    fun getRedPointCount() {
        // Joins the ids of all reminded films: ids 7 and 12 give "7,12". With no reminders the
        // result is "", and the count is set to 0 without a request.
        val ids = DbUtils.findAllCamRemindNews().joinToString(",") { it.id }
        if (ids.isEmpty()) {
            mRedPoint.value = 0
            return
        }
        // Runs in viewModelScope, so the work is cancelled when the view model is cleared. Both
        // lists are stored before the count is published, so code that reads AppConfig.isHd or
        // isCanPlay on the change sees them.
        viewModelScope.launch {
            val bean = MainRepo.getCamReserve(ids)
            AppConfig.saveHdList(bean.hdList)
            AppConfig.saveCanPlayList(bean.canPlayList)
            // Sum of both list sizes: 2 HD and 1 playable give a red point of 3.
            mRedPoint.value = bean.hdList.size + bean.canPlayList.size
        }
    }
}
