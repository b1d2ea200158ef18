/*
 * Builds and hands out the app's shared objects for Hilt, from a singleton component down to
 * per-service, per-activity, per-view-model, per-fragment and per-view components. SingletonCImpl
 * holds one memoized provider per shared service, and its SwitchingProvider maps each integer id
 * to one construction branch that pulls its own dependencies from sibling providers. The first
 * get() on a provider builds the whole chain beneath it, and later calls return the cached
 * objects. Child components are made by builder classes that take the framework object, check it
 * was supplied, and return an implementation holding only its parent components. Hilt view models
 * come from ViewModelCImpl, whose class-name-keyed provider map is paired with the activity's key
 * set to make the view-model factory that fragments and activities share.
 */
package com.cylara.news

import android.app.Activity
import android.app.Application
import android.app.Service
import android.view.View

import androidx.fragment.app.Fragment
import androidx.hilt.work.WorkerAssistedFactory
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory
import androidx.lifecycle.ViewModel
import androidx.work.ListenableWorker
import androidx.lifecycle.SavedStateHandle
import androidx.work.WorkManager

import com.google.common.collect.ImmutableMap
import com.google.common.collect.ImmutableSet
import com.microsoft.appcenter.AppCenterService
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.distribute.Distribute
import com.microsoft.appcenter.utils.AppCenterLog
import com.cylara.news.alerts.LocationUpdatesBroadcastReceiver
import com.cylara.news.alerts.WeatherLocationUpdateUtils
import com.cylara.news.analytics.AnalyticsDispatcher
import com.cylara.news.analytics.AnalyticsManager
import com.cylara.news.analytics.adobe.AdobeAnalyticsManager
import com.cylara.news.analytics.comscore.ComScoreManager
import com.cylara.news.appwidget.WeatherWidgetProvider
import com.cylara.news.appwidget.news.NewsAppWidgetProvider
import com.cylara.news.appwidget.news.NewsAppWidgetWorker
import com.cylara.news.appwidget.news.NewsAppWidgetWorker_AssistedFactory
import com.cylara.news.appwidget.news.NewsWidgetRemoteViewsService
import com.cylara.news.browser.BrowserFragment
import com.cylara.news.browser.customtab.CustomTabServiceController
import com.cylara.news.config.ConfigDataStore
import com.cylara.news.config.ConfigFetchHandler
import com.cylara.news.config.ConfigUtils
import com.cylara.news.config.IConfigDataStore
import com.cylara.news.core.other.UpdateChecker
import com.cylara.news.core.other.UrlHelper
import com.cylara.news.core.utils.WeatherLocationHelper
import com.cylara.news.data.repository.NewsRepository
import com.cylara.news.data.repository.WatchRepository
import com.cylara.news.data.repository.WeatherRepository
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.data.util.WatchScheduleDaemon
import com.cylara.news.deeplink.BranchDelegate
import com.cylara.news.deeplink.DeeplinkAssist
import com.cylara.news.di.UpdateCheckerImpl
import com.cylara.news.di.AppModule_ProvidePreferenceStorageFactory
import com.cylara.news.di.WeatherWidgetProviderImpl
import com.cylara.news.gallery.GalleryFragment
import com.cylara.news.network.NewsFeedCache
import com.cylara.news.network.model.NewsFeed
import com.cylara.news.network.model.WeatherWidgetForecast
import com.cylara.news.network.WeatherForecastCache
import com.cylara.news.network.api.ApiClient
import com.cylara.news.network.api.cache.InMemoryCache
import com.cylara.news.news.NewsFragment
import com.cylara.news.news.ProcessLifeCycleObserver
import com.cylara.news.news.WarTopDialogFragment
import com.cylara.news.news.alertinbox.AlertInboxFragment
import com.cylara.news.news.alertinbox.AlertInboxViewModel
import com.cylara.news.news.detail.ArticleDetailViewModel
import com.cylara.news.news.detail.DetailActivity
import com.cylara.news.news.detail.DetailFragment
import com.cylara.news.news.detail.article.ArticleDetailFragment
import com.cylara.news.news.detail.video.VideoDetailFragment
import com.cylara.news.news.detail.video.VideoDetailFragmentViewModel
import com.cylara.news.news.discover.DiscoverFragment
import com.cylara.news.news.discover.search.SearchNewsFragment
import com.cylara.news.news.discover.search.SearchViewModel
import com.cylara.news.news.latest.LatestNewsFragment
import com.cylara.news.news.latest.LatestViewModel
import com.cylara.news.news.live.LiveViewModel
import com.cylara.news.news.live.WatchFragment
import com.cylara.news.news.live.WatchViewModel
import com.cylara.news.news.notifications.AlertTagListFragment
import com.cylara.news.news.notifications.PushNotificationTagsManager
import com.cylara.news.news.section.SectionFragment
import com.cylara.news.news.section.SectionViewModel
import com.cylara.news.news.topnews.TopNewsFragment
import com.cylara.news.news.topnews.TopNewsViewModel
import com.cylara.news.news.ui.atoms.LiveGameCardView
import com.cylara.news.news.ui.model.mapper.ArticleMapper
import com.cylara.news.news.ui.model.mapper.IArticleMapper
import com.cylara.news.news.videohub.VideoHubFragment
import com.cylara.news.news.videohub.VideoHubViewModel
import com.cylara.news.onboarding.NewsOnboardingFragment
import com.cylara.news.onboarding.OnBoardingAlertFragment
import com.cylara.news.onboarding.OnBoardingStateViewModel
import com.cylara.news.onboarding.RSNOnboardingFragment
import com.cylara.news.ongoingnotification.OngoingNotificationJobService
import com.cylara.news.player.PlayerFragment
import com.cylara.news.player.PlayerFragmentViewModel
import com.cylara.news.player.utils.PlayerUtils
import com.cylara.news.repository.ConfigRepository
import com.cylara.news.settings.DebugPreferenceFragment
import com.cylara.news.settings.SettingsFragment
import com.cylara.news.splash.SplashFragment
import com.cylara.news.splash.SplashViewModel
import com.cylara.news.ui.PluginLandingFragment
import com.cylara.news.ui.settings.SettingsViewModel
import com.cylara.news.ui.settings.TemperatureUnitViewModel
import com.cylara.news.ui.view.NbcAdView
import com.cylara.news.videoplayer.ads.NbcPrerollAdView
import com.cylara.news.ui.viewmodel.RadarAdViewModel
import com.cylara.news.ui.weather.alerts.WeatherAlertsViewModel
import com.cylara.news.ui.weather.tenday.TenDayViewModel
import com.cylara.news.utils.LocationHelper
import com.cylara.news.utils.LocationUpdateUtils
import com.cylara.news.utils.MarketUtils
import com.cylara.news.utils.OneTrustManager
import com.cylara.news.viewmodel.ComposeWeatherViewModel
import com.cylara.news.viewmodel.LocationViewModel
import com.cylara.news.viewmodel.MapViewModel
import com.cylara.news.weather.HourlyViewModel
import com.cylara.news.weather.OngoingNotification
import com.cylara.news.weather.alerts.NewsTwcAlertsManager
import com.cylara.news.weather.alerts.TwcAlertsWorker
import com.cylara.news.weather.alerts.TwcAlertsWorker_AssistedFactory
import com.cylara.news.weather.twcalerts.TwcAlertsManager
import com.cylara.news.weather.usecase.WeatherAlertUseCase
import com.cylara.news.widget.WeatherAppWidgetProvider
import com.cylara.news.widget.WeatherWidgetRemoteViewsService
import com.cylara.news.widget.WeatherAppWidgetWorker
import com.cylara.news.widget.WeatherAppWidgetWorker_AssistedFactory
import com.cylara.news.widget.medium.WeatherAppMediumWidgetProvider
import com.cylara.news.widget.small.WeatherAppSmallWidgetProvider
import com.cylara.news.wsimap.WsiMapDelegateManager
import com.nbcuni.telemundostation.tlmd48.R

import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.components.ViewWithFragmentComponent
import dagger.hilt.android.internal.Contexts
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.internal.DaggerGenerated
import dagger.internal.DoubleCheck
import dagger.internal.IdentifierNameString
import dagger.internal.KeepFieldType
import dagger.internal.LazyClassKeyMap
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.SingleCheck

import io.branch.referral.Branch

import kotlinx.coroutines.flow.StateFlow

/**
 * Outer holder with no state of its own: every component and builder is a nested class. Child
 * components reach shared objects only through the SingletonCImpl reference passed into their
 * constructors, so one SingletonCImpl is the single source of every scoped instance below.
 */
@DaggerGenerated
@Suppress("ArrayInDataClass", "EnumEntryName", "RedundantVisibilityModifier", "UNCHECKED_CAST")
public class DaggerNbcNews_HiltComponents_SingletonC {
  class Builder

