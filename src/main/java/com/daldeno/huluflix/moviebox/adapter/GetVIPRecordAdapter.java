/*
 * Binds rows of a VIP order history list using the im_vip_order layout. For each VipOrderBean it
 * looks up the stored SKU details by the order's goods value through DbUtils. Only when that
 * lookup succeeds does it fill the title, status, time, order number and price views. The order's
 * status code picks the status label and decides whether an update time is printed. A row whose
 * SKU is not found gets no views set at all.
 */
package com.daldeno.huluflix.moviebox.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.bean.VipOrderBean;
import com.daldeno.huluflix.moviebox.models.SkuDetailsModel;
import com.daldeno.huluflix.moviebox.utils.DbUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class GetVIPRecordAdapter extends BaseQuickAdapter<VipOrderBean, BaseViewHolder> {

    // 未付款
    private static final int ORDER_UNPAID = 1;

    // 支付成功
    private static final int ORDER_SUCCESS = 3;

    // 支付失败
    private static final int ORDER_FAIL = 4;

    // 免费试用
    private static final int ORDER_FREE = 42;

    // 待付款
    private static final int ORDER_TO_BE_PAID = 43;


    /**
     * Every row uses the same im_vip_order layout.
     */
    public GetVIPRecordAdapter(List<VipOrderBean> data) {
        super(R.layout.im_vip_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipOrderBean item) {
        // A null result skips all binding for this row, including the price, which also comes from
        // the SKU.
        SkuDetailsModel skuDetailsModel = DbUtils.findSkuDetails(item.goods);
        if (skuDetailsModel != null) {
            String vipTitle = skuDetailsModel.getTitle();
            // Keeps the title up to but not including the character before the first "(": "Pro
            // (Monthly)" has "(" at index 4, so substring(0, 3) gives "Pro" and drops the space
            // too.
            helper.setText(R.id.tv_vip_order_title, vipTitle.substring(0, vipTitle.indexOf("(") - 1));
            // A new formatter is built on each bind and uses the device's default time zone;
            // updatedTime is read as epoch milliseconds by new Date(long).
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");
            switch (item.status) {
                // 未付款
                case ORDER_UNPAID:
                    helper.setText(R.id.tv_vip_order_status, R.string.order_unpaid);
                    // Unpaid and failed orders pass an empty string into the creation-time format,
                    // so the label shows with no time.
                    helper.setText(R.id.tv_vip_order_time, String.format(mContext.getString(R.string.order_crate_time), ""));
                    helper.setText(R.id.tv_vip_order_number, String.format(mContext.getString(R.string.order_number), item.order));
                    helper.setText(R.id.tv_vip_order_price, skuDetailsModel.getPrice());
                    break;
                // 支付成功
                case ORDER_SUCCESS:
                    helper.setText(R.id.tv_vip_order_status, R.string.order_pay_success);
                    // Successful, free-trial and to-be-paid orders show updatedTime as the
                    // creation time.
                    helper.setText(R.id.tv_vip_order_time, String.format(mContext.getString(R.string.order_crate_time), formatter.format(new Date(item.updatedTime))));
                    helper.setText(R.id.tv_vip_order_number, String.format(mContext.getString(R.string.order_number), item.order));
                    helper.setText(R.id.tv_vip_order_price, skuDetailsModel.getPrice());
                    break;
                //支付失败
                case ORDER_FAIL:
                    helper.setText(R.id.tv_vip_order_status, R.string.order_pay_fail);
                    helper.setText(R.id.tv_vip_order_time, String.format(mContext.getString(R.string.order_crate_time), ""));
                    helper.setText(R.id.tv_vip_order_number, String.format(mContext.getString(R.string.order_number), item.order));
                    helper.setText(R.id.tv_vip_order_price, skuDetailsModel.getPrice());
                    break;

                // 免费使用中
                case ORDER_FREE:
                    helper.setText(R.id.tv_vip_order_status, R.string.order_try_free);
                    helper.setText(R.id.tv_vip_order_time, String.format(mContext.getString(R.string.order_crate_time), formatter.format(new Date(item.updatedTime))));
                    helper.setText(R.id.tv_vip_order_number, String.format(mContext.getString(R.string.order_number), item.order));
                    helper.setText(R.id.tv_vip_order_price, skuDetailsModel.getPrice());
                    break;
                // 待付款
                case ORDER_TO_BE_PAID:
                    helper.setText(R.id.tv_vip_order_status, R.string.order_to_be_paid);
                    helper.setText(R.id.tv_vip_order_time, String.format(mContext.getString(R.string.order_crate_time), formatter.format(new Date(item.updatedTime))));
                    helper.setText(R.id.tv_vip_order_number, String.format(mContext.getString(R.string.order_number), item.order));
                    helper.setText(R.id.tv_vip_order_price, skuDetailsModel.getPrice());
                    break;

                // An unknown status shows an empty status label but still prints the time, order
                // number and price.
                default:
                    helper.setText(R.id.tv_vip_order_status, "");
                    helper.setText(R.id.tv_vip_order_time, String.format(mContext.getString(R.string.order_crate_time), formatter.format(new Date(item.updatedTime))));
                    helper.setText(R.id.tv_vip_order_number, String.format(mContext.getString(R.string.order_number), item.order));
                    helper.setText(R.id.tv_vip_order_price, skuDetailsModel.getPrice());
                    break;
            }
        }

    }

}
