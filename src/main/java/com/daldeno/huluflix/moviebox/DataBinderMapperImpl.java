/*
 * Builds Android data-binding objects for this app's 52 layouts, and maps binding-variable ids and
 * root-view tags back to names and layout ids. A static SparseIntArray turns each R.layout id into
 * a dense internal number from 1 to 52. getDataBinder reads the root view's tag and picks one of
 * two switch helpers by the block of 50 that number falls in. The helper builds the matching
 * *BindingImpl only when the tag is exactly the expected "layout/<name>_0" string. Two nested
 * holder classes hold the reverse tables, from tag string to layout id and from variable index to
 * name. A miss in any lookup returns 0 or null rather than throwing, and collectDependencies
 * supplies one further mapper from the data-binding base adapters library.
 */
package com.daldeno.huluflix.moviebox;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldeno.huluflix.moviebox.databinding.ActivityMainPageBindingImpl;
import com.daldeno.huluflix.moviebox.databinding.DialogShareRemoveAdBindingImpl;
import com.daldeno.huluflix.moviebox.databinding.FlimFilterBottomSheetBindingImpl;
import com.daldeno.huluflix.moviebox.databinding.FragmentAboutBindingImpl;
import com.daldeno.huluflix.moviebox.databinding.FragmentAnimeMovieDownloadBindingImpl;
import com.daldeno.huluflix.moviebox.databinding.FragmentAnimeMovieFeaturedBindingImpl;
import com.daldeno.huluflix.moviebox.databinding.FragmentAnimeMovieFilterBindingImpl;
import com.daldeno.huluflix.moviebox.databinding.FragmentAnimeMovieHistoryBindingImpl;
import com.daldeno.huluflix.moviebox.databinding.FragmentAnimeMovieSeriesBindingImpl;
import com.daldeno.huluflix.moviebox.databinding.FragmentAnimeSeriesDownloadBindingImpl;
import com.daldeno.huluflix.moviebox.databinding.FragmentAnimeSeriesFeaturedBindingImpl;
import com.daldeno.huluflix.moviebox.databinding.FragmentAnimeSeriesFilterBindingImpl;
import com.daldeno.huluflix.moviebox.databinding.FragmentAnimeSeriesHistoryBindingImpl;
import com.daldeno.huluflix.moviebox.databinding.FragmentAnimeSeriesPagerBindingImpl;
import com.daldeno.huluflix.moviebox.databinding.FragmentAnimesMoviePagerBindingImpl;
import com.daldeno.huluflix.moviebox.databinding.FragmentFeedbackBindingImpl;
import com.daldeno.huluflix.moviebox.databinding.FragmentFilmDetailBindingImpl;
import com.daldeno.huluflix.moviebox.databinding.FragmentFilmFavoriteBindingImpl;
import com.daldeno.huluflix.moviebox.databinding.FragmentMainPageBindingImpl;
import com.daldeno.huluflix.moviebox.databinding.FragmentMoiveFeaturedBindingImpl;
import com.daldeno.huluflix.moviebox.databinding.FragmentMovieHistoryBindingImpl;
import com.daldeno.huluflix.moviebox.databinding.FragmentMusicBindingImpl;
import com.daldeno.huluflix.moviebox.databinding.FragmentMyBindingImpl;
import com.daldeno.huluflix.moviebox.databinding.FragmentRemindMeBindingImpl;
import com.daldeno.huluflix.moviebox.databinding.FragmentRemindMeComingSoonBindingImpl;
import com.daldeno.huluflix.moviebox.databinding.FragmentRemindMeHdBindingImpl;
import com.daldeno.huluflix.moviebox.databinding.FragmentSearchBindingImpl;
import com.daldeno.huluflix.moviebox.databinding.FragmentSearchChannelBindingImpl;
import com.daldeno.huluflix.moviebox.databinding.FragmentSearchMiddleBindingImpl;
import com.daldeno.huluflix.moviebox.databinding.FragmentSettingsBindingImpl;
import com.daldeno.huluflix.moviebox.databinding.FragmentShareTutorialBindingImpl;
import com.daldeno.huluflix.moviebox.databinding.FragmentTvActorBindingImpl;
import com.daldeno.huluflix.moviebox.databinding.FragmentVideoListBindingImpl;
import com.daldeno.huluflix.moviebox.databinding.FragmentVideoPlayDetailBindingImpl;
import com.daldeno.huluflix.moviebox.databinding.FragmentVideoSearchResultBindingImpl;
import com.daldeno.huluflix.moviebox.databinding.ItemActorPortraitChannelBindingImpl;
import com.daldeno.huluflix.moviebox.databinding.ItemComingSoonFilmBindingImpl;
import com.daldeno.huluflix.moviebox.databinding.ItemFilm112BindingImpl;
import com.daldeno.huluflix.moviebox.databinding.ItemFilmDownloadBindingImpl;
import com.daldeno.huluflix.moviebox.databinding.ItemFilmEmptyBindingImpl;
import com.daldeno.huluflix.moviebox.databinding.ItemFilmHistoryBindingImpl;
import com.daldeno.huluflix.moviebox.databinding.ItemFilmLandscapeBindingImpl;
import com.daldeno.huluflix.moviebox.databinding.ItemFilmPortraitBindingImpl;
import com.daldeno.huluflix.moviebox.databinding.ItemFlowLayoutBindingImpl;
import com.daldeno.huluflix.moviebox.databinding.ItemHorizontalLandscapeBindingImpl;
import com.daldeno.huluflix.moviebox.databinding.ItemHotSearchBindingImpl;
import com.daldeno.huluflix.moviebox.databinding.ItemMineRecentFilmBindingImpl;
import com.daldeno.huluflix.moviebox.databinding.ItemSearchFilmSeeMoreBindingImpl;
import com.daldeno.huluflix.moviebox.databinding.ItemSearchRankBindingImpl;
import com.daldeno.huluflix.moviebox.databinding.ItemSpeedBindingImpl;
import com.daldeno.huluflix.moviebox.databinding.ItemSubtitleTitleBindingImpl;
import com.daldeno.huluflix.moviebox.databinding.ItemSuggestionWordsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The class has no instance fields, so every instance behaves the same. All tables are static and
 * are filled once, when the class or the nested holder that owns them is first loaded.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal layout numbers run densely from 1 to 52, in the same order as the imports and the
   * table rows. 0 is left unused because SparseIntArray.get returns 0 for a missing key, so a zero
   * result means the layout is not handled by this mapper.
   */
  private static final int LAYOUT_ACTIVITYMAINPAGE = 1;

  /**
   * A constant's value decides which helper must hold its case. Values 1 to 50 belong in
   * internalGetViewDataBinding0 and values 51 to 100 in internalGetViewDataBinding1, because
   * getDataBinder routes by (value - 1) / 50.
   */
  private static final int LAYOUT_DIALOGSHAREREMOVEAD = 2;

  private static final int LAYOUT_FLIMFILTERBOTTOMSHEET = 3;

  private static final int LAYOUT_FRAGMENTABOUT = 4;

  private static final int LAYOUT_FRAGMENTANIMEMOVIEDOWNLOAD = 5;

  private static final int LAYOUT_FRAGMENTANIMEMOVIEFEATURED = 6;

  private static final int LAYOUT_FRAGMENTANIMEMOVIEFILTER = 7;

  private static final int LAYOUT_FRAGMENTANIMEMOVIEHISTORY = 8;

  private static final int LAYOUT_FRAGMENTANIMEMOVIESERIES = 9;

  private static final int LAYOUT_FRAGMENTANIMESERIESDOWNLOAD = 10;

  private static final int LAYOUT_FRAGMENTANIMESERIESFEATURED = 11;

  private static final int LAYOUT_FRAGMENTANIMESERIESFILTER = 12;

  private static final int LAYOUT_FRAGMENTANIMESERIESHISTORY = 13;

  private static final int LAYOUT_FRAGMENTANIMESERIESPAGER = 14;

  private static final int LAYOUT_FRAGMENTANIMESMOVIEPAGER = 15;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 16;

  private static final int LAYOUT_FRAGMENTFILMDETAIL = 17;

  private static final int LAYOUT_FRAGMENTFILMFAVORITE = 18;

  private static final int LAYOUT_FRAGMENTMAINPAGE = 19;

  private static final int LAYOUT_FRAGMENTMOIVEFEATURED = 20;

  private static final int LAYOUT_FRAGMENTMOVIEHISTORY = 21;

  private static final int LAYOUT_FRAGMENTMUSIC = 22;

  private static final int LAYOUT_FRAGMENTMY = 23;

  private static final int LAYOUT_FRAGMENTREMINDME = 24;

  private static final int LAYOUT_FRAGMENTREMINDMECOMINGSOON = 25;

  private static final int LAYOUT_FRAGMENTREMINDMEHD = 26;

  private static final int LAYOUT_FRAGMENTSEARCH = 27;

  private static final int LAYOUT_FRAGMENTSEARCHCHANNEL = 28;

  private static final int LAYOUT_FRAGMENTSEARCHMIDDLE = 29;

  private static final int LAYOUT_FRAGMENTSETTINGS = 30;

  private static final int LAYOUT_FRAGMENTSHARETUTORIAL = 31;

  private static final int LAYOUT_FRAGMENTTVACTOR = 32;

  private static final int LAYOUT_FRAGMENTVIDEOLIST = 33;

  private static final int LAYOUT_FRAGMENTVIDEOPLAYDETAIL = 34;

  private static final int LAYOUT_FRAGMENTVIDEOSEARCHRESULT = 35;

  private static final int LAYOUT_ITEMACTORPORTRAITCHANNEL = 36;

  private static final int LAYOUT_ITEMCOMINGSOONFILM = 37;

  private static final int LAYOUT_ITEMFILM112 = 38;

  private static final int LAYOUT_ITEMFILMDOWNLOAD = 39;

  private static final int LAYOUT_ITEMFILMEMPTY = 40;

  private static final int LAYOUT_ITEMFILMHISTORY = 41;

  private static final int LAYOUT_ITEMFILMLANDSCAPE = 42;

  private static final int LAYOUT_ITEMFILMPORTRAIT = 43;

  private static final int LAYOUT_ITEMFLOWLAYOUT = 44;

  private static final int LAYOUT_ITEMHORIZONTALLANDSCAPE = 45;

  private static final int LAYOUT_ITEMHOTSEARCH = 46;

  private static final int LAYOUT_ITEMMINERECENTFILM = 47;

  private static final int LAYOUT_ITEMSEARCHFILMSEEMORE = 48;

  private static final int LAYOUT_ITEMSEARCHRANK = 49;

  /**
   * 50 is the last number served by internalGetViewDataBinding0, since (50 - 1) / 50 = 49 / 50 = 0
   * in integer division.
   */
  private static final int LAYOUT_ITEMSPEED = 50;

  /**
   * 51 is the first number in the second block: (51 - 1) / 50 = 1 routes it to
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ITEMSUBTITLETITLE = 51;

  /**
   * This is the highest internal number. The two table capacities of 52, at the SparseIntArray and
   * at the HashMap in InnerLayoutIdLookup, match this count.
   */
  private static final int LAYOUT_ITEMSUGGESTIONWORDS = 52;

  /**
   * Keyed by R.layout resource id and valued by the internal numbers above. Resource ids are not
   * consecutive, so they are folded into 1..52 to give the switch statements small, dense case
   * labels. The capacity of 52 equals the number of put calls below, one per layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(52);

  static {
    // Each row pairs one layout with its own constant. A layout missing from this block gets 0
    // from get, and getDataBinder then returns null for it even if a case exists in a helper.
    // Putting the same resource id twice would keep only the later value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_page, LAYOUT_ACTIVITYMAINPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_remove_ad, LAYOUT_DIALOGSHAREREMOVEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flim_filter_bottom_sheet, LAYOUT_FLIMFILTERBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_anime_movie_download, LAYOUT_FRAGMENTANIMEMOVIEDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_anime_movie_featured, LAYOUT_FRAGMENTANIMEMOVIEFEATURED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_anime_movie_filter, LAYOUT_FRAGMENTANIMEMOVIEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_anime_movie_history, LAYOUT_FRAGMENTANIMEMOVIEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_anime_movie_series, LAYOUT_FRAGMENTANIMEMOVIESERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_anime_series_download, LAYOUT_FRAGMENTANIMESERIESDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_anime_series_featured, LAYOUT_FRAGMENTANIMESERIESFEATURED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_anime_series_filter, LAYOUT_FRAGMENTANIMESERIESFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_anime_series_history, LAYOUT_FRAGMENTANIMESERIESHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_anime_series_pager, LAYOUT_FRAGMENTANIMESERIESPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_animes_movie_pager, LAYOUT_FRAGMENTANIMESMOVIEPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_film_detail, LAYOUT_FRAGMENTFILMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_film_favorite, LAYOUT_FRAGMENTFILMFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_page, LAYOUT_FRAGMENTMAINPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_moive_featured, LAYOUT_FRAGMENTMOIVEFEATURED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_movie_history, LAYOUT_FRAGMENTMOVIEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_music, LAYOUT_FRAGMENTMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_remind_me, LAYOUT_FRAGMENTREMINDME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_remind_me_coming_soon, LAYOUT_FRAGMENTREMINDMECOMINGSOON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_remind_me_hd, LAYOUT_FRAGMENTREMINDMEHD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_channel, LAYOUT_FRAGMENTSEARCHCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_middle, LAYOUT_FRAGMENTSEARCHMIDDLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_tutorial, LAYOUT_FRAGMENTSHARETUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tv_actor, LAYOUT_FRAGMENTTVACTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_list, LAYOUT_FRAGMENTVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_play_detail, LAYOUT_FRAGMENTVIDEOPLAYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_search_result, LAYOUT_FRAGMENTVIDEOSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_actor_portrait_channel, LAYOUT_ITEMACTORPORTRAITCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coming_soon_film, LAYOUT_ITEMCOMINGSOONFILM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_film_112, LAYOUT_ITEMFILM112);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_film_download, LAYOUT_ITEMFILMDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_film_empty, LAYOUT_ITEMFILMEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_film_history, LAYOUT_ITEMFILMHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_film_landscape, LAYOUT_ITEMFILMLANDSCAPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_film_portrait, LAYOUT_ITEMFILMPORTRAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_flow_layout, LAYOUT_ITEMFLOWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_horizontal_landscape, LAYOUT_ITEMHORIZONTALLANDSCAPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_search, LAYOUT_ITEMHOTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_recent_film, LAYOUT_ITEMMINERECENTFILM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_film_see_more, LAYOUT_ITEMSEARCHFILMSEEMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_rank, LAYOUT_ITEMSEARCHRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_speed, LAYOUT_ITEMSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subtitle_title, LAYOUT_ITEMSUBTITLETITLE);
    // This is the final row; after the static block the table holds 52 entries, and no two layouts
    // share an internal number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_suggestion_words, LAYOUT_ITEMSUGGESTIONWORDS);
  }

  /**
   * Handles internal numbers 1 to 50. Each case compares the root view's tag with the single
   * string that layout expects, and constructs the binding from the component and view only on an
   * exact match. Any other tag raises IllegalArgumentException naming both the layout and the
   * received tag, including a tag for a different layout or one ending in anything but _0. The tag
   * is never null here, because getDataBinder rejects a null tag before calling.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Case labels are the constants 1 to 50. A number without a case in this switch falls through
    // to the null return at the end.
    switch(internalId) {
      case  LAYOUT_ACTIVITYMAINPAGE: {
        // Calling equals on the literal means a tag of another type, such as a non-String object,
        // simply fails to match instead of failing with a cast error. Example: a view tagged
        // "layout/activity_main_page_0" yields an ActivityMainPageBindingImpl, while a view tagged
        // "layout/fragment_about_0" reaching this case throws.
        if ("layout/activity_main_page_0".equals(tag)) {
          return new ActivityMainPageBindingImpl(component, view);
        }
        // Reached only when the internal number selects this layout but the view's tag disagrees
        // with it. The message appends the tag through string concatenation, so any object's
        // toString text appears after "Received: ".
        throw new IllegalArgumentException("The tag for activity_main_page is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHAREREMOVEAD: {
        if ("layout/dialog_share_remove_ad_0".equals(tag)) {
          return new DialogShareRemoveAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_remove_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_FLIMFILTERBOTTOMSHEET: {
        if ("layout/flim_filter_bottom_sheet_0".equals(tag)) {
          return new FlimFilterBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for flim_filter_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTABOUT: {
        if ("layout/fragment_about_0".equals(tag)) {
          return new FragmentAboutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTANIMEMOVIEDOWNLOAD: {
        if ("layout/fragment_anime_movie_download_0".equals(tag)) {
          return new FragmentAnimeMovieDownloadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_anime_movie_download is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTANIMEMOVIEFEATURED: {
        if ("layout/fragment_anime_movie_featured_0".equals(tag)) {
          return new FragmentAnimeMovieFeaturedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_anime_movie_featured is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTANIMEMOVIEFILTER: {
        if ("layout/fragment_anime_movie_filter_0".equals(tag)) {
          return new FragmentAnimeMovieFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_anime_movie_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTANIMEMOVIEHISTORY: {
        if ("layout/fragment_anime_movie_history_0".equals(tag)) {
          return new FragmentAnimeMovieHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_anime_movie_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTANIMEMOVIESERIES: {
        if ("layout/fragment_anime_movie_series_0".equals(tag)) {
          return new FragmentAnimeMovieSeriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_anime_movie_series is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTANIMESERIESDOWNLOAD: {
        if ("layout/fragment_anime_series_download_0".equals(tag)) {
          return new FragmentAnimeSeriesDownloadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_anime_series_download is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTANIMESERIESFEATURED: {
        if ("layout/fragment_anime_series_featured_0".equals(tag)) {
          return new FragmentAnimeSeriesFeaturedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_anime_series_featured is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTANIMESERIESFILTER: {
        if ("layout/fragment_anime_series_filter_0".equals(tag)) {
          return new FragmentAnimeSeriesFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_anime_series_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTANIMESERIESHISTORY: {
        if ("layout/fragment_anime_series_history_0".equals(tag)) {
          return new FragmentAnimeSeriesHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_anime_series_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTANIMESERIESPAGER: {
        if ("layout/fragment_anime_series_pager_0".equals(tag)) {
          return new FragmentAnimeSeriesPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_anime_series_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTANIMESMOVIEPAGER: {
        if ("layout/fragment_animes_movie_pager_0".equals(tag)) {
          return new FragmentAnimesMoviePagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_animes_movie_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEEDBACK: {
        if ("layout/fragment_feedback_0".equals(tag)) {
          return new FragmentFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILMDETAIL: {
        if ("layout/fragment_film_detail_0".equals(tag)) {
          return new FragmentFilmDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_film_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILMFAVORITE: {
        if ("layout/fragment_film_favorite_0".equals(tag)) {
          return new FragmentFilmFavoriteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_film_favorite is invalid. Received: " + tag);
      }
      // Internal number 19 follows the same pattern as every case: the layout name inside the tag
      // literal, the exception message and the binding class all have to agree for the lookup to
      // succeed.
      case  LAYOUT_FRAGMENTMAINPAGE: {
        if ("layout/fragment_main_page_0".equals(tag)) {
          return new FragmentMainPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMOIVEFEATURED: {
        if ("layout/fragment_moive_featured_0".equals(tag)) {
          return new FragmentMoiveFeaturedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_moive_featured is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMOVIEHISTORY: {
        if ("layout/fragment_movie_history_0".equals(tag)) {
          return new FragmentMovieHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_movie_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMUSIC: {
        if ("layout/fragment_music_0".equals(tag)) {
          return new FragmentMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_music is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMY: {
        if ("layout/fragment_my_0".equals(tag)) {
          return new FragmentMyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREMINDME: {
        if ("layout/fragment_remind_me_0".equals(tag)) {
          return new FragmentRemindMeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_remind_me is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREMINDMECOMINGSOON: {
        if ("layout/fragment_remind_me_coming_soon_0".equals(tag)) {
          return new FragmentRemindMeComingSoonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_remind_me_coming_soon is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREMINDMEHD: {
        if ("layout/fragment_remind_me_hd_0".equals(tag)) {
          return new FragmentRemindMeHdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_remind_me_hd is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCH: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new FragmentSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHCHANNEL: {
        if ("layout/fragment_search_channel_0".equals(tag)) {
          return new FragmentSearchChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_channel is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHMIDDLE: {
        if ("layout/fragment_search_middle_0".equals(tag)) {
          return new FragmentSearchMiddleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_middle is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGS: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new FragmentSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHARETUTORIAL: {
        if ("layout/fragment_share_tutorial_0".equals(tag)) {
          return new FragmentShareTutorialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_tutorial is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTVACTOR: {
        if ("layout/fragment_tv_actor_0".equals(tag)) {
          return new FragmentTvActorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tv_actor is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOLIST: {
        if ("layout/fragment_video_list_0".equals(tag)) {
          return new FragmentVideoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOPLAYDETAIL: {
        if ("layout/fragment_video_play_detail_0".equals(tag)) {
          return new FragmentVideoPlayDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_play_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOSEARCHRESULT: {
        if ("layout/fragment_video_search_result_0".equals(tag)) {
          return new FragmentVideoSearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_search_result is invalid. Received: " + tag);
      }
      // From here on the cases cover the item_ layouts, numbered 36 onward. Each binding class is
      // chosen only by the internal number and then confirmed by the tag, exactly as for the
      // fragment layouts above.
      case  LAYOUT_ITEMACTORPORTRAITCHANNEL: {
        if ("layout/item_actor_portrait_channel_0".equals(tag)) {
          return new ItemActorPortraitChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_actor_portrait_channel is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMINGSOONFILM: {
        if ("layout/item_coming_soon_film_0".equals(tag)) {
          return new ItemComingSoonFilmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coming_soon_film is invalid. Received: " + tag);
      }
      // The digits are part of the layout name, so the expected tag is "layout/item_film_112_0",
      // with the suffix _0 added after them.
      case  LAYOUT_ITEMFILM112: {
        if ("layout/item_film_112_0".equals(tag)) {
          return new ItemFilm112BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_film_112 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILMDOWNLOAD: {
        if ("layout/item_film_download_0".equals(tag)) {
          return new ItemFilmDownloadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_film_download is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILMEMPTY: {
        if ("layout/item_film_empty_0".equals(tag)) {
          return new ItemFilmEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_film_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILMHISTORY: {
        if ("layout/item_film_history_0".equals(tag)) {
          return new ItemFilmHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_film_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILMLANDSCAPE: {
        if ("layout/item_film_landscape_0".equals(tag)) {
          return new ItemFilmLandscapeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_film_landscape is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILMPORTRAIT: {
        if ("layout/item_film_portrait_0".equals(tag)) {
          return new ItemFilmPortraitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_film_portrait is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFLOWLAYOUT: {
        if ("layout/item_flow_layout_0".equals(tag)) {
          return new ItemFlowLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_flow_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHORIZONTALLANDSCAPE: {
        if ("layout/item_horizontal_landscape_0".equals(tag)) {
          return new ItemHorizontalLandscapeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_horizontal_landscape is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOTSEARCH: {
        if ("layout/item_hot_search_0".equals(tag)) {
          return new ItemHotSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hot_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMINERECENTFILM: {
        if ("layout/item_mine_recent_film_0".equals(tag)) {
          return new ItemMineRecentFilmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mine_recent_film is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHFILMSEEMORE: {
        if ("layout/item_search_film_see_more_0".equals(tag)) {
          return new ItemSearchFilmSeeMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_film_see_more is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHRANK: {
        if ("layout/item_search_rank_0".equals(tag)) {
          return new ItemSearchRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_rank is invalid. Received: " + tag);
      }
      // Internal number 50 is the last case in this helper; 51 and above go to
      // internalGetViewDataBinding1.
      case  LAYOUT_ITEMSPEED: {
        if ("layout/item_speed_0".equals(tag)) {
          return new ItemSpeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_speed is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case in this switch. getDataBinder never passes such a
    // number here, because it sends only 1..50, and every one of those has a case above.
    return null;
  }

  /**
   * Handles the second block, internal numbers 51 and 52, with the same tag check and the same
   * IllegalArgumentException as the first helper.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Internal number 51 is the first value whose block index, (51 - 1) / 50, is 1.
      case  LAYOUT_ITEMSUBTITLETITLE: {
        if ("layout/item_subtitle_title_0".equals(tag)) {
          return new ItemSubtitleTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_subtitle_title is invalid. Received: " + tag);
      }
      // Internal number 52 is the highest one. Its check works like every other case: an exact tag
      // match builds ItemSuggestionWordsBindingImpl, and anything else throws.
      case  LAYOUT_ITEMSUGGESTIONWORDS: {
        if ("layout/item_suggestion_words_0".equals(tag)) {
          return new ItemSuggestionWordsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_suggestion_words is invalid. Received: " + tag);
      }
    }
    // Returns null for any number without a case here, matching the first helper's fallback.
    return null;
  }

  /**
   * Builds the binding for a layout with one root view. It first translates layoutId to the
   * internal number and returns null if that number is 0. It then requires a tag on the view and
   * picks a helper by block. Example: internal number 51 gives (51 - 1) / 50 = 1, so
   * internalGetViewDataBinding1 is called; 50 gives 49 / 50 = 0, so the first helper is called.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered resource id comes back as 0, the SparseIntArray default for a missing key.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only registered layouts go further; for any other id the method returns null without reading
    // the view at all.
    if(localizedLayoutId > 0) {
      // The tag is read once here because every case decides by comparing it, and the helpers
      // receive it as an argument instead of calling getTag again.
      final Object tag = view.getTag();
      // A missing tag raises a plain RuntimeException, while a wrong tag raises
      // IllegalArgumentException in the helpers, so the two failures reach callers as different
      // exception types.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division splits 1..52 into blocks of 50: numbers 1 to 50 map to 0, and 51 and 52
      // map to 1. The table yields no other block value, so the switch has no default and any
      // other result falls to the final null.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    return null;
  }

  /**
   * Array form of getDataBinder, taking several views for one layout id. A null or empty array
   * returns null at once, before any table lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same translation as the single-view form, and a result of 0 skips straight to the
    // null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view in the array supplies the tag, and it must be non-null or a
      // RuntimeException is thrown, as in the single-view form.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch((localizedLayoutId - 1) / 50) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its R.layout id, using the same strings the
   * helper cases compare against. A null tag and an unknown tag both give 0, the value Android
   * uses to mean no resource.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The holder class is initialized on its first use here, so its 52-entry map is built only
    // when a tag lookup is first needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null, which is mapped to 0 here; unboxing the null Integer directly
    // would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable index into its name by a direct SparseArray lookup. Indices outside 0
   * to 9 return null, since SparseArray.get gives null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding one new instance of the base adapters library's
   * mapper; it is the only other mapper this one names.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Index-to-name table for binding variables. It sits in its own nested class, so it is filled on
   * first access from convertBrIdToString. Its capacity of 10 matches the ten entries below.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // Index 0 is the name "_all". The other nine are the variable names in alphabetical order,
      // numbered 1 to 9.
      sKeys.put(0, "_all");
      sKeys.put(1, "channelInfo");
      sKeys.put(2, "hotWord");
      sKeys.put(3, "newInfo");
      sKeys.put(4, "newsInfo");
      sKeys.put(5, "searchChannel");
      sKeys.put(6, "searchNews");
      sKeys.put(7, "speedInfo");
      sKeys.put(8, "suggestWords");
      sKeys.put(9, "trackInfo");
    }
  }

  /**
   * Tag-to-layout table read by getLayoutId. Each key is the exact string a helper case compares
   * with, so a layout's row here and its case above have to spell the tag identically.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(52);

    static {
      // Keys take the form "layout/" + layout name + "_0". For example, "layout/fragment_my_0"
      // maps to R.layout.fragment_my, the same id that INTERNAL_LAYOUT_ID_LOOKUP maps to internal
      // number 23.
      sKeys.put("layout/activity_main_page_0", com.daldeno.huluflix.moviebox.R.layout.activity_main_page);
      sKeys.put("layout/dialog_share_remove_ad_0", com.daldeno.huluflix.moviebox.R.layout.dialog_share_remove_ad);
      sKeys.put("layout/flim_filter_bottom_sheet_0", com.daldeno.huluflix.moviebox.R.layout.flim_filter_bottom_sheet);
      sKeys.put("layout/fragment_about_0", com.daldeno.huluflix.moviebox.R.layout.fragment_about);
      sKeys.put("layout/fragment_anime_movie_download_0", com.daldeno.huluflix.moviebox.R.layout.fragment_anime_movie_download);
      sKeys.put("layout/fragment_anime_movie_featured_0", com.daldeno.huluflix.moviebox.R.layout.fragment_anime_movie_featured);
      sKeys.put("layout/fragment_anime_movie_filter_0", com.daldeno.huluflix.moviebox.R.layout.fragment_anime_movie_filter);
      sKeys.put("layout/fragment_anime_movie_history_0", com.daldeno.huluflix.moviebox.R.layout.fragment_anime_movie_history);
      sKeys.put("layout/fragment_anime_movie_series_0", com.daldeno.huluflix.moviebox.R.layout.fragment_anime_movie_series);
      sKeys.put("layout/fragment_anime_series_download_0", com.daldeno.huluflix.moviebox.R.layout.fragment_anime_series_download);
      sKeys.put("layout/fragment_anime_series_featured_0", com.daldeno.huluflix.moviebox.R.layout.fragment_anime_series_featured);
      sKeys.put("layout/fragment_anime_series_filter_0", com.daldeno.huluflix.moviebox.R.layout.fragment_anime_series_filter);
      sKeys.put("layout/fragment_anime_series_history_0", com.daldeno.huluflix.moviebox.R.layout.fragment_anime_series_history);
      sKeys.put("layout/fragment_anime_series_pager_0", com.daldeno.huluflix.moviebox.R.layout.fragment_anime_series_pager);
      sKeys.put("layout/fragment_animes_movie_pager_0", com.daldeno.huluflix.moviebox.R.layout.fragment_animes_movie_pager);
      sKeys.put("layout/fragment_feedback_0", com.daldeno.huluflix.moviebox.R.layout.fragment_feedback);
      sKeys.put("layout/fragment_film_detail_0", com.daldeno.huluflix.moviebox.R.layout.fragment_film_detail);
      sKeys.put("layout/fragment_film_favorite_0", com.daldeno.huluflix.moviebox.R.layout.fragment_film_favorite);
      sKeys.put("layout/fragment_main_page_0", com.daldeno.huluflix.moviebox.R.layout.fragment_main_page);
      sKeys.put("layout/fragment_moive_featured_0", com.daldeno.huluflix.moviebox.R.layout.fragment_moive_featured);
      sKeys.put("layout/fragment_movie_history_0", com.daldeno.huluflix.moviebox.R.layout.fragment_movie_history);
      sKeys.put("layout/fragment_music_0", com.daldeno.huluflix.moviebox.R.layout.fragment_music);
      sKeys.put("layout/fragment_my_0", com.daldeno.huluflix.moviebox.R.layout.fragment_my);
      sKeys.put("layout/fragment_remind_me_0", com.daldeno.huluflix.moviebox.R.layout.fragment_remind_me);
      sKeys.put("layout/fragment_remind_me_coming_soon_0", com.daldeno.huluflix.moviebox.R.layout.fragment_remind_me_coming_soon);
      sKeys.put("layout/fragment_remind_me_hd_0", com.daldeno.huluflix.moviebox.R.layout.fragment_remind_me_hd);
      sKeys.put("layout/fragment_search_0", com.daldeno.huluflix.moviebox.R.layout.fragment_search);
      sKeys.put("layout/fragment_search_channel_0", com.daldeno.huluflix.moviebox.R.layout.fragment_search_channel);
      sKeys.put("layout/fragment_search_middle_0", com.daldeno.huluflix.moviebox.R.layout.fragment_search_middle);
      sKeys.put("layout/fragment_settings_0", com.daldeno.huluflix.moviebox.R.layout.fragment_settings);
      sKeys.put("layout/fragment_share_tutorial_0", com.daldeno.huluflix.moviebox.R.layout.fragment_share_tutorial);
      sKeys.put("layout/fragment_tv_actor_0", com.daldeno.huluflix.moviebox.R.layout.fragment_tv_actor);
      sKeys.put("layout/fragment_video_list_0", com.daldeno.huluflix.moviebox.R.layout.fragment_video_list);
      sKeys.put("layout/fragment_video_play_detail_0", com.daldeno.huluflix.moviebox.R.layout.fragment_video_play_detail);
      sKeys.put("layout/fragment_video_search_result_0", com.daldeno.huluflix.moviebox.R.layout.fragment_video_search_result);
      sKeys.put("layout/item_actor_portrait_channel_0", com.daldeno.huluflix.moviebox.R.layout.item_actor_portrait_channel);
      sKeys.put("layout/item_coming_soon_film_0", com.daldeno.huluflix.moviebox.R.layout.item_coming_soon_film);
      sKeys.put("layout/item_film_112_0", com.daldeno.huluflix.moviebox.R.layout.item_film_112);
      sKeys.put("layout/item_film_download_0", com.daldeno.huluflix.moviebox.R.layout.item_film_download);
      sKeys.put("layout/item_film_empty_0", com.daldeno.huluflix.moviebox.R.layout.item_film_empty);
      sKeys.put("layout/item_film_history_0", com.daldeno.huluflix.moviebox.R.layout.item_film_history);
      sKeys.put("layout/item_film_landscape_0", com.daldeno.huluflix.moviebox.R.layout.item_film_landscape);
      sKeys.put("layout/item_film_portrait_0", com.daldeno.huluflix.moviebox.R.layout.item_film_portrait);
      sKeys.put("layout/item_flow_layout_0", com.daldeno.huluflix.moviebox.R.layout.item_flow_layout);
      sKeys.put("layout/item_horizontal_landscape_0", com.daldeno.huluflix.moviebox.R.layout.item_horizontal_landscape);
      sKeys.put("layout/item_hot_search_0", com.daldeno.huluflix.moviebox.R.layout.item_hot_search);
      sKeys.put("layout/item_mine_recent_film_0", com.daldeno.huluflix.moviebox.R.layout.item_mine_recent_film);
      sKeys.put("layout/item_search_film_see_more_0", com.daldeno.huluflix.moviebox.R.layout.item_search_film_see_more);
      sKeys.put("layout/item_search_rank_0", com.daldeno.huluflix.moviebox.R.layout.item_search_rank);
      sKeys.put("layout/item_speed_0", com.daldeno.huluflix.moviebox.R.layout.item_speed);
      sKeys.put("layout/item_subtitle_title_0", com.daldeno.huluflix.moviebox.R.layout.item_subtitle_title);
      // This is the last of 52 rows, matching internal number 52 and the HashMap's initial
      // capacity of 52.
      sKeys.put("layout/item_suggestion_words_0", com.daldeno.huluflix.moviebox.R.layout.item_suggestion_words);
    }
  }
}
