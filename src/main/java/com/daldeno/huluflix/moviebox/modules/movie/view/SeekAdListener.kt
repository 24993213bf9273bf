/*
 * Reports the seek ad's outcome when the ad closes and, after a shown ad, may open the share offer
 * on the detail screen. Unlike the pre-roll path, it does not touch the player URL or the ad flag.
 */
package com.daldeno.huluflix.moviebox.modules.movie.view

import com.daldeno.huluflix.moviebox.ad.AdListener
import com.daldeno.huluflix.moviebox.ad.BaseAd
import com.daldeno.huluflix.moviebox.utils.AppConfig
import com.daldeno.huluflix.moviebox.utils.DataReportUtils

/**
 * The ad after the user seeks ("movie_seek"): its outcome is reported with the time since
 * startTime; a shown ad may be followed by the "share to remove ads" offer.
 */
class SeekAdListener(
    private val fragment: FilmDetailFragment,
    private val startTime: Long
) : AdListener.CallBack() {

    override fun onAdClose(ad: BaseAd<*>?, isShow: Boolean, reason: String?) {
        super.onAdClose(ad, isShow, reason)
        val newsInfo = fragment.mNewsInfo
        DataReportUtils.postReport(
            if (isShow) "FAST_FORWARD_AD_SHOW_SUCCESS" else "FAST_FORWARD_AD_SHOW_FAIL",
            newsInfo.newsType,
            newsInfo.id,
            newsInfo.tagId,
            System.currentTimeMillis() - startTime,
            null
        )
        if (isShow) {
            AppConfig.getShareConfig()?.let {
                // Gated by fastForwardSwitch rather than playSwitch. The title must enable the
                // seek offer, and the shared dialog count must still be below maxDialogNum; for
                // example, a cap of 2 with a count of 1 opens the offer.
                if (newsInfo.fastForwardSwitch == 1 && newsInfo.maxDialogNum > AppConfig.getShareDialogShowCount()) {
                    fragment.openShareRemoveAd(it, DataReportUtils.AdType.FAST_FORWARD)
                }
            }
        }
    }
}
