/*
 * Entry point in the fragment component through which Hilt_TopNewsFragment hands a TopNewsFragment
 * to Dagger for member injection.
 */
package com.cylara.news.news.topnews;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = TopNewsFragment.class)
@GeneratedEntryPoint
public interface TopNewsFragment_GeneratedInjector {

  void injectTopNewsFragment(TopNewsFragment fragment);
}
