package androidx.databinding;

/**
 * The app's mapper, in the form the data-binding compiler writes it: DataBindingUtil builds it and
 * it merges the module mappers, each of which adds its own dependencies in turn.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.cylara.news.home.DataBinderMapperImpl());
    addMapper(new com.cylara.news.shared.DataBinderMapperImpl());
    addMapper(new com.cylara.news.network.DataBinderMapperImpl());
  }
}
