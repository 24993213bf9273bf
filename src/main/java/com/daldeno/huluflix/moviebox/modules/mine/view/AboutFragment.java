/*
 * Inflates the about layout without attaching it to the container and ties its data binding to the
 * view's lifecycle, so layout LiveData stops updating when the view is destroyed. It then returns
 * the root; the page sets no listeners or data of its own.
 */
package com.daldeno.huluflix.moviebox.modules.mine.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldeno.huluflix.moviebox.databinding.FragmentAboutBinding;
import com.daldeno.huluflix.moviebox.fragment.BaseFragment;

/**
 * About page of the Mine tab (destination nav_about).
 */
public class AboutFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentAboutBinding binding = FragmentAboutBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }
}
