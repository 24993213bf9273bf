/*
 * Shows the promotion screen: the user's invite code, view counts, level badge and the reward
 * rules for each level. initData starts two separate requests. The user-info request runs only
 * when a user id is stored; it saves the returned record, and updateUi then reads that record back
 * from DbUtils. The level-rules request caches its list under "LEVEL_INFO" on success and reads
 * that cache on failure, so updateLevelInfo can show the last known rules without a network. Both
 * callbacks write to views looked up in initView, so those lookups must happen first.
 */
package com.daldeno.huluflix.moviebox.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.daldeno.huluflix.moviebox.APP;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.bean.ResultBean;
import com.daldeno.huluflix.moviebox.bean.UserBean;
import com.daldeno.huluflix.moviebox.bean.UserLevelBean;
import com.daldeno.huluflix.moviebox.datasource.DataSource;
import com.daldeno.huluflix.moviebox.utils.AppConfig;
import com.daldeno.huluflix.moviebox.utils.DbUtils;
import com.daldeno.huluflix.moviebox.utils.DialogUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SpreadActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout mLlPromotion;
    private TextView mTvAdRole;
    private TextView mTvPromotionRole;
    private TextView mTvMyPromotion;
    private TextView mTvMyPromotionCode;
    private TextView mTvViewCount;
    private TextView mTvLaveViewCount;
    private TextView mTvLaveTudiCount;
    private ImageView mIvLevel;
    private ImageView mIvBack;

    private TextView mTvLevel0;
    private TextView mTvLevel1;
    private TextView mTvLevel2;
    private TextView mTvLevel3;
    private TextView mTvLevel4;
    private TextView mTvLevel5;

    public static void startMe(Context context) {
        context.startActivity(new Intent(context, SpreadActivity.class));
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarColor(R.color.main_title_bg).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.abc_promotion;
    }

    @Override
    protected void initView() {

        mLlPromotion = findViewById(R.id.linearLayout);
        mLlPromotion.setOnClickListener(this);

        mTvMyPromotion = findViewById(R.id.promotion_my_t);
        mTvMyPromotion.setOnClickListener(this);

        mTvMyPromotionCode = findViewById(R.id.tv_promotion_invite);
        mTvViewCount = findViewById(R.id.promot_move_t1);
        mTvLaveViewCount = findViewById(R.id.promot_move_t2);
        mTvLaveTudiCount = findViewById(R.id.tv_promotion_lave);
        mIvLevel = findViewById(R.id.iv_promotion_level);
        mIvBack = findViewById(R.id.promotion_back);

        mTvPromotionRole = findViewById(R.id.tv_promotion_role);
        mTvLevel0 = findViewById(R.id.tv_level_0);
        mTvLevel1 = findViewById(R.id.tv_level_1);
        mTvLevel2 = findViewById(R.id.tv_level_2);
        mTvLevel3 = findViewById(R.id.tv_level_3);
        mTvLevel4 = findViewById(R.id.tv_level_4);
        mTvLevel5 = findViewById(R.id.tv_level_5);
        mTvAdRole = findViewById(R.id.tv_ad_role);
    }

    @Override
    protected void initData() {
        mIvBack.setOnClickListener(this);

        // With no stored user id, no request is made and updateUi is never called from here, so
        // the user fields keep their layout text.
        if (!TextUtils.isEmpty(DbUtils.getUserInfo4Db().getUserId())) {
            DialogUtil.createLoadingDialog(this);
            DataSource.getUserInfo(new Callback<UserBean>() {
                @Override
                public void onResponse(Call<UserBean> call, Response<UserBean> response) {
                    DialogUtil.closeLoadingDialog(SpreadActivity.this);
                    // If the response fails or has no model, the dialog closes but updateUi is
                    // skipped. A network failure, by contrast, still runs updateUi with whatever
                    // record is stored locally.
                    if (response.isSuccessful() && response.body().model != null) {
                        // The record is saved before updateUi runs, because updateUi reads only
                        // from DbUtils and would otherwise show the old values.
                        DbUtils.saveUserInfo(response.body().model);
                        AppConfig.setAdSwitch(response.body().model.adFreeEndTime);

                        updateUi();
                    }
                }

                @Override
                public void onFailure(Call<UserBean> call, Throwable t) {
                    updateUi();
                    DialogUtil.closeLoadingDialog(SpreadActivity.this);
                }
            });
        }

        DataSource.postPromotionRole(new Callback<ResultBean<UserLevelBean>>() {
            @Override
            public void onResponse(Call<ResultBean<UserLevelBean>> call, Response<ResultBean<UserLevelBean>> response) {
                if (response.isSuccessful() && response.body().model != null) {
                    // A copy of the list is cached on a separate thread while the UI updates from
                    // the response list itself.
                    new Thread(() -> APP.mACache.put("LEVEL_INFO", new ArrayList<>(response.body().model))).start();
                    runOnUiThread(() -> updateLevelInfo(response.body().model));
                }

            }

            @Override
            public void onFailure(Call<ResultBean<UserLevelBean>> call, Throwable t) {
                // updateLevelInfo ignores a null or empty list, so if the cache holds nothing
                // usable the level texts stay as laid out.
                runOnUiThread(() -> updateLevelInfo((List<UserLevelBean>) APP.mACache.getAsObject("LEVEL_INFO")));
            }
        });
    }

    /**
     * 刷新会员等级信息
     *
     * @param userLevelBeans 会员等级信息
     */
    private void updateLevelInfo(List<UserLevelBean> userLevelBeans) {
        // A null or empty list changes nothing, including the overall rule text.
        if (userLevelBeans != null && userLevelBeans.size() > 0) {
            int maxSpreadCount = 0;
            for (UserLevelBean bean : userLevelBeans) {
                // The range widths of all type 3 entries are summed. For example, ranges 0–5 and
                // 5–15 give 5 + 10 = 15, and that total goes into the rule text below. The sum is
                // taken before the name check, so skipped entries still count.
                if (bean.type == 3) {
                    int count = bean.scopeEnd - bean.scopeStart;
                    maxSpreadCount += count;
                }

                // "anonymous" and "register" have no text view, and unknown names are ignored.
                if ("anonymous".equals(bean.name)) {
                    continue;
                } else if ("register".equals(bean.name)) {
                    continue;
                } else if ("level1".equals(bean.name)) {
                    setLevelView(mTvLevel1, bean);
                } else if ("level2".equals(bean.name)) {
                    setLevelView(mTvLevel2, bean);
                } else if ("level3".equals(bean.name)) {
                    setLevelView(mTvLevel3, bean);
                } else if ("level4".equals(bean.name)) {
                    setLevelView(mTvLevel4, bean);
                } else if ("level5".equals(bean.name)) {
                    setLevelView(mTvLevel5, bean);
                } else if ("adInstall".equals(bean.name)) {
                    // The increment and its unit are HTML-escaped before being placed into the
                    // HTML-formatted string resource.
                    mTvAdRole.setText(Html.fromHtml(String.format(getString(R.string.promotion_task_description),
                            TextUtils.htmlEncode("+" + bean.increment + getUnit(bean.unit)))));
                }
            }

            mTvPromotionRole.setText(String.format(getString(R.string.text_promotion_rule), maxSpreadCount));
        }
    }

    /**
     * Unit codes: 1 is times, 2 is day, 3 is hour, 4 is minute. Any other code, such as 0 or 5,
     * falls back to day.
     */
    private String getUnit(int type) {
        String unit = getString(R.string.text_day);
        switch (type) {
            case 1:
                unit = getString(R.string.text_times);
                break;
            case 2:
                unit = getString(R.string.text_day);
                break;
            case 3:
                unit = getString(R.string.text_hour);
                break;
            case 4:
                unit = getString(R.string.text_minute);
                break;
        }

        return unit;
    }

    /**
     * 设置会员等级信息
     *
     * @param textView      控件
     * @param userLevelBean 会员等级信息
     */
    private void setLevelView(TextView textView, UserLevelBean userLevelBean) {
        String adOff;
        // A value of 999 or more is shown as unlimited. Otherwise, for example, increment 30 with
        // unit 2 gives "+30" followed by the day text.
        if (userLevelBean.increment >= 999) {
            adOff = getString(R.string.text_unlimited);
        } else {
            adOff = TextUtils.htmlEncode("+" + userLevelBean.increment + getUnit(userLevelBean.unit));
        }

        String views;
        if (userLevelBean.downloadIncrement >= 999) {
            views = getString(R.string.text_unlimited);
        } else {
            views = TextUtils.htmlEncode("+" + userLevelBean.downloadIncrement + getUnit(userLevelBean.downloadUnit));
        }

        // The first placeholder is the level's range width: scopeStart 10 and scopeEnd 30 give
        // "20". Every piece is either escaped or taken from resources before Html.fromHtml parses
        // the result.
        textView.setText(Html.fromHtml(String.format(getString(R.string.text_promotion_rule_level),
                TextUtils.htmlEncode((userLevelBean.scopeEnd - userLevelBean.scopeStart) + ""),
                adOff, views)));
    }

    /**
     * 刷新ui相关信息
     */
    private void updateUi() {
        // Posted through runOnUiThread so it can be called from the network callbacks whatever
        // thread they run on.
        runOnUiThread(() -> {
            mTvMyPromotionCode.setText(DbUtils.getUserInfo4Db().getInvitationCode() + "");
            mTvLaveTudiCount.setText(String.format(getString(R.string.next_level_man), DbUtils.getUserInfo4Db().getNextLevelTudis()));

            // Above 200 views, the counts are shown as unlimited, and the next-level text set just
            // above is overwritten.
            if (DbUtils.getUserInfo4Db().getViews() > 200) {
                mTvViewCount.setText(getString(R.string.text_unlimited));
                mTvLaveViewCount.setText(getString(R.string.text_unlimited));
                mTvLaveTudiCount.setText(R.string.text_unlimited_views);
            } else {
                mTvViewCount.setText(DbUtils.getUserInfo4Db().getViews() + "");
                int surplusViews = DbUtils.getUserInfo4Db().getSurplusViews();
                // A negative remaining count is shown as 0; for example, -3 displays "0".
                mTvLaveViewCount.setText((surplusViews >= 0 ? surplusViews : 0) + "");
            }

            String levelStr = DbUtils.getUserInfo4Db().getLevel() + "";
            if (!TextUtils.isEmpty(levelStr)) {
                try {
                    int level = Integer.valueOf(levelStr);
                    // A level outside 0 to 5 matches no case and leaves the icon as it was.
                    switch (level) {
                        case 0:
                            mIvLevel.setBackgroundResource(R.drawable.icon_promotion_level_0);
                            break;
                        case 1:
                            mIvLevel.setBackgroundResource(R.drawable.icon_promotion_level_1);
                            break;
                        case 2:
                            mIvLevel.setBackgroundResource(R.drawable.icon_promotion_level_2);
                            break;
                        case 3:
                            mIvLevel.setBackgroundResource(R.drawable.icon_promotion_level_3);
                            break;
                        case 4:
                            mIvLevel.setBackgroundResource(R.drawable.icon_promotion_level_4);
                            break;
                        case 5:
                            mIvLevel.setBackgroundResource(R.drawable.icon_promotion_level_5);
                            break;
                    }
                } catch (Exception e) {
                    // non-numeric level: keep the current icon
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back icon, the my-promotion text and the promotion layout have this listener;
        // the layout opens the share screen.
        switch (v.getId()) {
            case R.id.promotion_back:
                finish();
                break;
            case R.id.promotion_my_t:
                MySpreadActivity.startMe(this);
                break;
            case R.id.linearLayout:
                ShareActivity.startMe(this);
                break;
        }
    }

}
