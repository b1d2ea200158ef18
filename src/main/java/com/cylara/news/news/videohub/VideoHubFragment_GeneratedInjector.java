package com.cylara.news.news.videohub;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point that the fragment component implements, so that generatedComponent() can be cast to
 * it for injection.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = VideoHubFragment.class)
public interface VideoHubFragment_GeneratedInjector {
    /**
     * Injects the dependencies into the class.
     *
     * @param unsafeInstance The instance of the injected class
     */
    void injectVideoHubFragment(VideoHubFragment unsafeInstance);
}
