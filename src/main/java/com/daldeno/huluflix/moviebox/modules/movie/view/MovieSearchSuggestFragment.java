/*
 * Shows the search entry screen: a text box, a set of hot words fetched through
 * MovieSearchSuggestViewModel, and past searches read from APP.mACache under the key
 * MOVIE_SEARCH_WORDS_HISTORY. Typing a query, tapping a hot word and tapping a history entry all
 * end the same way. The word is moved to the front of the stored history, and the fragment
 * navigates to the search result destination with the word and the movie type in a Bundle. Tag
 * taps and the clear button share one lastClick timestamp, so an accepted tap on any of them
 * blocks all three for a second.
 */
package com.daldeno.huluflix.moviebox.modules.movie.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.daldeno.huluflix.moviebox.APP;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.adapter.HotSearchWordAdapter;
import com.daldeno.huluflix.moviebox.bean.HotSearchWordBean;
import com.daldeno.huluflix.moviebox.fragment.BaseFragment;
import com.daldeno.huluflix.moviebox.modules.movie.viewmodel.MovieSearchSuggestViewModel;
import com.daldeno.huluflix.moviebox.utils.DialogUtil;
import com.daldeno.huluflix.moviebox.utils.ToastUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class MovieSearchSuggestFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Time in milliseconds of the last accepted tap on a hot word, a history entry or the clear
     * button; the three listeners share this one value, so the one-second guard spans all of them.
     */
    private long lastClick;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;

    private MovieSearchSuggestViewModel mViewModel;
    /**
     * Backs the hot-word adapter; the observer clears and refills this same list, so tag positions
     * index straight into it.
     */
    private List<String> mHotWordList = new ArrayList<>();
    /**
     * Snapshot of the stored history taken once in initView; history tag taps read their word from
     * it by position.
     */
    private List<String> mSearchHistory;
    private TextView mTvSearchHistoryClear;
    private HotSearchWordAdapter mHotWordAdapter;
    private HotSearchWordAdapter mSearchHistoryAdapter;
    private TagFlowLayout mTfHotWord, mTfSearchHistory;
    private ImageView mBack;
    private LinearLayout mRlSearch;
    private EditText mEtSearchWord;
    private TextView mTvSearch;
    private String lastWords = "";

    /**
     * Movie type sent to the hot-word request and to the result screen; read from the
     * PARAMS_MOVIE_TYPE argument and set to FILM in initView when empty or absent.
     */
    private String mType;

    /**
     * Both params go into the argument Bundle, so they are kept if the fragment is recreated and
     * are read back in onCreate.
     */
    public static MovieSearchSuggestFragment newInstance(String param1, String param2) {
        MovieSearchSuggestFragment fragment = new MovieSearchSuggestFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields stay null, and mType later falls back to FILM.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            mType = getArguments().getString("PARAMS_MOVIE_TYPE");
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Scoped to this fragment, so the same view model is returned each time the view is
        // rebuilt while the fragment lives.
        mViewModel =
                new ViewModelProvider(this).get(MovieSearchSuggestViewModel.class);
        View view = inflater.inflate(R.layout.fragment_movie_search_suggest, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        mBack = view.findViewById(R.id.btn_back);
        mRlSearch = view.findViewById(R.id.rl_search);
        mEtSearchWord = view.findViewById(R.id.et_search_word);
        mTvSearch = view.findViewById(R.id.tv_search);

        //点击键盘上的搜索按钮
        mEtSearchWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action with non-blank trimmed text is handled, and it
                // returns true to consume the event; any other action or blank text returns false
                // so the default editor handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String trim = mEtSearchWord.getText().toString().trim();
                    if (!TextUtils.isEmpty(trim)) {
                        mEtSearchWord.clearFocus();

                        //search
                        handSearch(trim);
                        return true;
                    }
                }
                return false;
            }
        });

        mBack.setOnClickListener(this);
        mTvSearch.setOnClickListener(this);

        mTfHotWord = view.findViewById(R.id.tf_hot_word);
        mTfHotWord.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // With lastClick at 5000, a tap at 5800 is ignored (800 is not above 1000) and
                // returns false; a tap at 6100 passes and becomes the new lastClick.
                if (System.currentTimeMillis() - lastClick > 1000) {
                    lastClick = System.currentTimeMillis();
                    //search
                    if (mHotWordList != null && mHotWordList.size() > position) {
                        String targetWord = mHotWordList.get(position);
                        // History is kept most-recent-first: with [a, b, c] stored, tapping b
                        // gives [b, a, c], and tapping a new word d gives [d, a, b, c].
                        List<String> cache = (List<String>) APP.mACache.getAsObject("MOVIE_SEARCH_WORDS_HISTORY");
                        if (cache == null || cache.size() == 0) {
                            List<String> cList = new ArrayList<>();
                            cList.add(targetWord);
                            APP.mACache.put("MOVIE_SEARCH_WORDS_HISTORY", new ArrayList<>(cList));
                        } else {
                            if (cache.contains(targetWord)) {
                                cache.remove(targetWord);
                                cache.add(0, targetWord);
                            } else {
                                cache.add(0, targetWord);
                            }
                            // A fresh ArrayList is stored rather than the list object just read
                            // from the cache.
                            APP.mACache.put("MOVIE_SEARCH_WORDS_HISTORY", new ArrayList<>(cache));
                        }


                        NavController navController = NavHostFragment.findNavController(MovieSearchSuggestFragment.this);
                        Bundle bundle = new Bundle();
                        bundle.putString("PARAM_SEARCH_WORD", targetWord);
                        bundle.putString("PARAMS_MOVIE_TYPE", mType);
                        navController.navigate(R.id.action_navigation_movie_search_suggest_to_navigation_movie_search_result,
                                bundle);
                    }
                    return true;
                }
                return false;
            }
        });

        mTfSearchHistory = view.findViewById(R.id.tf_search_history);
        mTfSearchHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (System.currentTimeMillis() - lastClick > 1000) {
                    lastClick = System.currentTimeMillis();
                    //search
                    if (mSearchHistory != null && mSearchHistory.size() > position) {
                        // Reordering happens on a copy, so mSearchHistory and the tags on screen
                        // keep their order; only the stored history changes.
                        String targetWord = mSearchHistory.get(position);
                        List<String> cache = new ArrayList<>(mSearchHistory);
                        // The tapped word is removed before being reinserted at index 0, so this
                        // move does not add a second copy.
                        cache.remove(targetWord);
                        cache.add(0, targetWord);
                        APP.mACache.put("MOVIE_SEARCH_WORDS_HISTORY", new ArrayList<>(cache));
                        NavController navController = NavHostFragment.findNavController(MovieSearchSuggestFragment.this);
                        Bundle bundle = new Bundle();
                        bundle.putString("PARAM_SEARCH_WORD", targetWord);
                        bundle.putString("PARAMS_MOVIE_TYPE", mType);
                        navController.navigate(R.id.action_navigation_movie_search_suggest_to_navigation_movie_search_result,
                                bundle);
                    }
                    return true;
                }
                return false;
            }
        });
        mTvSearchHistoryClear = view.findViewById(R.id.tv_search_history_clear);
        mTvSearchHistoryClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (System.currentTimeMillis() - lastClick > 1000) {
                    lastClick = System.currentTimeMillis();
                    //clear
                    APP.mACache.put("MOVIE_SEARCH_WORDS_HISTORY", new ArrayList<>());
                    mSearchHistoryAdapter = new HotSearchWordAdapter(requireContext(), new ArrayList<>());
                    mTfSearchHistory.setAdapter(mSearchHistoryAdapter);
                }
            }
        });
        // Read only here when the view is built; the cast assumes the cached object is a List of
        // String.
        mSearchHistory = (List<String>) APP.mACache.getAsObject("MOVIE_SEARCH_WORDS_HISTORY");
        if (mSearchHistory != null && mSearchHistory.size() > 0) {
            // The adapter is set from a Runnable posted to the tag layout, so it runs on the UI
            // thread after initView returns.
            mTfSearchHistory.post(() -> {
                mSearchHistoryAdapter = new HotSearchWordAdapter(getContext(), mSearchHistory);
                mTfSearchHistory.setAdapter(mSearchHistoryAdapter);
            });
        }

        // The loading dialog opened here is closed in the observer on every delivered value,
        // including null or an empty model.
        DialogUtil.createLoadingDialog(requireActivity());
        // This must run before getHotWords, which receives mType.
        if (TextUtils.isEmpty(mType)) {
            mType = "FILM";
        }
        // Observing with the view lifecycle owner stops updates once the view is destroyed, so no
        // value reaches the views nulled in onDestroyView.
        mViewModel.getHotWords(false, mType).observe(getViewLifecycleOwner(), new Observer<HotSearchWordBean>() {
            @Override
            public void onChanged(HotSearchWordBean hotSearchWordBean) {
                if (hotSearchWordBean != null) {
                    // A missing or empty model leaves the previous words and adapter in place.
                    if (hotSearchWordBean.model != null && hotSearchWordBean.model.size() > 0) {
                        mHotWordList.clear();
                        mHotWordList.addAll(hotSearchWordBean.model);
                        // A new adapter is built over the refilled list on each update instead of
                        // notifying the old one.
                        mHotWordAdapter = new HotSearchWordAdapter(requireContext(), mHotWordList);
                        mTfHotWord.setAdapter(mHotWordAdapter);
                    }
                }
                DialogUtil.closeLoadingDialog(requireActivity());
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // Back is handed to the activity's own back handling.
                requireActivity().onBackPressed();
                break;
            case R.id.tv_search:
                // Unlike the keyboard path, the text is passed to handSearch without trimming.
                String words = mEtSearchWord.getText().toString();
                //search
                handSearch(words);

                break;
            default:
                break;
        }
    }

    /**
     * Shared end point for the keyboard and the search button. It rejects empty input with a toast
     * and moves the word to the front of the stored history, as the hot-word path does. It then
     * hides the keyboard and navigates to the result screen with PARAM_SEARCH_WORD and
     * PARAMS_MOVIE_TYPE.
     */
    private void handSearch(String words) {
        if (TextUtils.isEmpty(words)) {
            ToastUtils.showToastCustom(requireContext(), getString(R.string.search_content_cannot_empty));
            return;
        }
        List<String> cache = (List<String>) APP.mACache.getAsObject("MOVIE_SEARCH_WORDS_HISTORY");
        if (cache == null || cache.size() == 0) {
            List<String> cList = new ArrayList<>();
            cList.add(words);
            APP.mACache.put("MOVIE_SEARCH_WORDS_HISTORY", new ArrayList<>(cList));
        } else {
            if (cache.contains(words)) {
                cache.remove(words);
                cache.add(0, words);
            } else {
                cache.add(0, words);
            }
            APP.mACache.put("MOVIE_SEARCH_WORDS_HISTORY", new ArrayList<>(cache));
        }

        // The edit box's window token is used, so the keyboard opened for that box is the one
        // dismissed.
        InputMethodManager manager = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(mEtSearchWord.getWindowToken(), 0);

        NavController navController = NavHostFragment.findNavController(MovieSearchSuggestFragment.this);
        Bundle bundle = new Bundle();
        bundle.putString("PARAM_SEARCH_WORD", words);
        bundle.putString("PARAMS_MOVIE_TYPE", mType);
        navController.navigate(R.id.action_navigation_movie_search_suggest_to_navigation_movie_search_result,
                bundle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mTvSearchHistoryClear = null;
        mHotWordAdapter = null;
        mSearchHistoryAdapter = null;
        mTfHotWord = null;
        mTfSearchHistory = null;
        mBack = null;
        mRlSearch = null;
        mEtSearchWord = null;
    }
}
