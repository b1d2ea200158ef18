package com.cylara.news.widget;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Builds WeatherAppWidgetWorker from the Context and WorkerParameters that WorkManager supplies; the other
 * constructor arguments come from the component.
 */
@OriginatingElement(
        topLevelClass = WeatherAppWidgetWorker.class
)
@AssistedFactory
public interface WeatherAppWidgetWorker_AssistedFactory extends WorkerAssistedFactory<WeatherAppWidgetWorker> {
}
