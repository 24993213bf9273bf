/*
 * The container first holds the hot-word layout, and the first search replaces it with the result
 * layout and its NewsListAdapter, which later searches reuse. A search can start from the search
 * text, the icon, the keyboard's search action or a tapped hot word. All of these go through
 * search(), which trims the word and ignores a blank one. Each search stops any playing video and
 * replaces the list with the new results. Players are also released on pause and handled first on
 * back.
 */
package com.daldeno.huluflix.moviebox.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.KeyboardUtils;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.adapter.HotSearchWordAdapter;
import com.daldeno.huluflix.moviebox.adapter.NewsListAdapter;
import com.daldeno.huluflix.moviebox.bean.HotSearchWordBean;
import com.daldeno.huluflix.moviebox.bean.NewsInfo;
import com.daldeno.huluflix.moviebox.bean.SearchResultBean;
import com.daldeno.huluflix.moviebox.databinding.FraSearchBinding;
import com.daldeno.huluflix.moviebox.databinding.FraSearchResultBinding;
import com.daldeno.huluflix.moviebox.datasource.DataSource;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Search of the whole catalogue: the hot words until a word is searched, then the items found,
 * each in a row with its own player. A hot word tapped is searched at once.
 */
public class SearchActivity extends BaseActivity {

    private EditText mEtSearchWord;
    private FrameLayout mFlSearchContainer;
    private FraSearchBinding mHotWordBinding;
    private FraSearchResultBinding mResultBinding;
    private NewsListAdapter mResultAdapter;

    public static void startMe(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.abc_search;
    }

    @Override
    protected void initView() {
        mEtSearchWord = findViewById(R.id.et_search_word);
        mFlSearchContainer = findViewById(R.id.fl_search_container);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_search).setOnClickListener(v -> search(mEtSearchWord.getText().toString()));
        findViewById(R.id.search_icon).setOnClickListener(v -> search(mEtSearchWord.getText().toString()));
        mEtSearchWord.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(mEtSearchWord.getText().toString());
                return true;
            }
            return false;
        });
        // Attached to the container at once, it stays there until the first search removes it.
        mHotWordBinding = FraSearchBinding.inflate(getLayoutInflater(), mFlSearchContainer, true);
    }

    @Override
    protected void initData() {
        DataSource.getHotSearchWord(new Callback<HotSearchWordBean>() {
            @Override
            public void onResponse(Call<HotSearchWordBean> call, Response<HotSearchWordBean> response) {
                // With no answer or no words, the hot-word area is left empty.
                if (response.body() == null || response.body().model == null) {
                    return;
                }
                List<String> words = response.body().model;
                mHotWordBinding.tfHotWord.setAdapter(new HotSearchWordAdapter(SearchActivity.this, words));
                // The tapped word is also put in the box, so the field shows what was searched.
                mHotWordBinding.tfHotWord.setOnTagClickListener((view, position, parent) -> {
                    mEtSearchWord.setText(words.get(position));
                    search(words.get(position));
                    return true;
                });
            }

            @Override
            public void onFailure(Call<HotSearchWordBean> call, Throwable t) {
            }
        });
    }

    /** Shows the results in place of the hot words. A blank word is not searched. */
    private void search(String word) {
        String keyword = word.trim();
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        KeyboardUtils.hideSoftInput(this);
        // Stops a video still playing in the previous results before they are replaced.
        Jzvd.releaseAllVideos();
        // The result views are built only on the first search. Removing all views drops the hot
        // words for good, and later searches only refill the adapter.
        if (mResultBinding == null) {
            mFlSearchContainer.removeAllViews();
            mResultBinding = FraSearchResultBinding.inflate(getLayoutInflater(), mFlSearchContainer, true);
            // Pull-down refresh is off, so each search loads its results in a single call.
            mResultBinding.swipeToLoadLayout.setEnableRefresh(false);
            mResultBinding.rvSearchResult.setLayoutManager(new LinearLayoutManager(this));
            mResultAdapter = new NewsListAdapter("video_native", new ArrayList<>(), 0);
            mResultBinding.rvSearchResult.setAdapter(mResultAdapter);
        }
        DataSource.getSearchResult(true, keyword, new Callback<SearchResultBean<NewsInfo>>() {
            @Override
            public void onResponse(Call<SearchResultBean<NewsInfo>> call, Response<SearchResultBean<NewsInfo>> response) {
                List<NewsInfo> found = response.body() == null ? null : response.body().model;
                // No results clears the old ones and shows the empty view in their place.
                if (found == null || found.isEmpty()) {
                    mResultAdapter.setNewData(new ArrayList<>());
                    mResultAdapter.setEmptyView(View.inflate(SearchActivity.this, R.layout.empty_activity_one, null));
                    return;
                }
                for (NewsInfo info : found) {
                    // Every result gets 104 both as its item type and as showType before the list
                    // is set, so all rows take the same form.
                    info.setItemType(104);
                    info.showType = 104;
                }
                mResultAdapter.setNewData(found);
            }

            @Override
            public void onFailure(Call<SearchResultBean<NewsInfo>> call, Throwable t) {
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
