/*
 * Checks the promotion screens. An inviter with one invitee must reach level 1 and see the code,
 * the counts, the next-level text, the level icon and the level rules. The invitee list must show
 * that invitee's masked phone number and today's registration date. With no invitees the list
 * stays empty and shows its empty view, and a signed-out user sees the rules without a loading
 * dialog left open.
 */
package com.daldeno.huluflix.moviebox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.Screens;
import com.daldeno.huluflix.moviebox.utils.DbUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class SpreadActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Every test starts signed out; each one then registers and signs in as it needs.
        Accounts.signedOut();
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * The rules are HTML strings, so the expected text is rendered the same way the TextView shows
     * it, with the markup removed.
     */
    private static String html(String source) {
        return Html.fromHtml(source).toString();
    }

    @Test
    public void aUserWithOneInviteeSeesLevelOneAndTheInviteeInTheList() {
        String inviter = Accounts.newPhone();
        Accounts.register(inviter, "secret12", "");
        Accounts.signIn(inviter, "secret12");
        String code = DbUtils.getUserInfo4Db().getInvitationCode();
        String invitee = Accounts.newPhone();
        // Passing the inviter's code ties the new account to the signed-in inviter.
        Accounts.register(invitee, "secret12", code);

        SpreadActivity spread = Robolectric.buildActivity(SpreadActivity.class).setup().get();
        // Both the stored level and the rules text load asynchronously, so the wait covers both.
        Screens.waitFor(() -> DbUtils.getUserInfo4Db().getLevel() == 1 && text(spread, R.id.tv_level_1).length() > 0,
                "the user's level and the level rules");
        assertEquals(code, text(spread, R.id.tv_promotion_invite));
        assertEquals("10", text(spread, R.id.promot_move_t1));
        assertEquals("10", text(spread, R.id.promot_move_t2));
        // At level 1 the next-level text names level 2.
        assertEquals(String.format(app.getString(R.string.next_level_man), 2), text(spread, R.id.tv_promotion_lave));
        // The level icon is checked by the resource id its background drawable was created from.
        assertEquals(R.drawable.icon_promotion_level_1,
                shadowOf(spread.findViewById(R.id.iv_promotion_level).getBackground()).getCreatedFromResId());
        assertEquals(html(String.format(app.getString(R.string.text_promotion_rule_level), "1", "+10/day", "+5/day")),
                text(spread, R.id.tv_level_1));
        // The last level's rule shows the unlimited text in both allowance places.
        assertEquals(html(String.format(app.getString(R.string.text_promotion_rule_level), "979",
                app.getString(R.string.text_unlimited), app.getString(R.string.text_unlimited))), text(spread, R.id.tv_level_5));

        spread.findViewById(R.id.promotion_my_t).performClick();
        Intent mine = shadowOf(spread).getNextStartedActivity();
        MySpreadActivity list = Robolectric.buildActivity(MySpreadActivity.class, mine).setup().get();
        RecyclerView invitees = list.findViewById(R.id.child_promotion_r);
        Screens.waitFor(() -> invitees.getAdapter().getItemCount() == 1, "the invitees");
        // The RecyclerView creates its rows only after it is measured and laid out.
        invitees.measure(0, 0);
        invitees.layout(0, 0, 1080, 1920);
        View row = invitees.getChildAt(0);
        // The number is masked as its first three digits, four asterisks and its last two;
        // 13812345678 shows as "138****78".
        assertEquals(invitee.substring(0, 3) + "****" + invitee.substring(invitee.length() - 2),
                ((TextView) row.findViewById(R.id.phone_number)).getText().toString());
        // The row's time only has to start with today's date in yyyy-MM-dd form, so the time of
        // day is not compared.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertTrue(((TextView) row.findViewById(R.id.register_time)).getText().toString().startsWith(today));
        assertEquals(View.GONE, list.findViewById(R.id.history_empty_l).getVisibility());
    }

    @Test
    public void withoutInviteesTheListStaysEmptyAndNoLoadingIsLeftOpen() {
        String phone = Accounts.newPhone();
        Accounts.register(phone, "secret12", "");
        Accounts.signIn(phone, "secret12");

        MySpreadActivity list = Robolectric.buildActivity(MySpreadActivity.class).setup().get();
        // The newest dialog right after setup is taken as the list's loading dialog; its closing
        // marks the end of the request.
        Dialog loading = ShadowDialog.getLatestDialog();
        Screens.waitFor(() -> !loading.isShowing(), "the invitees' answer");
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.child_promotion_r)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.findViewById(R.id.history_empty_l).getVisibility());

        Accounts.signedOut();
        SpreadActivity spread = Robolectric.buildActivity(SpreadActivity.class).setup().get();
        Screens.waitFor(() -> text(spread, R.id.tv_level_1).length() > 0, "the level rules");
        Dialog latest = ShadowDialog.getLatestDialog();
        // Passes if the newest dialog is still the list's own or if it is not showing, so the
        // signed-out promotion page leaves no loading dialog open.
        assertFalse(latest != loading && latest.isShowing());
    }
}
