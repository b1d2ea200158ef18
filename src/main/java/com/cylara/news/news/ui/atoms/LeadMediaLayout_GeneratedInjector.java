/*
 * Marker entry point in the view component, tied to LeadMediaLayout, that declares no injection
 * method.
 */
package com.cylara.news.news.ui.atoms;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ViewComponent.class)
@OriginatingElement(topLevelClass = LeadMediaLayout.class)
@GeneratedEntryPoint
public interface LeadMediaLayout_GeneratedInjector {
}
