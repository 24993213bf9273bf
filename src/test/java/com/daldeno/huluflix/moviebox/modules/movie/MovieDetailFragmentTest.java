/*
 * Robolectric test that drives the movie detail page from the main page's navigation controller,
 * handing it a film in the navigation arguments. It checks the title, polls until the comments
 * arrive and compares their texts, then checks the favourite, the default host name check and the
 * cast navigation in turn. The ad switch is set before each test and every open screen is closed
 * after it, so app-wide settings and screens do not leak between tests.
 */
package com.daldeno.huluflix.moviebox.modules.movie;

import static com.daldeno.huluflix.moviebox.MediaScreens.await;
import static com.daldeno.huluflix.moviebox.modules.movie.MoviePages.current;
import static com.daldeno.huluflix.moviebox.modules.movie.MoviePages.host;
import static com.daldeno.huluflix.moviebox.modules.movie.MoviePages.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.Screens;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.modules.cast.view.CastFragment;
import com.daldeno.huluflix.moviebox.modules.main.view.MainPageActivity;
import com.daldeno.huluflix.moviebox.modules.movie.adapter.FilmCommentAdapter;
import com.daldeno.huluflix.moviebox.modules.movie.model.FilmComment;
import com.daldeno.huluflix.moviebox.modules.movie.view.MovieDetailFragment;
import com.daldeno.huluflix.moviebox.utils.AppConfig;
import com.daldeno.huluflix.moviebox.utils.DbUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

/**
 * The older film detail page (navigation_movie_detail, the global movie detail action): the
 * film's comments from the server, a page at a time, its favourite button and its cast button.
 */
@RunWith(RobolectricTestRunner.class)
public class MovieDetailFragmentTest {

    @Before
    public void setUp() {
        AppConfig.setAdSwitch(0);
    }

    @After
    public void tearDown() {
        // Closes whatever the test opened so the next test starts with no screens.
        Screens.closeAll();
    }

    @Test
    public void showsTheFilmsCommentsAndKeepsItAsAFavourite() {
        // no tap of the app leads here: the main page takes the global action
        MainPageActivity activity = Screens.mainPage();
        // Only id, type, tag and title are set; the page reads its title and comments from this
        // object.
        NewsInfo film = new NewsInfo();
        film.id = "f1";
        film.newsType = "FILM";
        film.tagId = 8201;
        film.title = "The Quiet Harbour";
        Bundle args = new Bundle();
        args.putSerializable(MovieDetailFragment.PARAM_MOVIE_INFO, film);
        host(activity).getNavController().navigate(R.id.action_global_navigation_movie_detail, args);
        // Runs the main looper for 100 ms so the navigation finishes before the current fragment
        // is read.
        idle(100);

        View page = current(activity).requireView();
        assertEquals("The Quiet Harbour", ((TextView) page.findViewById(R.id.tv_top_title)).getText().toString());
        RecyclerView comments = page.findViewById(R.id.rv_film_detail_comments);
        // The comments load asynchronously, so the looper is polled until the adapter holds items
        // rather than asserted at once.
        await(() -> comments.getAdapter().getItemCount() > 0, "the comments");
        assertEquals(Arrays.asList("Calm and beautiful.", "The ending made me smile."), texts(comments));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_comments).getVisibility());

        page.findViewById(R.id.bt_favorite).performClick();
        // The favourite tap stores the film in the database.
        assertTrue(DbUtils.isInFavoriteNews(film));

        // the page's player leaves the platform's host name check on: a host whose certificate
        // was not verified is refused
        SSLSession unverified = (SSLSession) Proxy.newProxyInstance(SSLSession.class.getClassLoader(),
                new Class<?>[]{SSLSession.class}, (proxy, method, arguments) -> {
                    // Every method of this session throws, so any lookup of the peer's
                    // certificates fails.
                    throw new SSLPeerUnverifiedException("no certificate");
                });
        assertFalse(HttpsURLConnection.getDefaultHostnameVerifier().verify("films.example", unverified));

        page.findViewById(R.id.iv_cast).performClick();
        idle(100);
        // The cast button navigates within the same host, making the cast page the current
        // fragment.
        assertTrue(current(activity) instanceof CastFragment);
    }

    /**
     * Collects the content of the adapter's comment entries in order, skipping entries of any
     * other item type.
     */
    private static List<String> texts(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (FilmComment comment : ((FilmCommentAdapter) list.getAdapter()).getData()) {
            // Only entries of item type 1000 are kept; any other rows in the adapter's data are
            // left out of the compared list.
            if (comment.getItemType() == 1000) {
                out.add(comment.content);
            }
        }
        return out;
    }
}
