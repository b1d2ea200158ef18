/*
 * Entry point in the fragment component through which Hilt_SectionFragment hands a SectionFragment
 * to Dagger for member injection.
 */
package com.cylara.news.news.section;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = SectionFragment.class)
@GeneratedEntryPoint
public interface SectionFragment_GeneratedInjector {

  void injectSectionFragment(SectionFragment fragment);
}
