/*
 * Declares the entry point through which the activity component injects fields into a
 * DetailActivity.
 */
package com.cylara.news.news.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DetailActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DetailActivity_GeneratedInjector {
  /**
   * Hilt_DetailActivity calls this once per instance, on the first context-available callback.
   */
  void injectDetailActivity(DetailActivity detailActivity);
}
