/*
 * Shows the user's account panel: the name, the viewing allowance or VIP days, member level icons,
 * and rows that open other screens. onCreateView inflates the layout. initView then looks up the
 * views, and initData wires the clickable ones to onClick and draws the panel once from the
 * locally stored UserInfo. onResume redraws the same fields through updateUserInfo, which repeats
 * that logic inside a DbUtils.getUserInfo callback. onClick sends each row id to an activity's
 * startMe or to a navigation action, and two rows count rapid taps in the shared lastClickTime and
 * clickCount fields.
 */
package com.daldeno.huluflix.moviebox.modules.mine.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.navigation.fragment.NavHostFragment;

import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.daldeno.huluflix.moviebox.APP;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.activity.AppLockActivity;
import com.daldeno.huluflix.moviebox.activity.LoginTwoActivity;
import com.daldeno.huluflix.moviebox.activity.MySpreadActivity;
import com.daldeno.huluflix.moviebox.activity.RedemptionCodeActivity;
import com.daldeno.huluflix.moviebox.activity.ShareActivity;
import com.daldeno.huluflix.moviebox.fragment.BaseFragment;
import com.daldeno.huluflix.moviebox.models.UserInfo;
import com.daldeno.huluflix.moviebox.utils.DbUtils;
import com.daldeno.huluflix.moviebox.utils.ToastUtils;

import timber.log.Timber;

