/*
 * Drives the app inside Robolectric from its launcher to each screen that follows, writing one PNG
 * per stop. launch builds the entry activity from the package's launch intent, and nextFrom polls
 * both the activity's and the application's shadow for the next started intent. open builds the
 * activity for that intent, runs the main looper's pending work and optionally shoots it. The
 * install referrer stored through AppConfig before launch decides which chain runs. Delayed work
 * is moved forward with idleFor on the main looper, while Screens.waitFor polls for results that
 * come from the backend.
 */
package com.daldeno.huluflix.moviebox;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.daldeno.huluflix.moviebox.activity.SplashActivity;
import com.daldeno.huluflix.moviebox.modules.main.view.MainPageActivity;
import com.daldeno.huluflix.moviebox.modules.main.viewmodel.MainPageViewModel;
import com.daldeno.huluflix.moviebox.modules.movie.view.MoviePagerFragment;
import com.google.android.material.tabs.TabLayout;
import com.daldeno.huluflix.moviebox.utils.AppConfig;
import com.daldeno.huluflix.moviebox.utils.DbUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

import andy.fusion.EntryActivity;
import backend.Backend;

/**
 * The README's start command (mvn -B test -Dtest=StartApp): starts the backend and the app from
 * its launcher, lets the start chain run and saves a PNG of each screen reached under
 * target/screens, printing each path. An install from the partner campaign (its install referrer
 * is what the store would hand over) opens the B face: splash, then the main page; started a second
 * time, the splash shows the ad stored on the first start. An install without a campaign opens the
 * A face, the film listing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /**
     * The path is relative to the working directory, and shot creates the directory on each call,
     * so nothing has to exist beforehand.
     */
    private static final File DIR = new File("target/screens");

    /**
     * The application Robolectric created for the running test. Its shadow catches intents that
     * are started from the application context rather than from an activity.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void partnerInstallOpensTheSplashAndTheMainPage() throws IOException {
        // Backend.get() returns the backend that TestAPP started, so the printed URL is the one
        // the app talks to.
        System.out.println("backend: " + Backend.get().url());
        // This must be stored before launch, because the entry activity chooses the B face from
        // this referrer when it is created.
        AppConfig.saveAppInstallReferrer("utm_source=partner&utm_medium=cpc");
        Intent splash = launch("b-01-launcher");
        // The splash is shot right after setup, before any of its delayed work runs.
        Activity first = open(SplashActivity.class, splash, "b-02-splash");
        Intent main = nextFrom(first);
        // No name is given, so no shot is taken yet; the main page is shot only after its tabs and
        // rows have loaded.
        MainPageActivity page = (MainPageActivity) open(MainPageActivity.class, main, null);
        // 5 s after the start the main page asks for its settings: ads, notices, the treasure box
        MainPageViewModel model = new ViewModelProvider(page).get(MainPageViewModel.class);
        // The looper clock moves six seconds, one past the five-second delay, so the settings
        // request is actually issued. waitFor then polls until the backend's answer has been
        // stored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // The ad stored under key "1" is what the second start's splash shows, so the second half
        // of this test depends on this wait.
        Screens.waitFor(() -> DbUtils.getAd("1") != null && model.getMFissionUrl().getValue() != null,
                "the splash ad and the treasure box's page");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // the Movies tab opens by default: its category tabs and film rows come from the backend
        MoviePagerFragment movies = Screens.tab(page, R.id.nav_movie, MoviePagerFragment.class);
        TabLayout categories = movies.requireView().findViewById(R.id.tab_layout);
        // Both conditions must hold: the category tabs exist, and some visible list under the
        // fragment has rows.
        Screens.waitFor(() -> categories.getTabCount() > 0 && hasRows(movies.requireView()), "the film rows");
        shot(page, "b-03-main-page");
        // each bottom tab, tapped, shows its page with its content
        int[] tabs = {R.id.nav_tv, R.id.nav_music, R.id.mineFragment, R.id.nav_anime_movie, R.id.nav_anime_tv};
        String[] names = {"tv", "music", "me", "anime-films", "anime-series"};
        for (int t = 0; t < tabs.length; t++) {
            // The lambda below needs an effectively final copy of the loop index.
            final int i = t;
            Fragment tab = Screens.tab(page, tabs[i], Fragment.class);
            // the Me tab lists no titles
            if (tabs[i] != R.id.mineFragment && find(tab.requireView(), RecyclerView.class) != null) {
                Screens.waitFor(() -> hasRows(tab.requireView()), "the rows of the " + names[i] + " tab");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            shot(page, "b-03-tab-" + names[i]);
        }

        // the second start shows the stored splash ad, counts down, and skip opens the main page
        splash = launch("b-04-launcher-again");
        SplashActivity second = (SplashActivity) open(SplashActivity.class, splash, null);
        // the ad's image comes from the backend once the banner is laid out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The deadline is taken once, so the condition turns true 1500 ms of real time after this
        // line. The image load is waited for on the wall clock, not on looper time.
        long loaded = System.currentTimeMillis() + 1500;
        Screens.waitFor(() -> System.currentTimeMillis() > loaded, "the splash ad's image");
        shot(second, "b-05-splash-ad");
        // Seven seconds of looper time run the countdown on, so the next shot shows the skip
        // control in its later state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        shot(second, "b-06-splash-skip");
        // The skip click starts the main page, and nextFrom picks up that intent.
        second.findViewById(R.id.load_ad_skip).performClick();
        open(MainPageActivity.class, nextFrom(second), "b-07-main-page");
    }

    @Test
    public void organicInstallOpensTheFilmListing() throws IOException {
        // An empty referrer carries no campaign, so the entry activity takes the A face.
        AppConfig.saveAppInstallReferrer("");

        Intent listing = launch("a-01-launcher");
        // The listing's class is read from the intent the entry activity started, instead of being
        // named here.
        Activity face = open(activityClass(listing), listing, null);
        RecyclerView list = face.findViewById(R.id.movie_list);
        Screens.waitFor(() -> list.getAdapter().getItemCount() > 0, "the films");
        shot(face, "a-02-film-listing");
    }

    /** Whether a list in the view holds rows. */
    private static boolean hasRows(View view) {
        // isShown excludes lists whose view or an ancestor is not visible, such as a pager's other
        // pages, so rows that cannot be seen don't satisfy the wait.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null
                && ((RecyclerView) view).getAdapter().getItemCount() > 0 && view.isShown()) {
            return true;
        }
        // The search is depth-first and stops at the first visible list with rows. It returns
        // false for a leaf view that is not a RecyclerView.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasRows(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static <T> T find(View view, Class<T> type) {
        // The view itself is tested before its children, so a root of the asked type is returned
        // as is. It returns null when nothing in the tree matches.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Starts the app from its launcher icon; returns the screen it opens next. */
    private Intent launch(String name) throws IOException {
        // This is the intent for the manifest's launcher activity, the same one a tap on the icon
        // would send.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Only create is called. The entry activity starts the next screen from onCreate or from
        // work it posts, which nextFrom then waits for.
        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class, launcher).create().get();
        shot(entry, name);
        return nextFrom(entry);
    }

    private Activity open(Class<? extends Activity> type, Intent intent, String name) throws IOException {
        // setup runs create, start, resume and visible. idle then runs whatever those steps posted
        // to the main looper before the shot.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        if (name != null) {
            shot(activity, name);
        }
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // This throws AssertionError, failing the test, if the started component's class
            // cannot be loaded.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private Intent nextFrom(Activity activity) {
        // The peeks don't consume the intent. Intents started through an activity land on its
        // shadow, and those started from the application context land on the application's shadow.
        Screens.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null
                || shadowOf(app).peekNextStartedActivity() != null, "the next screen of " + activity);
        // get removes the intent from the shadow's queue, so a later nextFrom on the same activity
        // waits for a new start. The activity's queue is checked before the application's.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next != null ? next : shadowOf(app).getNextStartedActivity();
    }

    private static void shot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // These are the display metrics of the configured qualifier. w360dp-h640dp at xhdpi (2x)
        // gives 720 × 1280 px.
        int width = root.getResources().getDisplayMetrics().widthPixels;
        int height = root.getResources().getDisplayMetrics().heightPixels;
        // The decor view is measured and laid out by hand at exactly the screen size, so the
        // bitmap is filled whether or not Robolectric has laid the window out.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // a first frame starts the images' fade-in, which a third of a second completes
        root.draw(new Canvas(bitmap));
        // The 350 ms of looper time cover the third-of-a-second fade, so the second draw shows
        // images at full opacity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350));
        root.draw(new Canvas(bitmap));
        DIR.mkdirs();
        File file = new File(DIR, name + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + activity.getClass().getSimpleName() + ": " + file.getAbsolutePath());
    }
}
