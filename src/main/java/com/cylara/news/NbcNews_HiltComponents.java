/*
 * Defines the Dagger component tree: a root singleton component and scoped subcomponents for
 * services, activity-retained state, activities, view models, views, views with fragments and
 * fragments. Each component class implements the injector interfaces of the types it injects.
 * Receivers, widget providers and the application are injected from SingletonC, activities from
 * ActivityC, and so on. A parent hands out its children through builder entry points: SingletonC
 * hands out the retained and service builders, ActivityRetainedC the activity builder, ActivityC
 * the fragment and view builders, and FragmentC the view-with-fragment builder. A scoped binding
 * is shared within one instance of the component that carries that scope.
 */
package com.cylara.news;

import com.cylara.news.alerts.LocationUpdatesBroadcastReceiver_GeneratedInjector;
import com.cylara.news.appwidget.news.NewsAppWidgetProvider_GeneratedInjector;
import com.cylara.news.appwidget.news.NewsWidgetRemoteViewsService_GeneratedInjector;
import com.cylara.news.browser.BrowserActivity_GeneratedInjector;
import com.cylara.news.browser.BrowserFragment_GeneratedInjector;
import com.cylara.news.browser.NbcDeeplinkWebViewClient;
import com.cylara.news.gallery.GalleryActivity_GeneratedInjector;
import com.cylara.news.gallery.GalleryDetailFragment_GeneratedInjector;
import com.cylara.news.gallery.GalleryFragment_GeneratedInjector;
import com.cylara.news.news.NewsFragment_GeneratedInjector;
import com.cylara.news.news.WarTopDialogFragment_GeneratedInjector;
import com.cylara.news.news.alertinbox.AlertInboxFragment_GeneratedInjector;
import com.cylara.news.news.detail.DetailActivity_GeneratedInjector;
import com.cylara.news.news.detail.DetailFragment_GeneratedInjector;
import com.cylara.news.news.detail.article.ArticleDetailFragment_GeneratedInjector;
import com.cylara.news.news.detail.video.VideoDetailFragment_GeneratedInjector;
import com.cylara.news.news.discover.DiscoverFragment_GeneratedInjector;
import com.cylara.news.news.discover.search.SearchNewsFragment_GeneratedInjector;
import com.cylara.news.news.latest.LatestNewsFragment_GeneratedInjector;
import com.cylara.news.news.live.WatchFragment_GeneratedInjector;
import com.cylara.news.news.notifications.AlertTagListFragment_GeneratedInjector;
import com.cylara.news.news.section.SectionFragment_GeneratedInjector;
import com.cylara.news.news.topnews.TopNewsFragment_GeneratedInjector;
import com.cylara.news.news.ui.atoms.LeadMediaLayout_GeneratedInjector;
import com.cylara.news.news.ui.atoms.LiveGameCardView_GeneratedInjector;
import com.cylara.news.news.videohub.VideoHubFragment_GeneratedInjector;
import com.cylara.news.onboarding.NewsOnboardingFragment_GeneratedInjector;
import com.cylara.news.onboarding.OnBoardingAlertComposeFragment_GeneratedInjector;
import com.cylara.news.onboarding.OnBoardingAlertFragment_GeneratedInjector;
import com.cylara.news.onboarding.OnBoardingPageComposeFragment_GeneratedInjector;
import com.cylara.news.onboarding.RSNOnboardingFragment_GeneratedInjector;
import com.cylara.news.ongoingnotification.OngoingNotificationJobService_GeneratedInjector;
import com.cylara.news.player.PlayerFragment_GeneratedInjector;
import com.cylara.news.settings.DebugPreferenceFragment_GeneratedInjector;
import com.cylara.news.settings.SettingsFragment_GeneratedInjector;
import com.cylara.news.splash.SplashFragment_GeneratedInjector;
import com.cylara.news.ui.PluginLandingFragment_GeneratedInjector;
import com.cylara.news.ui.view.NbcAdView_GeneratedInjector;
import com.cylara.news.videoplayer.ads.NbcPrerollAdView_GeneratedInjector;
import com.cylara.news.widget.WeatherAppWidgetProvider_GeneratedInjector;
import com.cylara.news.widget.WeatherWidgetRemoteViewsService_GeneratedInjector;
import com.cylara.news.widget.medium.WeatherAppMediumWidgetProvider_GeneratedInjector;
import com.cylara.news.widget.small.WeatherAppSmallWidgetProvider_GeneratedInjector;

import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

/**
 * Has no members of its own; it groups the components and modules as static nested types under one
 * outer name.
 */
public final class NbcNews_HiltComponents {
  /**
   * Declares no bindings; DisableInstallInCheck lets a module exist without the InstallIn
   * annotation Hilt otherwise requires.
   */
  @dagger.Module
  @DisableInstallInCheck
  public interface ViewWithFragmentCBuilderModule {
  }

  /**
   * Same empty, check-exempt shape, named for the fragment component builder.
   */
  @dagger.Module
  @DisableInstallInCheck
  public interface FragmentCBuilderModule {
  }

  /**
   * Same empty, check-exempt shape, named for the view component builder.
   */
  @dagger.Module
  @DisableInstallInCheck
  public interface ViewCBuilderModule {
  }

  /**
   * Same empty, check-exempt shape, named for the view-model component builder.
   */
  @dagger.Module
  @DisableInstallInCheck
  public interface ViewModelCBuilderModule {
  }

  /**
   * Same empty, check-exempt shape, named for the activity component builder.
   */
  @dagger.Module
  @DisableInstallInCheck
  public interface ActivityCBuilderModule {
  }

