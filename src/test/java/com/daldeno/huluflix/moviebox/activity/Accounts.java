/*
 * Test helpers that create accounts on the backend and drive the login screen, working through the
 * app's own DataSource calls and stores. await blocks on an asynchronous Retrofit callback by
 * polling Screens.waitFor. register sends an SMS request first so the backend has a code, then
 * reads that code back from the backend and registers with it. signIn clears the stored token and
 * user before it logs in.
 */
package com.daldeno.huluflix.moviebox.activity;

import android.text.TextUtils;
import android.widget.EditText;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.Screens;
import com.daldeno.huluflix.moviebox.bean.AuthBean;
import com.daldeno.huluflix.moviebox.bean.VerificationCodeBean;
import com.daldeno.huluflix.moviebox.datasource.DataSource;
import com.daldeno.huluflix.moviebox.utils.DbUtils;
import com.daldeno.huluflix.moviebox.utils.MMKVUtils;
import com.daldeno.huluflix.moviebox.utils.Utils;

import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import backend.Backend;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Test helper: accounts on the backend, and signing in through the app's login screen. */
public final class Accounts {

    /**
     * The counter is seeded from the clock's last five decimal digits, and each call increments
     * it, so numbers never repeat within one JVM.
     */
    private static final AtomicInteger sNext = new AtomicInteger((int) (System.currentTimeMillis() % 100_000));

    private Accounts() {
    }

    /** A phone number no other test has registered (the backend keeps its accounts for the run). */
    public static String newPhone() {
        // The result is "77" followed by the counter padded to seven digits. A seed of 12345 gives
        // 770012346 on the first call. Past 9,999,999 the number would simply get longer.
        return "77" + String.format("%07d", sNext.incrementAndGet());
    }

    /** Starts a run as a fresh install: nothing signed in. */
    public static void signedOut() {
        // The token is set to empty rather than removed. The login tests read it back with an
        // empty default, and this also gives an empty string.
        MMKVUtils.save("TOKEN", "");
        DbUtils.deleteUserInfo();
    }

    /**
     * This turns a callback-style request into a blocking call. The response is kept when it
     * arrives, and onFailure throws AssertionError from inside the callback. It returns the first
     * response's body.
     */
    static <T> T await(Consumer<Callback<T>> request) {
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

    /** Registers a phone number with a password on the backend, as a user invited by inviteCode. */
    public static void register(String phone, String password, String inviteCode) {
        Map<String, String> sms = new HashMap<>();
        sms.put("phonenum", phone);
        sms.put("biz", "USER_REGISTER");
        Accounts.<VerificationCodeBean>await(cb -> DataSource.postSms(sms, cb));
        Map<String, String> form = new HashMap<>();
        form.put("phonenum", phone);
        // The password is hashed with the same Utils.cryptMd5 the login screen uses, so a later
        // sign-in with the plain password matches.
        form.put("password", Utils.cryptMd5(password));
        // This code exists only because postSms ran first and the backend recorded a code for this
        // phone number.
        form.put("verificationCode", Backend.get().smsCode(phone));
        form.put("inviteCode", inviteCode);
        AuthBean auth = Accounts.<AuthBean>await(cb -> DataSource.postRegister(form, cb));
        // Any status other than 200 fails the caller with the server's message.
        if (auth.status != 200) throw new AssertionError(auth.message);
    }

    /** Signs in on the login screen and waits until the server's record of the user is stored. */
    public static void signIn(String phone, String password) {
        // Signing out first means the wait below cannot be satisfied by a user record left over
        // from an earlier sign-in.
        signedOut();
        LoginTwoActivity login = Robolectric.buildActivity(LoginTwoActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.EnterAccount)).setText(phone);
        ((EditText) login.findViewById(R.id.EnterPassword)).setText(password);
        login.findViewById(R.id.Enter_Login).performClick();
        // Both conditions must hold. The screen finishing alone may happen before the user record
        // with its invitation code has been written.
        Screens.waitFor(() -> login.isFinishing() && !TextUtils.isEmpty(DbUtils.getUserInfo4Db().getInvitationCode()), "the login");
    }
}
