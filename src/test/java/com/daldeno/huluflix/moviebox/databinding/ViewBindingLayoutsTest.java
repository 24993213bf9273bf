/*
 * Runs one Robolectric test for each plain view-binding class in the binding package and leaves
 * data-binding classes to their own test. bindings() filters the listed names by type. Each test
 * calls the class's static inflate(LayoutInflater) under the app theme. It then checks that every
 * public instance field is set and lies within the returned root, reading an included binding's
 * root in place of a View.
 */
package com.daldeno.huluflix.moviebox.databinding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.viewbinding.ViewBinding;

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
 * Every view binding in the build inflates its layout and finds each view it names, of the type it
 * names, inside that layout.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ViewBindingLayoutsTest {

    private final String className;

    public ViewBindingLayoutsTest(String className) {
        this.className = className;
    }

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> bindings() {
        List<Object[]> names = new ArrayList<>();
        for (String name : BindingClasses.list("Binding")) {
            try {
                // Loaded without initialization, since only the type is inspected here.
                Class<?> type = Class.forName(BindingClasses.PACKAGE + "." + name, false,
                        ViewBindingLayoutsTest.class.getClassLoader());
                // ViewDataBinding also implements ViewBinding, so the second check keeps
                // data-binding classes out of this set.
                if (ViewBinding.class.isAssignableFrom(type)
                        && !androidx.databinding.ViewDataBinding.class.isAssignableFrom(type)) {
                    names.add(new Object[]{name});
                }
            } catch (ClassNotFoundException e) {
                // A listed name that can't be loaded fails the parameter setup instead of being
                // silently dropped.
                throw new AssertionError(e);
            }
        }
        assertFalse("no view binding class found", names.isEmpty());
        return names;
    }

    @Test
    public void inflatesAndBindsItsLayout() throws Exception {
        Class<?> type = Class.forName(BindingClasses.PACKAGE + "." + className);
        LayoutInflater inflater = BindingClasses.inflater(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
        View root = binding.getRoot();
        assertNotNull(root);
        for (Field field : type.getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            Object value = field.get(binding);
            assertNotNull(field.getName(), value);
            // A field may hold the binding of an included layout; in that case it is that
            // binding's root that has to sit inside this tree.
            View view = value instanceof ViewBinding ? ((ViewBinding) value).getRoot() : (View) value;
            assertTrue(field.getName() + " lies outside the layout", isInside(view, root));
        }
    }

    /**
     * The same parent walk as in the data-binding test: true on reaching root, false once the
     * chain leaves the View hierarchy.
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
