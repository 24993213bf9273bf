/*
 * Binds SchedulerProvider to SchedulerProviderImpl as one shared instance per AppComponent.
 */
package com.daldeno.huluflix.newmovie.di.app;

import com.daldeno.huluflix.newmovie.data.executor.SchedulerProvider;
import com.daldeno.huluflix.newmovie.data.executor.SchedulerProviderImpl;

import javax.inject.Singleton;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SchedulerModule {

    @Binds
    @Singleton
    abstract SchedulerProvider bindsSchedulerProvider(SchedulerProviderImpl impl);
}
