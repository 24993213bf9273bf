/*
 * Dialog that loads the url of a WebDialogBean. newInstance stores the bean as JSON, plus the
 * close flag, in the arguments. onCreateView rebuilds the bean, sets up the close button and the
 * progress bar, and loads the page. onStart then makes the window background transparent.
 */
package com.daldeno.huluflix.moviebox.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.GsonUtils;
import com.daldeno.huluflix.moviebox.bean.WebDialogBean;
import com.daldeno.huluflix.moviebox.databinding.FragmentWebviewDialogBinding;

/**
 * A server notice shown as a web page in a dialog (e.g. the main page's "HomeNotice"), with a
 * close button when asked for.
 */
public class WebViewDialogFragment extends DialogFragment {

    private static final String ARG_BEAN = "WEB_DIALOG_BEAN";
    private static final String ARG_SHOW_CLOSE = "SHOW_CLOSE";

    public static WebViewDialogFragment newInstance(WebDialogBean bean, boolean showClose) {
        WebViewDialogFragment fragment = new WebViewDialogFragment();
        Bundle args = new Bundle();
        // Stored as a JSON string so the arguments need only a String; onCreateView turns it back
        // into a bean with the same Gson helper.
        args.putString(ARG_BEAN, GsonUtils.toJson(bean));
        args.putBoolean(ARG_SHOW_CLOSE, showClose);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FragmentWebviewDialogBinding binding = FragmentWebviewDialogBinding.inflate(inflater, container, false);
        Bundle args = requireArguments();
        WebDialogBean bean = GsonUtils.fromJson(args.getString(ARG_BEAN), WebDialogBean.class);
        // The listener is set either way, but a hidden button can't be tapped, so without
        // showClose only the dialog's default cancel closes it.
        binding.ivClose.setVisibility(args.getBoolean(ARG_SHOW_CLOSE) ? View.VISIBLE : View.GONE);
        binding.ivClose.setOnClickListener(v -> dismissAllowingStateLoss());
        // A plain WebViewClient keeps links opening inside this view instead of handing them to a
        // browser.
        binding.webViewDialog.setWebViewClient(new WebViewClient());
        binding.webViewDialog.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Shown for any progress below 100, hidden once the page is done.
                binding.progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        // A null bean or url leaves the web view blank.
        if (bean != null && bean.url != null) {
            binding.webViewDialog.loadUrl(bean.url);
        }
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set in onStart, when the dialog and its window exist, so the default dialog background
        // does not show around the page.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
