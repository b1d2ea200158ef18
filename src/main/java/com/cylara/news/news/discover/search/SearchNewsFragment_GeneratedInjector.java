/*
 * Declares the fragment-component entry point that Hilt_SearchNewsFragment casts its component to,
 * and calls once on attach, to inject SearchNewsFragment.
 */
package com.cylara.news.news.discover.search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SearchNewsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SearchNewsFragment_GeneratedInjector {
  void injectSearchNewsFragment(SearchNewsFragment searchNewsFragment);
}
