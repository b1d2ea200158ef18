/*
 * Runs as a scheduled job that keeps a persistent weather notification current for the saved
 * current location. onStartJob checks the ongoing-notification preference and stores the
 * JobParameters. It then continues on an IO coroutine: it loads the location and either posts a
 * settings notification, downloads the forecast through getLocationDetails, or stops.
 * getLocationDetails fetches the icon and hands off to OngoingNotificationUtils.createNotification
 * on the main thread. Each branch ends in finishJob, which reads the stored jobParameters, so it
 * must not run before onStartJob has assigned them.
 */
package com.cylara.news.ongoingnotification

import android.annotation.SuppressLint
import android.app.Notification
import android.app.PendingIntent
import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.Settings
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.cylara.news.PreferenceStorage
import com.cylara.news.config.ConfigUtils
import com.cylara.news.data.repository.WeatherRepository
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.model.room.Location
import com.cylara.news.model.room.isTwcLocation1
import com.cylara.news.network.ApiResult
import com.cylara.news.network.model.WeatherForecast
import com.cylara.news.utils.LocaleManager
import com.cylara.news.utils.LocationHelper
import com.cylara.news.utils.MarketUtils
import com.nbcuni.telemundostation.tlmd48.R
import dagger.hilt.android.AndroidEntryPoint
import java.net.URL
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Triggers the creating of the ongoing notification for currently selected location.
 * preferenceStorage.isOngoingNotificationEnabled() needs to be true in order for this
 * to run.
 */
@SuppressLint("Registered")
@AndroidEntryPoint
class OngoingNotificationJobService : Hilt_OngoingNotificationJobService() {

    /**
     * Resolved on first access from the Room singleton, so the database is only touched once a job
     * actually runs.
     */
    val locationDao by lazy {
        NbcRoomDatabase.getInstance().locationDao()
    }

    /**
     * Applies the market locale to the base context
     */
    override fun attachBaseContext(newBase: Context) {
        // The service context is wrapped with the market locale before Android attaches it, so
        // strings and layouts used later, including the RemoteViews, follow the market language.
        val isSpanish = MarketUtils.isSpanish()
        val context = LocaleManager.localizeContext(newBase, isSpanish)
        super.attachBaseContext(context)
    }

    /**
     * Calls localizeContext again with the market flag whenever the device configuration changes.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LocaleManager.localizeContext(this, MarketUtils.isSpanish())
    }

    /**
     * Injected by Hilt when the service is created; these fields are read only from onStartJob and
     * the methods it starts.
     */
    @Inject
    lateinit var preferenceStorage: PreferenceStorage

    @Inject
    lateinit var configUtils: ConfigUtils

    @Inject
    lateinit var weatherRepository: WeatherRepository

    @Inject
    lateinit var locationHelper: LocationHelper

    /**
     * Set in onStartJob before any background work starts and read by finishJob; being lateinit,
     * reading it before that assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var jobParameters: JobParameters

    /**
     * Reports completion to the JobScheduler; passing true asks the system to run the job again
     * later under its backoff policy.
     */
    private fun finishJob(
        shouldReschedule: Boolean
    ) {
        Timber.d("onFinishJob")
        jobFinished(jobParameters, shouldReschedule)
    }

