/*
 * Shows the user's invitation code with a QR code for their share link, and lets them copy and
 * share that link or share a screenshot of the screen. initData reads the invitation code from the
 * stored user record and draws the QR code from cached share settings first. It then asks the
 * server for fresh settings, caches them and redraws. The share URL is a format template filled
 * with the invitation code and then the channel. The inviteCode field and the SHARE_URL,
 * SHARE_CHANNEL and SHARE_DES cache keys are written during setup and read by the click handlers.
 */
package com.daldeno.huluflix.moviebox.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.daldeno.huluflix.moviebox.APP;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.bean.ShareBean;
import com.daldeno.huluflix.moviebox.datasource.DataSource;
import com.daldeno.huluflix.moviebox.utils.DbUtils;
import com.daldeno.huluflix.moviebox.utils.Logger;
import com.daldeno.huluflix.moviebox.utils.QRCodeUtil;
import com.daldeno.huluflix.moviebox.utils.ToastUtils;
import com.daldeno.huluflix.moviebox.utils.Utils;

import gdut.bsx.share2.Share2;

import java.io.File;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShareActivity extends BaseActivity implements View.OnClickListener {
    private TextView mCode;
    private TextView mTvShareContext;
    /**
     * Set in initData and reused by every later URL build, so the click handlers depend on
     * initData having run first.
     */
    private String inviteCode;
    private ImageView mBack;
    private TextView mTvSaveImage;
    private TextView mTvSaveLink;
    private ImageView mQRCode;
    private ImageView mIvGetFreeVip;
    private TextView mTvScanCodeDownload;

    /**
     * Launches this screen with no extras; everything it shows comes from the stored user record
     * and the cache.
     */
    public static void startMe(Context context) {
        Intent intent = new Intent(context, ShareActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.abc_my_code_shared;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarColor(R.color.main_title_bg).init();
    }

    @Override
    protected void initView() {
        // Opening the screen is reported both to the analytics SDK and to the app's own report
        // endpoint.
        MobclickAgent.onEvent(this, "umeng_myshare_open");
        DataSource.postReport("MYSHARE_OPEN", new HashMap<>());
        mCode = findViewById(R.id.put_t);
        mQRCode = findViewById(R.id.qr_i);
        mBack = findViewById(R.id.code_back);
        mTvSaveImage = findViewById(R.id.screencap_b);
        mTvSaveLink = findViewById(R.id.copy_down_t);
        mTvShareContext = findViewById(R.id.tv_offical_web);
        mTvScanCodeDownload = findViewById(R.id.tv_scan_code_title);
        // The scan_code_download string is a format that receives the app name.
        mTvScanCodeDownload.setText(String.format(getString(R.string.scan_code_download), getString(R.string.app_name)));
        mIvGetFreeVip = findViewById(R.id.iv_vip_tutorial);
        mIvGetFreeVip.setOnClickListener(this);
    }

    @Override
    protected void initData() {

        // The invitation code comes from the locally stored user record, not from the network.
        inviteCode = DbUtils.getUserInfo4Db().getInvitationCode();
        mCode.setText(inviteCode);
        mBack.setOnClickListener(this);
        mTvSaveLink.setOnClickListener(this);
        mTvSaveImage.setOnClickListener(this);
        String url = APP.mACache.getAsString("SHARE_URL");
        if (TextUtils.isEmpty(url)) {
            url = DbUtils.getUserInfo4Db().getShareDomain();
            if (TextUtils.isEmpty(url)) {
                url = "http://www.share.example/?inviteCode=%s&channel=%s";
            }
        }
        String channel = APP.mACache.getAsString("SHARE_CHANNEL");
        // Draws a first QR code from cached values, so a code is visible before the server
        // replies. Size 200, the launcher icon and 0.2f are passed straight to QRCodeUtil.
        mQRCode.setImageBitmap(QRCodeUtil.createQRCodeBitmap(String.format(url, inviteCode, channel), 200,
                BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher), 0.2f));
        // Refreshes the share settings from the server; on success the callback rewrites the cache
        // and redraws the QR code and the share text.
        DataSource.postGetShare(new retrofit2.Callback<ShareBean>() {
            @Override
            public void onResponse(Call<ShareBean> call, Response<ShareBean> response) {
                // Unsuccessful HTTP responses and replies with a null model change nothing, and
                // the cached QR code stays on screen.
                if (response.isSuccessful()) {
                    if (response.body().model != null) {
                        APP.mACache.put("SHARE_DES", response.body().model.description);
                        // The cached URL is the decrypted value with two trailing spaces appended.
                        // The redraw below formats the decrypted value without them.
                        APP.mACache.put("SHARE_URL", Utils.decryptString(response.body().model.shareUrl) + "  ");
                        APP.mACache.put("SHARE_CHANNEL", response.body().model.channel);

                        // Follows the same fallback chain as initData, but starts from the fresh
                        // server URL instead of the cache.
                        String url = Utils.decryptString(response.body().model.shareUrl);
                        // The channel is read back from the cache entry written just above, so it
                        // matches this response.
                        String channel = APP.mACache.getAsString("SHARE_CHANNEL");
                        if (TextUtils.isEmpty(url)) {
                            url = DbUtils.getUserInfo4Db().getShareDomain();
                            if (TextUtils.isEmpty(url)) {
                                url = "http://www.share.example/?inviteCode=%s&channel=%s";
                            }
                        }
                        mQRCode.setImageBitmap(QRCodeUtil.createQRCodeBitmap(String.format(url, inviteCode, channel), 200,
                                BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher), 0.2f));
                        // An empty server description falls back to the bundled promotion text.
                        if (!TextUtils.isEmpty(response.body().model.description)) {
                            mTvShareContext.setText(response.body().model.description);
                        } else {
                            mTvShareContext.setText(String.format(getString(R.string.promotion_info_text)));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ShareBean> call, Throwable t) {
                // A network failure leaves the QR code drawn from cache and hands off to
                // Utils.getDynamicDomain(true).
                Utils.getDynamicDomain(true);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_vip_tutorial:
            case R.id.tv_vip_tutorial:
                VipTutorialActivity.startMe(this);
                break;
            case R.id.code_back:
                finish();
                break;
            case R.id.screencap_b:
                saveQRImg();
                break;
            case R.id.copy_down_t:
                // Copy-link flow: rebuild the link with the same fallback chain, wrap it in
                // promotion text, put it on the clipboard, then open the system share sheet.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                String baseUrl = APP.mACache.getAsString("SHARE_URL"); //http://xxx.xxx.xxx/?inviteCode=%s&channel=%s
                if (TextUtils.isEmpty(baseUrl)) {
                    baseUrl = DbUtils.getUserInfo4Db().getShareDomain();
                    if (TextUtils.isEmpty(baseUrl)) {
                        baseUrl = "http://www.share.example/?inviteCode=%s&channel=%s";
                    }
                }
                String channel = APP.mACache.getAsString("SHARE_CHANNEL");
                // promotion_info is a format string that receives the app name and then the
                // filled-in link.
                String url = String.format(getString(R.string.promotion_info), getString(R.string.app_name),
                        String.format(baseUrl, inviteCode, channel));
                // The analytics event value is the link followed by "_" and the current time in
                // milliseconds.
                MobclickAgent.onEvent(getApplicationContext(), "user_share_url", String.format(baseUrl, inviteCode, channel) + "_" + System.currentTimeMillis());
                Logger.e("makati", "user_share_url" + String.format(baseUrl, inviteCode, channel));
                ClipData clip = ClipData.newPlainText("Label", url);
                clipboard.setPrimaryClip(clip);
                ToastUtils.showShort(this, R.string.share_link_copy);
                MobclickAgent.onEvent(getApplicationContext(), "umeng_myshare_shareurl");
                String des = APP.mACache.getAsString("SHARE_DES");
                // The shared text is the promotion text with the cached server description
                // appended directly after it, with no separator.
                shareText(getString(R.string.share_to), url + des);
                DataSource.postReport("MYSHARE_SHAREURL", new HashMap<>());

                Utils.getAdsInfo();
                break;
            default:
                break;
        }
    }

    private void saveQRImg() {
        // Asks for storage permission first; when it is granted, captures the whole window and
        // saves it as an image before offering to share it.
        RxPermissions rxPermissions = new RxPermissions(ShareActivity.this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        // Uses the decor view so the capture includes the whole window, QR code
                        // and invitation code included.
                        View view = getWindow().getDecorView();
                        view.setDrawingCacheEnabled(true);
                        view.buildDrawingCache();
                        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
                        // The image is saved to a "caocao" folder under the download library's
                        // default save root.
                        String destDir = FileDownloadUtils.getDefaultSaveRootPath() + File.separator + "caocao";
                        String destFile = Utils.saveImageToGallery(getApplicationContext(), destDir, bitmap);
                        MobclickAgent.onEvent(getApplicationContext(), "umeng_myshare_shareimg");
                        DataSource.postReport("MYSHARE_SHAREIMG", new HashMap<>());
                        // An empty path means nothing was saved, so the share step is skipped, but
                        // the analytics events above are still sent.
                        if (!TextUtils.isEmpty(destFile)) {
                            shareImg(destFile);
                        }
                        Utils.getAdsInfo();
                    } else {
                        ToastUtils.showShort(ShareActivity.this, getString(R.string.qr_save_cancel));
                    }
                });
    }

    /**
     * Sends plain text through the Share2 system chooser with the given title. After launching it,
     * sets APP.canShowBackAd to false.
     */
    private void shareText(String title, String content) {
        Share2 share2 = new Share2.Builder(this)
                .setContentType("text/plain")
                .setTextContent(content)
                .setTitle(title)
                .build();
        share2.shareBySystem();
        APP.canShowBackAd = false;
    }

    /**
     * Builds an ACTION_SEND intent for the saved image and shows it in a chooser titled share_to.
     */
    private void shareImg(String imgPath) {
        File file = new File(imgPath);
        Uri uri = null;
        uri = Uri.fromFile(file);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            // setFlags replaces any flags on the intent, so the read grant is its only flag.
            shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri fileUri = FileProvider.getUriForFile(getApplicationContext(), Utils.getHostPkgName(getApplicationContext()) + ".android7.fileprovider", file);
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
            shareIntent.setDataAndType(fileUri, "image/*");
        } else {
            shareIntent.setDataAndType(uri, "image/*");
        }
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share_to)));
    }

}
