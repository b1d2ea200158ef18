/*
 * Hilt entry point for GalleryDetailFragment in the fragment component; with no methods,
 * Hilt_GalleryDetailFragment only casts the component to it and injects nothing.
 */
package com.cylara.news.gallery;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GalleryDetailFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GalleryDetailFragment_GeneratedInjector {
}
