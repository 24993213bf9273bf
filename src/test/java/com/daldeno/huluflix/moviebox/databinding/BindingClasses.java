package com.daldeno.huluflix.moviebox.databinding;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** Names of the binding classes that the build compiled. */
final class BindingClasses {

    static final String PACKAGE = "com.daldeno.huluflix.moviebox.databinding";

    private BindingClasses() {
    }

    /** Simple names of the compiled classes of the package whose names end with suffix. */
    static List<String> list(String suffix) {
        // R sits in the main output directory, which also holds the bindings; the test output has
        // a databinding package of its own.
        URL r = BindingClasses.class.getClassLoader().getResource("com/daldeno/huluflix/moviebox/R.class");
        File dir = new File(new File(r.getPath()).getParentFile(), "databinding");
        List<String> names = new ArrayList<>();
        String[] files = dir.list();
        if (files == null) {
            return names;
        }
        for (String file : files) {
            if (file.endsWith(suffix + ".class") && !file.contains("$")) {
                names.add(file.substring(0, file.length() - ".class".length()));
            }
        }
        java.util.Collections.sort(names);
        return names;
    }
}
