/*
 * Tests LoginTwoActivity against the backend: a good login, registration started from the login
 * screen, the checks made before any request, and the show-password toggle. Each test starts
 * signed out. Accounts creates real accounts, and Backend.get() exposes the SMS codes and the
 * recorded calls. Toasts are read from ShadowToast, and screens started for a result are replayed
 * by hand with receiveResult.
 */
package com.daldeno.huluflix.moviebox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.Screens;
import com.daldeno.huluflix.moviebox.modules.main.view.MainPageActivity;
import com.daldeno.huluflix.moviebox.utils.DbUtils;
import com.daldeno.huluflix.moviebox.utils.MMKVUtils;
import com.daldeno.huluflix.moviebox.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class LoginTwoActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Accounts.signedOut();
    }

    private static LoginTwoActivity loginScreen() {
        return Robolectric.buildActivity(LoginTwoActivity.class).setup().get();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * The toast text arrives asynchronously after the backend answers, so it is polled for rather
     * than read once.
     */
    private static void waitForToast(String text) {
        Screens.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()), "the toast \"" + text + "\"");
    }

    @Test
    public void loginStoresTheTokenAndTheUserThenOpensTheMainPage() {
        String phone = Accounts.newPhone();
        Accounts.register(phone, "secret12", "");
        LoginTwoActivity login = loginScreen();

        type(login, R.id.EnterAccount, phone);
        type(login, R.id.EnterPassword, "secret12");
        login.findViewById(R.id.Enter_Login).performClick();
        Screens.waitFor(login::isFinishing, "the login");

        // The token is stored twice, in MMKV and in the user row, and both must hold the same
        // value with the Bearer prefix.
        String token = MMKVUtils.getString("TOKEN", "");
        assertTrue(token.startsWith("Bearer "));
        assertEquals(token, DbUtils.getUserInfo4Db().getToken());
        assertEquals(phone, DbUtils.getUserInfo4Db().getUserName());
        // The stored password is the cryptMd5 hash, not the typed text.
        assertEquals(Utils.cryptMd5("secret12"), DbUtils.getUserInfo4Db().getPassword());
        assertFalse(DbUtils.getUserInfo4Db().getUserId().isEmpty());
        assertEquals(MainPageActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registrationRefusesAWrongCodeAndTheNewAccountIsLoggedInAtOnce() {
        LoginTwoActivity login = loginScreen();
        login.findViewById(R.id.JoinMember).performClick();
        // Registration is started for a result, and the same intent is handed back to the login
        // screen below.
        ShadowActivity.IntentForResult asked = shadowOf(login).getNextStartedActivityForResult();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, asked.intent).setup().get();

        String phone = Accounts.newPhone();
        type(register, R.id.register_phone_p, phone);
        register.findViewById(R.id.Get_Verification_number).performClick();
        waitForToast(app.getString(R.string.verification_code_sent_successfully));
        assertFalse(register.findViewById(R.id.Get_Verification_number).isEnabled());
        // The backend recorded this code when the send request came in.
        String code = Backend.get().smsCode(phone);

        // This picks a code that always differs from the real one. If the real code is 000000 it
        // types 111111; otherwise it types 000000.
        type(register, R.id.Enter_Verification_number, code.equals("000000") ? "111111" : "000000");
        type(register, R.id.register_passwrod_p, "secret12");
        register.findViewById(R.id.register_phone_commit_b).performClick();
        waitForToast("wrong verification code");
        assertFalse(register.isFinishing());

        type(register, R.id.Enter_Verification_number, code);
        register.findViewById(R.id.register_phone_commit_b).performClick();
        Screens.waitFor(register::isFinishing, "the registration");
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());

        Intent result = shadowOf(register).getResultIntent();
        // Passing the result back makes the login screen sign in with the new account on its own.
        shadowOf(login).receiveResult(asked.intent, Activity.RESULT_OK, result);
        Screens.waitFor(login::isFinishing, "the login with the new account");
        assertEquals(phone, DbUtils.getUserInfo4Db().getUserName());
        assertTrue(MMKVUtils.getString("TOKEN", "").startsWith("Bearer "));
    }

    @Test
    public void aBadPhoneOrPasswordIsRefusedOnTheScreenAndAWrongOneByTheServer() {
        LoginTwoActivity login = loginScreen();
        // The number of postLogin calls is recorded first, so the check at the end proves the
        // local refusals never reached the server.
        int asked = Backend.get().calls("postLogin").size();

        type(login, R.id.EnterAccount, "12ab");
        type(login, R.id.EnterPassword, "secret12");
        login.findViewById(R.id.Enter_Login).performClick();
        // "12ab" is refused as a phone number, synchronously, so the toast can be read without
        // waiting.
        assertEquals(app.getString(R.string.hint_input_phone_error), ShadowToast.getTextOfLatestToast());

        type(login, R.id.EnterAccount, "5550100");
        type(login, R.id.EnterPassword, "abc");
        login.findViewById(R.id.Enter_Login).performClick();
        assertEquals(app.getString(R.string.hint_register_pass), ShadowToast.getTextOfLatestToast());
        // Thirteen characters are refused with the same message as three, so the screen bounds the
        // password length at both ends.
        type(login, R.id.EnterPassword, "abcdefghijklm");
        login.findViewById(R.id.Enter_Login).performClick();
        assertEquals(app.getString(R.string.hint_register_pass), ShadowToast.getTextOfLatestToast());
        assertEquals(asked, Backend.get().calls("postLogin").size());

        // An eight-character password passes the local checks, so this attempt does reach the
        // server.
        type(login, R.id.EnterPassword, "wrong123");
        login.findViewById(R.id.Enter_Login).performClick();
        waitForToast("wrong phone number or password");
        assertFalse(login.isFinishing());
        // After the refused login no user row has been written, so the stored user name is empty.
        assertTrue(TextUtils.isEmpty(DbUtils.getUserInfo4Db().getUserName()));
    }

    @Test
    public void theEyeShowsAndHidesThePassword() {
        LoginTwoActivity login = loginScreen();
        TextView password = login.findViewById(R.id.EnterPassword);
        // Each click toggles the field's transformation: the first shows the text and the second
        // hides it again.
        login.findViewById(R.id.ShowPassword).performClick();
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        login.findViewById(R.id.ShowPassword).performClick();
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
