/*
 * Tests the password-reset screen against the backend. It covers sending the SMS code, the send
 * button's 120-second countdown, length checks on the new password, refusals from the server, and
 * handing the result back to the login screen. Each test starts signed out and registers its own
 * phone number through Accounts. sendCode clears old toasts, so only the newest success toast
 * satisfies its wait. Looper time is moved by hand to step the countdown.
 */
package com.daldeno.huluflix.moviebox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.Screens;
import com.daldeno.huluflix.moviebox.utils.DbUtils;
import com.daldeno.huluflix.moviebox.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Accounts.signedOut();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private void sendCode(ForgetPasswordActivity reset, String phone) {
        type(reset, R.id.register_phone_p, phone);
        // Without this reset, the success toast from an earlier send would satisfy the wait at
        // once.
        ShadowToast.reset();
        reset.findViewById(R.id.Get_Verification_number).performClick();
        String sent = app.getString(R.string.verification_code_sent_successfully);
        Screens.waitFor(() -> sent.equals(ShadowToast.getTextOfLatestToast()), "the code to be sent");
    }

    @Test
    public void aNewPasswordSetWithTheSmsCodeLogsIn() {
        String phone = Accounts.newPhone();
        Accounts.register(phone, "oldpass1", "");
        LoginTwoActivity login = Robolectric.buildActivity(LoginTwoActivity.class).setup().get();
        login.findViewById(R.id.GetPassword).performClick();
        // The login screen starts the reset for a result, so the same intent is kept for
        // receiveResult later.
        ShadowActivity.IntentForResult asked = shadowOf(login).getNextStartedActivityForResult();
        ForgetPasswordActivity reset = Robolectric.buildActivity(ForgetPasswordActivity.class, asked.intent).setup().get();

        sendCode(reset, phone);
        assertEquals(String.format(app.getString(R.string.text_send_ver), phone),
                ((TextView) reset.findViewById(R.id.get_password_edit_t)).getText().toString());
        type(reset, R.id.Enter_Verification_number, Backend.get().smsCode(phone));
        // The 13-character password is refused by the screen with hint_register_pass, and the
        // screen stays open.
        type(reset, R.id.register_passwrod_p, "newpassword13");
        reset.findViewById(R.id.Finsh_B).performClick();
        assertEquals(app.getString(R.string.hint_register_pass), ShadowToast.getTextOfLatestToast());
        assertFalse(reset.isFinishing());
        type(reset, R.id.register_passwrod_p, "newpass1");
        reset.findViewById(R.id.Finsh_B).performClick();
        Screens.waitFor(reset::isFinishing, "the reset");
        assertEquals(Activity.RESULT_OK, shadowOf(reset).getResultCode());

        // The reset's result intent goes back to login, which then logs in by itself. The stored
        // hash proves the new password was used.
        shadowOf(login).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(reset).getResultIntent());
        Screens.waitFor(login::isFinishing, "the login with the new password");
        assertEquals(phone, DbUtils.getUserInfo4Db().getUserName());
        assertEquals(Utils.cryptMd5("newpass1"), DbUtils.getUserInfo4Db().getPassword());
    }

    @Test
    public void theCodeCanBeAskedAgainAfterTwoMinutesAndTheWaitStartsOver() {
        String phone = Accounts.newPhone();
        Accounts.register(phone, "oldpass1", "");
        ForgetPasswordActivity reset = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        TextView send = reset.findViewById(R.id.Get_Verification_number);

        sendCode(reset, phone);
        assertFalse(send.isEnabled());
        // The button shows the remaining seconds and stays disabled while the countdown runs.
        assertEquals("120s", send.getText().toString());
        // 121 s of looper time is one tick past the 120 s countdown, so the button is enabled
        // again and shows its label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        assertTrue(send.isEnabled());
        assertEquals(app.getString(R.string.send_the_verification_code), send.getText().toString());

        sendCode(reset, phone);
        assertFalse(send.isEnabled());
        assertEquals("120s", send.getText().toString());
        // After a second send, 60 s is only half the restarted wait, so the button is still
        // disabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertFalse(send.isEnabled());
    }

    @Test
    public void anUnregisteredPhoneGetsNoCodeAndAWrongCodeSetsNoPassword() {
        ForgetPasswordActivity reset = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(reset, R.id.register_phone_p, Accounts.newPhone());
        reset.findViewById(R.id.Get_Verification_number).performClick();
        String failed = app.getString(R.string.hint_verification_code_send_error);
        Screens.waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast()), "the refusal");
        // A refused send starts no countdown, so the button stays enabled.
        assertTrue(reset.findViewById(R.id.Get_Verification_number).isEnabled());

        type(reset, R.id.register_phone_p, "5550100");
        type(reset, R.id.Enter_Verification_number, "123456x");
        type(reset, R.id.register_passwrod_p, "abc");
        reset.findViewById(R.id.Finsh_B).performClick();
        // A three-character password is refused by the screen with password_cannot_be_less before
        // any request is made.
        assertEquals(app.getString(R.string.password_cannot_be_less), ShadowToast.getTextOfLatestToast());

        type(reset, R.id.register_passwrod_p, "abcdef");
        reset.findViewById(R.id.Finsh_B).performClick();
        // The six-character password passes the screen's check, so the malformed code reaches the
        // server, which refuses it.
        Screens.waitFor(() -> "wrong verification code".equals(ShadowToast.getTextOfLatestToast()), "the server's refusal");
        assertFalse(reset.isFinishing());
    }
}
