package com.cylara.news.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = SettingsFragment.class
)
@GeneratedEntryPoint
@InstallIn
public interface SettingsFragment_GeneratedInjector {
  void injectFragment(SettingsFragment settingsFragment);
}
