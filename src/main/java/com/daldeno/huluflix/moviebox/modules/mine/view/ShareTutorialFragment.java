/*
 * Reads the share settings once, when the view is created, and builds the share text from the
 * description, a newline and the link. With no stored settings the text is empty and the web view
 * loads nothing. The web view's progress drives the progress bar. The two buttons copy the same
 * text to the clipboard or hand it to the system share sheet through Share2.
 */
package com.daldeno.huluflix.moviebox.modules.mine.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.fragment.NavHostFragment;

import com.daldeno.huluflix.moviebox.APP;
import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.bean.ShareConfigBean;
import com.daldeno.huluflix.moviebox.databinding.FragmentShareTutorialBinding;
import com.daldeno.huluflix.moviebox.fragment.BaseFragment;
import com.daldeno.huluflix.moviebox.utils.AppConfig;
import com.daldeno.huluflix.moviebox.utils.ToastUtils;

import gdut.bsx.share2.Share2;

/**
 * The share guide (destination nav_share_guide): the share page of the stored share settings, with
 * its link to copy or to share with friends as the share dialog does.
 */
public class ShareTutorialFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentShareTutorialBinding binding = FragmentShareTutorialBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Saved by the main page when it fetched the settings for its share dialog.
        ShareConfigBean config = AppConfig.getShareConfig();
        // Example: description "Watch now" and link "u" give "Watch now\nu"; both buttons use this
        // one string.
        String text = config == null ? "" : config.shareDesc + "\n" + config.shareUrl;
        binding.btnBack.setOnClickListener(v -> NavHostFragment.findNavController(this).navigateUp());
        // A plain WebViewClient keeps link taps inside this web view rather than handing them to a
        // browser.
        binding.wvShareGuide.setWebViewClient(new WebViewClient());
        binding.wvShareGuide.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.progressBar.setProgress(newProgress);
                // Hidden at 100 and shown below it, so the bar appears again when a new page
                // starts loading.
                binding.progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        binding.tvCopyShareUrl.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // The label only describes the clip; the copied content is the full share text.
            clipboard.setPrimaryClip(ClipData.newPlainText("Label", text));
            ToastUtils.showShort(requireContext(), R.string.share_link_copy);
        });
        binding.tvShareUrlToFriends.setOnClickListener(v -> {
            new Share2.Builder(requireActivity()).setContentType("text/plain").setTextContent(text)
                    .setTitle("Share").build().shareBySystem();
            // Set once the share sheet has been started, so the flag is already false when the
            // user comes back from sharing.
            APP.canShowBackAd = false;
        });
        if (config != null) {
            // The guide page loaded is the share link itself; this is skipped when no settings
            // were stored.
            binding.wvShareGuide.loadUrl(config.shareUrl);
        }
        return binding.getRoot();
    }
}