  /**
   * Root of the graph. It owns the application context module and one wrapped provider per shared
   * service, so each DoubleCheck-wrapped service is built at most once per SingletonCImpl. Field
   * injection for the application, broadcast receivers and widget providers happens directly here,
   * and child component builders get this object as their parent.
   */
  class SingletonCImpl(
    val applicationContextModule: ApplicationContextModule,
  ) : NbcNews_HiltComponents.SingletonC() {
    /**
     * Self reference passed to every SwitchingProvider and child builder, so they read sibling
     * providers through the same object the child components use.
     */
    val singletonCImpl: SingletonCImpl = this

    /**
     * Fields are typed Provider<Any> and every caller casts the result of get(); a cast to the
     * wrong type fails with ClassCastException only at that call site, not when the provider is
     * assigned. PreferenceStorage is the most widely read dependency, so all its users share this
     * one instance.
     */
    val preferenceStorageProvider: Provider<Any>

    val locationUpdateUtilsProvider: Provider<Any>

    val locationHelperProvider: Provider<Any>

    val ongoingNotificationProvider: Provider<Any>

    val urlHelperProvider: Provider<Any>

    /**
     * ApiClient is id 5 but depends on UrlHelper (id 6) and through it on PreferenceStorage (id
     * 0), so its first get() builds all three.
     */
    val apiClientProvider: Provider<Any>

    /**
     * Provides the NewsFeedCache object; the same cache reaches every NewsRepository, the news
     * widget receiver and the news remote views service.
     */
    val newsFeedCacheProvider: Provider<Any>

    val configDataStoreProvider: Provider<Any>

    val configUtilsProvider: Provider<Any>

    val newsAppWidgetProviderProvider: Provider<Any>

    /**
     * The three worker factory providers are the ones handed unresolved to the worker factory map
     * in injectNbcNews.
     */
    val newsAppWidgetWorkerFactoryProvider: Provider<Any>

    val twcAlertsWorkerFactoryProvider: Provider<Any>

    /**
     * One Room database object shared by WeatherRepository, WatchScheduleDaemon, PlayerFragment
     * and several view models.
     */
    val nbcRoomDatabaseProvider: Provider<Any>

    val weatherRepositoryProvider: Provider<Any>

    val weatherForecastCacheProvider: Provider<Any>

    val weatherAppWidgetWorkerFactoryProvider: Provider<Any>

    val pushNotificationTagsManagerProvider: Provider<Any>

    val configRepositoryProvider: Provider<Any>

    val configFetchHandlerProvider: Provider<Any>

    val analyticsManagerProvider: Provider<Any>

    val processLifeCycleObserverProvider: Provider<Any>

    val analyticsDispatcherProvider: Provider<Any>

    /**
     * The Branch instance; its provider branch also switches on test mode and logging in debug
     * builds before the instance is obtained.
     */
    val branchProvider: Provider<Any>

    val comScoreManagerProvider: Provider<Any>

    val workManagerProvider: Provider<Any>

    val twcAlertsManagerProvider: Provider<Any>

    val customTabServiceControllerProvider: Provider<Any>

    /**
     * Its first get() also starts App Center, so the moment UpdateChecker is first requested
     * decides when App Center starts.
     */
    val updateCheckerProvider: Provider<Any>

    val oneTrustManagerProvider: Provider<Any>

    val playerUtilsProvider: Provider<Any>

    /**
     * The DeeplinkAssist binding resolves to BranchDelegate, which depends on the Branch instance
     * and the analytics manager.
     */
    val deeplinkAssistProvider: Provider<Any>

    val articleMapperProvider: Provider<Any>

    val weatherWidgetProviderProvider: Provider<Any>

    val watchRepositoryProvider: Provider<Any>

    /**
     * Holds the liveConfigFlow read from the cached ConfigFetchHandler, exposed as its own binding
     * for WatchScheduleDaemon.
     */
    val liveConfigFlowProvider: Provider<Any>

    val watchScheduleDaemonProvider: Provider<Any>

    val wsiMapDelegateManagerProvider: Provider<Any>

    val buildInfoProvider: Provider<Any>

    /**
     * Wraps each SwitchingProvider once. The id, not the field position, picks the branch in
     * SwitchingProvider.get, which is why ids run out of order here (urlHelper is 6 while
     * apiClient is 5). SwitchingProvider reads sibling fields only inside get(), so assignment
     * order matters only in that no get() may run before this block finishes; every field is
     * assigned here before any injection method can be reached.
     */
    init {
      // DoubleCheck memoizes under a lock, so concurrent first calls still yield one
      // PreferenceStorage; later calls return the cached object without building again.
      this.preferenceStorageProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 0))
      this.locationUpdateUtilsProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 1))
      this.locationHelperProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 2))
      this.ongoingNotificationProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 3))
      this.urlHelperProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 6))
      this.apiClientProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 5))
      this.newsFeedCacheProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 7))
      this.configDataStoreProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 9))
      this.configUtilsProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 8))
      this.newsAppWidgetProviderProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 10))
      // SingleCheck memoizes without locking: two threads racing on the first get() may each build
      // a factory, though afterwards one cached factory is returned. The factory lambda captures
      // only singletonCImpl and keeps no other state.
      this.newsAppWidgetWorkerFactoryProvider = SingleCheck.provider(SwitchingProvider(singletonCImpl, 4))
      this.twcAlertsWorkerFactoryProvider = SingleCheck.provider(SwitchingProvider(singletonCImpl, 11))
      this.nbcRoomDatabaseProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 14))
      this.weatherRepositoryProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 13))
      this.weatherForecastCacheProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 15))
      this.weatherAppWidgetWorkerFactoryProvider = SingleCheck.provider(SwitchingProvider(singletonCImpl, 12))
      this.pushNotificationTagsManagerProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 16))
      this.configRepositoryProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 19))
      this.configFetchHandlerProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 18))
      this.analyticsManagerProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 20))
      this.processLifeCycleObserverProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 17))
      this.analyticsDispatcherProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 21))
      this.branchProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 22))
      this.comScoreManagerProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 23))
      this.workManagerProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 25))
      this.twcAlertsManagerProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 24))
      this.customTabServiceControllerProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 26))
      this.updateCheckerProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 27))
      this.oneTrustManagerProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 28))
      this.playerUtilsProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 29))
      this.deeplinkAssistProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 30))
      this.articleMapperProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 31))
      this.weatherWidgetProviderProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 32))
      this.watchRepositoryProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 34))
      this.liveConfigFlowProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 35))
      this.watchScheduleDaemonProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 33))
      this.wsiMapDelegateManagerProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 36))
      this.buildInfoProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 37))
    }

    /**
     * Used by the news widget worker factory and by eight view-model branches. Each caller gets
     * its own NewsRepository, while the ApiClient, news feed cache and ConfigUtils inside it are
     * the cached singletons, so repositories differ but share the network client and cache.
     */
    companion object {
      // Not scoped: every call builds a new repository.
      @JvmStatic
      fun newNewsRepository(impl: SingletonCImpl): NewsRepository =
          NewsRepository(impl.apiClientProvider.get() as ApiClient,
              impl.newsFeedCacheProvider.get() as InMemoryCache<String, NewsFeed>,
              impl.configUtilsProvider.get() as ConfigUtils)
    }

    /**
     * Field injection for the news widget receiver: it gets the shared WorkManager and the same
     * news feed cache that every NewsRepository and NewsWidgetRemoteViewsService use, so data
     * cached by one is visible to the others. The NewsAppWidgetProvider built by provider id 10 is
     * a separate object made by its constructor alone; only receivers passed to this method get
     * these fields.
     */
    override fun injectNewsAppWidgetProvider(provider: NewsAppWidgetProvider) {
      provider.workManager = workManagerProvider.get() as WorkManager
      provider.inMemoryCache = newsFeedCacheProvider.get() as InMemoryCache<String, NewsFeed>
    }

    /**
     * All three weather widget receivers get the same three objects, and the forecast cache is the
     * one WeatherAppWidgetWorker fills and WeatherWidgetRemoteViewsService reads, so each widget
     * size sees the same forecasts.
     */
    override fun injectWeatherAppSmallWidgetProvider(provider: WeatherAppSmallWidgetProvider) {
      provider.workManager = workManagerProvider.get() as WorkManager
      provider.preferenceStorage = preferenceStorageProvider.get() as PreferenceStorage
      provider.inMemoryCache = weatherForecastCacheProvider.get() as InMemoryCache<String, WeatherWidgetForecast>
    }

    /**
     * Same three fields as the small widget receiver, taken from the same cached providers.
     */
    override fun injectWeatherAppWidgetProvider(provider: WeatherAppWidgetProvider) {
      provider.workManager = workManagerProvider.get() as WorkManager
      provider.preferenceStorage = preferenceStorageProvider.get() as PreferenceStorage
      provider.inMemoryCache = weatherForecastCacheProvider.get() as InMemoryCache<String, WeatherWidgetForecast>
    }

    /**
     * Exposes the single controller to callers that pull it directly; view models, fragments and
     * LiveGameCardView receive this same instance through field injection.
     */
    override fun getCustomTabServiceController(): CustomTabServiceController =
        customTabServiceControllerProvider.get() as CustomTabServiceController

    /**
     * The receiver gets the shared PreferenceStorage and ComScoreManager; ComScoreManager's first
     * build also resolves ConfigUtils and the config data store.
     */
    override fun injectOneTrustReceiver(receiver: OneTrustReceiver) {
      receiver.preferenceStorage = preferenceStorageProvider.get() as PreferenceStorage
      receiver.comScoreManager = comScoreManagerProvider.get() as ComScoreManager
    }

    /**
     * Each call returns a fresh ServiceCBuilder; the ServiceCImpl it builds keeps only this
     * singleton, so service injection creates no per-service objects.
     */
    override fun serviceComponentBuilder(): ServiceComponentBuilder = ServiceCBuilder(singletonCImpl)

    /**
     * locationUpdateUtils is the WeatherLocationUpdateUtils from id 1 and twcAlertsManager is the
     * NewsTwcAlertsManager from id 24, whose first build also fetches WorkManager.
     */
    override fun injectLocationUpdatesBroadcastReceiver(receiver: LocationUpdatesBroadcastReceiver) {
      receiver.locationUpdateUtils = locationUpdateUtilsProvider.get() as LocationUpdateUtils
      receiver.twcAlertsManager = twcAlertsManagerProvider.get() as TwcAlertsManager
      receiver.apiClient = apiClientProvider.get() as ApiClient
      receiver.configUtils = configUtilsProvider.get() as ConfigUtils
    }

    /**
     * Application injection. The first get() on processLifeCycleObserverProvider builds its whole
     * chain: ConfigFetchHandler, ConfigRepository, ApiClient, UrlHelper, PreferenceStorage,
     * ConfigDataStore, WeatherLocationHelper, AdobeAnalyticsManager and ConfigUtils, each cached
     * for every later caller.
     */
    override fun injectNbcNews(news: NbcNews) {
      // Keys are fully qualified worker class names; the worker factory looks up a worker by the
      // class name it is asked for, so moving or renaming a worker class without changing its key
      // here leaves it without an entry. Providers go in unresolved, so each assisted factory is
      // built only when its first worker is requested. ImmutableMap.of throws
      // IllegalArgumentException on a duplicate key.
      news.hiltWorkerFactory = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(
          ImmutableMap.of("com.cylara.news.appwidget.news.NewsAppWidgetWorker", newsAppWidgetWorkerFactoryProvider,
              "com.cylara.news.weather.alerts.TwcAlertsWorker", twcAlertsWorkerFactoryProvider,
              "com.cylara.news.widget.WeatherAppWidgetWorker", weatherAppWidgetWorkerFactoryProvider) as Map<String, javax.inject.Provider<WorkerAssistedFactory<out ListenableWorker>>>)
      // Context-only dependency, so this get() builds PushNotificationTagsManager without touching
      // the rest of the graph.
      news.pushNotificationTagsManager = pushNotificationTagsManagerProvider.get() as
          PushNotificationTagsManager
      news.processLifeCycleObserver = processLifeCycleObserverProvider.get() as ProcessLifeCycleObserver
      news.preferenceStorage = preferenceStorageProvider.get() as PreferenceStorage
      // locationUpdateUtils and locationHelper here are the same objects the receivers, fragments
      // and view models get.
      news.locationUpdateUtils = locationUpdateUtilsProvider.get() as LocationUpdateUtils
      news.analyticsDispatcher = analyticsDispatcherProvider.get() as AnalyticsDispatcher
      news.ongoingNotification = ongoingNotificationProvider.get() as OngoingNotification
      // Creates the Branch instance eagerly; it is not stored on the application.
      branchProvider.get() as Branch
      news.locationHelper = locationHelperProvider.get() as LocationHelper
    }

    /**
     * No module disables the fragment getContext fix.
     */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = ImmutableSet.of()

    /**
     * Only PreferenceStorage is needed, so injecting this receiver builds nothing else on first
     * use.
     */
    override fun injectAppUpdateReceiver(receiver: AppUpdateReceiver) {
      receiver.preferenceStorage = preferenceStorageProvider.get() as PreferenceStorage
    }

    /**
     * Same three fields and the same shared forecast cache as the small and standard weather
     * widget receivers.
     */
    override fun injectWeatherAppMediumWidgetProvider(provider: WeatherAppMediumWidgetProvider) {
      provider.workManager = workManagerProvider.get() as WorkManager
      provider.preferenceStorage = preferenceStorageProvider.get() as PreferenceStorage
      provider.inMemoryCache = weatherForecastCacheProvider.get() as InMemoryCache<String, WeatherWidgetForecast>
    }

    /**
     * locationHelper is the WeatherLocationHelper from id 2, and ongoingNotification the
     * OngNotificationUtilImpl from id 3.
     */
    override fun injectGpsLocationReceiver(receiver: GpsLocationReceiver) {
      receiver.preferenceStorage = preferenceStorageProvider.get() as PreferenceStorage
      receiver.locationHelper = locationHelperProvider.get() as LocationHelper
      receiver.ongoingNotification = ongoingNotificationProvider.get() as OngoingNotification
    }

    /**
     * Gets the same PreferenceStorage, LocationUpdateUtils and LocationHelper objects as the
     * application itself.
     */
    override fun injectBootUpReceiver(receiver: BootUpReceiver) {
      receiver.preferenceStorage = preferenceStorageProvider.get() as PreferenceStorage
      receiver.locationUpdateUtils = locationUpdateUtilsProvider.get() as LocationUpdateUtils
      receiver.locationHelper = locationHelperProvider.get() as LocationHelper
    }

    /**
     * Fresh builder per call; the ActivityRetainedCImpl it builds becomes the parent of the
     * activity and view-model components created under it.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
        ActivityRetainedCBuilder(singletonCImpl)

    /**
     * One Provider class for every singleton binding: id selects the construction branch in get().
     * It caches nothing itself; caching comes from the DoubleCheck or SingleCheck wrapper set in
     * init, so calling get() on a bare SwitchingProvider builds a new object each time. An id
     * without a branch throws AssertionError.
     */
    class SwitchingProvider<T: Any>(
      val singletonCImpl: SingletonCImpl,
      val id: Int,
    ) : Provider<T> {
      // Every branch fetches dependencies through singletonCImpl's wrapped providers, never by
      // calling another SwitchingProvider directly, so nested dependencies are built once too.
      // Example: asking for ApiClient (id 5) resolves UrlHelper (id 6), which resolves
      // PreferenceStorage (id 0), and all three are cached for later callers.
      override fun get(): T {
        when (id) {
          // checkNotNullFromProvides throws NullPointerException when the context is null, so a
          // missing context fails here instead of inside PreferenceStorage.
          0 -> {
            val instance = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(instance)
            return AppModule_ProvidePreferenceStorageFactory.providePreferenceStorage(instance) as T
          }
          // The LocationUpdateUtils binding resolves to the weather implementation, built with the
          // application context.
          1 -> {
            val instance = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(instance)
            return WeatherLocationUpdateUtils(instance) as T
          }
          // The LocationHelper binding resolves to WeatherLocationHelper, which takes no
          // dependencies.
          2 -> {
            return WeatherLocationHelper() as T
          }
          3 -> {
            Preconditions.checkNotNullFromProvides(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
            return OngNotificationUtilImpl() as T
          }
          // Returns a factory, not a worker: the lambda runs once per worker created, with context
          // and parameters supplied at that time. Each call builds a fresh NewsRepository and
          // reuses the cached NewsAppWidgetProvider from id 10.
          4 -> {
            return NewsAppWidgetWorker_AssistedFactory { context, parameters ->
              NewsAppWidgetWorker(
                context,
                parameters,
                SingletonCImpl.newNewsRepository(singletonCImpl),
                singletonCImpl.newsAppWidgetProviderProvider.get() as NewsAppWidgetProvider
              )
            } as T
          }
          // ApiClient takes baseUrl, username and password from UrlHelper when it is first built;
          // the result is cached, so later changes in UrlHelper do not reach this call again for
          // the life of the component.
          5 -> {
            val instance = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(instance)
            val instance_1 = singletonCImpl.urlHelperProvider.get() as UrlHelper
            return ApiClient(instance, instance_1.baseUrl, instance_1.username,
                instance_1.password) as T
          }
          // UrlHelper needs PreferenceStorage, so its first build also builds id 0.
          6 -> {
            val instance = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(instance)
            val instance_1 = singletonCImpl.preferenceStorageProvider.get() as PreferenceStorage
            return UrlHelper(instance, instance_1) as T
          }
          // NewsFeedCache is a Kotlin object, so this returns the one process-wide instance; the
          // wrapper adds no second copy.
          7 -> {
            val instance = NewsFeedCache
            Preconditions.checkNotNullFromProvides(instance)
            return instance as T
          }
          // Resolves IConfigDataStore (id 9) first, so ConfigUtils and every direct user of the
          // data store read the same store. Arguments go data store first, context second.
          8 -> {
            val instance = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(instance)
            val instance_1 = singletonCImpl.configDataStoreProvider.get() as IConfigDataStore
            return ConfigUtils(instance_1, instance) as T
          }
          // The debug flag is read from MarketUtils once, when this cached store is first built,
          // and the LocationHelper passed in is the shared WeatherLocationHelper.
          9 -> {
            val instance = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(instance)
            val instance_1 = singletonCImpl.locationHelperProvider.get() as LocationHelper
            return ConfigDataStore(instance, MarketUtils.isDebug(),
                instance_1) as T
          }
          // Built by its constructor alone; this object is the one HomeViewModel and the news
          // widget worker receive.
          10 -> {
            return NewsAppWidgetProvider() as T
          }
          // Factory for alert workers: dependencies are fetched inside the lambda, so each worker
          // gets the cached PreferenceStorage, ConfigUtils and LocationHelper at the moment it is
          // created.
          11 -> {
            return TwcAlertsWorker_AssistedFactory { context, parameters ->
              TwcAlertsWorker(
                context,
                parameters,
                singletonCImpl.preferenceStorageProvider.get() as PreferenceStorage,
                singletonCImpl.configUtilsProvider.get() as ConfigUtils,
                singletonCImpl.locationHelperProvider.get() as LocationHelper
              )
            } as T
          }
          // Each weather widget worker gets the cached WeatherRepository, whose first build needs
          // ApiClient, ConfigUtils and the Room database, plus the forecast cache shared with the
          // widget receivers.
          12 -> {
            return WeatherAppWidgetWorker_AssistedFactory { context, parameters ->
              WeatherAppWidgetWorker(
                context,
                parameters,
                singletonCImpl.weatherRepositoryProvider.get() as WeatherRepository,
                singletonCImpl.preferenceStorageProvider.get() as PreferenceStorage,
                singletonCImpl.weatherForecastCacheProvider.get() as InMemoryCache<String, WeatherWidgetForecast>
              )
            } as T
          }
          // The three lookups may run in any order because each provider resolves its own
          // dependencies; the constructor takes client, database, then utils.
          13 -> {
            val client = singletonCImpl.apiClientProvider.get() as ApiClient
            val utils = singletonCImpl.configUtilsProvider.get() as ConfigUtils
            val database = singletonCImpl.nbcRoomDatabaseProvider.get() as NbcRoomDatabase
            return WeatherRepository(client, database, utils) as T
          }
          // getDatabase gets the Room database for the application context; the result is
          // null-checked, and caching here gives every repository, daemon and fragment one
          // database object.
          14 -> {
            val instance = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(instance)
            val database = NbcRoomDatabase.getDatabase(instance)
            Preconditions.checkNotNullFromProvides(database)
            return database as T
          }
          // WeatherForecastCache is a Kotlin object; the same instance goes to the weather
          // widgets, their worker and the remote views service.
          15 -> {
            val instance = WeatherForecastCache
            Preconditions.checkNotNullFromProvides(instance)
            return instance as T
          }
          // Needs only the application context, so building it does not pull in the config or
          // network chain.
          16 -> {
            val instance = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(instance)
            return PushNotificationTagsManager(instance) as T
          }
          // The observer needs ConfigFetchHandler, PreferenceStorage, AnalyticsManager and
          // ConfigUtils; as shown in injectNbcNews, its first build drives much of the config and
          // network graph.
          17 -> {
            return ProcessLifeCycleObserver(singletonCImpl.configFetchHandlerProvider.get() as ConfigFetchHandler,
                singletonCImpl.preferenceStorageProvider.get() as PreferenceStorage,
                singletonCImpl.analyticsManagerProvider.get() as AnalyticsManager,
                singletonCImpl.configUtilsProvider.get() as ConfigUtils) as T
          }
          // Combines the remote config repository, the store it feeds and preferences. The same
          // handler later supplies liveConfigFlow (id 35) and is injected into SplashFragment, so
          // all of them share one config fetch state.
          18 -> {
            return ConfigFetchHandler(singletonCImpl.configRepositoryProvider.get() as ConfigRepository,
                singletonCImpl.configDataStoreProvider.get() as IConfigDataStore,
                singletonCImpl.preferenceStorageProvider.get() as PreferenceStorage) as T
          }
          // ConfigRepository only needs ApiClient, so its first build also builds UrlHelper and
          // PreferenceStorage.
          19 -> {
            return ConfigRepository(singletonCImpl.apiClientProvider.get() as ApiClient) as T
          }
          // The AnalyticsManager binding resolves to AdobeAnalyticsManager; every AnalyticsManager
          // injection in activities, fragments, views and view models receives this one object.
          20 -> {
            val instance = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(instance)
            return AdobeAnalyticsManager(instance,
                singletonCImpl.preferenceStorageProvider.get() as PreferenceStorage,
                singletonCImpl.configUtilsProvider.get() as ConfigUtils,
                singletonCImpl.locationHelperProvider.get() as LocationHelper) as T
          }
          // Depends only on the config data store, so the dispatcher reads the same config as
          // ConfigUtils.
          21 -> {
            return AnalyticsDispatcher(singletonCImpl.configDataStoreProvider.get() as IConfigDataStore) as T
          }
          // Caching limits the debug switches and getAutoInstance below to one run per component.
          22 -> {
            val instance = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(instance)
            // Debug builds switch Branch to test mode with logging.
            if (MarketUtils.isDebug()) {
              Branch.enableTestMode()
              Branch.enableLogging()
            }
            // Runs after the debug switches; the returned Branch is the same object BranchDelegate
            // (id 30) receives.
            return Branch.getAutoInstance(instance) as T
          }
          // ComScoreManager takes the context and the shared ConfigUtils.
          23 -> {
            val instance = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(instance)
            return ComScoreManager(instance, singletonCImpl.configUtilsProvider.get() as ConfigUtils) as T
          }
          // The TwcAlertsManager binding resolves to NewsTwcAlertsManager; it needs WorkManager
          // (id 25), so its first build also fetches WorkManager.
          24 -> {
            return NewsTwcAlertsManager(singletonCImpl.preferenceStorageProvider.get() as PreferenceStorage,
                singletonCImpl.workManagerProvider.get() as WorkManager) as T
          }
          // WorkManager.getInstance returns the process-wide WorkManager for this context; the
          // cached result is what widget receivers, HomeViewModel and the watch schedule daemon
          // receive.
          25 -> {
            val instance = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(instance)
            return WorkManager.getInstance(instance) as T
          }
          26 -> {
            Preconditions.checkNotNullFromProvides(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
            return CustomTabServiceController() as T
          }
          // Reached only when UpdateChecker is requested; in this component that is HomeActivity
          // injection, so the first HomeActivity injection triggers the App Center start below,
          // once.
          27 -> {
            val instance = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(instance)
            val storage = singletonCImpl.preferenceStorageProvider.get() as PreferenceStorage
            // Starts App Center with the Distribute service before the update checker is built.
            val application = instance as Application
            val appSecret = instance.getString(R.string.app_center_key)
            val services = arrayOf<Class<out AppCenterService>>(Distribute::class.java)
            // A null or empty secret skips AppCenter.start and only logs an error;
            // UpdateCheckerImpl is still returned either way, with the shared PreferenceStorage.
            if (!appSecret.isNullOrEmpty()) {
              AppCenter.start(application, appSecret, *services)
            } else {
              AppCenterLog.error(AppCenterLog.LOG_TAG, "appSecret may not be null or empty.")
            }
            return UpdateCheckerImpl(storage) as T
          }
          // The language from MarketUtils is passed once, when this cached manager is first built;
          // HomeFragment is the only injection here that asks for it.
          28 -> {
            val instance = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(instance)
            return OneTrustManager(instance, singletonCImpl.preferenceStorageProvider.get() as PreferenceStorage,
                MarketUtils.getLanguage()) as T
          }
          // PlayerUtils is shared by the video, article, player and settings fragments.
          29 -> {
            val utils = singletonCImpl.configUtilsProvider.get() as ConfigUtils
            val storage = singletonCImpl.preferenceStorageProvider.get() as PreferenceStorage
            return PlayerUtils(storage, utils) as T
          }
          // The DeeplinkAssist binding is BranchDelegate. It gets the context, ApiClient, the
          // Branch instance from id 22 and the deep-link tracker taken once from the
          // AnalyticsManager through deeplinkTracker() when the delegate is first built.
          30 -> {
            val instance = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(instance)
            val client = singletonCImpl.apiClientProvider.get() as ApiClient
            val branch = singletonCImpl.branchProvider.get() as Branch
            val manager = singletonCImpl.analyticsManagerProvider.get() as AnalyticsManager
            return BranchDelegate(instance, client, branch, manager.deeplinkTracker()) as T
          }
          // The IArticleMapper binding is ArticleMapper, built with the application context and
          // shared by all news view models.
          31 -> {
            val instance = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(instance)
            return ArticleMapper(instance) as T
          }
          // The WeatherWidgetProvider binding is WeatherWidgetProviderImpl, used by HomeViewModel.
          32 -> {
            return WeatherWidgetProviderImpl() as T
          }
          // Needs WorkManager, the Room database, WatchRepository (id 34) and the live config flow
          // (id 35); the flow lookup builds ConfigFetchHandler if no one has yet.
          33 -> {
            return WatchScheduleDaemon(singletonCImpl.workManagerProvider.get() as WorkManager,
                singletonCImpl.nbcRoomDatabaseProvider.get() as NbcRoomDatabase,
                singletonCImpl.watchRepositoryProvider.get() as WatchRepository,
                singletonCImpl.liveConfigFlowProvider.get() as StateFlow<Nothing>) as T
          }
          // WatchRepository depends only on ApiClient and is shared by WatchScheduleDaemon and
          // WatchViewModel.
          34 -> {
            return WatchRepository(singletonCImpl.apiClientProvider.get() as ApiClient) as T
          }
          // Reads the handler's liveConfigFlow property once and caches it, so every consumer
          // holds the flow object the handler had at that moment. A null property fails the check
          // with NullPointerException.
          35 -> {
            val instance = singletonCImpl.configFetchHandlerProvider.get() as ConfigFetchHandler
            val flow = instance.liveConfigFlow
            Preconditions.checkNotNullFromProvides(flow)
            return flow as T
          }
          36 -> {
            return WsiMapDelegateManager() as T
          }
          // BuildInfo takes no arguments; SettingsViewModel is the only consumer in this
          // component.
          37 -> {
            return BuildInfo() as T
          }
          else -> throw AssertionError(id)
        }
      }
    }
  }

  /**
   * Per-service component with no bindings of its own; each injection method copies singleton
   * instances onto the service's fields.
   */
  class ServiceCImpl(
    val singletonCImpl: SingletonCImpl,
  ) : NbcNews_HiltComponents.ServiceC() {
    /**
     * Shares the weather forecast cache with the weather widget receivers and
     * WeatherAppWidgetWorker, so the remote views read what the worker stored.
     */
    override fun injectWeatherWidgetRemoteViewsService(service: WeatherWidgetRemoteViewsService) {
      service.inMemoryCache = singletonCImpl.weatherForecastCacheProvider.get() as InMemoryCache<String, WeatherWidgetForecast>
      service.preferenceStorage = singletonCImpl.preferenceStorageProvider.get() as PreferenceStorage
    }

    /**
     * Only PreferenceStorage is injected into the messaging service.
     */
    override fun injectBaseFirebaseMessagingService(service: BaseFirebaseMessagingService) {
      service.preferenceStorage = singletonCImpl.preferenceStorageProvider.get() as PreferenceStorage
    }

    /**
     * WeatherRepository's first build here pulls in ApiClient, ConfigUtils and the Room database
     * if no one has built them yet.
     */
    override fun injectService(service: OngoingNotificationJobService) {
      singletonCImpl.configFetchHandlerProvider.get() as ConfigFetchHandler
      service.preferenceStorage = singletonCImpl.preferenceStorageProvider.get() as PreferenceStorage
      service.configUtils = singletonCImpl.configUtilsProvider.get() as ConfigUtils
      service.weatherRepository = singletonCImpl.weatherRepositoryProvider.get() as WeatherRepository
      service.locationHelper = singletonCImpl.locationHelperProvider.get() as LocationHelper
    }

    /**
     * Reads the same NewsFeedCache object the news widget receiver and every NewsRepository use.
     */
    override fun injectNewsWidgetRemoteViewsService(service: NewsWidgetRemoteViewsService) {
      service.inMemoryCache = singletonCImpl.newsFeedCacheProvider.get() as InMemoryCache<String, NewsFeed>
    }
  }

  /**
   * Component that lives across configuration changes of one activity. Its only state is the
   * retained lifecycle, and it passes itself to the activity and view-model builders so every view
   * model of that activity has it as parent.
   */
  class ActivityRetainedCImpl(
    val singletonCImpl: SingletonCImpl,
  ) : NbcNews_HiltComponents.ActivityRetainedC() {
    val activityRetainedCImpl: ActivityRetainedCImpl = this

    /**
     * DoubleCheck keeps one RetainedLifecycleImpl per retained component, so every caller of
     * getActivityRetainedLifecycle gets the same object.
     */
    val retainedLifecycle: Provider<RetainedLifecycleImpl> = DoubleCheck.provider(SwitchingProvider())

    override fun activityComponentBuilder(): ActivityComponentBuilder =
        ActivityCBuilder(singletonCImpl, activityRetainedCImpl)

    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = retainedLifecycle.get()

    /**
     * id is fixed at 0, so get() always takes the first branch and builds a new
     * RetainedLifecycleImpl; only the DoubleCheck wrapper makes it single.
     */
    class SwitchingProvider<T: Any> : Provider<T> {
      val id: Int = 0

      override fun get(): T {
        when (id) {
          0 -> {
            return RetainedLifecycleImpl() as T
          }
          else -> throw AssertionError(id)
        }
      }
    }
  }

  /**
   * One component per view model, built with that view model's own SavedStateHandle. Its providers
   * are not memoized: each get() runs the constructor again, so keeping a view model alive is up
   * to the store that owns it. activityRetainedCImpl is a constructor parameter only and is not
   * kept.
   */
  class ViewModelCImpl(
    val singletonCImpl: SingletonCImpl,
    activityRetainedCImpl: ActivityRetainedCImpl,
    val savedStateHandle: SavedStateHandle,
  ) : NbcNews_HiltComponents.ViewModelC() {
    /**
     * Ids 0 to 23 match the branches in SwitchingProvider.get; the fields here, the map in
     * getHiltViewModelMap and the keys in ActivityCImpl.getViewModelKeys all list the same 24
     * classes.
     */
    val alertInboxViewModelProvider: Provider<AlertInboxViewModel> =
        SwitchingProvider(singletonCImpl, this, 0)

    val articleDetailViewModelProvider: Provider<ArticleDetailViewModel> =
        SwitchingProvider(singletonCImpl, this, 1)

    /**
     * Two classes are named ArticleDetailViewModel; this one is in the detail.article package and
     * is keyed by its full name, so the map keeps them apart.
     */
    val articleDetailArticleViewModelProvider:
        Provider<com.cylara.news.news.detail.article.ArticleDetailViewModel> =
        SwitchingProvider(singletonCImpl, this, 2)

    val composeWeatherViewModelProvider: Provider<ComposeWeatherViewModel> =
        SwitchingProvider(singletonCImpl, this, 3)

    val homeViewModelProvider: Provider<HomeViewModel> = SwitchingProvider(singletonCImpl, this, 4)

    val hourlyViewModelProvider: Provider<HourlyViewModel> = SwitchingProvider(singletonCImpl, this, 5)

    val latestViewModelProvider: Provider<LatestViewModel> = SwitchingProvider(singletonCImpl, this, 6)

    val liveViewModelProvider: Provider<LiveViewModel> = SwitchingProvider(singletonCImpl, this, 7)

    val locationViewModelProvider: Provider<LocationViewModel> =
        SwitchingProvider(singletonCImpl, this, 8)

    val mapViewModelProvider: Provider<MapViewModel> = SwitchingProvider(singletonCImpl, this, 9)

    val onBoardingStateViewModelProvider: Provider<OnBoardingStateViewModel> =
        SwitchingProvider(singletonCImpl, this, 10)

    val playerFragmentViewModelProvider: Provider<PlayerFragmentViewModel> =
        SwitchingProvider(singletonCImpl, this, 11)

    val radarAdViewModelProvider: Provider<RadarAdViewModel> = SwitchingProvider(singletonCImpl, this, 12)

    val searchViewModelProvider: Provider<SearchViewModel> = SwitchingProvider(singletonCImpl, this, 13)

    val sectionViewModelProvider: Provider<SectionViewModel> = SwitchingProvider(singletonCImpl, this, 14)

    val settingsViewModelProvider: Provider<SettingsViewModel> =
        SwitchingProvider(singletonCImpl, this, 15)

    val splashViewModelProvider: Provider<SplashViewModel> = SwitchingProvider(singletonCImpl, this, 16)

    val temperatureUnitViewModelProvider: Provider<TemperatureUnitViewModel> =
        SwitchingProvider(singletonCImpl, this, 17)

    val tenDayViewModelProvider: Provider<TenDayViewModel> = SwitchingProvider(singletonCImpl, this, 18)

    val topNewsViewModelProvider: Provider<TopNewsViewModel> = SwitchingProvider(singletonCImpl, this, 19)

    val videoDetailFragmentViewModelProvider: Provider<VideoDetailFragmentViewModel> =
        SwitchingProvider(singletonCImpl, this, 20)

    val videoHubViewModelProvider: Provider<VideoHubViewModel> =
        SwitchingProvider(singletonCImpl, this, 21)

    val watchViewModelProvider: Provider<WatchViewModel> = SwitchingProvider(singletonCImpl, this, 22)

    val weatherAlertsViewModelProvider: Provider<WeatherAlertsViewModel> =
        SwitchingProvider(singletonCImpl, this, 23)

    /**
     * Builds a new map on each call. Keys are fully qualified class names as strings;
     * LazyClassKeyMap lets callers look up by Class while the map stores names. A duplicate key
     * would make build() throw IllegalArgumentException.
     */
    override fun getHiltViewModelMap(): Map<Class<*>, javax.inject.Provider<ViewModel>> {
      // Expected size 24 matches the 24 puts below; it only presizes the builder and sets no
      // limit.
      val builder: ImmutableMap.Builder<String, javax.inject.Provider<out ViewModel>> = ImmutableMap.builderWithExpectedSize(24)
      builder.put("com.cylara.news.news.alertinbox.AlertInboxViewModel", alertInboxViewModelProvider)
      builder.put("com.cylara.news.news.detail.ArticleDetailViewModel", articleDetailViewModelProvider)
      builder.put("com.cylara.news.news.detail.article.ArticleDetailViewModel",
          articleDetailArticleViewModelProvider)
      builder.put("com.cylara.news.viewmodel.ComposeWeatherViewModel", composeWeatherViewModelProvider)
      builder.put("com.cylara.news.HomeViewModel", homeViewModelProvider)
      builder.put("com.cylara.news.weather.HourlyViewModel", hourlyViewModelProvider)
      builder.put("com.cylara.news.news.latest.LatestViewModel", latestViewModelProvider)
      builder.put("com.cylara.news.news.live.LiveViewModel", liveViewModelProvider)
      builder.put("com.cylara.news.viewmodel.LocationViewModel", locationViewModelProvider)
      builder.put("com.cylara.news.viewmodel.MapViewModel", mapViewModelProvider)
      builder.put("com.cylara.news.onboarding.OnBoardingStateViewModel", onBoardingStateViewModelProvider)
      builder.put("com.cylara.news.player.PlayerFragmentViewModel", playerFragmentViewModelProvider)
      builder.put("com.cylara.news.ui.viewmodel.RadarAdViewModel", radarAdViewModelProvider)
      builder.put("com.cylara.news.news.discover.search.SearchViewModel", searchViewModelProvider)
      builder.put("com.cylara.news.news.section.SectionViewModel", sectionViewModelProvider)
      builder.put("com.cylara.news.ui.settings.SettingsViewModel", settingsViewModelProvider)
      builder.put("com.cylara.news.splash.SplashViewModel", splashViewModelProvider)
      builder.put("com.cylara.news.ui.settings.TemperatureUnitViewModel", temperatureUnitViewModelProvider)
      builder.put("com.cylara.news.ui.weather.tenday.TenDayViewModel", tenDayViewModelProvider)
      builder.put("com.cylara.news.news.topnews.TopNewsViewModel", topNewsViewModelProvider)
      builder.put("com.cylara.news.news.detail.video.VideoDetailFragmentViewModel",
          videoDetailFragmentViewModelProvider)
      builder.put("com.cylara.news.news.videohub.VideoHubViewModel", videoHubViewModelProvider)
      builder.put("com.cylara.news.news.live.WatchViewModel", watchViewModelProvider)
      builder.put("com.cylara.news.ui.weather.alerts.WeatherAlertsViewModel", weatherAlertsViewModelProvider)
      // The unchecked cast widens Provider<out ViewModel> to Provider<ViewModel>; it relies on
      // every entry producing a ViewModel subclass.
      val map = builder.build() as ImmutableMap<String, javax.inject.Provider<ViewModel>>
      return LazyClassKeyMap.of(map)
    }

    /**
     * No view model here uses assisted injection, so the assisted map is empty.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> =
        ImmutableMap.of()

    /**
     * Unlike the singleton version, it also holds the ViewModelCImpl, for the SavedStateHandle and
     * for view models that get fields set after construction.
     */
    class SwitchingProvider<T: Any>(
      val singletonCImpl: SingletonCImpl,
      val viewModelCImpl: ViewModelCImpl,
      val id: Int,
    ) : Provider<T> {
      // Every branch builds a new view model; dependencies come from the cached singleton
      // providers, except NewsRepository and WeatherAlertUseCase, which are built fresh for each
      // view model.
      override fun get(): T {
        when (id) {
          // Contexts.getApplication turns the application context into the Application object
          // AlertInboxViewModel takes; the result is null-checked before use.
          0 -> {
            val instance = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
            Preconditions.checkNotNullFromProvides(instance)
            return AlertInboxViewModel(instance) as T
          }
          // Gets its own NewsRepository plus the shared ConfigUtils, BranchDelegate as
          // DeeplinkAssist, and ArticleMapper.
          1 -> {
            return ArticleDetailViewModel(SingletonCImpl.newNewsRepository(singletonCImpl),
                singletonCImpl.configUtilsProvider.get() as ConfigUtils,
                singletonCImpl.deeplinkAssistProvider.get() as DeeplinkAssist,
                singletonCImpl.articleMapperProvider.get() as IArticleMapper) as T
          }
          // The detail.article view model also gets UrlHelper and PreferenceStorage and, like the
          // other, its own NewsRepository.
          2 -> {
            return com.cylara.news.news.detail.article.ArticleDetailViewModel(
                singletonCImpl.urlHelperProvider.get() as UrlHelper,
                singletonCImpl.preferenceStorageProvider.get() as PreferenceStorage,
                SingletonCImpl.newNewsRepository(singletonCImpl),
                singletonCImpl.configUtilsProvider.get() as ConfigUtils,
                singletonCImpl.articleMapperProvider.get() as IArticleMapper) as T
          }
          // Takes eight constructor arguments; its first creation can build the weather
          // repository, Room database, analytics manager and alerts manager if nothing has yet.
          3 -> {
            val repository = singletonCImpl.weatherRepositoryProvider.get() as WeatherRepository
            val utils = singletonCImpl.configUtilsProvider.get() as ConfigUtils
            val storage = singletonCImpl.preferenceStorageProvider.get() as PreferenceStorage
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            val instance = ComposeWeatherViewModel(repository, utils, storage, context,
                singletonCImpl.nbcRoomDatabaseProvider.get() as NbcRoomDatabase,
                singletonCImpl.articleMapperProvider.get() as IArticleMapper,
                singletonCImpl.analyticsManagerProvider.get() as AnalyticsManager,
                singletonCImpl.twcAlertsManagerProvider.get() as TwcAlertsManager)
            // Assigned only after the constructor returns, so the view model's constructor and
            // init blocks cannot read this field yet.
            instance.customTabServiceController =
                viewModelCImpl.singletonCImpl.customTabServiceControllerProvider.get() as CustomTabServiceController
            return instance as T
          }
          // NewsAppWidgetProvider here is the instance from id 10 and the weather widget provider
          // is WeatherWidgetProviderImpl; both are shared with any other holder.
          4 -> {
            val assist = singletonCImpl.deeplinkAssistProvider.get() as DeeplinkAssist
            val provider = singletonCImpl.newsAppWidgetProviderProvider.get() as NewsAppWidgetProvider
            val provider_1 = singletonCImpl.weatherWidgetProviderProvider.get() as WeatherWidgetProvider
            val manager = singletonCImpl.workManagerProvider.get() as WorkManager
            val utils = singletonCImpl.configUtilsProvider.get() as ConfigUtils
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            return HomeViewModel(assist, provider, provider_1, manager, utils, context) as T
          }
          5 -> {
            val storage = singletonCImpl.preferenceStorageProvider.get() as PreferenceStorage
            val utils = singletonCImpl.configUtilsProvider.get() as ConfigUtils
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            return HourlyViewModel(storage, utils, context,
                singletonCImpl.analyticsManagerProvider.get() as AnalyticsManager) as T
          }
          // Same three dependency kinds as SearchViewModel, TopNewsViewModel and
          // VideoHubViewModel: a fresh repository, shared ConfigUtils and shared ArticleMapper.
          6 -> {
            return LatestViewModel(SingletonCImpl.newNewsRepository(singletonCImpl),
                singletonCImpl.configUtilsProvider.get() as ConfigUtils,
                singletonCImpl.articleMapperProvider.get() as IArticleMapper) as T
          }
          // The daemon is its only dependency; the first LiveViewModel can therefore build
          // WorkManager, the database, WatchRepository and the live config flow.
          7 -> {
            return LiveViewModel(singletonCImpl.watchScheduleDaemonProvider.get() as WatchScheduleDaemon) as T
          }
          // Needs seven singletons plus the context; each comes from its cached provider, so the
          // location and alert state is shared with the receivers and fragments.
          8 -> {
            val repository = singletonCImpl.weatherRepositoryProvider.get() as WeatherRepository
            val utils = singletonCImpl.locationUpdateUtilsProvider.get() as LocationUpdateUtils
            val storage = singletonCImpl.preferenceStorageProvider.get() as PreferenceStorage
            val utils_1 = singletonCImpl.configUtilsProvider.get() as ConfigUtils
            val manager = singletonCImpl.analyticsManagerProvider.get() as AnalyticsManager
            val manager_1 = singletonCImpl.twcAlertsManagerProvider.get() as TwcAlertsManager
            val client = singletonCImpl.apiClientProvider.get() as ApiClient
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            return LocationViewModel(repository, utils, storage, utils_1, manager, manager_1, client,
                context) as T
          }
          // MapViewModel is the only consumer of WsiMapDelegateManager in this component.
          9 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            return MapViewModel(context,
                singletonCImpl.preferenceStorageProvider.get() as PreferenceStorage,
                singletonCImpl.configUtilsProvider.get() as ConfigUtils,
                singletonCImpl.analyticsManagerProvider.get() as AnalyticsManager,
                singletonCImpl.wsiMapDelegateManagerProvider.get() as WsiMapDelegateManager) as T
          }
          // Gets the push tag manager, the config data store and the Application from
          // Contexts.getApplication, null-checked first.
          10 -> {
            val manager = singletonCImpl.pushNotificationTagsManagerProvider.get() as PushNotificationTagsManager
            val store = singletonCImpl.configDataStoreProvider.get() as IConfigDataStore
            val application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
            Preconditions.checkNotNullFromProvides(application)
            return OnBoardingStateViewModel(manager, store, application) as T
          }
          // savedStateHandle belongs to this view model's own component, so each
          // PlayerFragmentViewModel reads its own saved state.
          11 -> {
            val application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
            Preconditions.checkNotNullFromProvides(application)
            return PlayerFragmentViewModel(application,
                singletonCImpl.configUtilsProvider.get() as ConfigUtils,
                singletonCImpl.preferenceStorageProvider.get() as PreferenceStorage,
                viewModelCImpl.savedStateHandle) as T
          }
          12 -> {
            return RadarAdViewModel() as T
          }
          13 -> {
            return SearchViewModel(SingletonCImpl.newNewsRepository(singletonCImpl),
                singletonCImpl.configUtilsProvider.get() as ConfigUtils,
                singletonCImpl.articleMapperProvider.get() as IArticleMapper) as T
          }
          // configUtils is set after construction, so SectionViewModel's constructor and init
          // blocks cannot use it yet.
          14 -> {
            val instance = SectionViewModel(SingletonCImpl.newNewsRepository(singletonCImpl),
                singletonCImpl.articleMapperProvider.get() as IArticleMapper)
            instance.configUtils = viewModelCImpl.singletonCImpl.configUtilsProvider.get() as ConfigUtils
            return instance as T
          }
          // Takes the SavedStateHandle of this view model's component and the shared BuildInfo.
          15 -> {
            return SettingsViewModel(viewModelCImpl.savedStateHandle,
                singletonCImpl.buildInfoProvider.get() as BuildInfo,
                singletonCImpl.preferenceStorageProvider.get() as PreferenceStorage,
                singletonCImpl.analyticsManagerProvider.get() as AnalyticsManager) as T
          }
          16 -> {
            return SplashViewModel(singletonCImpl.preferenceStorageProvider.get() as PreferenceStorage,
                singletonCImpl.configUtilsProvider.get() as ConfigUtils) as T
          }
          17 -> {
            return TemperatureUnitViewModel(singletonCImpl.preferenceStorageProvider.get() as PreferenceStorage,
                singletonCImpl.analyticsManagerProvider.get() as AnalyticsManager) as T
          }
          // Built with the context and PreferenceStorage only.
          18 -> {
            val storage = singletonCImpl.preferenceStorageProvider.get() as PreferenceStorage
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            return TenDayViewModel(context, storage) as T
          }
          19 -> {
            return TopNewsViewModel(SingletonCImpl.newNewsRepository(singletonCImpl),
                singletonCImpl.configUtilsProvider.get() as ConfigUtils,
                singletonCImpl.articleMapperProvider.get() as IArticleMapper) as T
          }
          20 -> {
            return VideoDetailFragmentViewModel(SingletonCImpl.newNewsRepository(singletonCImpl),
                singletonCImpl.configUtilsProvider.get() as ConfigUtils,
                singletonCImpl.deeplinkAssistProvider.get() as DeeplinkAssist,
                singletonCImpl.articleMapperProvider.get() as IArticleMapper) as T
          }
          21 -> {
            return VideoHubViewModel(SingletonCImpl.newNewsRepository(singletonCImpl),
                singletonCImpl.configUtilsProvider.get() as ConfigUtils,
                singletonCImpl.articleMapperProvider.get() as IArticleMapper) as T
          }
          // WatchRepository here is the same object WatchScheduleDaemon uses.
          22 -> {
            return WatchViewModel(singletonCImpl.watchRepositoryProvider.get() as WatchRepository,
                singletonCImpl.configUtilsProvider.get() as ConfigUtils) as T
          }
          // WeatherAlertUseCase is built fresh for every WeatherAlertsViewModel, but the database,
          // alerts manager and tag manager inside it are the shared singletons;
          // viewModelCImpl.singletonCImpl is the same object as singletonCImpl.
          23 -> {
            val component = viewModelCImpl.singletonCImpl
            val useCase = WeatherAlertUseCase(component.nbcRoomDatabaseProvider.get() as NbcRoomDatabase,
                component.twcAlertsManagerProvider.get() as TwcAlertsManager,
                component.pushNotificationTagsManagerProvider.get() as PushNotificationTagsManager)
            return WeatherAlertsViewModel(useCase,
                singletonCImpl.analyticsManagerProvider.get() as AnalyticsManager) as T
          }
          else -> throw AssertionError(id)
        }
      }
    }

    /**
     * Not read at runtime here. Each typed field ties one string key in getHiltViewModelMap to its
     * class through the field's type; with IdentifierNameString and KeepFieldType, code shrinking
     * keeps those classes and renames the string keys with them, so lookups by Class still match.
     */
    @IdentifierNameString
    class LazyClassKeyProvider {
      companion object {
        const val DEFAULT_VALUE: Int = 0
      }

      @KeepFieldType
      lateinit var com_cylara_news_news_alertinbox_AlertInboxViewModel2: AlertInboxViewModel

      @KeepFieldType
      lateinit var com_cylara_news_news_detail_ArticleDetailViewModel2: ArticleDetailViewModel

      @KeepFieldType
      lateinit var com_cylara_news_news_detail_article_ArticleDetailViewModel2: com.cylara.news.news.detail.article.ArticleDetailViewModel

      @KeepFieldType
      lateinit var com_cylara_news_viewmodel_ComposeWeatherViewModel2: ComposeWeatherViewModel

      @KeepFieldType
      lateinit var com_cylara_news_HomeViewModel2: HomeViewModel

      @KeepFieldType
      lateinit var com_cylara_news_weather_HourlyViewModel2: HourlyViewModel

      @KeepFieldType
      lateinit var com_cylara_news_news_latest_LatestViewModel2: LatestViewModel

      @KeepFieldType
      lateinit var com_cylara_news_news_live_LiveViewModel2: LiveViewModel

      @KeepFieldType
      lateinit var com_cylara_news_viewmodel_LocationViewModel2: LocationViewModel

      @KeepFieldType
      lateinit var com_cylara_news_viewmodel_MapViewModel2: MapViewModel

      @KeepFieldType
      lateinit var com_cylara_news_onboarding_OnBoardingStateViewModel2: OnBoardingStateViewModel

      @KeepFieldType
      lateinit var com_cylara_news_player_PlayerFragmentViewModel2: PlayerFragmentViewModel

      @KeepFieldType
      lateinit var com_cylara_news_ui_viewmodel_RadarAdViewModel2: RadarAdViewModel

      @KeepFieldType
      lateinit var com_cylara_news_news_discover_search_SearchViewModel2: SearchViewModel

      @KeepFieldType
      lateinit var com_cylara_news_news_section_SectionViewModel2: SectionViewModel

      @KeepFieldType
      lateinit var com_cylara_news_ui_settings_SettingsViewModel2: SettingsViewModel

      @KeepFieldType
      lateinit var com_cylara_news_splash_SplashViewModel2: SplashViewModel

      @KeepFieldType
      lateinit var com_cylara_news_ui_settings_TemperatureUnitViewModel2: TemperatureUnitViewModel

      @KeepFieldType
      lateinit var com_cylara_news_ui_weather_tenday_TenDayViewModel2: TenDayViewModel

      @KeepFieldType
      lateinit var com_cylara_news_news_topnews_TopNewsViewModel2: TopNewsViewModel

      @KeepFieldType
      lateinit var com_cylara_news_news_detail_video_VideoDetailFragmentViewModel2: VideoDetailFragmentViewModel

      @KeepFieldType
      lateinit var com_cylara_news_news_videohub_VideoHubViewModel2: VideoHubViewModel

      @KeepFieldType
      lateinit var com_cylara_news_news_live_WatchViewModel2: WatchViewModel

      @KeepFieldType
      lateinit var com_cylara_news_ui_weather_alerts_WeatherAlertsViewModel2: WeatherAlertsViewModel
    }
  }

  /**
   * Per-activity component: it injects the two activities and hands itself and its parents to the
   * fragment, view and view-model builders.
   */
  class ActivityCImpl(
    val singletonCImpl: SingletonCImpl,
    val activityRetainedCImpl: ActivityRetainedCImpl,
  ) : NbcNews_HiltComponents.ActivityC() {
    val activityCImpl: ActivityCImpl = this

    /**
     * Pairs the set of Hilt view-model classes with a builder for new view-model components; the
     * factory built from these checks whether a requested class is in the key set and, if so,
     * builds a ViewModelCImpl through the builder. Each call creates a fresh map and builder.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
      val map = getViewModelKeys()
      val builder = ViewModelCBuilder(singletonCImpl, activityRetainedCImpl)
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(map, builder)
    }

    /**
     * Every value is true; only presence of a key matters. The class list matches
     * getHiltViewModelMap, so each listed class has a provider.
     */
    override fun getViewModelKeys(): Map<Class<*>, Boolean> {
      val builder: ImmutableMap.Builder<String, Boolean> = ImmutableMap.builderWithExpectedSize(24)
      val included = true
      builder.put("com.cylara.news.news.alertinbox.AlertInboxViewModel", included)
      builder.put("com.cylara.news.news.detail.ArticleDetailViewModel", included)
      builder.put("com.cylara.news.news.detail.article.ArticleDetailViewModel", included)
      builder.put("com.cylara.news.viewmodel.ComposeWeatherViewModel", included)
      builder.put("com.cylara.news.HomeViewModel", included)
      builder.put("com.cylara.news.weather.HourlyViewModel", included)
      builder.put("com.cylara.news.news.latest.LatestViewModel", included)
      builder.put("com.cylara.news.news.live.LiveViewModel", included)
      builder.put("com.cylara.news.viewmodel.LocationViewModel", included)
      builder.put("com.cylara.news.viewmodel.MapViewModel", included)
      builder.put("com.cylara.news.onboarding.OnBoardingStateViewModel", included)
      builder.put("com.cylara.news.player.PlayerFragmentViewModel", included)
      builder.put("com.cylara.news.ui.viewmodel.RadarAdViewModel", included)
      builder.put("com.cylara.news.news.discover.search.SearchViewModel", included)
      builder.put("com.cylara.news.news.section.SectionViewModel", included)
      builder.put("com.cylara.news.ui.settings.SettingsViewModel", included)
      builder.put("com.cylara.news.splash.SplashViewModel", included)
      builder.put("com.cylara.news.ui.settings.TemperatureUnitViewModel", included)
      builder.put("com.cylara.news.ui.weather.tenday.TenDayViewModel", included)
      builder.put("com.cylara.news.news.topnews.TopNewsViewModel", included)
      builder.put("com.cylara.news.news.detail.video.VideoDetailFragmentViewModel", included)
      builder.put("com.cylara.news.news.videohub.VideoHubViewModel", included)
      builder.put("com.cylara.news.news.live.WatchViewModel", included)
      builder.put("com.cylara.news.ui.weather.alerts.WeatherAlertsViewModel", included)
      val map: ImmutableMap<String, Boolean> = builder.build()
      return LazyClassKeyMap.of(map)
    }

    /**
     * The built ViewCImpl keeps only the singleton, so view injection never depends on this
     * activity's state.
     */
    override fun viewComponentBuilder(): ViewComponentBuilder = ViewCBuilder(singletonCImpl,
        activityRetainedCImpl, activityCImpl)

    /**
     * updateChecker comes from id 27, so the first HomeActivity injection is what starts App
     * Center.
     */
    override fun injectHomeActivity(activity: HomeActivity) {
      activity.analyticsManager = singletonCImpl.analyticsManagerProvider.get() as AnalyticsManager
      activity.preferenceStorage = singletonCImpl.preferenceStorageProvider.get() as PreferenceStorage
      activity.configUtils = singletonCImpl.configUtilsProvider.get() as ConfigUtils
      singletonCImpl.workManagerProvider.get() as WorkManager
      activity.updateChecker = singletonCImpl.updateCheckerProvider.get() as UpdateChecker
    }

    /**
     * Second way to reach a view-model builder, with the same parents as the one inside
     * getHiltInternalFactoryFactory.
     */
    override fun getViewModelComponentBuilder(): ViewModelComponentBuilder =
        ViewModelCBuilder(singletonCImpl, activityRetainedCImpl)

    /**
     * The field is named analyticDispatcher and gets the shared AnalyticsDispatcher.
     */
    override fun injectDetailActivity(activity: DetailActivity) {
      activity.analyticDispatcher = singletonCImpl.analyticsDispatcherProvider.get() as AnalyticsDispatcher
    }

    /**
     * Fragment components get this activity and its retained parent, which they use for view-model
     * creation.
     */
    override fun fragmentComponentBuilder(): FragmentComponentBuilder =
        FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl)

    /**
     * Same twenty-four class ties as in ViewModelCImpl, here for the string keys built in
     * getViewModelKeys.
     */
    @IdentifierNameString
    class LazyClassKeyProvider {
      companion object {
        const val DEFAULT_VALUE: Int = 0
      }

      @KeepFieldType
      lateinit var com_cylara_news_news_alertinbox_AlertInboxViewModel2: AlertInboxViewModel

      @KeepFieldType
      lateinit var com_cylara_news_news_detail_ArticleDetailViewModel2: ArticleDetailViewModel

      @KeepFieldType
      lateinit var com_cylara_news_news_detail_article_ArticleDetailViewModel2: com.cylara.news.news.detail.article.ArticleDetailViewModel

      @KeepFieldType
      lateinit var com_cylara_news_viewmodel_ComposeWeatherViewModel2: ComposeWeatherViewModel

      @KeepFieldType
      lateinit var com_cylara_news_HomeViewModel2: HomeViewModel

      @KeepFieldType
      lateinit var com_cylara_news_weather_HourlyViewModel2: HourlyViewModel

      @KeepFieldType
      lateinit var com_cylara_news_news_latest_LatestViewModel2: LatestViewModel

      @KeepFieldType
      lateinit var com_cylara_news_news_live_LiveViewModel2: LiveViewModel

      @KeepFieldType
      lateinit var com_cylara_news_viewmodel_LocationViewModel2: LocationViewModel

      @KeepFieldType
      lateinit var com_cylara_news_viewmodel_MapViewModel2: MapViewModel

      @KeepFieldType
      lateinit var com_cylara_news_onboarding_OnBoardingStateViewModel2: OnBoardingStateViewModel

      @KeepFieldType
      lateinit var com_cylara_news_player_PlayerFragmentViewModel2: PlayerFragmentViewModel

      @KeepFieldType
      lateinit var com_cylara_news_ui_viewmodel_RadarAdViewModel2: RadarAdViewModel

      @KeepFieldType
      lateinit var com_cylara_news_news_discover_search_SearchViewModel2: SearchViewModel

      @KeepFieldType
      lateinit var com_cylara_news_news_section_SectionViewModel2: SectionViewModel

      @KeepFieldType
      lateinit var com_cylara_news_ui_settings_SettingsViewModel2: SettingsViewModel

      @KeepFieldType
      lateinit var com_cylara_news_splash_SplashViewModel2: SplashViewModel

      @KeepFieldType
      lateinit var com_cylara_news_ui_settings_TemperatureUnitViewModel2: TemperatureUnitViewModel

      @KeepFieldType
      lateinit var com_cylara_news_ui_weather_tenday_TenDayViewModel2: TenDayViewModel

      @KeepFieldType
      lateinit var com_cylara_news_news_topnews_TopNewsViewModel2: TopNewsViewModel

      @KeepFieldType
      lateinit var com_cylara_news_news_detail_video_VideoDetailFragmentViewModel2: VideoDetailFragmentViewModel

      @KeepFieldType
      lateinit var com_cylara_news_news_videohub_VideoHubViewModel2: VideoHubViewModel

      @KeepFieldType
      lateinit var com_cylara_news_news_live_WatchViewModel2: WatchViewModel

      @KeepFieldType
      lateinit var com_cylara_news_ui_weather_alerts_WeatherAlertsViewModel2: WeatherAlertsViewModel
    }
  }

  /**
   * Per-view component; view injections need only singletons, so it keeps no reference to the
   * activity or retained components.
   */
  class ViewCImpl(
    val singletonCImpl: SingletonCImpl,
  ) : NbcNews_HiltComponents.ViewC() {
    /**
     * Both ad views receive the same ConfigUtils and PreferenceStorage objects.
     */
    override fun injectNbcAdView(view: NbcAdView) {
      view.configUtils = singletonCImpl.configUtilsProvider.get() as ConfigUtils
      view.preferenceStorage = singletonCImpl.preferenceStorageProvider.get() as PreferenceStorage
    }

    override fun injectNbcPrerollAdView(view: NbcPrerollAdView) {
      view.configUtils = singletonCImpl.configUtilsProvider.get() as ConfigUtils
      view.preferenceStorage = singletonCImpl.preferenceStorageProvider.get() as PreferenceStorage
    }

    /**
     * Gets the shared analytics manager and the custom tab controller also used by fragments and
     * ComposeWeatherViewModel.
     */
    override fun injectLiveGameCardView(view: LiveGameCardView) {
      view.analyticsManager = singletonCImpl.analyticsManagerProvider.get() as AnalyticsManager
      view.customTabServiceController =
          singletonCImpl.customTabServiceControllerProvider.get() as CustomTabServiceController
    }
  }

  /**
   * Per-fragment component: each injection method assigns singleton instances, and view-model
   * creation is delegated to the hosting activity's component.
   */
  class FragmentCImpl(
    val singletonCImpl: SingletonCImpl,
    activityRetainedCImpl: ActivityRetainedCImpl,
    val activityCImpl: ActivityCImpl,
  ) : NbcNews_HiltComponents.FragmentC() {
    /**
     * Gets preferences, the custom tab controller and the analytics manager, each the shared
     * instance.
     */
    override fun injectLatestNewsFragment(fragment: LatestNewsFragment) {
      fragment.preferenceStorage = singletonCImpl.preferenceStorageProvider.get() as PreferenceStorage
      fragment.customTabServiceController =
          singletonCImpl.customTabServiceControllerProvider.get() as CustomTabServiceController
      fragment.analyticsManager = singletonCImpl.analyticsManagerProvider.get() as AnalyticsManager
    }

    /**
     * dataStore here is the same config store that ConfigUtils wraps.
     */
    override fun injectDiscoverFragment(fragment: DiscoverFragment) {
      fragment.analyticsManager = singletonCImpl.analyticsManagerProvider.get() as AnalyticsManager
      fragment.dataStore = singletonCImpl.configDataStoreProvider.get() as IConfigDataStore
      singletonCImpl.urlHelperProvider.get() as UrlHelper
      fragment.customTabServiceController =
          singletonCImpl.customTabServiceControllerProvider.get() as CustomTabServiceController
    }

    /**
     * Delegating to the activity means a fragment's Hilt view models use the same key set and the
     * same activity-retained parent as the activity's own.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        activityCImpl.getHiltInternalFactoryFactory()

    /**
     * pushNotificationHelper receives the PushNotificationTagsManager singleton.
     */
    override fun injectFragment(fragment: DebugPreferenceFragment) {
      fragment.pushNotificationHelper =
          singletonCImpl.pushNotificationTagsManagerProvider.get() as PushNotificationTagsManager
      fragment.preferenceStorage = singletonCImpl.preferenceStorageProvider.get() as PreferenceStorage
      fragment.configUtils = singletonCImpl.configUtilsProvider.get() as ConfigUtils
    }

    override fun injectPluginLandingFragment(fragment: PluginLandingFragment) {
      fragment.configUtils = singletonCImpl.configUtilsProvider.get() as ConfigUtils
    }

    /**
     * Gets the same location objects the application, boot receiver and view models use.
     */
    override fun injectOnBoardingWeatherFragment(fragment: OnBoardingWeatherFragment) {
      fragment.locationUpdateUtils = singletonCImpl.locationUpdateUtilsProvider.get() as LocationUpdateUtils
      fragment.locationHelper = singletonCImpl.locationHelperProvider.get() as LocationHelper
    }

    /**
     * Gets preferences, the config data store and the location helper.
     */
    override fun inject(fragment: RSNOnboardingFragment) {
      fragment.preferenceStorage = singletonCImpl.preferenceStorageProvider.get() as PreferenceStorage
      fragment.configDataStore = singletonCImpl.configDataStoreProvider.get() as IConfigDataStore
      fragment.locationHelper = singletonCImpl.locationHelperProvider.get() as LocationHelper
    }

    /**
     * urlHelper is the same object whose values built ApiClient.
     */
    override fun injectBrowserFragment(fragment: BrowserFragment) {
      fragment.urlHelper = singletonCImpl.urlHelperProvider.get() as UrlHelper
      fragment.configUtils = singletonCImpl.configUtilsProvider.get() as ConfigUtils
    }

    /**
     * The same ConfigFetchHandler that ProcessLifeCycleObserver holds and that supplies
     * liveConfigFlow.
     */
    override fun injectSplashFragment(fragment: SplashFragment) {
      fragment.configFetchHandler = singletonCImpl.configFetchHandlerProvider.get() as ConfigFetchHandler
    }

    override fun inject(fragment: AlertTagListFragment) {
      singletonCImpl.pushNotificationTagsManagerProvider.get() as PushNotificationTagsManager
      singletonCImpl.configUtilsProvider.get() as ConfigUtils
    }

    /**
     * Gets the ComScoreManager, analytics objects and PlayerUtils shared with the article and
     * player fragments.
     */
    override fun injectVideoDetailFragment(fragment: VideoDetailFragment) {
      fragment.comScoreManager = singletonCImpl.comScoreManagerProvider.get() as ComScoreManager
      fragment.analyticsManager = singletonCImpl.analyticsManagerProvider.get() as AnalyticsManager
      fragment.playerUtils = singletonCImpl.playerUtilsProvider.get() as PlayerUtils
      fragment.analyticDispatcher = singletonCImpl.analyticsDispatcherProvider.get() as AnalyticsDispatcher
    }

    override fun injectNewsFragment(fragment: NewsFragment) {
      fragment.configUtils = singletonCImpl.configUtilsProvider.get() as ConfigUtils
      fragment.preferenceStorage = singletonCImpl.preferenceStorageProvider.get() as PreferenceStorage
      fragment.analyticsManager = singletonCImpl.analyticsManagerProvider.get() as AnalyticsManager
    }

    /**
     * The widest fragment injection, ten fields; it is the only place in this component that asks
     * for OneTrustManager, so the first HomeFragment injection builds it.
     */
    override fun injectHomeFragment(fragment: HomeFragment) {
      fragment.analyticsManager = singletonCImpl.analyticsManagerProvider.get() as AnalyticsManager
      fragment.oneTrustManager = singletonCImpl.oneTrustManagerProvider.get() as OneTrustManager
      fragment.comScoreManager = singletonCImpl.comScoreManagerProvider.get() as ComScoreManager
      fragment.twcAlertsManager = singletonCImpl.twcAlertsManagerProvider.get() as TwcAlertsManager
      fragment.configUtils = singletonCImpl.configUtilsProvider.get() as ConfigUtils
      fragment.ongoingNotification = singletonCImpl.ongoingNotificationProvider.get() as OngoingNotification
      fragment.customTabServiceController =
          singletonCImpl.customTabServiceControllerProvider.get() as CustomTabServiceController
      fragment.preferenceStorage = singletonCImpl.preferenceStorageProvider.get() as PreferenceStorage
      fragment.locationHelper = singletonCImpl.locationHelperProvider.get() as LocationHelper
      fragment.apiClient = singletonCImpl.apiClientProvider.get() as ApiClient
    }

    /**
     * Gets the custom tab controller, preferences and analytics manager.
     */
    override fun injectDetailFragment(fragment: DetailFragment) {
      fragment.customTabServiceController =
          singletonCImpl.customTabServiceControllerProvider.get() as CustomTabServiceController
      fragment.preferenceStorage = singletonCImpl.preferenceStorageProvider.get() as PreferenceStorage
      fragment.analyticsManager = singletonCImpl.analyticsManagerProvider.get() as AnalyticsManager
    }

    /**
     * Returns a builder with no parent references; the component it builds injects nothing.
     */
    override fun viewWithFragmentComponentBuilder(): ViewWithFragmentComponentBuilder =
        ViewWithFragmentCBuilder()

    /**
     * Same four fields as VideoDetailFragment plus ConfigUtils.
     */
    override fun injectArticleDetailFragment(fragment: ArticleDetailFragment) {
      fragment.comScoreManager = singletonCImpl.comScoreManagerProvider.get() as ComScoreManager
      fragment.analyticsManager = singletonCImpl.analyticsManagerProvider.get() as AnalyticsManager
      fragment.playerUtils = singletonCImpl.playerUtilsProvider.get() as PlayerUtils
      fragment.analyticDispatcher = singletonCImpl.analyticsDispatcherProvider.get() as AnalyticsDispatcher
      fragment.configUtils = singletonCImpl.configUtilsProvider.get() as ConfigUtils
    }

    /**
     * Gets both analytics objects, each the shared instance.
     */
    override fun injectFragment(fragment: GalleryFragment) {
      fragment.analyticDispatcher = singletonCImpl.analyticsDispatcherProvider.get() as AnalyticsDispatcher
      fragment.analyticsManager = singletonCImpl.analyticsManagerProvider.get() as AnalyticsManager
    }

    /**
     * uaTagsManager receives the PushNotificationTagsManager singleton.
     */
    override fun inject(fragment: OnBoardingAlertFragment) {
      fragment.uaTagsManager =
          singletonCImpl.pushNotificationTagsManagerProvider.get() as PushNotificationTagsManager
    }

    /**
     * Gets the shared Room database directly, along with the player and analytics singletons.
     */
    override fun injectFragment(fragment: PlayerFragment) {
      fragment.roomDatabase = singletonCImpl.nbcRoomDatabaseProvider.get() as NbcRoomDatabase
      fragment.comScoreManager = singletonCImpl.comScoreManagerProvider.get() as ComScoreManager
      fragment.analyticsManager = singletonCImpl.analyticsManagerProvider.get() as AnalyticsManager
      fragment.configUtils = singletonCImpl.configUtilsProvider.get() as ConfigUtils
      fragment.playerUtils = singletonCImpl.playerUtilsProvider.get() as PlayerUtils
      fragment.analyticsDispatcher = singletonCImpl.analyticsDispatcherProvider.get() as AnalyticsDispatcher
      fragment.preferenceStorage = singletonCImpl.preferenceStorageProvider.get() as PreferenceStorage
    }

    /**
     * Gets five singletons, including UrlHelper and the analytics dispatcher.
     */
    override fun injectSectionFragment(fragment: SectionFragment) {
      fragment.urlHelper = singletonCImpl.urlHelperProvider.get() as UrlHelper
      fragment.analyticsDispatcher = singletonCImpl.analyticsDispatcherProvider.get() as AnalyticsDispatcher
      fragment.customTabServiceController =
          singletonCImpl.customTabServiceControllerProvider.get() as CustomTabServiceController
      fragment.analyticsManager = singletonCImpl.analyticsManagerProvider.get() as AnalyticsManager
      fragment.configUtils = singletonCImpl.configUtilsProvider.get() as ConfigUtils
    }

    /**
     * Gets the dispatcher, preferences, the custom tab controller and the analytics manager.
     */
    override fun injectVideoHubFragment(fragment: VideoHubFragment) {
      fragment.analyticsDispatcher = singletonCImpl.analyticsDispatcherProvider.get() as AnalyticsDispatcher
      fragment.preferenceStorage = singletonCImpl.preferenceStorageProvider.get() as PreferenceStorage
      fragment.customTabServiceController =
          singletonCImpl.customTabServiceControllerProvider.get() as CustomTabServiceController
      fragment.analyticsManager = singletonCImpl.analyticsManagerProvider.get() as AnalyticsManager
    }

    /**
     * Only the analytics manager and custom tab controller are needed.
     */
    override fun injectSearchNewsFragment(fragment: SearchNewsFragment) {
      fragment.analyticsManager = singletonCImpl.analyticsManagerProvider.get() as AnalyticsManager
      fragment.customTabServiceController =
          singletonCImpl.customTabServiceControllerProvider.get() as CustomTabServiceController
    }

    /**
     * Gets the shared analytics manager and preferences.
     */
    override fun injectAlertInboxFragment(fragment: AlertInboxFragment) {
      fragment.analyticsManager = singletonCImpl.analyticsManagerProvider.get() as AnalyticsManager
      fragment.preferenceStorage = singletonCImpl.preferenceStorageProvider.get() as PreferenceStorage
    }

    /**
     * Same three fields as RSNOnboardingFragment.
     */
    override fun inject(fragment: NewsOnboardingFragment) {
      fragment.preferenceStorage = singletonCImpl.preferenceStorageProvider.get() as PreferenceStorage
      fragment.configDataStore = singletonCImpl.configDataStoreProvider.get() as IConfigDataStore
      fragment.locationHelper = singletonCImpl.locationHelperProvider.get() as LocationHelper
    }

    /**
     * The ongoingNotification here is the OngNotificationUtilImpl from id 3, shared with
     * HomeFragment and the application.
     */
    override fun injectFragment(fragment: SettingsFragment) {
      fragment.configUtils = singletonCImpl.configUtilsProvider.get() as ConfigUtils
      fragment.preferenceStorage = singletonCImpl.preferenceStorageProvider.get() as PreferenceStorage
      fragment.analyticsManager = singletonCImpl.analyticsManagerProvider.get() as AnalyticsManager
      fragment.playerUtils = singletonCImpl.playerUtilsProvider.get() as PlayerUtils
      fragment.ongoingNotification = singletonCImpl.ongoingNotificationProvider.get() as OngoingNotification
    }

    /**
     * Gets config, analytics and preferences from the shared instances.
     */
    override fun injectWatchFragment(fragment: WatchFragment) {
      fragment.configUtils = singletonCImpl.configUtilsProvider.get() as ConfigUtils
      fragment.analyticsManager = singletonCImpl.analyticsManagerProvider.get() as AnalyticsManager
      fragment.preferenceStorage = singletonCImpl.preferenceStorageProvider.get() as PreferenceStorage
    }

    /**
     * Gets the custom tab controller and ConfigUtils.
     */
    override fun injectWarTopDialogFragment(fragment: WarTopDialogFragment) {
      fragment.customTabServiceController =
          singletonCImpl.customTabServiceControllerProvider.get() as CustomTabServiceController
      fragment.configUtils = singletonCImpl.configUtilsProvider.get() as ConfigUtils
    }

    /**
     * Six singletons; urlHelper and configUtils are the same objects the section and browser
     * fragments receive.
     */
    override fun injectTopNewsFragment(fragment: TopNewsFragment) {
      fragment.analyticsDispatcher = singletonCImpl.analyticsDispatcherProvider.get() as AnalyticsDispatcher
      fragment.analyticsManager = singletonCImpl.analyticsManagerProvider.get() as AnalyticsManager
      fragment.preferenceStorage = singletonCImpl.preferenceStorageProvider.get() as PreferenceStorage
      fragment.urlHelper = singletonCImpl.urlHelperProvider.get() as UrlHelper
      fragment.customTabServiceController =
          singletonCImpl.customTabServiceControllerProvider.get() as CustomTabServiceController
      fragment.configUtils = singletonCImpl.configUtilsProvider.get() as ConfigUtils
    }
  }

  /**
   * No members; the component exists only to satisfy the builder's return type.
   */
  class ViewWithFragmentCImpl : NbcNews_HiltComponents.ViewWithFragmentC()

  /**
   * Collects the Service before build(); build() requires it and returns a ServiceCImpl that holds
   * only the singleton.
   */
  class ServiceCBuilder(
    val singletonCImpl: SingletonCImpl,
  ) : NbcNews_HiltComponents.ServiceC.Builder {
    var service: Service? = null

    override fun service(service: Service): ServiceComponentBuilder {
      this.service = service
      return this
    }

    override fun build(): ServiceComponent {
      // If service() was never called, service!! throws NullPointerException before
      // checkBuilderRequirement runs.
      Preconditions.checkBuilderRequirement(service!!, Service::class.java)
      return ServiceCImpl(singletonCImpl)
    }
  }

  /**
   * Both setters must be called before build(); only the SavedStateHandle is passed on to the new
   * ViewModelCImpl.
   */
  class ViewModelCBuilder(
    val singletonCImpl: SingletonCImpl,
    val activityRetainedCImpl: ActivityRetainedCImpl,
  ) : NbcNews_HiltComponents.ViewModelC.Builder {
    var savedStateHandle: SavedStateHandle? = null

    var viewModelLifecycle: ViewModelLifecycle? = null

    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder {
      this.savedStateHandle = handle
      return this
    }

    override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle):
        ViewModelComponentBuilder {
      this.viewModelLifecycle = viewModelLifecycle
      return this
    }

    /**
     * Each call returns a new ViewModelCImpl, so each view model gets its own component and its
     * own saved state.
     */
    override fun build(): ViewModelComponent {
      // A missing handle or lifecycle makes the !! throw NullPointerException before the
      // requirement check.
      Preconditions.checkBuilderRequirement(savedStateHandle!!, SavedStateHandle::class.java)
      Preconditions.checkBuilderRequirement(viewModelLifecycle!!, ViewModelLifecycle::class.java)
      return ViewModelCImpl(singletonCImpl, activityRetainedCImpl,
          savedStateHandle!!)
    }
  }

  /**
   * The activity components are taken as parameters but not kept; build() passes only the
   * singleton to ViewCImpl.
   */
  class ViewCBuilder(
    val singletonCImpl: SingletonCImpl,
    activityRetainedCImpl: ActivityRetainedCImpl,
    activityCImpl: ActivityCImpl,
  ) : NbcNews_HiltComponents.ViewC.Builder {
    var view: View? = null

    override fun view(view: View): ViewComponentBuilder {
      this.view = view
      return this
    }

    override fun build(): ViewComponent {
      // view() must be called first; otherwise view!! throws NullPointerException.
      Preconditions.checkBuilderRequirement(view!!, View::class.java)
      return ViewCImpl(singletonCImpl)
    }
  }

  /**
   * Holds the view until build(), which requires it and returns a ViewWithFragmentCImpl with no
   * references.
   */
  class ViewWithFragmentCBuilder : NbcNews_HiltComponents.ViewWithFragmentC.Builder {
    var view: View? = null

    override fun view(view: View): ViewWithFragmentComponentBuilder {
      this.view = view
      return this
    }

    override fun build(): ViewWithFragmentComponent {
      Preconditions.checkBuilderRequirement(view!!, View::class.java)
      return ViewWithFragmentCImpl()
    }
  }

  /**
   * Holds the fragment until build(); the new FragmentCImpl gets the three parent components, not
   * the fragment.
   */
  class FragmentCBuilder(
    val singletonCImpl: SingletonCImpl,
    val activityRetainedCImpl: ActivityRetainedCImpl,
    val activityCImpl: ActivityCImpl,
  ) : NbcNews_HiltComponents.FragmentC.Builder {
    var fragment: Fragment? = null

    override fun fragment(fragment: Fragment): FragmentComponentBuilder {
      this.fragment = fragment
      return this
    }

    override fun build(): FragmentComponent {
      // fragment() must be called first; otherwise fragment!! throws NullPointerException.
      Preconditions.checkBuilderRequirement(fragment!!, Fragment::class.java)
      return FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl)
    }
  }

  /**
   * Holds the activity until build(); the new ActivityCImpl gets the singleton and retained
   * parents only.
   */
  class ActivityCBuilder(
    val singletonCImpl: SingletonCImpl,
    val activityRetainedCImpl: ActivityRetainedCImpl,
  ) : NbcNews_HiltComponents.ActivityC.Builder {
    var activity: Activity? = null

    override fun activity(activity: Activity): ActivityComponentBuilder {
      this.activity = activity
      return this
    }

    override fun build(): ActivityComponent {
      // activity() must be called first; otherwise activity!! throws NullPointerException.
      Preconditions.checkBuilderRequirement(activity!!, Activity::class.java)
      return ActivityCImpl(singletonCImpl, activityRetainedCImpl)
    }
  }

  /**
   * Builds a retained component for one activity; the SavedStateHandleHolder is required but not
   * passed to ActivityRetainedCImpl.
   */
  class ActivityRetainedCBuilder(
    val singletonCImpl: SingletonCImpl,
  ) : NbcNews_HiltComponents.ActivityRetainedC.Builder {
    var savedStateHandleHolder: SavedStateHandleHolder? = null

    override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder):
        ActivityRetainedComponentBuilder {
      this.savedStateHandleHolder = savedStateHandleHolder
      return this
    }

    override fun build(): ActivityRetainedComponent {
      // A missing holder makes the !! throw NullPointerException before the requirement check.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder!!, SavedStateHandleHolder::class.java)
      return ActivityRetainedCImpl(singletonCImpl)
    }
  }
}