    /**
     * Returning true tells the scheduler that work continues on the coroutine, which must end with
     * jobFinished; returning false when the preference is off ends the job at once.
     */
    override fun onStartJob(params: JobParameters): Boolean {
        Timber.d("onStartJob")

        // Runs only while location notifications are enabled in preferences
        if (preferenceStorage.isOngoingNotificationEnabled()) {
            // Stored before launching so that every coroutine path can reach it through finishJob.
            jobParameters = params
            // The DAO query, the forecast download and the icon fetch all run on the IO
            // dispatcher.
            CoroutineScope(Dispatchers.IO).launch {
                val location = locationDao.loadCurrentLocation()

                // No current location is saved yet, so the job finishes and asks for a retry,
                // letting the notification appear once a location exists.
                if (location == null) {
                    finishJob(true)
                } else {
                    //Check permission of first location, If disabled, user must open app
                    //to re-enable
                    if (location.isTwcLocation1() &&
                        (
                            !(location.isTwcLocation1() && locationHelper.hasFineLocationPermission(this@OngoingNotificationJobService))
                            )
                    ) {
                        // Reached when isTwcLocation1 is true and fine location permission is
                        // missing; the notification posted here reuses id 328, the channel and the
                        // group of the weather notification, so it takes that notification's
                        // place.
                        try {
                            //remove old notifications first
                            NotificationManagerCompat.from(this@OngoingNotificationJobService)
                                .cancel(328)

                            // Targets this app's details screen in system Settings; NEW_TASK is
                            // required because the activity is started from outside an activity
                            // context.
                            val launchIntent: Intent = Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", packageName, null)
                            )
                            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            // Immutable, so nothing that later sends this PendingIntent can change
                            // the wrapped intent.
                            val contentIntent = PendingIntent.getActivity(
                                this@OngoingNotificationJobService,
                                0,
                                launchIntent,
                                PendingIntent.FLAG_IMMUTABLE
                            )

                            val errorRemoteViews = RemoteViews(
                                packageName,
                                R.layout.custom_error_ongoing_notification
                            )

                            // The package name passed as channel id here is replaced by the
                            // setChannelId call further down.
                            val notification = NotificationCompat.Builder(
                                this@OngoingNotificationJobService,
                                this@OngoingNotificationJobService.packageName
                            ).setPriority(NotificationCompat.PRIORITY_HIGH)
                                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                                .setVibrate(null)
                                .setSilent(true)
                                .setWhen(System.currentTimeMillis())
                                .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                                .setSmallIcon(R.drawable.status_notification_icon)
                                .setCustomContentView(errorRemoteViews)
                                .setContentIntent(contentIntent)
                                .setOngoing(true)
                                .setChannelId("com.cylara.news.ONGOING_NOTIFICATION")
                                .setAutoCancel(false)
                                .setGroup("com.cylara.news.ONGOING_NOTIFICATION")
                                .build()

                            // FLAG_NO_CLEAR is added on top of the ongoing flag so that clear-all
                            // does not remove the notification.
                            notification.flags = notification.flags or
                                Notification.FLAG_ONGOING_EVENT or
                                Notification.FLAG_NO_CLEAR

                            NotificationManagerCompat.from(this@OngoingNotificationJobService)
                                .notify(
                                    328,
                                    notification
                                )
                        } catch (nullPointerException: NullPointerException) {
                        }

                        // Rescheduled after posting, so a later run can swap in the weather
                        // notification once permission is granted.
                        finishJob(true)
                    } else if (location.isFireWeatherAlertOn) {
                        // Exceptions thrown from the URL lookup, the forecast download or the icon
                        // decoding land here, and the job asks for a retry.
                        try {
                            getLocationDetails(location)
                        } catch (throwable: Throwable) {
                            Timber.e(throwable)
                            finishJob(true)
                        }
                    } else {
                        // The fire weather alert flag is off for this location: nothing is posted
                        // and the job is rescheduled.
                        finishJob(true)
                    }
                }
            }
            return true
        }
        return false
    }

    /**
     * When the system stops the job early, finishJob asks for a reschedule and returning true
     * requests one as well; the coroutine launched in onStartJob is not cancelled here.
     */
    override fun onStopJob(params: JobParameters): Boolean {
        finishJob(true)
        Timber.d("onStopJob")
        return true
    }

    /**
     * Builds the forecast URL from the location's coordinates, then downloads the forecast and
     * icon before posting on the main thread.
     */
    private suspend fun getLocationDetails(location: Location) {
        val weatherUrl = configUtils.getWeatherUrl(location.latitude, location.longitude)
        // Without a URL no forecast can be fetched, so the job finishes and asks to be retried.
        if (weatherUrl.isEmpty()) {
            finishJob(true)
            return
        }
        Timber.d("Downloading weather forecast")
        // Only a success result posts a notification. Any other result finishes the job and asks
        // for it to be rescheduled.
        when (
            val response = weatherRepository.apiClient.nbcApiService.getWeatherForecast(weatherUrl)
        ) {
            is ApiResult.Success<WeatherForecast> -> {

                // Both data and observation may be null; a missing icon code is passed to
                // getThemedAssetUrl as an empty string.
                val observation = response.data?.observation
                val url = configUtils.getThemedAssetUrl(observation?.iconCode.orEmpty(), true)
                // Opens the icon URL and decodes the stream synchronously on the current IO
                // thread.
                val weatherIcon = BitmapFactory.decodeStream(
                    URL(
                        url
                    ).openConnection().getInputStream()
                )

                // Building and posting move to the main thread; createNotification returns false
                // on every path, so the job is finished without a retry.
                CoroutineScope(Dispatchers.Main).launch {
                    finishJob(
                        OngoingNotificationUtils.createNotification(
                            this@OngoingNotificationJobService,
                            location,
                            response.data as WeatherForecast,
                            preferenceStorage,
                            weatherIcon
                        )
                    )
                }
            }
            else -> finishJob(true)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
