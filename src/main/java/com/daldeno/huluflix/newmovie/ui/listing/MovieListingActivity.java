/*
 * Hosts the film listing by putting a MovieListingFragment into the activity's content area.
 */
package com.daldeno.huluflix.newmovie.ui.listing;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen of the film listing.
 */
public class MovieListingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the one it had, and adding again would stack a second listing over it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new MovieListingFragment())
                    .commit();
        }
    }
}
