/*
 * Lists VIP plans, showing each plan's title, its total price with currency, and a per-month price
 * derived from the plan length encoded in taskCode.
 */
package com.daldeno.huluflix.moviebox.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.bean.TaskInfo;

import java.text.DecimalFormat;
import java.util.List;

public class GetVIPAdapter extends BaseQuickAdapter<TaskInfo, BaseViewHolder> {
    public GetVIPAdapter(List<TaskInfo> data) {
        super(R.layout.im_get_vip, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskInfo item) {
        helper.setText(R.id.tv_vip_plan_title, item.title);
        float price = 0;
        DecimalFormat df = new DecimalFormat("#.00");
        // integral is the plan's total, and it is scaled to a monthly figure with 30 days per
        // month. For example, a one_week_vip of 14 gives 14 / 7 × 30 = 60.00, and a six_month_vip
        // of 30 gives 5.00.
        switch (item.taskCode) {
            case "one_day_vip":
                price = item.integral * 30;
                break;
            case "one_week_vip":
                price = item.integral / 7f * 30;
                break;
            case "one_month_vip":
                price = item.integral;
                break;
            case "three_month_vip":
                price = item.integral / 3f;
                break;
            case "six_month_vip":
                price = item.integral / 6f;
                break;
            case "one_year_vip":
                price = item.integral / 12f;
                break;
            default:
                // An unrecognised taskCode hides the monthly price view.
                helper.setVisible(R.id.tv_vip_plan_price, false);
        }
        helper.setText(R.id.tv_vip_plan_price, df.format(price) + "/" + mContext.getString(R.string.month));
        // The total is shown as currencyUnit followed by integral formatted with two decimal
        // places.
        helper.setText(R.id.tv_vip_play_unit_price, String.format("%s %s", item.currencyUnit, df.format(item.integral)));
    }
}
