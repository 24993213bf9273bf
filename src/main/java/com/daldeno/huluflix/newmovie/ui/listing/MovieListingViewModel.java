/*
 * Holds the listing state: the films, a loading flag and a failed flag. A load fetches from the
 * repository on the io scheduler and publishes the outcome on the ui scheduler. The constructor
 * starts the first load, and loadMovies also serves as a retry. Every subscription is kept in a
 * CompositeDisposable that is cleared when the view model goes away.
 */
package com.daldeno.huluflix.newmovie.ui.listing;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.daldeno.huluflix.newmovie.data.executor.SchedulerProvider;
import com.daldeno.huluflix.newmovie.data.model.Movie;
import com.daldeno.huluflix.newmovie.data.repository.MovieRepository;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The films of the listing, loaded once when the screen opens; failed is set when none could be
 * had.
 */
public class MovieListingViewModel extends ViewModel {

    private final MovieRepository repository;
    private final SchedulerProvider schedulerProvider;
    private final CompositeDisposable disposables = new CompositeDisposable();

    private final MutableLiveData<List<Movie>> movies = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> failed = new MutableLiveData<>(false);

    @Inject
    public MovieListingViewModel(MovieRepository repository, SchedulerProvider schedulerProvider) {
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        // Because the provider keeps this instance, the first load runs once per screen, not once
        // per view.
        loadMovies();
    }

    public LiveData<List<Movie>> getMovies() {
        return movies;
    }

    public LiveData<Boolean> isLoading() {
        return loading;
    }

    public LiveData<Boolean> hasFailed() {
        return failed;
    }

    public void loadMovies() {
        // Both flags are reset before subscribing, so a retry shows the spinner and hides the old
        // failure message at once.
        loading.setValue(true);
        failed.setValue(false);
        // Results are observed on the ui scheduler because setValue may be called only on the main
        // thread. On an error the previous film list is kept, and only the flags change.
        disposables.add(repository.getMovies()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(list -> {
                    loading.setValue(false);
                    movies.setValue(list);
                }, error -> {
                    loading.setValue(false);
                    failed.setValue(true);
                }));
    }

    @Override
    protected void onCleared() {
        // Disposes of any pending load so its callbacks do not run after the screen is gone.
        disposables.clear();
    }
}
