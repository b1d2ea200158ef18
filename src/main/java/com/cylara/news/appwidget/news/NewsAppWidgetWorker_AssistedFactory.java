package com.cylara.news.appwidget.news;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Builds NewsAppWidgetWorker from the Context and WorkerParameters that WorkManager supplies; the other
 * constructor arguments come from the component.
 */
@OriginatingElement(
        topLevelClass = NewsAppWidgetWorker.class
)
@AssistedFactory
public interface NewsAppWidgetWorker_AssistedFactory extends WorkerAssistedFactory<NewsAppWidgetWorker> {
}
