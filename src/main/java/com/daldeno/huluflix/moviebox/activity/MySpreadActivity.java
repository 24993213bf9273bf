/*
 * Fetches the disciple list for the logged-in user and shows it in a RecyclerView. The adapter is
 * created empty in initData, and the request is keyed by the userId from the local database
 * record. A non-empty tudis list replaces the adapter data and hides the empty view. A loading
 * dialog covers the request and is closed in both callbacks.
 */
package com.daldeno.huluflix.moviebox.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.adapter.DiscipleAdapter;
import com.daldeno.huluflix.moviebox.bean.DiscipleBean;
import com.daldeno.huluflix.moviebox.datasource.DataSource;
import com.daldeno.huluflix.moviebox.utils.DbUtils;
import com.daldeno.huluflix.moviebox.utils.DialogUtil;
import com.daldeno.huluflix.moviebox.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MySpreadActivity extends BaseActivity implements View.OnClickListener {


    private RecyclerView mRecyclerView;
    private DiscipleAdapter mAdapter;
    private ImageView mIvBack;
    private View mEmptyView;

    public static void startMe(Context context) {
        Intent intent = new Intent(context, MySpreadActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarColor(R.color.main_title_bg).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.abc_pur_promotion;
    }


    @Override
    protected void initView() {
        mRecyclerView = findViewById(R.id.child_promotion_r);
        // Fixed size lets RecyclerView skip re-measuring itself when the adapter's items change.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mEmptyView = findViewById(R.id.history_empty_l);

        mIvBack = findViewById(R.id.iv_promotion_back);
    }

    @Override
    protected void initData() {
        mIvBack.setOnClickListener(this);
        // Starts with an empty list so the RecyclerView has an adapter before the response
        // arrives; setNewData later swaps in the server list.
        mAdapter = new DiscipleAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);

        Map<String, String> map = new HashMap<>();
        // The userId comes from the user record stored in the local database at login.
        map.put("userId", DbUtils.getUserInfo4Db().getUserId());
        DialogUtil.createLoadingDialog(this);
        DataSource.getDisciple(map, new Callback<DiscipleBean>() {
            @Override
            public void onResponse(Call<DiscipleBean> call, final Response<DiscipleBean> response) {
                DialogUtil.closeLoadingDialog(MySpreadActivity.this);
                // A non-2xx response or a null model leaves the list empty with no message, and an
                // empty or null tudis leaves the empty view as it is.
                if (response.isSuccessful() && response.body().model != null) {
                    try {
                        if (response.body().model.tudis != null && response.body().model.tudis.size() > 0) {
                            // The adapter update and the empty-view change are posted through
                            // runOnUiThread, so they run on the UI thread.
                            runOnUiThread(() -> {
                                mAdapter.setNewData(response.body().model.tudis);
                                mAdapter.notifyDataSetChanged();
                                mEmptyView.setVisibility(View.GONE);
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<DiscipleBean> call, Throwable t) {
                DialogUtil.closeLoadingDialog(MySpreadActivity.this);
                // Only transport failures show net_error; server-side failures stay silent.
                ToastUtils.showShort(MySpreadActivity.this, R.string.net_error);
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_promotion_back:
                finish();
                break;
        }
    }
}
