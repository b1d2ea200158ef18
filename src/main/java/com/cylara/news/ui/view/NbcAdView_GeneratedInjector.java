/*
 * An entry point installed in the view component. Hilt_NbcAdView casts its component to this
 * interface and calls injectNbcAdView from its constructor.
 */
package com.cylara.news.ui.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NbcAdView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface NbcAdView_GeneratedInjector {

  /**
   * Sets the view's injected fields (config and preference storage).
   */
  void injectNbcAdView(NbcAdView view);
}
