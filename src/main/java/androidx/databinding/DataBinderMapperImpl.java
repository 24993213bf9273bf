package androidx.databinding;

/**
 * The app's data-binding mapper as DataBindingUtil loads it: it merges the app's own mapper
 * (com.daldeno.huluflix.moviebox.DataBinderMapperImpl), found by name when first needed.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.daldeno.huluflix.moviebox");
  }
}
