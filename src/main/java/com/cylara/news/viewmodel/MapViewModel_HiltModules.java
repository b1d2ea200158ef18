/*
 * Groups the Dagger modules for MapViewModel in ActivityRetainedComponent, whose lifetime spans an
 * activity's configuration changes.
 */
package com.cylara.news.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = MapViewModel.class)
public final class MapViewModel_HiltModules {

    /**
     * The key and binds modules are empty and only register MapViewModel with the
     * activity-retained component.
     */
    @Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {
    }

    /**
     * It is abstract and has no members, so Dagger never instantiates it and it contributes no
     * bindings.
     */
    @Module
    @InstallIn({ActivityRetainedComponent.class})
    public static abstract class BindsModule {
    }
}
