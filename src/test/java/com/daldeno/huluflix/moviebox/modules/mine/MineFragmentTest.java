/*
 * Drives the Me screen reached from the Movies tab against the test backend. Each test registers a
 * fresh account through DataSource, waiting on callbacks with await, then logs in through the
 * login activity the screen starts. It then checks the nickname, today's viewing quota, the VIP
 * days from a redeemed code, logging out, and the earn-money row's dependence on a server switch.
 * Setup clears the token and the stored user, so every test begins logged out. main and movies are
 * set by openMine and reused by tapMine and comeBack, so openMine must run first.
 */
package com.daldeno.huluflix.moviebox.modules.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.daldeno.huluflix.moviebox.MediaScreens;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.Screens;
import com.daldeno.huluflix.moviebox.activity.LoginTwoActivity;
import com.daldeno.huluflix.moviebox.activity.RedemptionCodeActivity;
import com.daldeno.huluflix.moviebox.bean.AuthBean;
import com.daldeno.huluflix.moviebox.bean.VerificationCodeBean;
import com.daldeno.huluflix.moviebox.bean.WatchResultBean;
import com.daldeno.huluflix.moviebox.datasource.DataSource;
import com.daldeno.huluflix.moviebox.modules.main.view.MainPageActivity;
import com.daldeno.huluflix.moviebox.modules.mine.view.MineFragment;
import com.daldeno.huluflix.moviebox.modules.money.view.EarnMoneyWebViewFragment;
import com.daldeno.huluflix.moviebox.modules.movie.view.MoviePagerFragment;
import com.daldeno.huluflix.moviebox.utils.DbUtils;
import com.daldeno.huluflix.moviebox.utils.MMKVUtils;
import com.daldeno.huluflix.moviebox.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import backend.Backend;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    /** The day's views of a registered user without invitees (the backend data's "register" level). */
    private static final int REGISTERED_VIEWS = 5;

    /**
     * Seeded from the clock modulo 100,000 so runs differ, then incremented per account. For
     * example, seed 4,321 gives "66" + "0004322" for the first phone number. %07d pads to seven
     * digits, which every reachable value fits.
     */
    private static final AtomicInteger sNext = new AtomicInteger((int) (System.currentTimeMillis() % 100_000));

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainPageActivity> main;
    private MoviePagerFragment movies;

    @Before
    public void setUp() {
        MMKVUtils.save("TOKEN", "");
        DbUtils.deleteUserInfo();
    }

    /**
     * Turns a callback request into a blocking call: it polls until a response arrives and returns
     * its body. An error response gives the body Retrofit parses for it, which can be null.
     */
    private static <T> T await(Consumer<Callback<T>> request) {
        AtomicReference<Response<T>> answer = new AtomicReference<>();
        request.accept(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                answer.set(response);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                throw new AssertionError(t);
            }
        });
        Screens.waitFor(() -> answer.get() != null, "the backend");
        return answer.get().body();
    }

    /** A new account on the backend. */
    private static String register(String password) {
        // Each call takes a new sequence number, so accounts from the same run never share a
        // number.
        String phone = "66" + String.format("%07d", sNext.incrementAndGet());
        Map<String, String> sms = new HashMap<>();
        sms.put("phonenum", phone);
        sms.put("biz", "USER_REGISTER");
        // The code request comes first so that the backend holds a code for this number, which
        // smsCode then reads back.
        MineFragmentTest.<VerificationCodeBean>await(cb -> DataSource.postSms(sms, cb));
        Map<String, String> form = new HashMap<>();
        form.put("phonenum", phone);
        // The password is sent as its MD5 digest from Utils.cryptMd5, and the login screen is
        // later given the plain text.
        form.put("password", Utils.cryptMd5(password));
        form.put("verificationCode", Backend.get().smsCode(phone));
        AuthBean auth = MineFragmentTest.<AuthBean>await(cb -> DataSource.postRegister(form, cb));
        // The backend's message is the failure text if registration does not return status 200.
        assertEquals(auth.message, 200, auth.status);
        return phone;
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /** The main page's Movies tab, then the Me icon on its bar. */
    private MineFragment openMine() {
        main = Robolectric.buildActivity(MainPageActivity.class);
        // Screens.open starts the activity held by main, and the Movies page found in it is kept
        // for later taps on its bar.
        movies = Screens.tab(Screens.open(main), R.id.nav_movie, MoviePagerFragment.class);
        return tapMine();
    }

    private MineFragment tapMine() {
        movies.requireView().findViewById(R.id.iv_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Idling runs the navigation the tap posted, so the shown destination is the Me screen.
        return MediaScreens.shown(main.get(), R.id.nav_host_fragment);
    }

    /** Back on the Mine screen from another screen. */
    private void comeBack() {
        // Pausing and resuming replays what returning from another activity does to the main page.
        // The tests rely on this to refresh the Me screen's data.
        main.pause().resume();
    }

    private static String text(Fragment page, int id) {
        return ((TextView) page.requireView().findViewById(id)).getText().toString();
    }

    /** Waits until the view shows the text (the backend answers on other threads). */
    private static void waitForText(Fragment page, int id, String expected) {
        // If the text never appears, the equality assertion fails with the expected and the actual
        // text instead of a bare timeout.
        try {
            Screens.waitFor(() -> text(page, id).equals(expected), expected);
        } catch (AssertionError e) {
            assertEquals(expected, text(page, id));
        }
    }

    /** Logs in on the login screen the Mine screen opens. */
    private void logIn(MineFragment mine, String phone, String password) {
        mine.requireView().findViewById(R.id.tv_login).performClick();
        // Robolectric records the login intent without starting it, so the login activity is built
        // from that intent.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginTwoActivity.class.getName(), next.getComponent().getClassName());
        LoginTwoActivity login = Robolectric.buildActivity(LoginTwoActivity.class, next).setup().get();
        ((EditText) login.findViewById(R.id.EnterAccount)).setText(phone);
        ((EditText) login.findViewById(R.id.EnterPassword)).setText(password);
        login.findViewById(R.id.Enter_Login).performClick();
        // done once the server's record of the user is stored
        Screens.waitFor(() -> login.isFinishing() && !TextUtils.isEmpty(DbUtils.getUserInfo4Db().getInvitationCode()), "the login");
        // The login activity does not hand back to the main page by itself under Robolectric, so a
        // resume is replayed.
        comeBack();
    }

    @Test
    public void showsTheUsersQuotaThenTheVipDaysOfARedeemedCodeAndLogsOut() {
        String phone = register("secret12");
        MineFragment mine = openMine();
        // Before login, the nickname shows the please-login prompt.
        assertEquals(app.getString(R.string.please_login), text(mine, R.id.tv_nick));

        logIn(mine, phone, "secret12");
        waitForText(mine, R.id.tv_nick, phone);
        assertEquals(View.VISIBLE, mine.requireView().findViewById(R.id.rl_quit).getVisibility());
        // A fresh account shows its quota as remaining over total, 5/5.
        waitForText(mine, R.id.tv_browse_count, REGISTERED_VIEWS + "/" + REGISTERED_VIEWS);
        assertEquals(app.getString(R.string.remaining_viewings_today), text(mine, R.id.tv_browse_count_hint));

        mine.requireView().findViewById(R.id.rl_redemption_code).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        RedemptionCodeActivity redeem = Robolectric.buildActivity(RedemptionCodeActivity.class, next).setup().get();
        ((EditText) redeem.findViewById(R.id.et_redemption_code)).setText("SPRING7");
        redeem.findViewById(R.id.btn_exchange).performClick();
        // The code is sent to the backend, and the activity finishes once it is redeemed.
        Screens.waitFor(redeem::isFinishing, "the code to be redeemed");
        comeBack();
        // After a redeemed code, the quota line shows the 7 VIP days, and its hint switches to the
        // remaining-days text.
        waitForText(mine, R.id.tv_browse_count, "7 days");
        assertEquals(app.getString(R.string.unlimited_privilege_remaining_days), text(mine, R.id.tv_browse_count_hint));

        // Logging out resets the nickname to the prompt and hides the quit row.
        mine.requireView().findViewById(R.id.rl_quit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.please_login), text(mine, R.id.tv_nick));
        assertEquals(View.GONE, mine.requireView().findViewById(R.id.rl_quit).getVisibility());
    }

    @Test
    public void aFilmWatchedElsewhereLowersTheQuotaShownOnReturn() {
        String phone = register("secret34");
        MineFragment mine = openMine();
        logIn(mine, phone, "secret34");
        waitForText(mine, R.id.tv_browse_count, REGISTERED_VIEWS + "/" + REGISTERED_VIEWS);

        // the player reports a play of a film
        MineFragmentTest.<WatchResultBean>await(cb -> DataSource.postWatch("f1", "8100", cb));
        comeBack();
        // One play reported for the account drops the quota from 5/5 to 4/5 once the screen
        // refreshes.
        waitForText(mine, R.id.tv_browse_count, (REGISTERED_VIEWS - 1) + "/" + REGISTERED_VIEWS);
    }

    @Test
    public void theEarnMoneyRowShowsOnlyOnceTheServerOpensIt() {
        // An empty switch value keeps the earn-money row hidden on the first Me screen.
        CacheDiskStaticUtils.put("ERAN_MONEY_SWITCH", "");
        MineFragment closed = openMine();
        assertEquals(View.GONE, closed.requireView().findViewById(R.id.rl_eran_money).getVisibility());

        // the main page keeps the server's dictionary 5 s after it opens
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        // The switch turns to "open" once the dictionary is stored, which happens on the backend's
        // threads.
        Screens.waitFor(() -> "open".equals(CacheDiskStaticUtils.getString("ERAN_MONEY_SWITCH", "")), "the dictionary");
        // The row's visibility is checked on a newly opened Me screen, so the test goes back to
        // the Movies tab and taps Me again.
        main.get().onBackPressed();
        Screens.waitFor(() -> movies.getView() != null && movies.getView().isAttachedToWindow(), "the Movies tab again");
        MineFragment open = tapMine();
        View row = open.requireView().findViewById(R.id.rl_eran_money);
        assertEquals(View.VISIBLE, row.getVisibility());

        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The earn-money row navigates to the web page screen in the main navigation host.
        assertTrue(MediaScreens.shown(main.get(), R.id.nav_host_fragment) instanceof EarnMoneyWebViewFragment);
    }
}
