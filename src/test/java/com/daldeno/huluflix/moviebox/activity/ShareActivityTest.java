/*
 * Checks the invite page of a freshly registered, signed-in user. The page must show the user's
 * invitation code and a QR code whose decoded text is the invite link. The copy button must put
 * the promotion text on the clipboard, show a toast, open a share chooser and report the share.
 * Picture sharing must ask for storage access, stop with a toast when it is denied, and send an
 * image through the file provider once it is granted.
 */
package com.daldeno.huluflix.moviebox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.Screens;
import com.daldeno.huluflix.moviebox.utils.DbUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/**
 * Native graphics mode is needed so the QR bitmap holds real pixels that ZXing can decode.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Each test signs in a new account, so a real invitation code exists in the local user record.
     */
    @Before
    public void setUp() {
        Accounts.signedOut();
        String phone = Accounts.newPhone();
        Accounts.register(phone, "secret12", "");
        Accounts.signIn(phone, "secret12");
    }

    /**
     * Reads the ARGB pixels of the view's bitmap into one int array, row by row, and hands them to
     * ZXing. The binarizer turns them black and white and the reader returns the encoded text.
     * This throws if the drawable is not a BitmapDrawable or if no QR code is found.
     */
    private static String scan(ImageView view) throws Exception {
        Bitmap qr = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    @Test
    public void theInvitePageShowsTheCodeAndAQrCodeOfTheLinkWhichIsCopiedAndShared() throws Exception {
        String code = DbUtils.getUserInfo4Db().getInvitationCode();
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        TextView description = share.findViewById(R.id.tv_offical_web);
        // The description arrives with the share settings, so the later checks wait on it.
        Screens.waitFor(() -> "Join me on the app".equals(description.getText().toString()), "the share settings");

        // The expected link joins the fake backend's base address with the user's code and the
        // local channel.
        String link = Backend.get().url() + "/web/share/invite?inviteCode=" + code + "&channel=local";
        assertEquals(code, ((TextView) share.findViewById(R.id.put_t)).getText().toString());
        assertEquals(link, scan(share.findViewById(R.id.qr_i)));

        share.findViewById(R.id.copy_down_t).performClick();
        // the cached link keeps two trailing spaces, which part it from the description in the shared text
        String text = String.format(app.getString(R.string.promotion_info), app.getString(R.string.app_name), link + "  ");
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(app.getString(R.string.share_link_copy), ShadowToast.getTextOfLatestToast());
        // The chooser wraps the actual send intent in EXTRA_INTENT. Its text is the clipboard text
        // followed directly by the description.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(text + "Join me on the app", send.getStringExtra(Intent.EXTRA_TEXT));
        // The share report may arrive after the click returns, so it is polled.
        Screens.waitFor(() -> Backend.get().calls("postReport").stream().anyMatch(c -> c.args.contains("MYSHARE_SHAREURL")),
                "the share report");
    }

    @Test
    public void thePictureIsSharedOnlyWithStorageAccess() {
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        // Access is denied first, so the click has to ask for it instead of sharing.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        share.findViewById(R.id.screencap_b).performClick();
        Screens.waitFor(() -> shadowOf(share).getLastRequestedPermission() != null, "the permission request");
        // The result is passed back by hand with -1, the value of a denied grant, which must end
        // in the cancel toast.
        share.onRequestPermissionsResult(shadowOf(share).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{-1});
        assertEquals(app.getString(R.string.qr_save_cancel), ShadowToast.getTextOfLatestToast());

        // Once access is granted, the same click goes straight to the chooser without a new
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        share.findViewById(R.id.screencap_b).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        assertNotNull(send.getData());
        // The image must be shared through the app's file provider authority as a content URI, not
        // through a file path.
        assertTrue(send.getData().toString().startsWith("content://" + app.getPackageName() + ".android7.fileprovider/"));
    }
}
