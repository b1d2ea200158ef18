/*
 * Entry point in the view component through which Hilt_LiveGameCardView hands a LiveGameCardView
 * to Dagger for member injection.
 */
package com.cylara.news.news.ui.atoms;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ViewComponent.class)
@OriginatingElement(topLevelClass = LiveGameCardView.class)
@GeneratedEntryPoint
public interface LiveGameCardView_GeneratedInjector {

  void injectLiveGameCardView(LiveGameCardView view);
}
