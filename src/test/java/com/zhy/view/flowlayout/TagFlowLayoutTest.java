package com.zhy.view.flowlayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The film filter sheet: one choice per group, shown first without being stored, cleared by a second tap. */
@RunWith(RobolectricTestRunner.class)
public class TagFlowLayoutTest {

    @Test
    public void singleChoiceMovesAndClearsAndPreselectionIsOnlyShown() {
        Context context = RuntimeEnvironment.getApplication();
        TagFlowLayout group = new TagFlowLayout(context);
        group.setAdapter(new TagAdapter<String>(Arrays.asList("US", "UK", "FR")) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = new TextView(context);
                tv.setText(s);
                return tv;
            }
        });
        group.setMaxSelectCount(1);
        List<Set<Integer>> told = new ArrayList<>();
        group.setOnSelectListener(told::add);

        group.getAdapter().setSelectedList(0);
        assertTrue(((Checkable) group.getChildAt(0)).isChecked());
        assertTrue(told.isEmpty());

        group.getChildAt(2).performClick();
        group.getChildAt(2).performClick();

        assertEquals(Arrays.asList(new HashSet<>(Collections.singletonList(2)), new HashSet<Integer>()), told);
        assertFalse(((Checkable) group.getChildAt(0)).isChecked());
        assertFalse(((Checkable) group.getChildAt(2)).isChecked());
    }
}