public class MineFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Time of the last tap on a tap-counting view, in milliseconds from System.currentTimeMillis.
     * It starts at 0, so the first tap always falls outside the 1000 ms window.
     */
    private long lastClickTime;
    /**
     * Number of taps that each came within 1000 ms of the one before. The promote row and the head
     * image both use it, so quick taps that alternate between them add to the same count.
     */
    private int clickCount;

    private TextView mTvLogin;
    private RelativeLayout mRlPromotion;
    private RelativeLayout mRlMyFavorites;
    private LinearLayout mLlModuleOne;
    private LinearLayout mLlModuleThree;
    private LinearLayout mLlMiddlePromo;
    private RelativeLayout mRlDownload;
    private RelativeLayout mRlHistoricalRecord;
    private RelativeLayout mRlVipTutorial;
    private RelativeLayout mRlFeedback;
    private RelativeLayout mRlRedemptionCode;
    private RelativeLayout mRlMyPromotion;
    private RelativeLayout mRlQuit;
    private RelativeLayout mRlShareToFriends;
    private RelativeLayout mRlCommonProblem;
    private RelativeLayout mRlEarnMoney;
    private RelativeLayout mRlGroup;
    //设置应用密码
    private RelativeLayout mRlSetAppPassword;
    private ImageView mIvHead;
    private TextView mTvShowCount;
    private TextView mTvVipText;
    private ImageView mIvMemberLevel;
    private TextView mTvMemberLevel;
    private TextView mTvGetVip;
    private TextView mTvUserName;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public void  onCreate(Bundle savedInstanceState) {
        super. onCreate(savedInstanceState);
        getArguments();
    }
    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {

        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fra_mine, container, false);
        // initView must run before initData, which calls setOnClickListener on every view that
        // initView found.
        initView(view);
        initData();
        return view;
    }

    /**
     * Looks up each view by id. findViewById returns null for an id that fra_mine lacks, and only
     * the earn-money row is checked for null before use.
     */
    private void initView(View view) {
        mTvLogin = (TextView) view.findViewById(R.id.tv_login);
        mTvUserName = (TextView) view.findViewById(R.id.tv_nick);
        mTvShowCount = (TextView) view.findViewById(R.id.tv_browse_count);

        mLlMiddlePromo = (LinearLayout) view.findViewById(R.id.ll_middle_promo);
        mLlModuleOne = (LinearLayout) view.findViewById(R.id.ll_one);
        mLlModuleThree = (LinearLayout) view.findViewById(R.id.ll_three);

        mRlPromotion = (RelativeLayout) view.findViewById(R.id.rl_promote);
        mRlDownload = (RelativeLayout) view.findViewById(R.id.rl_download);
        mRlMyFavorites = (RelativeLayout) view.findViewById(R.id.rl_my_favor);
        mRlMyPromotion = (RelativeLayout) view.findViewById(R.id.rl_my_promotion);
        mRlVipTutorial = (RelativeLayout) view.findViewById(R.id.rl_vip_tutorial);
        mRlFeedback = (RelativeLayout) view.findViewById(R.id.rl_feedback);
        mRlEarnMoney = (RelativeLayout) view.findViewById(R.id.rl_eran_money);
        mRlShareToFriends = (RelativeLayout) view.findViewById(R.id.rl_share_to_friend);
        // The earn-money row is made visible only when the disk cache holds exactly "open" under
        // ERAN_MONEY_SWITCH. A missing key reads as "" and leaves the layout's own visibility in
        // place, and nothing here hides the row again.
        if (mRlEarnMoney != null) {
            if ("open".equals(CacheDiskStaticUtils.getString("ERAN_MONEY_SWITCH", ""))) {
                mRlEarnMoney.setVisibility(View.VISIBLE);
            }
        }
        mRlGroup = (RelativeLayout) view.findViewById(R.id.rl_group);
        mRlRedemptionCode = (RelativeLayout) view.findViewById(R.id.rl_redemption_code);
        mRlCommonProblem = (RelativeLayout) view.findViewById(R.id.rl_common_problem);
        mRlHistoricalRecord = (RelativeLayout) view.findViewById(R.id.rl_my_history);
        mRlSetAppPassword = (RelativeLayout) view.findViewById(R.id.rl_set_password);
        mRlQuit = (RelativeLayout) view.findViewById(R.id.rl_quit);

        mIvMemberLevel = (ImageView) view.findViewById(R.id.iv_member_level_show);
        mTvMemberLevel = (TextView) view.findViewById(R.id.tv_member_level_show);

        mTvGetVip = (TextView) view.findViewById(R.id.tv_mine_get_vip);

        mIvHead = (ImageView) view.findViewById(R.id.iv_head);
        mTvVipText = (TextView) view.findViewById(R.id.tv_browse_count_hint);
    }

    /**
     * Registers this fragment as the click listener, then draws the panel once from the local
     * UserInfo. Any exception thrown while reading or drawing is printed, and the fields not yet
     * set keep what the layout gave them.
     */
    private void initData() {
        mTvLogin.setOnClickListener(this);
        mRlPromotion.setOnClickListener(this);
        mRlDownload.setOnClickListener(this);
        mRlMyFavorites.setOnClickListener(this);
        mRlMyPromotion.setOnClickListener(this);
        mRlVipTutorial.setOnClickListener(this);
        mRlFeedback.setOnClickListener(this);
        mRlEarnMoney.setOnClickListener(this);
        mRlShareToFriends.setOnClickListener(this);
        mRlGroup.setOnClickListener(this);
        mRlRedemptionCode.setOnClickListener(this);
        mRlCommonProblem.setOnClickListener(this);
        mRlHistoricalRecord.setOnClickListener(this);
        mRlSetAppPassword.setOnClickListener(this);
        mRlQuit.setOnClickListener(this);
        mTvGetVip.setOnClickListener(this);
        mIvHead.setOnClickListener(this);

        try {
            UserInfo qUser = DbUtils.getUserInfo4Db();
            String userName = qUser.getUserName();
            // An empty or null name is treated as signed out: the quit row is hidden and the name
            // field shows the please-login text.
            if (!TextUtils.isEmpty(userName)) {
                mTvUserName.setText(userName);
                mRlQuit.setVisibility(View.VISIBLE);
            } else {
                mRlQuit.setVisibility(View.GONE);
                mTvUserName.setText(R.string.please_login);
            }
            UserInfo userInfo = DbUtils.getUserInfo4Db();
            int level = userInfo.getLevel();

            int views = userInfo.getViews();
            int surplusViews = userInfo.getSurplusViews();
            int permanentViewDays = userInfo.getPermanentViewDays();

            // Positive permanent-view days take priority over the daily count. For example, 30
            // shows the day text filled with 30, while 999 or more shows the permanent label
            // instead of a number.
            if (permanentViewDays > 0){
                if (permanentViewDays >= 999){
                    //永久会员;
                    mTvShowCount.setText(R.string.permanent_vip);
                    mTvShowCount.setTextColor(getResources().getColor(R.color.default_text_color));
                    mTvVipText.setText(R.string.unlimited_privilege_remaining_days);
                }else{
                    //vip会员，剩余天数不满999天;
                    mTvShowCount.setText(String.format(getString(R.string.d_text_day), permanentViewDays));
                    mTvShowCount.setTextColor(getResources().getColor(R.color.default_text_color));
                    mTvVipText.setText(R.string.unlimited_privilege_remaining_days);
                }
            }else{
                // For the daily allowance, views of 999 or more shows the unlimited label.
                // Otherwise it shows remaining/total with negatives clamped to 0, so surplusViews
                // -2 and views 5 give "0/5". Only the unlimited case sets the text colour here.
                if (views >= 999) {
                    mTvShowCount.setText(R.string.text_unlimited);
                    mTvShowCount.setTextColor(getResources().getColor(R.color.default_text_color));
                } else {
                    mTvShowCount.setText(String.format("%d/%d", surplusViews < 0 ? 0 : surplusViews, views));
                }
                mTvVipText.setText(R.string.remaining_viewings_today);
            }

            int orderStatus = userInfo.getOrderStatus();
            int displayDays = userInfo.getDisplayDays();
            // An order status of 2 or 3 overwrites whatever the branches above wrote, showing
            // displayDays in the day text. Any other status keeps the earlier text.
            if (orderStatus == 2) {
                mTvShowCount.setText(String.format(getString(R.string.d_text_day), displayDays));
                mTvShowCount.setTextColor(getResources().getColor(R.color.default_text_color));
                mTvVipText.setText(R.string.unlimited_privilege_remaining_days);

            } else if (orderStatus == 3) {
                mTvShowCount.setText(String.format(getString(R.string.d_text_day), displayDays));
                mTvShowCount.setTextColor(getResources().getColor(R.color.default_text_color));
                mTvVipText.setText(R.string.unlimited_privilege_remaining_days);
            }
            //下一会员等级还需推广连接
            int nextLevelTudis = DbUtils.getUserInfo4Db().getNextLevelTudis();
            // A positive count is formatted into the next-level text. Zero or below is formatted
            // as 1 instead, and at level 5 the text is cleared.
            if (nextLevelTudis > 0) {
                //还需推广连接
                mTvMemberLevel.setText(String.format(getString(R.string.next_level_man), nextLevelTudis));
            } else {
                mTvMemberLevel.setText(String.format(getString(R.string.next_level_man), 1));
                if (level == 5) {
                    mTvMemberLevel.setText("");
                }
            }

            // Levels 0 to 5 select matching icons. Level 0 sets the head's image, while levels 1
            // to 5 set its background, and any other level leaves both icons unchanged.
            switch (level) {
                case 0:
                    mIvMemberLevel.setBackgroundResource(R.drawable.icon_sidebar_level_0);
                    mIvHead.setImageResource(R.mipmap.ic_launcher);
                    break;
                case 1:
                    mIvMemberLevel.setBackgroundResource(R.drawable.icon_sidebar_level_1);
                    mIvHead.setBackgroundResource(R.drawable.icon_promotion_user_level_1);
                    break;
                case 2:
                    mIvMemberLevel.setBackgroundResource(R.drawable.icon_sidebar_level_2);
                    mIvHead.setBackgroundResource(R.drawable.icon_promotion_user_level_2);
                    break;
                case 3:
                    mIvMemberLevel.setBackgroundResource(R.drawable.icon_sidebar_level_3);
                    mIvHead.setBackgroundResource(R.drawable.icon_promotion_user_level_3);
                    break;
                case 4:
                    mIvMemberLevel.setBackgroundResource(R.drawable.icon_sidebar_level_4);
                    mIvHead.setBackgroundResource(R.drawable.icon_promotion_user_level_4);
                    break;
                case 5:
                    mIvMemberLevel.setBackgroundResource(R.drawable.icon_sidebar_level_5);
                    mIvHead.setBackgroundResource(R.drawable.icon_promotion_user_level_5);
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.i("onResume");
        updateUserInfo();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void onClick( View v) {
        // Dispatches on the clicked view's id. Some views have a listener but no case here
        // (feedback, VIP tutorial, group, common problem, get-VIP), so tapping them does nothing.
        switch (v.getId()) {
            case R.id.tv_login:
                // Activities are opened through each class's static startMe with the host
                // activity, which getActivity returns as null while the fragment is detached.
                LoginTwoActivity.startMe(getActivity());
                break;
            case R.id.rl_promote:
                // Opens the share page after several quick taps
                if (System.currentTimeMillis() - this.lastClickTime < 1000) {
                    this.clickCount++;
                    if (this.clickCount > 2) {
                        ShareActivity.startMe(getActivity());
                        this.clickCount = 0;
                    }
                } else {
                    this.clickCount = 0;
                }
                // Recorded after the check, so each gap is measured from the previous tap rather
                // than from the first tap.
                this.lastClickTime = System.currentTimeMillis();
                break;
            case R.id.rl_download: // 下载
                // Navigates by an action id from the navigation graph, the same ids
                // MineFragmentDirections wraps. NavController.navigate throws if the current
                // destination has no such action.
                NavHostFragment.findNavController(this).navigate(R.id.action_nav_mine_to_nav_download_pager);


                break;
            case R.id.rl_my_favor://我的收藏
                NavHostFragment.findNavController(this).navigate(R.id.action_nav_mine_to_nav_favorite_pager);


                break;

            case R.id.rl_my_history://我的历史

                NavHostFragment.findNavController(this).navigate(R.id.action_nav_mine_to_nav_history_pager);

                break;

            case R.id.rl_my_promotion://我的推广

                MySpreadActivity.startMe(getActivity());
                break;
            case R.id.rl_quit://退出登录
                // Calls delete on the stored UserInfo, then redraws through updateUserInfo so the
                // panel shows what remains stored.
                UserInfo qUser = DbUtils.getUserInfo4Db();
                qUser.delete();
                updateUserInfo();
                break;
            case R.id.rl_redemption_code://兑换码
                RedemptionCodeActivity.startMe(getActivity());
                break;
            case R.id.rl_eran_money://赚钱秘笈
                NavHostFragment.findNavController(this).navigate(R.id.action_nav_mine_to_nav_earn_money);
                break;

            case R.id.rl_share_to_friend://分享给朋友，新页面
                NavHostFragment.findNavController(this).navigate(R.id.action_nav_mine_to_nav_share_guide);
                break;
            case R.id.rl_set_password:
                AppLockActivity.startMe(getActivity());
                break;
            case R.id.iv_head:
                // Logs the stored user id on every tap, before any tap counting.
                Log.i("devtag", "user id: " + DbUtils.getUserInfo4Db().getUserId());
                // Shows version and channel info after several quick taps
                if (System.currentTimeMillis() - this.lastClickTime < 1000) {
                    this.clickCount++;
                    if (this.clickCount > 4) {
                        String channelId = APP.mACache.getAsString("CHANNEL_ID");
                        String umengKey = APP.mACache.getAsString("UMENG_KEY");
                        String key = String.format("%s,%s,%s", "6.06.27", channelId, umengKey);
                        ToastUtils.show(APP.getAppContext(), key, Toast.LENGTH_SHORT);
                        this.clickCount = 0;
                    }
                } else {
                    this.clickCount = 0;
                }
                this.lastClickTime = System.currentTimeMillis();
                break;
        }
    }

    /**
     * Passes a callback to DbUtils.getUserInfo and, inside it, redraws the same fields that
     * initData draws, from a single read of the stored UserInfo. Unlike initData, it checks the
     * view fields for null first, because onDestroyView clears them. A callback that runs after
     * onDestroyView therefore skips the views instead of dereferencing null.
     */
    public void updateUserInfo() {
        DbUtils.getUserInfo(()->{
            Timber.i("updateUserInfo");
            try {
                UserInfo userInfo = DbUtils.getUserInfo4Db();
                String userName = userInfo.getUserName();
                if (mTvUserName != null && mRlQuit != null) {
                    if (!TextUtils.isEmpty(userName)) {
                        mTvUserName.setText(userName);
                        mRlQuit.setVisibility(View.VISIBLE);
                    } else {
                        mRlQuit.setVisibility(View.GONE);
                        mTvUserName.setText(R.string.please_login);
                    }
                }

                int level = userInfo.getLevel();
                int views = userInfo.getViews();
                int surplusViews = userInfo.getSurplusViews();

                int nextLevelTudis = userInfo.getNextLevelTudis();
                if (mTvMemberLevel != null) {
                    if (nextLevelTudis > 0) {
                        //还需推广连接
                        mTvMemberLevel.setText(String.format(getString(R.string.next_level_man), nextLevelTudis));
                    } else {
                        mTvMemberLevel.setText(String.format(getString(R.string.next_level_man), 1));
                        if (level == 5) {
                            mTvMemberLevel.setText("");
                        }
                    }
                }

                int permanentViewDays = userInfo.getPermanentViewDays();
                // onDestroyView clears this field together with mTvShowCount, mTvVipText and
                // mIvHead. So once it is null the method returns before touching any of them.
                if (mIvMemberLevel == null) {
                    return;
                }
                if (permanentViewDays > 0) {
                    if (permanentViewDays >= 999) {
                        //永久会员;
                        mTvShowCount.setText(R.string.permanent_vip);
                        mTvShowCount.setTextColor(getResources().getColor(R.color.default_text_color));
                        mTvVipText.setText(R.string.unlimited_privilege_remaining_days);
                    } else {
                        //vip会员，剩余天数不满999天;
                        mTvShowCount.setText(String.format(getString(R.string.d_text_day), permanentViewDays));
                        mTvShowCount.setTextColor(getResources().getColor(R.color.default_text_color));
                        mTvVipText.setText(R.string.unlimited_privilege_remaining_days);
                    }
                } else {
                    if (views >= 999) {
                        mTvShowCount.setText(R.string.text_unlimited);
                        mTvShowCount.setTextColor(getResources().getColor(R.color.default_text_color));
                    } else {
                        mTvShowCount.setText(String.format("%d/%d", surplusViews < 0 ? 0 : surplusViews, views));
                    }
                    mTvVipText.setText(R.string.remaining_viewings_today);
                }

                int orderStatus = userInfo.getOrderStatus();
                int displayDays = userInfo.getDisplayDays();
                if (orderStatus == 2) {
                    mTvShowCount.setText(String.format(getString(R.string.d_text_day), displayDays));
                    mTvShowCount.setTextColor(getResources().getColor(R.color.default_text_color));
                    mTvVipText.setText(R.string.unlimited_privilege_remaining_days);
                } else if (orderStatus == 3) {
                    mTvShowCount.setText(String.format(getString(R.string.d_text_day), displayDays));
                    mTvShowCount.setTextColor(getResources().getColor(R.color.default_text_color));
                    mTvVipText.setText(R.string.unlimited_privilege_remaining_days);
                }

                switch (level) {
                    case 0:
                        mIvMemberLevel.setBackgroundResource(R.drawable.icon_sidebar_level_0);
                        mIvHead.setImageResource(R.mipmap.ic_launcher);
                        break;
                    case 1:
                        mIvMemberLevel.setBackgroundResource(R.drawable.icon_sidebar_level_1);
                        mIvHead.setBackgroundResource(R.drawable.icon_promotion_user_level_1);
                        break;
                    case 2:
                        mIvMemberLevel.setBackgroundResource(R.drawable.icon_sidebar_level_2);
                        mIvHead.setBackgroundResource(R.drawable.icon_promotion_user_level_2);
                        break;
                    case 3:
                        mIvMemberLevel.setBackgroundResource(R.drawable.icon_sidebar_level_3);
                        mIvHead.setBackgroundResource(R.drawable.icon_promotion_user_level_3);
                        break;
                    case 4:
                        mIvMemberLevel.setBackgroundResource(R.drawable.icon_sidebar_level_4);
                        mIvHead.setBackgroundResource(R.drawable.icon_promotion_user_level_4);
                        break;
                    case 5:
                        mIvMemberLevel.setBackgroundResource(R.drawable.icon_sidebar_level_5);
                        mIvHead.setBackgroundResource(R.drawable.icon_promotion_user_level_5);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view references, because the fragment lives on after its view is destroyed.
        // The null checks in updateUserInfo depend on this, and lastClickTime and clickCount are
        // kept.
        mTvLogin = null;
        mTvUserName = null;
        mTvShowCount = null;
        mIvMemberLevel = null;
        mTvMemberLevel = null;
        mRlPromotion = null;
        mRlFeedback = null;
        mRlHistoricalRecord = null;
        mRlMyPromotion = null;
        mRlDownload = null;
        mRlMyFavorites = null;
        mRlVipTutorial = null;
        mRlEarnMoney = null;
        mRlShareToFriends = null;

        mLlMiddlePromo = null;
        mLlModuleOne = null;
        mLlModuleThree = null;
        mRlGroup = null;
        mRlRedemptionCode = null;
        mRlCommonProblem = null;

        mRlSetAppPassword = null;
        mRlQuit = null;
        mIvHead = null;
        mTvGetVip = null;
        mTvVipText = null;
    }
}
