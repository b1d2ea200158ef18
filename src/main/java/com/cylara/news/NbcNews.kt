/*
 * Application class that sets up process-wide services at startup, with dependencies injected by
 * Hilt. It reports fixed market values through MarketUtils and localizes its base context from
 * them. It hands WorkManager a worker factory injected by Hilt. onCreate proceeds in a fixed
 * order: lifecycle observer, logging, notification channel and ongoing notification, image
 * pipeline, device id and analytics kits. It then launches a background coroutine for ads,
 * database, push tags, recommendations and location, initializes Criteo on the calling thread, and
 * clears two stored preference keys. Injected fields hold values only after super.onCreate() has
 * run.
 */
package com.cylara.news

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import androidx.hilt.work.HiltWorkerFactory
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import com.criteo.publisher.Criteo
import com.criteo.publisher.CriteoInitException
import com.criteo.publisher.model.BannerAdUnit
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.cylara.news.ads.CriteoAdUnit
import com.cylara.news.analytics.AnalyticsDispatcher
import com.cylara.news.analytics.LoggableKit
import com.cylara.news.analytics.parsely.ParselyAnalyticsKit
import com.cylara.news.core.timber.CrashReportingTree
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.news.ProcessLifeCycleObserver
import com.cylara.news.news.notifications.PushNotificationTagsManager
import com.cylara.news.utils.LocaleManager
import com.cylara.news.utils.LocationHelper
import com.cylara.news.utils.LocationUpdateUtils
import com.cylara.news.utils.MarketUtils
import com.cylara.news.weather.OngoingNotification
import com.nbcuni.telemundostation.tlmd48.R
import com.taboola.android.TBLPublisherInfo
import com.taboola.android.Taboola
import dagger.hilt.android.HiltAndroidApp
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import tv.freewheel.ad.R as FreeWheelR

