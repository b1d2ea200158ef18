/*
 * Hilt entry point for GalleryFragment in the fragment component; Hilt_GalleryFragment casts the
 * component to it and calls injectFragment once on first attach.
 */
package com.cylara.news.gallery;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GalleryFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GalleryFragment_GeneratedInjector {
  void injectFragment(GalleryFragment galleryFragment);
}