  /**
   * Same empty, check-exempt shape, named for the activity-retained component builder.
   */
  @dagger.Module
  @DisableInstallInCheck
  public interface ActivityRetainedCBuilderModule {
  }

  /**
   * Root component with no parent, so Singleton bindings exist once per instance of it. Besides
   * the application, the receivers and the widget providers, it serves NbcDeeplinkWebViewClient's
   * entry point and FragmentGetContextFix's flag lookup. It also hands out the activity-retained
   * and service builders.
   */
  @Component
  @Singleton
  public abstract static class SingletonC implements NbcNews_GeneratedInjector,
      AppUpdateReceiver_GeneratedInjector,
      BootUpReceiver_GeneratedInjector,
      GpsLocationReceiver_GeneratedInjector,
      OneTrustReceiver_GeneratedInjector,
      LocationUpdatesBroadcastReceiver_GeneratedInjector,
      NewsAppWidgetProvider_GeneratedInjector,
      NbcDeeplinkWebViewClient.WebViewClientEntryPoint,
      WeatherAppWidgetProvider_GeneratedInjector,
      WeatherAppMediumWidgetProvider_GeneratedInjector,
      WeatherAppSmallWidgetProvider_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Built per service from the builder SingletonC exposes, so ServiceScoped bindings are shared
   * only within one service; it injects the messaging service, both remote-views services and the
   * job service.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements BaseFirebaseMessagingService_GeneratedInjector,
      NewsWidgetRemoteViewsService_GeneratedInjector,
      OngoingNotificationJobService_GeneratedInjector,
      WeatherWidgetRemoteViewsService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * Receives the service instance before build, as ServiceComponentBuilder declares.
     */
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Survives configuration changes, so ActivityRetainedScoped bindings outlive one activity
   * instance. It injects no class directly, but hands out the activity builder and exposes its
   * retained lifecycle.
   */
  @Subcomponent
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    /**
     * Obtained from SingletonC through the retained-component builder entry point it implements.
     */
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * One instance per activity, injecting HomeActivity, BrowserActivity, GalleryActivity and
   * DetailActivity. Its view-model factory and creator entry points let these activities get Hilt
   * view models. Fragments and views attached to the activity become its children through the
   * fragment and view builders.
   */
  @Subcomponent
  @ActivityScoped
  public abstract static class ActivityC implements HomeActivity_GeneratedInjector,
      BrowserActivity_GeneratedInjector,
      GalleryActivity_GeneratedInjector,
      DetailActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Obtained from ActivityRetainedC and given the activity instance before build.
     */
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * One instance per Hilt view model, so ViewModelScoped bindings stay inside that view model's
   * graph. ViewModelFactoriesEntryPoint exposes the view-model providers the factory picks from;
   * it injects no class directly.
   */
  @Subcomponent
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    /**
     * Given the view model's SavedStateHandle before build, as ViewModelComponentBuilder declares.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Per-view component for views attached straight to an activity, built from ActivityC's view
   * builder; it injects LeadMediaLayout, LiveGameCardView, NbcAdView and NbcPrerollAdView.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements LeadMediaLayout_GeneratedInjector,
      LiveGameCardView_GeneratedInjector,
      NbcAdView_GeneratedInjector,
      NbcPrerollAdView_GeneratedInjector,
      ViewComponent,
      GeneratedComponent {
    /**
     * Given the view instance before build.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Also ViewScoped but a child of FragmentC, so its views could see fragment bindings; no view
   * injector is listed, so it injects no class.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Obtained through FragmentC's view-with-fragment builder entry point.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * One instance per fragment, built from ActivityC's fragment builder, so fragment bindings also
   * see activity, retained and singleton bindings. It injects the listed fragments and supplies
   * them a default view-model factory.
   */
  @Subcomponent
  @FragmentScoped
  public abstract static class FragmentC implements HomeFragment_GeneratedInjector,
      OnBoardingWeatherFragment_GeneratedInjector,
      BrowserFragment_GeneratedInjector,
      GalleryDetailFragment_GeneratedInjector,
      GalleryFragment_GeneratedInjector,
      NewsFragment_GeneratedInjector,
      WarTopDialogFragment_GeneratedInjector,
      AlertInboxFragment_GeneratedInjector,
      DetailFragment_GeneratedInjector,
      ArticleDetailFragment_GeneratedInjector,
      VideoDetailFragment_GeneratedInjector,
      DiscoverFragment_GeneratedInjector,
      SearchNewsFragment_GeneratedInjector,
      LatestNewsFragment_GeneratedInjector,
      WatchFragment_GeneratedInjector,
      AlertTagListFragment_GeneratedInjector,
      SectionFragment_GeneratedInjector,
      TopNewsFragment_GeneratedInjector,
      VideoHubFragment_GeneratedInjector,
      NewsOnboardingFragment_GeneratedInjector,
      OnBoardingAlertComposeFragment_GeneratedInjector,
      OnBoardingAlertFragment_GeneratedInjector,
      OnBoardingPageComposeFragment_GeneratedInjector,
      RSNOnboardingFragment_GeneratedInjector,
      PlayerFragment_GeneratedInjector,
      DebugPreferenceFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      SplashFragment_GeneratedInjector,
      PluginLandingFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Given the fragment instance before build.
     */
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Empty, check-exempt module named for the service component builder.
   */
  @dagger.Module
  @DisableInstallInCheck
  public interface ServiceCBuilderModule {
  }
}
