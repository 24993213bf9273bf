/*
 * Dialog of six problem check boxes. onCreateView wires OK and Cancel to onClick. For OK, onClick
 * builds a text from the ticked boxes, posts it through DataSource.postFeedback and closes the
 * dialog. The result is shown as a toast on the app context, so it still appears after the dialog
 * is gone.
 */
package com.daldeno.huluflix.moviebox.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.daldeno.huluflix.moviebox.APP;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.datasource.DataSource;
import com.daldeno.huluflix.moviebox.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The problem report of a video: the user ticks what is wrong with it and sends it as feedback
 * naming the video.
 */
public class FeedbackDialogFragment extends DialogFragment implements View.OnClickListener {
    private static final String TAG_ID = "TAG_ID";
    private static final String NEWS_ID = "NEWS_ID";
    /**
     * Check box ids are read in this order, which is also the order of the problems in the text.
     */
    private static final int[] PROBLEMS = {R.id.rb_problem_one, R.id.rb_problem_two, R.id.rb_problem_three,
            R.id.rb_problem_four, R.id.rb_problem_five, R.id.rb_problem_six};

    /**
     * Kept so onClick can find the check boxes.
     */
    private View mRootView;

    public static FeedbackDialogFragment newInstance(String tagId, String newsId) {
        FeedbackDialogFragment fragment = new FeedbackDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TAG_ID, tagId);
        bundle.putString(NEWS_ID, newsId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.def_feedback, container, false);
        mRootView.findViewById(R.id.tv_feedback_ok).setOnClickListener(this);
        mRootView.findViewById(R.id.tv_feedback_cancel).setOnClickListener(this);
        return mRootView;
    }

    @Override
    public void onClick(View v) {
        // Any click other than OK, which here means Cancel, skips straight to dismissing.
        if (v.getId() == R.id.tv_feedback_ok) {
            StringBuilder problems = new StringBuilder();
            for (int id : PROBLEMS) {
                CheckBox box = mRootView.findViewById(id);
                if (box.isChecked()) {
                    if (problems.length() > 0) {
                        problems.append(", ");
                    }
                    // A box with no text is named by its resource entry name instead.
                    problems.append(TextUtils.isEmpty(box.getText()) ? getResources().getResourceEntryName(id) : box.getText());
                }
            }
            // With nothing ticked, OK does nothing and the dialog stays open.
            if (problems.length() == 0) {
                return;
            }
            // For news 42 in tag 7 with boxes A and B ticked, the text is newsId=42 tagId=7: A, B.
            String content = "newsId=" + requireArguments().getString(NEWS_ID) + " tagId="
                    + requireArguments().getString(TAG_ID) + ": " + problems;
            DataSource.postFeedback(content, new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    // The app context is used because the fragment may be gone by the time the
                    // answer arrives.
                    ToastUtils.showToastCustom(APP.getAppContext(), response.isSuccessful()
                            ? R.string.feedback_sent : R.string.net_error);
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    ToastUtils.showToastCustom(APP.getAppContext(), R.string.net_error);
                }
            });
        }
        // Closes at once without waiting for the post; dismissAllowingStateLoss also works after
        // the state is saved.
        dismissAllowingStateLoss();
    }
}
