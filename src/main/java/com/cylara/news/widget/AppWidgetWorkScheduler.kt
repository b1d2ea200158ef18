/*
 * Builds network-constrained WorkManager requests for a given worker class and enqueues them
 * either once or every 15 minutes. Both functions use the tag as the unique work name, so
 * enqueueing again with the same tag replaces the earlier request instead of adding a second one.
 * Both also pass the tag to the worker as input data. Failed runs that ask for a retry back off
 * linearly from 10 seconds.
 */
package com.cylara.news.widget

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import java.util.concurrent.TimeUnit

fun enqueueOneTimeWork(workManager: WorkManager, tag: String, workerClass: Class<out ListenableWorker>) {
    val constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()

    // The tag travels with the request as input data under this key, the same key in both
    // functions.
    val data = Data.Builder().putString("twc_alerts_work_tag", tag)

    val request = OneTimeWorkRequest.Builder(workerClass)
        .setConstraints(constraints)
        .setInputData(data.build())
        .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS)
        .build()

    // REPLACE cancels any unfinished work already queued under this name before adding the new
    // request.
    workManager
        .enqueueUniqueWork(tag, ExistingWorkPolicy.REPLACE, request)
}

fun enqueuePeriodicWork(workManager: WorkManager, tag: String, workerClass: Class<out ListenableWorker>) {
    val constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()

    val data = Data.Builder().putString("twc_alerts_work_tag", tag)

    // 15 (minutes) * 60 (seconds) * 1000 (millis) = 900,000 millis
    val request = PeriodicWorkRequest.Builder(workerClass, 15L * 60L * 1000L, TimeUnit.MILLISECONDS)
        .addTag(tag)
        .setConstraints(constraints)
        .setInputData(data.build())
        .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS)
        .build()

    // Here the tag is both the unique name and a WorkManager tag on the request, so
    // cancelAllWorkByTag with the same string also reaches it.
    workManager
        .enqueueUniquePeriodicWork(tag, ExistingPeriodicWorkPolicy.REPLACE, request)
}
