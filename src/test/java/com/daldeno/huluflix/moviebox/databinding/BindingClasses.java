/*
 * Finds the view binding classes compiled into the app's main output and gives tests a layout
 * inflater fit for inflating layouts outside any running activity. The class list is read from the
 * databinding folder that sits beside the compiled R class. The inflater turns each fragment tag
 * into an empty FrameLayout that keeps the tag's attributes.
 */
package com.daldeno.huluflix.moviebox.databinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** Names of the binding classes that the build compiled. */
final class BindingClasses {

    /**
     * The package the binding classes are compiled into.
     */
    static final String PACKAGE = "com.daldeno.huluflix.moviebox.databinding";

    private BindingClasses() {
    }

    /**
     * An inflater for the layouts alone: a layout's {@code <fragment>} (a screen's NavHost) becomes
     * an empty frame with its id, as no activity runs its fragments here.
     */
    static LayoutInflater inflater(Context context) {
        // The factory goes on a clone, so the context's own inflater is left unchanged.
        LayoutInflater inflater = LayoutInflater.from(context).cloneInContext(context);
        inflater.setFactory2(new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(View parent, String name, Context ctx, AttributeSet attrs) {
                // Both factory methods give the same answer whatever the parent.
                return onCreateView(name, ctx, attrs);
            }

            @Override
            public View onCreateView(String name, Context ctx, AttributeSet attrs) {
                // Returning null for any other tag lets the inflater create the view in its usual
                // way.
                return "fragment".equals(name) ? new FrameLayout(ctx, attrs) : null;
            }
        });
        return inflater;
    }

    /** Simple names of the compiled classes of the package whose names end with suffix; fails when none. */
    static List<String> list(String suffix) {
        // R sits in the main output directory, which also holds the bindings; the test output has
        // a databinding package of its own.
        URL r = BindingClasses.class.getClassLoader().getResource("com/daldeno/huluflix/moviebox/R.class");
        // The folder is resolved beside R.class, not through this class's location, which sits in
        // the test output.
        File dir = new File(new File(r.getPath()).getParentFile(), "databinding");
        List<String> names = new ArrayList<>();
        String[] files = dir.list();
        // A missing folder lists nothing, and that ends in the assertion below instead of a
        // NullPointerException.
        for (String file : files == null ? new String[0] : files) {
            // Names containing "$" are nested or anonymous classes and are skipped;
            // "ActivityMainBinding.class" becomes "ActivityMainBinding".
            if (file.endsWith(suffix + ".class") && !file.contains("$")) {
                names.add(file.substring(0, file.length() - ".class".length()));
            }
        }
        if (names.isEmpty()) {
            throw new AssertionError("no binding class in " + dir);
        }
        // Sorting gives a stable order, since the directory listing order is not fixed.
        java.util.Collections.sort(names);
        return names;
    }
}
