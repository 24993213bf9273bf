/*
 * Checks the catalogue search end to end against the fake backend. The hot words load first;
 * tapping one copies its text into the search field and lists what it finds. Typing a padded word
 * and pressing search replaces the results with the titles that word matches. The static
 * MediaScreens helpers do the polling, the view lookup and the title reading.
 */
package com.daldeno.huluflix.moviebox.activity;

import static com.daldeno.huluflix.moviebox.MediaScreens.await;
import static com.daldeno.huluflix.moviebox.MediaScreens.find;
import static com.daldeno.huluflix.moviebox.MediaScreens.titles;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldeno.huluflix.moviebox.R;
import com.daldeno.huluflix.moviebox.utils.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The catalogue search (SearchActivity): hot words, then what a word finds. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Before
    public void setUp() {
        // Runs before every test so each search starts from the same ad switch setting.
        AppConfig.setAdSwitch(0);
    }

    @Test
    public void aTypedWordAndATappedHotWordShowWhatTheyFind() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        SearchActivity.startMe(from);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        ViewGroup hotWords = search.findViewById(R.id.tf_hot_word);
        // All eight hot words must be shown before one is picked; the second child, index 1,
        // carries "Rolling Waves".
        await(() -> hotWords.getChildCount() == 8, "the hot words");
        assertEquals("Rolling Waves", find(hotWords.getChildAt(1), TextView.class).getText().toString());
        // A single tap both fills the field and runs the search, with no press of the search
        // button.
        hotWords.getChildAt(1).performClick();
        EditText word = search.findViewById(R.id.et_search_word);
        assertEquals("Rolling Waves", word.getText().toString());
        RecyclerView found = search.findViewById(R.id.rv_search_result);
        await(() -> titles(found).equals(Arrays.asList("Rolling Waves")), "the hot word's title");

        // The spaces around the word check that a padded entry still finds the two harbour titles,
        // in that order.
        word.setText("  harbour ");
        search.findViewById(R.id.tv_search).performClick();
        await(() -> titles(found).equals(Arrays.asList("The Quiet Harbour", "Harbour Street")), "the harbour titles");
    }
}
