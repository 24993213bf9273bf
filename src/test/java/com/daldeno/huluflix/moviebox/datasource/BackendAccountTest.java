package com.daldeno.huluflix.moviebox.datasource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.daldeno.huluflix.moviebox.bean.AuthBean;
import com.daldeno.huluflix.moviebox.bean.DiscipleBean;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.bean.RestPasswordBean;
import com.daldeno.huluflix.moviebox.bean.UserBean;
import com.daldeno.huluflix.moviebox.bean.VerificationCodeBean;
import com.daldeno.huluflix.moviebox.bean.WatchResultBean;
import com.daldeno.huluflix.moviebox.models.UserInfo;
import com.daldeno.huluflix.moviebox.utils.AppConfig;
import com.daldeno.huluflix.moviebox.utils.DbUtils;
import com.daldeno.huluflix.moviebox.utils.MMKVUtils;
import com.daldeno.huluflix.moviebox.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import backend.Backend;

/** Account calls of DataSource against the in-process backend. */
@RunWith(RobolectricTestRunner.class)
public class BackendAccountTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = Net.backend();
        MMKVUtils.save("TOKEN", "");
        DbUtils.deleteUserInfo();
    }

    private static Map<String, String> form(String... pairs) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put(pairs[i], pairs[i + 1]);
        return map;
    }

    private static AuthBean login(String phone, String password) {
        return Net.await(cb -> DataSource.postLogin(form("phonenum", phone, "password", Utils.cryptMd5(password)), cb));
    }

    private static AuthBean register(String phone, String password, String code) {
        return Net.await(cb -> DataSource.postRegister(
                form("phonenum", phone, "password", Utils.cryptMd5(password), "verificationCode", code), cb));
    }

    private String sendCode(String phone, String biz) {
        VerificationCodeBean sent = Net.await(cb -> DataSource.postSms(form("phonenum", phone, "biz", biz), cb));
        assertEquals("SEND_SUCCESS", sent.model);
        return backend.smsCode(phone);
    }

    /** A new account signed in as the login screen keeps it. */
    private void signUp(String phone) {
        DataSource.getToken();
        AuthBean auth = register(phone, "secret1", sendCode(phone, "USER_REGISTER"));
        MMKVUtils.save("TOKEN", "Bearer " + auth.model.accessToken);
    }

    @Test
    public void anonymousTokenIsStoredWithItsUser() {
        String token = DataSource.getToken();
        assertTrue(token.startsWith("Bearer "));
        assertEquals(token, MMKVUtils.getString("TOKEN", ""));
        UserInfo stored = DbUtils.getUserInfo4Db();
        assertEquals(token, stored.getToken());
        UserBean user = Net.await(DataSource::getUserInfo);
        assertEquals(stored.getUserId(), user.model.userId);
        assertEquals(3, user.model.views);
    }

    @Test
    public void loginRefusesAWrongPasswordAndItsTokenServesTheUserAndInvitees() {
        AuthBean wrong = login("5550100", "secret9");
        assertEquals(400, wrong.status);
        assertEquals("wrong phone number or password", wrong.message);

        AuthBean auth = login("5550100", "demo1234");
        MMKVUtils.save("TOKEN", "Bearer " + auth.model.accessToken);
        UserInfo user = DbUtils.getUserInfo4Db();
        user.setUserId(auth.model.userId);
        user.save();
        boolean[] done = {false};
        DbUtils.getUserInfo(() -> done[0] = true);
        Net.idleUntil(() -> done[0]);
        UserInfo stored = DbUtils.getUserInfo4Db();
        assertEquals(1, stored.getLevel());
        assertEquals(10, stored.getViews());
        assertEquals(2, stored.getNextLevelTudis());

        DiscipleBean invitees = Net.await(cb -> DataSource.getDisciple(form("userId", auth.model.userId), cb));
        assertEquals("555****01", invitees.model.tudis.get(0).nickname);
    }

    @Test
    public void registrationTakesOnlyTheCodeThatWasSent() {
        DataSource.getToken();
        String code = sendCode("5550200", "USER_REGISTER");
        AuthBean refused = register("5550200", "secret1", code.equals("000000") ? "111111" : "000000");
        assertEquals(400, refused.status);
        assertNull(refused.model);
        AuthBean auth = register("5550200", "secret1", code);
        assertEquals(200, auth.status);
        assertFalse(auth.model.accessToken.isEmpty());
        assertEquals(200, login("5550200", "secret1").status);
    }

    @Test
    public void passwordResetRefusesAWrongCode() {
        String code = sendCode("5550101", "USER_MODIFY_PASS");
        Map<String, String> reset = form("phonenum", "5550101", "newPassword", Utils.cryptMd5("fresh12"));
        reset.put("verificationCode", code.equals("000000") ? "111111" : "000000");
        RestPasswordBean refused = Net.await(cb -> DataSource.postRestPassword(reset, cb));
        assertEquals(400, refused.status);
        reset.put("verificationCode", code);
        assertEquals(200, Net.<RestPasswordBean>await(cb -> DataSource.postRestPassword(reset, cb)).status);
        assertEquals(400, login("5550101", "demo1234").status);
        assertEquals(200, login("5550101", "fresh12").status);
    }

    @Test
    public void watchesUseTheDailyQuotaUntilRefused() {
        signUp("5550300");
        int recorded = backend.calls("postWatch").size();
        for (int left = 4; left >= 0; left--) {
            WatchResultBean watch = Net.await(cb -> DataSource.postWatch("f1", "8100", cb));
            assertEquals(left, watch.data.surplusViews);
        }
        WatchResultBean refused = Net.await(cb -> DataSource.postWatch("f1", "8100", cb));
        assertEquals(400, refused.status);
        assertEquals(0, refused.data.surplusViews);
        assertEquals(recorded + 6, backend.calls("postWatch").size());
        assertEquals("f1", backend.calls("postWatch").get(recorded).args.get(0));
    }

    @Test
    public void activationCodeTurnsAdsOffOnlyOnce() {
        signUp("5550400");
        UserBean vip = Net.await(cb -> DataSource.postExchange("WELCOME7", cb));
        assertEquals(7, vip.model.displayDays);
        UserBean again = Net.await(cb -> DataSource.postExchange("WELCOME7", cb));
        assertEquals(400, again.status);
        assertNull(again.model);

        NewsInfo[] loaded = {null};
        DataSource.getSingleNews("f1", "8100", new BaseDataLoadListener<NewsInfo>() {
            @Override
            public void onLoadSuccess(NewsInfo info) {
                loaded[0] = info;
            }

            @Override
            public void onLoadFailure(String message) {
            }
        });
        Net.idleUntil(() -> loaded[0] != null);
        assertFalse(AppConfig.getAdSwitch());
    }
}
