/*
 * Runs one Robolectric test for each layout key in the data-binding mapper's lookup table,
 * inflating each layout through DataBindingUtil under the app theme. layouts() reads and sorts the
 * keys. Each test turns its key into a layout name, resolves the resource id and inflates the
 * layout. It then checks that the binding is the generated Impl, has nothing pending and is
 * attached to its root. Finally it checks that every public View field is filled and sits in the
 * root's tree, and that no view keeps a tag.
 */
package com.daldeno.huluflix.moviebox.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldeno.huluflix.moviebox.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Every layout of the app's data-binding mapper inflates through DataBindingUtil to its Impl: the
 * Impl finds each view it names inside the layout and clears the binding tags.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class DataBindingLayoutsTest {

    /**
     * One key of the lookup table, in the form "layout/<name>_0"; the runner passes it in as the
     * {0} parameter, which also names the test.
     */
    private final String tag;

    public DataBindingLayoutsTest(String tag) {
        this.tag = tag;
    }

    /** The root tags the mapper knows ("layout/fragment_my_0", …). */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> layouts() throws Exception {
        // The lookup's private static sKeys map holds the layout keys; it is read below with a
        // null receiver because the field is static.
        Field keys = Class.forName("com.daldeno.huluflix.moviebox.DataBinderMapperImpl$InnerLayoutIdLookup")
                .getDeclaredField("sKeys");
        // setAccessible lifts the private access check so the reflective read succeeds.
        keys.setAccessible(true);
        List<Object[]> tags = new ArrayList<>();
        // Copying into a TreeMap orders the keys, so test names and run order stay the same from
        // run to run.
        for (Object tag : new TreeMap<>((Map<?, ?>) keys.get(null)).keySet()) {
            tags.add(new Object[]{tag});
        }
        // An empty table would produce zero tests and a passing run, so it fails here instead.
        assertFalse("no data binding layout found", tags.isEmpty());
        return tags;
    }

    @Test
    public void inflatesToItsImpl() throws Exception {
        LayoutInflater inflater = BindingClasses.inflater(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // Strips the "layout/" prefix and the "_0" suffix: "layout/item_film_112_0" becomes
        // "item_film_112", which getIdentifier then resolves to a layout id.
        String layout = tag.substring("layout/".length(), tag.length() - "_0".length());
        int layoutId = inflater.getContext().getResources()
                .getIdentifier(layout, "layout", inflater.getContext().getPackageName());

        // With no parent and attachToParent false the root stays detached, so its parent chain
        // ends at the root itself.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, null, false);
        assertNotNull(layout, binding);
        assertEquals(implName(layout), binding.getClass().getSimpleName());
        // Flushing must leave nothing pending; a layout whose expressions dirty themselves again
        // would fail the next assertion.
        binding.executePendingBindings();
        assertFalse(binding.hasPendingBindings());

        View root = binding.getRoot();
        assertSame(binding, DataBindingUtil.getBinding(root));
        // The Impl's superclass is the generated Binding class, whose public fields are the views
        // the layout names; static fields and non-View fields are skipped.
        for (Field field : binding.getClass().getSuperclass().getFields()) {
            if (Modifier.isStatic(field.getModifiers()) || !View.class.isAssignableFrom(field.getType())) {
                continue;
            }
            View view = (View) field.get(binding);
            assertNotNull(field.getName(), view);
            assertTrue(field.getName() + " lies outside the layout", isInside(view, root));
        }
        assertNoBindingTags(root);
    }

    /** item_film_112 -> ItemFilm112BindingImpl. */
    private static String implName(String layout) {
        StringBuilder name = new StringBuilder();
        // Each underscore-separated part gets only its first character upper-cased, so "item",
        // "film", "112" give "ItemFilm112", with the digits unchanged.
        for (String part : layout.split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return name + "BindingImpl";
    }

    /**
     * Walks the whole tree depth-first; after binding, every tag must be gone, and a view that
     * keeps one is named by its toString() in the failure.
     */
    private static void assertNoBindingTags(View view) {
        assertNull(view.toString(), view.getTag());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                assertNoBindingTags(group.getChildAt(i));
            }
        }
    }

    /**
     * Climbs getParent() from the view, returning true on reaching root and false once the parent
     * is no longer a View, as at the top of a detached tree.
     */
    private static boolean isInside(View view, View root) {
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            if (v == root) {
                return true;
            }
        }
        return false;
    }
}
