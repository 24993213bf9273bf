/*
 * Singleton Dagger graph joining the network, repository, local-store and scheduler modules. Only
 * its exposed methods can be reached by dependent components such as MovieListingComponent.
 */
package com.daldeno.huluflix.newmovie.di.app;

import android.content.Context;

import com.google.gson.Gson;
import com.daldeno.huluflix.newmovie.data.executor.SchedulerProvider;
import com.daldeno.huluflix.newmovie.data.repository.MovieRepository;
import com.daldeno.huluflix.newmovie.data.source.remote.NetworkSource;

import javax.inject.Singleton;

import dagger.BindsInstance;
import dagger.Component;

/**
 * What the listing's screens get from the app: its server, repository and schedulers.
 */
@Singleton
@Component(modules = {NetworkModule.class, RepositoryModule.class, LocalSourceModule.class, SchedulerModule.class})
public interface AppComponent {

    NetworkSource networkSource();

    Gson gson();

    MovieRepository movieRepository();

    SchedulerProvider scheduler();

    @Component.Builder
    interface Builder {
        /**
         * The Context bound here is what LocalSourceModule uses to open MovieDatabase; Dagger's
         * build() fails if it was never set.
         */
        @BindsInstance
        Builder context(Context context);

        AppComponent build();
    }
}
