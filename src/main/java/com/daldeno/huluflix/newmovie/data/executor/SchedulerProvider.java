/*
 * An injectable pair of schedulers, bound to SchedulerProviderImpl in SchedulerModule.
 */
package com.daldeno.huluflix.newmovie.data.executor;

import io.reactivex.Scheduler;

/**
 * Where the listing's work runs (io) and where its results are delivered (ui).
 */
public interface SchedulerProvider {

    Scheduler io();

    Scheduler ui();
}
