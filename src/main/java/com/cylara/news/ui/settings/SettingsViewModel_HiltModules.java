/*
 * Groups the Hilt modules for SettingsViewModel under one holder. OriginatingElement ties them to
 * that class, and both modules install into the activity-retained component, which outlives
 * configuration changes.
 */
package com.cylara.news.ui.settings;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = SettingsViewModel.class)
public final class SettingsViewModel_HiltModules {

    /**
     * The key and binds modules are empty and only register SettingsViewModel with the
     * activity-retained component.
     */
    @Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {
    }

    @Module
    @InstallIn({ActivityRetainedComponent.class})
    public static abstract class BindsModule {
    }
}
