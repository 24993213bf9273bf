/*
 * Full-screen web page. newInstance puts the url into the arguments. onCreateView builds the
 * WebView with JavaScript and DOM storage on, ties its progress to the bar, and loads the url.
 */
package com.daldeno.huluflix.moviebox.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.daldeno.huluflix.moviebox.R;

/**
 * Shows one web page inside the app; links open in the same view and the bar shows the loading
 * progress until the page is done.
 */
public class WebViewFragment extends BaseFragment {
    private static final String URL = "URL";

    public static WebViewFragment newInstance(String url) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString(URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fra_webview, container, false);
        ProgressBar progressBar = root.findViewById(R.id.progressBar);
        WebView mWebView = root.findViewById(R.id.web_view);
        // JavaScript and DOM storage are off by default in a WebView; pages that rely on them
        // would not work without these two settings.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // Keeps link taps inside this WebView instead of sending them to an outside browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar follows progress from 0 to 100 and hides at 100.
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        mWebView.loadUrl(requireArguments().getString(URL));
        return root;
    }
}
