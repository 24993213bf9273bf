/*
 * Creates view models from a map of providers keyed by view model class, which the injection graph
 * fills in. The lookup uses the exact class passed to create, so a subclass whose own class is not
 * a key is rejected. Whether each call yields a new instance depends on how its provider is
 * scoped.
 */
package com.daldeno.huluflix.newmovie.di.app;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Makes the view models the graph knows, each through its provider.
 */
public class ViewModelFactory implements ViewModelProvider.Factory {

    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

    @Inject
    public ViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        this.creators = creators;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        Provider<ViewModel> creator = creators.get(modelClass);
        if (creator == null) {
            // An unmapped class fails here at once, rather than returning null to a caller that
            // has declared a non-null result.
            throw new IllegalArgumentException("unknown view model " + modelClass);
        }
        return (T) creator.get();
    }
}
