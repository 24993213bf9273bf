/*
 * Inflates the settings layout without attaching it to the container and binds it to the view's
 * lifecycle, so layout LiveData stops updating once the view is destroyed. It then returns the
 * root; the page sets no listeners or data of its own.
 */
package com.daldeno.huluflix.moviebox.modules.mine.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldeno.huluflix.moviebox.databinding.FragmentSettingsBinding;
import com.daldeno.huluflix.moviebox.fragment.BaseFragment;

/**
 * Settings page of the Mine tab (destination nav_settings).
 */
public class SettingsFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentSettingsBinding binding = FragmentSettingsBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }
}
