/*
 * Serves as the data binding mapper for the weather package. It resolves binders by layout id,
 * layout ids by tag, and binding-variable names by id. Only one entry exists, id 0 in the variable
 * table. So both getDataBinder overloads return null, getLayoutId returns 0, and the library falls
 * back to the base adapters mapper from collectDependencies. Each table lives in its own nested
 * class and is filled by Java class initialization on first access.
 */
package com.cylara.news.weather;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout ids and binding-variable ids for this module; it has no layouts of its own, so
 * lookups fall through to the dependency mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Holds a nonzero marker per layout id whose root view must be tagged; it has no entries here.
   */
  public static final SparseIntArray tagRequiredLayouts;

  static {
    tagRequiredLayouts = new SparseIntArray(0);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so with the empty table this check never
    // throws.
    if (tagRequiredLayouts.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Always null: no layout here has a generated binding, so another mapper must supply it.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty view array yields null instead of an index error on views[0].
    if(views == null || views.length == 0) {
      return null;
    }
    // For a multi-root layout, only views[0] is checked for a tag.
    if (tagRequiredLayouts.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // HashMap accepts a null key, but a null tag is mapped to 0 explicitly, the same "unknown
    // layout" value as a miss.
    if (tag == null) {
      return 0;
    }
    // The first call here triggers the static block that builds layoutIds.
    Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
    // The null check comes before unboxing, so an unknown tag gives 0 rather than a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Returns null for any id other than 0.
    String tmpVal = InnerBrLookup.brNames.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Sized 1 for the one dependency mapper added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Only the base adapters mapper is chained, so ids it knows still resolve.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> brNames;

    static {
      brNames = new SparseArray<String>(1);
      // Id 0 is the catch-all entry meaning every bound property changed.
      brNames.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> layoutIds;

    static {
      layoutIds = new HashMap<String, Integer>(0);
    }
  }
}
