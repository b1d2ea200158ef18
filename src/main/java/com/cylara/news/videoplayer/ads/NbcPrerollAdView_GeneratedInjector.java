/*
 * An entry point installed in ViewComponent. Each view's component implements it, so
 * Hilt_NbcPrerollAdView can cast generatedComponent() to this type and call the method below.
 */
package com.cylara.news.videoplayer.ads;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NbcPrerollAdView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface NbcPrerollAdView_GeneratedInjector {

  /**
   * Sets the fields the preroll view inherits from the ad view (config and preference storage).
   */
  void injectNbcPrerollAdView(NbcPrerollAdView view);
}
