package com.daldeno.huluflix.moviebox.databinding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingComponent;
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

/**
 * Every data-binding Impl in the build binds its inflated layout: the root carries the layout tag
 * the Impl expects, each view it names is found inside the layout, and the binding tags are
 * cleared once bound.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class DataBindingLayoutsTest {

    private final String className;

    public DataBindingLayoutsTest(String className) {
        this.className = className;
    }

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> impls() {
        List<Object[]> names = new ArrayList<>();
        for (String name : BindingClasses.list("BindingImpl")) {
            names.add(new Object[]{name});
        }
        return names;
    }

    @Test
    public void bindsItsInflatedLayout() throws Exception {
        Class<?> type = Class.forName(BindingClasses.PACKAGE + "." + className);
        String layout = layoutName(className.substring(0, className.length() - "BindingImpl".length()));
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        int layoutId = context.getResources().getIdentifier(layout, "layout", context.getPackageName());
        View root = LayoutInflater.from(context).inflate(layoutId, null, false);
        assertTrue(layout, ("layout/" + layout + "_0").equals(root.getTag()));

        ViewDataBinding binding = (ViewDataBinding) type
                .getConstructor(DataBindingComponent.class, View.class).newInstance(null, root);
        binding.executePendingBindings();

        assertSame(root, binding.getRoot());
        assertFalse(binding.hasPendingBindings());
        for (Field field : type.getSuperclass().getFields()) {
            if (Modifier.isStatic(field.getModifiers()) || !View.class.isAssignableFrom(field.getType())) {
                continue;
            }
            View view = (View) field.get(binding);
            assertNotNull(field.getName(), view);
            assertTrue(field.getName() + " lies outside the layout", isInside(view, root));
        }
        assertNoBindingTags(root);
    }

    /** FragmentMy -> fragment_my, ItemFilm112 -> item_film_112. */
    private static String layoutName(String base) {
        return base.replaceAll("([a-z0-9])([A-Z])", "$1_$2").replaceAll("([a-zA-Z])([0-9])", "$1_$2")
                .toLowerCase();
    }

    private static void assertNoBindingTags(View view) {
        assertNull(view.toString(), view.getTag());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                assertNoBindingTags(group.getChildAt(i));
            }
        }
    }

    private static boolean isInside(View view, View root) {
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            if (v == root) {
                return true;
            }
        }
        return false;
    }
}
