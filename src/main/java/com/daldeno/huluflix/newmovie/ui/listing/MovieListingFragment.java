/*
 * Shows the film list together with a spinner while loading and a tappable message after a
 * failure. On attach it builds its component and is injected with a factory. Once its view exists
 * it gets the MovieListingViewModel through that factory and binds three LiveData streams to the
 * adapter, the progress bar and the message. Injection in onAttach must therefore happen before
 * onViewCreated.
 */
package com.daldeno.huluflix.newmovie.ui.listing;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.newmovie.data.model.Movie;
import com.daldeno.huluflix.newmovie.di.DaggerMovieListingComponent;
import com.daldeno.huluflix.newmovie.di.app.DaggerAppComponent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The list of films: title, then year, genre and score of each.
 */
public class MovieListingFragment extends Fragment {

    /**
     * This field is set by inject in onAttach and is read only in onViewCreated, which runs later.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    /**
     * The adapter lives as long as the fragment, not its view, so it is reattached to each new
     * RecyclerView.
     */
    private final MovieAdapter adapter = new MovieAdapter();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Each attach builds a new AppComponent from the application context, not the activity,
        // and wraps it in the listing component that fills the fields of this fragment.
        DaggerMovieListingComponent.builder()
                .appComponent(DaggerAppComponent.builder().context(context.getApplicationContext()).build())
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_movie_listing, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        RecyclerView list = view.findViewById(R.id.movie_list);
        ProgressBar progress = view.findViewById(R.id.movie_progress);
        TextView message = view.findViewById(R.id.movie_message);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);

        // The view model is scoped to this fragment, so the factory is called only the first time.
        // After a rotation the same instance, and its loaded films, come back.
        MovieListingViewModel viewModel = new ViewModelProvider(this, viewModelFactory).get(MovieListingViewModel.class);
        // Observing with the view's lifecycle removes these observers when the view is destroyed.
        // A recreated view registers fresh ones, and LiveData replays the latest values to them.
        viewModel.getMovies().observe(getViewLifecycleOwner(), adapter::setMovies);
        viewModel.isLoading().observe(getViewLifecycleOwner(),
                loading -> progress.setVisibility(loading ? View.VISIBLE : View.GONE));
        viewModel.hasFailed().observe(getViewLifecycleOwner(),
                failed -> message.setVisibility(failed ? View.VISIBLE : View.GONE));
        // Tapping the failure message retries the load. loadMovies clears the failed flag first,
        // which hides the message again.
        message.setOnClickListener(v -> viewModel.loadMovies());
    }

    static class MovieAdapter extends RecyclerView.Adapter<MovieAdapter.Holder> {

        private final List<Movie> movies = new ArrayList<>();

        /**
         * Replaces the whole contents with a copy of the given list, then redraws every row. Later
         * changes to the caller's list do not reach the adapter.
         */
        void setMovies(List<Movie> list) {
            movies.clear();
            movies.addAll(list);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_movie, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            Movie movie = movies.get(position);
            holder.title.setText(movie.title);
            // The year, genre and score fill the movie_details string resource as its format
            // arguments, in that order.
            holder.details.setText(holder.itemView.getContext().getString(R.string.movie_details,
                    movie.year, movie.genre, movie.score));
        }

        @Override
        public int getItemCount() {
            return movies.size();
        }

        /**
         * Looks up the two text views once per inflated row, so binding a reused row skips
         * findViewById.
         */
        static class Holder extends RecyclerView.ViewHolder {
            final TextView title;
            final TextView details;

            Holder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.movie_title);
                details = itemView.findViewById(R.id.movie_details);
            }
        }
    }
}
