package com.nightonke.blurlockview;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The app lock (UnlockActivity) opens only on the whole stored password. */
@RunWith(RobolectricTestRunner.class)
public class BlurLockViewTest {

    @Test
    public void onlyTheWholeCorrectPasswordUnlocks() {
        BlurLockView lock = new BlurLockView(RuntimeEnvironment.getApplication());
        lock.setCorrectPassword("1234");
        lock.setRightButton("Delete");
        List<String> heard = new ArrayList<>();
        lock.setOnPasswordInputListener(new BlurLockView.OnPasswordInputListener() {
            @Override
            public void correct(String inputPassword) {
                heard.add("correct " + inputPassword);
            }

            @Override
            public void incorrect(String inputPassword) {
                heard.add("incorrect " + inputPassword);
            }

            @Override
            public void input(String inputPassword) {
            }
        });

        tap(lock, "1", "2", "3", "5");
        tap(lock, "1", "2", "9", "Delete", "3", "4");

        assertEquals(Arrays.asList("incorrect 1235", "correct 1234"), heard);
    }

    private static void tap(View root, String... labels) {
        for (String label : labels) {
            find(root, label).performClick();
        }
    }

    private static View find(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