@HiltAndroidApp
class NbcNews :
    Hilt_NbcNews(),
    OnInitializationCompleteListener,
    Configuration.Provider,
    MarketUtils {

    /**
     * Work launched here runs on a background pool, so onCreate returns without waiting for it.
     */
    val scope = CoroutineScope(Dispatchers.Default)

    @Inject
    lateinit var hiltWorkerFactory: HiltWorkerFactory

    @Inject
    lateinit var pushNotificationTagsManager: PushNotificationTagsManager

    @Inject
    lateinit var processLifeCycleObserver: ProcessLifeCycleObserver

    @Inject
    lateinit var preferenceStorage: PreferenceStorage

    @Inject
    lateinit var locationUpdateUtils: LocationUpdateUtils

    @Inject
    lateinit var analyticsDispatcher: AnalyticsDispatcher

    @Inject
    lateinit var ongoingNotification: OngoingNotification

    @Inject
    lateinit var locationHelper: LocationHelper

    /**
     * Fixed answers for this build; isTablet is a constant, while isTabletDevice below reads a
     * resource for the current device.
     */
    override fun getVersionName() = "8.0.2"
    override fun isSpanish() = true
    override fun isTablet() = false
    override fun isAmazonMarket() = false
    override fun isDebug() = false

    /**
     * Read once on first access; later configuration changes do not refresh it.
     */
    val portraitOnly: Boolean by lazy {
        resources.getBoolean(R.bool.portrait_only)
    }

    override fun isTabletDevice(): Boolean {
        return resources.getBoolean(R.bool.isATablet)
    }

    override fun getLanguage(): String {
        return "es-US"
    }

    /**
     * The constructor runs before attachBaseContext, so registering here lets
     * MarketUtils.isSpanish() answer when the base context is localized.
     */
    init {
        MarketUtils.setSource(this)
    }
    /**
     * Every resource lookup through this application then uses the language chosen by isSpanish.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(
            LocaleManager.localizeContext(base, MarketUtils.isSpanish()),
        )
    }

    /**
     * Built on first read, which must come after injection; reading hiltWorkerFactory earlier
     * throws because it is lateinit.
     */
    override val workManagerConfiguration: Configuration by lazy {
        Configuration.Builder()
            .setMinimumLoggingLevel(Log.DEBUG)
            .setWorkerFactory(hiltWorkerFactory)
            .build()
    }

    private val stationId = "telemundo48"

    override fun getFlavor(): String {
        return stationId
    }

    override fun onConfigurationChanged(newConfig: android.content.res.Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-applies the language to this context after a configuration change, such as a system
        // locale switch.
        LocaleManager.localizeContext(this, MarketUtils.isSpanish())
    }

    @SuppressLint("WrongConstant")
    override fun onCreate() {
        super.onCreate()

        ProcessLifecycleOwner.get().lifecycle.addObserver(processLifeCycleObserver)

        // Planted before the Timber calls below so that their output reaches this tree.
        Timber.plant(CrashReportingTree())

        val notifManager = NotificationManagerCompat.from(this)
        val appName = getString(FreeWheelR.string.app_name) + " Notification"
        val description = getString(R.string.push_notification)
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        // The package name is the channel id; creating a channel with an id that already exists
        // does not make a second one.
        val mChannel = NotificationChannel(packageName, appName, importance)
        mChannel.enableVibration(true)
        mChannel.description = description
        mChannel.setShowBadge(true)
        mChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        notifManager.createNotificationChannel(mChannel)

        ongoingNotification.register(this)

        val config = ImagePipelineConfig.newBuilder(this).setDownsampleEnabled(true).build()
        // Fresco config
        Fresco.initialize(this, config)

        // Generated only when none is stored, so the id persists across launches.
        if (preferenceStorage.uniqueDeviceId == null)
            preferenceStorage.setUniqueDeviceId(UUID.randomUUID().toString())

        Timber.e("Unique Device Id - %s", preferenceStorage.uniqueDeviceId.toString())
        analyticsDispatcher.addKit(ParselyAnalyticsKit(this@NbcNews))
        analyticsDispatcher.addKit(LoggableKit())

        // One try covers every step, so a failure stops the steps after it and is logged instead
        // of crashing the app.
        scope.launch {
            try {
                // Passing this as the listener routes the result to onInitializationComplete.
                MobileAds.initialize(this@NbcNews, this@NbcNews)

                NbcRoomDatabase.getDatabase(this@NbcNews)
                pushNotificationTagsManager.initializeCustomTags()
                Taboola.init(TBLPublisherInfo("YOUR_TABOOLA_PUBLISHER_NAME"))
                if (!MarketUtils.isTablet()) {
                    locationHelper.requestLocationUpdates(this@NbcNews, locationUpdateUtils)
                }
            } catch (e: Throwable) {
                Timber.e(e)
            }
        }


        // Criteo is registered with three ad unit sizes.
        val supportedSlots: List<BannerAdUnit> = listOf(
            BannerAdUnit(CriteoAdUnit.MREC.type, CriteoAdUnit.MREC.size),
            BannerAdUnit(CriteoAdUnit.BANNER.type, CriteoAdUnit.BANNER.size),
            BannerAdUnit(CriteoAdUnit.LEADER_BOARD.type, CriteoAdUnit.LEADER_BOARD.size)
        )

        // Runs on the calling thread; only CriteoInitException is caught here.
        try{
            Criteo.Builder(this@NbcNews,"YOUR_CRITEO_PUBLISHER_ID")
                .debugLogsEnabled(false)
                .adUnits(supportedSlots)
                .init()
        }catch (e: CriteoInitException){
            Timber.e(e, "Failed to initialize Criteo SDK")
        }


        val prefs: SharedPreferences = getSharedPreferences(getString(R.string.database_name), MODE_PRIVATE)
        // The contains check means an edit is written only when the key is present, so later
        // launches skip it.
        if(prefs.contains("selected_home_page")) {
            val editor = prefs.edit()
            editor.remove("selected_home_page")
            editor.apply()
        }

        val autoPlayPrefs: SharedPreferences = getSharedPreferences(getString(R.string.database_name), MODE_PRIVATE)
        // When the key is present, it is removed and setAutoPlay(-1) is written in its place in
        // PreferenceStorage.
        if(autoPlayPrefs.contains("auto_play")) {
            val editor = autoPlayPrefs.edit()
            editor.remove("auto_play")
            editor.apply()

            preferenceStorage.setAutoPlay(-1)
        }
    }

    /**
     * Called once the ad SDK finishes initializing; it only logs the status.
     */
    override fun onInitializationComplete(initializationStatus: InitializationStatus) {
        Timber.d("NbcAdView: onInitializationComplete: $initializationStatus")
    }
    companion object
}
