/*
 * Returns RxJava's shared io scheduler for background work and the Android main-thread scheduler
 * for delivering results.
 */
package com.daldeno.huluflix.newmovie.data.executor;

import javax.inject.Inject;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SchedulerProviderImpl implements SchedulerProvider {

    /**
     * The injectable constructor lets Dagger build it for the SchedulerModule binding.
     */
    @Inject
    public SchedulerProviderImpl() {
    }

    @Override
    public Scheduler io() {
        return Schedulers.io();
    }

    @Override
    public Scheduler ui() {
        return AndroidSchedulers.mainThread();
    }
}
