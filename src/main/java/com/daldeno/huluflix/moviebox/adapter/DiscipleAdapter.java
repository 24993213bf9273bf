/*
 * Binds each Tudi entry to a row that shows its nickname and its creation time.
 */
package com.daldeno.huluflix.moviebox.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.bean.DiscipleBean;

import java.text.SimpleDateFormat;
import java.util.List;

public class DiscipleAdapter extends BaseQuickAdapter<DiscipleBean.Tudi, BaseViewHolder> {
    public DiscipleAdapter(List<DiscipleBean.Tudi> data) {
        super(R.layout.im_tudi, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscipleBean.Tudi item) {
        helper.setText(R.id.phone_number, item.nickname);
        // createdTime is formatted as epoch milliseconds in the device's default time zone and
        // locale, with a hyphen between the date and the time.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");
        long lcc_time = Long.valueOf(item.createdTime);
        helper.setText(R.id.register_time, sdf.format(lcc_time));
    }
}
