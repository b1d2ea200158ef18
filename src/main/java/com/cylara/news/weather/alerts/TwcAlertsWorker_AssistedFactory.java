package com.cylara.news.weather.alerts;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Builds TwcAlertsWorker from the Context and WorkerParameters that WorkManager supplies; the other
 * constructor arguments come from the component.
 */
@OriginatingElement(
        topLevelClass = TwcAlertsWorker.class
)
@AssistedFactory
public interface TwcAlertsWorker_AssistedFactory extends WorkerAssistedFactory<TwcAlertsWorker> {
}
