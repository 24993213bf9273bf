/*
 * On submit, reads the feedback text, refuses it when blank, appends the contact if one is given
 * and posts it through DataSource. The submit button is disabled while the request runs and
 * enabled again on every answer, so repeated taps cannot send twice. mBinding is cleared in
 * onDestroyView, and the callbacks check it because an answer can arrive after the user has left
 * the page.
 */
package com.daldeno.huluflix.moviebox.modules.mine.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.fragment.NavHostFragment;

import com.daldeno.huluflix.moviebox.APP;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.databinding.FragmentFeedbackBinding;
import com.daldeno.huluflix.moviebox.datasource.DataSource;
import com.daldeno.huluflix.moviebox.fragment.BaseFragment;
import com.daldeno.huluflix.moviebox.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Feedback page of the Mine tab (destination nav_feedback): the text and an optional contact are
 * sent to the server; the page closes once they are received.
 */
public class FeedbackFragment extends BaseFragment {

    private FragmentFeedbackBinding mBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentFeedbackBinding.inflate(inflater, container, false);
        mBinding.setLifecycleOwner(getViewLifecycleOwner());
        mBinding.tvTitle.setText(R.string.mine_feedback);
        mBinding.tvSubmit.setText(R.string.submit);
        mBinding.ivBack.setOnClickListener(v -> NavHostFragment.findNavController(this).navigateUp());
        mBinding.tvSubmit.setOnClickListener(v -> submit());
        return mBinding.getRoot();
    }

    private void submit() {
        // Trimmed, so text made only of spaces counts as empty and is refused with a toast.
        String content = mBinding.etFeedback.getText() == null ? "" : mBinding.etFeedback.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToastCustom(APP.getAppContext(), R.string.feedback_empty);
            return;
        }
        String contact = mBinding.etFeedbackContact.getText() == null ? "" : mBinding.etFeedbackContact.getText().toString().trim();
        if (!TextUtils.isEmpty(contact)) {
            // Example: content "crash" with contact "abc" becomes "crash\ncontact: abc"; an empty
            // contact leaves the text unchanged.
            content = content + "\ncontact: " + contact;
        }
        mBinding.tvSubmit.setEnabled(false);
        DataSource.postFeedback(content, new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // The view is already gone: no toast and no navigation, since there is nothing
                // left to update or close.
                if (mBinding == null) {
                    return;
                }
                mBinding.tvSubmit.setEnabled(true);
                // Only a 2xx answer counts as received. Other codes show the network error and
                // keep the page open for another try.
                if (response.isSuccessful()) {
                    ToastUtils.showToastCustom(APP.getAppContext(), R.string.feedback_sent);
                    NavHostFragment.findNavController(FeedbackFragment.this).navigateUp();
                } else {
                    ToastUtils.showToastCustom(APP.getAppContext(), R.string.net_error);
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                if (mBinding != null) {
                    mBinding.tvSubmit.setEnabled(true);
                }
                // Uses the application context, so the toast still shows after the page has gone.
                ToastUtils.showToastCustom(APP.getAppContext(), R.string.net_error);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the pending callbacks can tell the view is gone and the fragment keeps no
        // reference to a destroyed view.
        mBinding = null;
    }
}
