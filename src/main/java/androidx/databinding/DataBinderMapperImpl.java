package androidx.databinding;

/**
 * The mapper DataBindingUtil creates: it merges the app's own layouts with those of its libraries.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.daldeno.huluflix.moviebox.DataBinderMapperImpl());
  }
}
