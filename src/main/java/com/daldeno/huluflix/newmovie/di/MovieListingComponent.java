/*
 * Dagger component that injects MovieListingFragment using only what AppComponent exposes, so an
 * AppComponent must be built first.
 */
package com.daldeno.huluflix.newmovie.di;

import com.daldeno.huluflix.newmovie.di.app.AppComponent;
import com.daldeno.huluflix.newmovie.ui.listing.MovieListingFragment;

import dagger.Component;

@Component(dependencies = AppComponent.class)
public interface MovieListingComponent {

    void inject(MovieListingFragment fragment);
}
