/*
 * Maps this module's data-binding layouts to their binding classes and back again. A static table
 * turns each layout resource id into a code from 1 to 74. getDataBinder uses that code and the
 * root view's tag string to pick and construct a binding class: codes 1–50 go to
 * createBindingForFirstGroup, and codes 51–74 are handled inline. The tag also chooses between the
 * default layout and its sw600dp or sw600dp-land variants. getLayoutId reverses the lookup from
 * tag to resource id through InnerLayoutIdLookup, and convertBrIdToString names binding variable
 * ids through InnerBrLookup. collectDependencies lists mappers from other modules, which cover
 * layouts this one does not; all tables are filled in static initializers and the methods here
 * only read them.
 */
package com.cylara.news.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.news.home.databinding.ActivityDetailBindingImpl;
import com.cylara.news.home.databinding.ActivityGalleryBindingImpl;
import com.cylara.news.home.databinding.ActivityHomeBindingImpl;
import com.cylara.news.home.databinding.ActivityOnboardingBindingImpl;
import com.cylara.news.home.databinding.ActivityOnboardingBindingSw600dpImpl;
import com.cylara.news.home.databinding.ActivityOnboardingBindingSw600dpLandImpl;
import com.cylara.news.home.databinding.AlertCardBindingImpl;
import com.cylara.news.home.databinding.AlertCardHeaderBindingImpl;
import com.cylara.news.home.databinding.ArticleNativeComponentsBindingImpl;
import com.cylara.news.home.databinding.ContentCardLargeBindingImpl;
import com.cylara.news.home.databinding.ContentCardLatestSmallBindingImpl;
import com.cylara.news.home.databinding.ContentCardLiveStreamItemBindingImpl;
import com.cylara.news.home.databinding.ContentCardMediumBindingImpl;
import com.cylara.news.home.databinding.ContentCardSmallBindingImpl;
import com.cylara.news.home.databinding.ContentCardVideoLargeBindingImpl;
import com.cylara.news.home.databinding.ContentCardVideoLatestBindingImpl;
import com.cylara.news.home.databinding.ContentCardVideoLatestBindingSw600dpImpl;
import com.cylara.news.home.databinding.ContentCardXlargeBindingImpl;
import com.cylara.news.home.databinding.ContinuingCoverageHeaderBindingImpl;
import com.cylara.news.home.databinding.FragmentAlertInboxBindingImpl;
import com.cylara.news.home.databinding.FragmentAlertTagListBindingImpl;
import com.cylara.news.home.databinding.FragmentArticleDetailBindingImpl;
import com.cylara.news.home.databinding.FragmentDebugSettingsBindingImpl;
import com.cylara.news.home.databinding.FragmentDetailBindingImpl;
import com.cylara.news.home.databinding.FragmentGalleryBindingImpl;
import com.cylara.news.home.databinding.FragmentGalleryDetailBindingImpl;
import com.cylara.news.home.databinding.FragmentHomeBindingImpl;
import com.cylara.news.home.databinding.FragmentLatestNewsBindingImpl;
import com.cylara.news.home.databinding.FragmentNewsBindingImpl;
import com.cylara.news.home.databinding.FragmentNewsBindingSw600dpImpl;
import com.cylara.news.home.databinding.FragmentSearchBindingImpl;
import com.cylara.news.home.databinding.FragmentSearchNewsBindingImpl;
import com.cylara.news.home.databinding.FragmentSectionBindingImpl;
import com.cylara.news.home.databinding.FragmentSplashBindingImpl;
import com.cylara.news.home.databinding.FragmentTopNewsBindingImpl;
import com.cylara.news.home.databinding.FragmentUnknownBindingImpl;
import com.cylara.news.home.databinding.FragmentVideoDetailBindingImpl;
import com.cylara.news.home.databinding.FragmentVideoDetailBindingSw600dpLandImpl;
import com.cylara.news.home.databinding.FragmentVideoHubBindingImpl;
import com.cylara.news.home.databinding.FragmentWarTopDialogBindingImpl;
import com.cylara.news.home.databinding.FragmentWarTopDialogBindingSw600dpImpl;
import com.cylara.news.home.databinding.FragmentWarTopDialogBindingSw600dpLandImpl;
import com.cylara.news.home.databinding.FragmentWatchBindingImpl;
import com.cylara.news.home.databinding.HomeTabLayoutBindingImpl;
import com.cylara.news.home.databinding.HomeTabLayoutBindingSw600dpImpl;
import com.cylara.news.home.databinding.LatestHeaderBindingImpl;
import com.cylara.news.home.databinding.LayourTeamPickerViewBindingImpl;
import com.cylara.news.home.databinding.LayoutFirebaseInappCardBindingImpl;
import com.cylara.news.home.databinding.LayoutFirebaseInappCardBindingSw600dpImpl;
import com.cylara.news.home.databinding.LayoutInappMessageLcbCardViewBindingImpl;
import com.cylara.news.home.databinding.LayoutInappMessageViewBindingImpl;
import com.cylara.news.home.databinding.LayoutInappMessagesBindingImpl;
import com.cylara.news.home.databinding.LayoutLiveEventsBindingImpl;
import com.cylara.news.home.databinding.LayoutLiveGameCardViewBindingImpl;
import com.cylara.news.home.databinding.LayoutMenuItemBindingImpl;
import com.cylara.news.home.databinding.LayoutOnboardingAlertListItemBindingImpl;
import com.cylara.news.home.databinding.LayoutOnboardingAlertTagItemBindingImpl;
import com.cylara.news.home.databinding.LayoutSearchBindingImpl;
import com.cylara.news.home.databinding.LayoutSearchBindingSw600dpImpl;
import com.cylara.news.home.databinding.LayoutSearchResultsHeaderBindingImpl;
import com.cylara.news.home.databinding.LayoutSubMenuItemBindingImpl;
import com.cylara.news.home.databinding.LayoutTeamHeaderBindingImpl;
import com.cylara.news.home.databinding.LayoutToolbarBindingImpl;
import com.cylara.news.home.databinding.LayoutUpNextAccordionViewBindingImpl;
import com.cylara.news.home.databinding.LiveGameCardItemBindingImpl;
import com.cylara.news.home.databinding.LoadStateItemBindingImpl;
import com.cylara.news.home.databinding.RecentSearchItemsBindingImpl;
import com.cylara.news.home.databinding.RecommendHeaderBindingImpl;
import com.cylara.news.home.databinding.RecommendationVideoCardBindingImpl;
import com.cylara.news.home.databinding.RecommendationVideoCardBindingSw600dpLandImpl;
import com.cylara.news.home.databinding.RetryViewBindingImpl;
import com.cylara.news.home.databinding.RsnActivityOnboardingBinding;
import com.cylara.news.home.databinding.RsnActivityOnboardingBindingImpl;
import com.cylara.news.home.databinding.RsnActivityOnboardingBindingSw600dpImpl;
import com.cylara.news.home.databinding.SectionHeaderBindingImpl;
import com.cylara.news.home.databinding.SeeMoreCtaBindingImpl;
import com.cylara.news.home.databinding.SettingsFragmentBindingImpl;
import com.cylara.news.home.databinding.ShimmerFastBindingImpl;
import com.cylara.news.home.databinding.ShimmerHomeBinding;
import com.cylara.news.home.databinding.ShimmerHomeBindingImpl;
import com.cylara.news.home.databinding.ShimmerHomeBindingSw600dpImpl;
import com.cylara.news.home.databinding.ShimmerOnboardingBinding;
import com.cylara.news.home.databinding.ShimmerOnboardingBindingImpl;
import com.cylara.news.home.databinding.ShimmerOnboardingBindingSw600dpImpl;
import com.cylara.news.home.databinding.TeamPickerBindingImpl;
import com.cylara.news.home.databinding.TeamPickerListItemBindingImpl;
import com.cylara.news.home.databinding.TrendingCardItemBindingImpl;
import com.cylara.news.home.databinding.UnkownItemBindingImpl;
import com.cylara.news.home.databinding.UpNextVideoCardBindingImpl;
import com.cylara.news.home.databinding.VideoDetailLeadVideoTextBindingImpl;
import com.cylara.news.home.databinding.WatchReadFloatingLayoutBindingImpl;
import com.nbcuni.telemundostation.tlmd48.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import util.MapUtils;

/**
 * Extends the androidx DataBinderMapper so the data binding runtime can ask it for bindings, tag
 * lookups and variable names. All of its state lives in static tables, so any instance answers the
 * same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Capacity 74 matches the 74 entries put below. Codes are dense from 1 to 74 in alphabetical
   * layout order, and 0 is kept free: SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder reads 0 as "not one of this module's layouts". Adding a layout needs a new code
   * here, a case in the matching group's switch, and its tag strings in InnerLayoutIdLookup.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(74);

  static {
    // Code 1 is the lowest value; no layout may get code 0, because 0 doubles as the miss value
    // from get.
    layoutCodes.put(R.layout.activity_detail, 1);
    layoutCodes.put(R.layout.activity_gallery, 2);
    layoutCodes.put(R.layout.activity_home, 3);
    layoutCodes.put(R.layout.activity_onboarding, 4);
    layoutCodes.put(R.layout.alert_card, 5);
    layoutCodes.put(R.layout.alert_card_header, 6);
    layoutCodes.put(R.layout.article_native_components, 7);
    layoutCodes.put(R.layout.content_card_large, 8);
    layoutCodes.put(R.layout.content_card_latest_small, 9);
    layoutCodes.put(R.layout.content_card_live_stream_item, 10);
    layoutCodes.put(R.layout.content_card_medium, 11);
    layoutCodes.put(R.layout.content_card_small, 12);
    layoutCodes.put(R.layout.content_card_video_large, 13);
    layoutCodes.put(R.layout.content_card_video_latest, 14);
    layoutCodes.put(R.layout.content_card_xlarge, 15);
    layoutCodes.put(R.layout.continuing_coverage_header, 16);
    layoutCodes.put(R.layout.fragment_alert_inbox, 17);
    layoutCodes.put(R.layout.fragment_alert_tag_list, 18);
    layoutCodes.put(R.layout.fragment_article_detail, 19);
    layoutCodes.put(R.layout.fragment_debug_settings, 20);
    layoutCodes.put(R.layout.fragment_detail, 21);
    layoutCodes.put(R.layout.fragment_gallery, 22);
    layoutCodes.put(R.layout.fragment_gallery_detail, 23);
    layoutCodes.put(R.layout.fragment_home, 24);
    layoutCodes.put(R.layout.fragment_latest_news, 25);
    layoutCodes.put(R.layout.fragment_news, 26);
    layoutCodes.put(R.layout.fragment_search, 27);
    layoutCodes.put(R.layout.fragment_search_news, 28);
    layoutCodes.put(R.layout.fragment_section, 29);
    layoutCodes.put(R.layout.fragment_splash, 30);
    layoutCodes.put(R.layout.fragment_top_news, 31);
    layoutCodes.put(R.layout.fragment_unknown, 32);
    layoutCodes.put(R.layout.fragment_video_detail, 33);
    layoutCodes.put(R.layout.fragment_video_hub, 34);
    layoutCodes.put(R.layout.fragment_war_top_dialog, 35);
    layoutCodes.put(R.layout.fragment_watch, 36);
    layoutCodes.put(R.layout.home_tab_layout, 37);
    layoutCodes.put(R.layout.latest_header, 38);
    layoutCodes.put(R.layout.layour_team_picker_view, 39);
    layoutCodes.put(R.layout.layout_firebase_inapp_card, 40);
    layoutCodes.put(R.layout.layout_inapp_message_lcb_card_view, 41);
    layoutCodes.put(R.layout.layout_inapp_message_view, 42);
    layoutCodes.put(R.layout.layout_inapp_messages, 43);
    layoutCodes.put(R.layout.layout_live_events, 44);
    layoutCodes.put(R.layout.layout_live_game_card_view, 45);
    layoutCodes.put(R.layout.layout_menu_item, 46);
    layoutCodes.put(R.layout.layout_onboarding_alert_list_item, 47);
    layoutCodes.put(R.layout.layout_onboarding_alert_tag_item, 48);
    layoutCodes.put(R.layout.layout_search, 49);
    // Code 50 is the last code routed to createBindingForFirstGroup, since (50 - 1) / 50 = 0.
    layoutCodes.put(R.layout.layout_search_results_header, 50);
    // Code 51 starts the second group, since (51 - 1) / 50 = 1, and is handled by the switch
    // inside getDataBinder.
    layoutCodes.put(R.layout.layout_sub_menu_item, 51);
    layoutCodes.put(R.layout.layout_team_header, 52);
    layoutCodes.put(R.layout.layout_toolbar, 53);
    layoutCodes.put(R.layout.layout_up_next_accordion_view, 54);
    layoutCodes.put(R.layout.live_game_card_item, 55);
    layoutCodes.put(R.layout.load_state_item, 56);
    layoutCodes.put(R.layout.recent_search_items, 57);
    layoutCodes.put(R.layout.recommend_header, 58);
    layoutCodes.put(R.layout.recommendation_video_card, 59);
    layoutCodes.put(R.layout.retry_view, 60);
    layoutCodes.put(R.layout.rsn_activity_onboarding, 61);
    layoutCodes.put(R.layout.section_header, 62);
    layoutCodes.put(R.layout.see_more_cta, 63);
    layoutCodes.put(R.layout.settings_fragment, 64);
    layoutCodes.put(R.layout.shimmer_fast, 65);
    layoutCodes.put(R.layout.shimmer_home, 66);
    layoutCodes.put(R.layout.shimmer_onboarding, 67);
    layoutCodes.put(R.layout.team_picker, 68);
    layoutCodes.put(R.layout.team_picker_list_item, 69);
    layoutCodes.put(R.layout.trending_card_item, 70);
    layoutCodes.put(R.layout.unkown_item, 71);
    layoutCodes.put(R.layout.up_next_video_card, 72);
    layoutCodes.put(R.layout.video_detail_lead_video_text, 73);
    // Code 74 is the highest, so the second group's switch must list cases 51 through 74.
    layoutCodes.put(R.layout.watch_read_floating_layout, 74);
  }

  /**
   * Builds the binding for a single inflated root view. The layout id becomes a code, the view
   * must carry a tag, and the code plus the exact tag string choose which Impl class to construct.
   * A tag that matches no variant for a known code throws IllegalArgumentException instead of
   * returning null. Layout ids missing from layoutCodes return null, which leaves them to other
   * mappers.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An absent layout id comes back as 0, which skips the whole block below and reaches the final
    // return null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    ViewDataBinding binding = null;
    if(localizedLayoutId > 0) {
      // The tag is read only after the code is known, so views from layouts outside this table are
      // never required to carry one here.
      final Object tag = view.getTag();
      // A known layout without a tag cannot be matched to any variant, so it fails with a
      // RuntimeException before any case runs.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layout codes are handled in groups of 50; the first group lives in its own method.
      int group = (localizedLayoutId - 1) / 50;
      if (group == 0) {
        // Group 0 returns at once; the helper applies the same tag checks and also throws on a
        // mismatch.
        return createBindingForFirstGroup(component, view, localizedLayoutId, tag);
      }
      if (group == 1) {
        // Every case compares the expected literal with the tag by calling equals on the literal.
        // A tag that is not an equal String fails the match, and in most cases that means a throw.
        switch(localizedLayoutId) {
          case 51: {
            // Tags have the form folder/layout_0, where the folder names the resource qualifier.
            // Layouts with one variant accept only the plain layout folder.
            if (!"layout/layout_sub_menu_item_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for layout_sub_menu_item is invalid. Received: " + tag);
            }
            // Most constructors in this group take the component first and the view second; each
            // call must follow its own class's parameter order.
            binding = new LayoutSubMenuItemBindingImpl(component, view);
            break;
          }
          case 52: {
            if (!"layout/layout_team_header_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for layout_team_header is invalid. Received: " + tag);
            }
            binding = new LayoutTeamHeaderBindingImpl(component, view);
            break;
          }
          case 53: {
            if (!"layout/layout_toolbar_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
            }
            binding = new LayoutToolbarBindingImpl(component, view);
            break;
          }
          case 54: {
            if (!"layout/layout_up_next_accordion_view_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for layout_up_next_accordion_view is invalid. Received: " + tag);
            }
            Object viewsWithIds = LayoutUpNextAccordionViewBindingImpl.sViewsWithIds;
            // This layout's binding class is built from an array of root views, so the single view
            // is wrapped in a one-element array. The View[] overload of getDataBinder builds the
            // same class from a full array.
            View[] views = {view};
            binding = new LayoutUpNextAccordionViewBindingImpl(component, views);
            break;
          }
          case 55:
            if (!"layout/live_game_card_item_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for live_game_card_item is invalid. Received: " + tag);
            }
            // This class takes the view before the component, unlike its neighbours in this
            // switch.
            binding = new LiveGameCardItemBindingImpl(view, component);
            break;
          case 56: {
            if (!"layout/load_state_item_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for load_state_item is invalid. Received: " + tag);
            }
            binding = new LoadStateItemBindingImpl(component, view);
            break;
          }
          case 57: {
            if (!"layout/recent_search_items_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for recent_search_items is invalid. Received: " + tag);
            }
            binding = new RecentSearchItemsBindingImpl(component, view);
            break;
          }
          case 58: {
            if (!"layout/recommend_header_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for recommend_header is invalid. Received: " + tag);
            }
            binding = new RecommendHeaderBindingImpl(component, view);
            break;
          }
          case 59:
            // There are two variants here. The large-screen landscape tag is checked first and
            // breaks out early; anything else must be the plain-folder tag. Example:
            // layout-sw600dp/recommendation_video_card_0 matches neither check and throws, because
            // no sw600dp-only variant is accepted for this layout.
            if ("layout-sw600dp-land/recommendation_video_card_0".equals(tag)) {
              binding = new RecommendationVideoCardBindingSw600dpLandImpl(view, component);
              break;
            }
            if (!"layout/recommendation_video_card_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for recommendation_video_card is invalid. Received: " + tag);
            }
            // This line is reached only by the plain-folder tag, because the landscape tag broke
            // out above and every other tag threw.
            binding = new RecommendationVideoCardBindingImpl(view, component);
            break;
          case 60: {
            if (!"layout/retry_view_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for retry_view is invalid. Received: " + tag);
            }
            binding = new RetryViewBindingImpl(component, view);
            break;
          }
          case 61: {
            // Both Impl classes are assignable to RsnActivityOnboardingBinding, so the local can
            // hold either one before it is stored in binding.
            RsnActivityOnboardingBinding onboardingBinding;
            // The default folder is tried first; only a tag that is neither this one nor the
            // sw600dp one throws.
            if ("layout/rsn_activity_onboarding_0".equals(tag)) {
              onboardingBinding = new RsnActivityOnboardingBindingImpl(component, view);
            } else {
              if (!"layout-sw600dp/rsn_activity_onboarding_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for rsn_activity_onboarding is invalid. Received: " + tag);
              }
              onboardingBinding = new RsnActivityOnboardingBindingSw600dpImpl(component, view);
            }
            // binding is set only after the variant is chosen; the break then leads to the shared
            // return after the switch.
            binding = onboardingBinding;
            break;
          }
          case 62:
            if (!"layout/section_header_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for section_header is invalid. Received: " + tag);
            }
            binding = new SectionHeaderBindingImpl(view, component);
            break;
          case 63:
            if (!"layout/see_more_cta_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for see_more_cta is invalid. Received: " + tag);
            }
            binding = new SeeMoreCtaBindingImpl(view, component);
            break;
          case 64: {
            if (!"layout/settings_fragment_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for settings_fragment is invalid. Received: " + tag);
            }
            binding = new SettingsFragmentBindingImpl(component, view);
            break;
          }
          case 65: {
            if (!"layout/shimmer_fast_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for shimmer_fast is invalid. Received: " + tag);
            }
            binding = new ShimmerFastBindingImpl(component, view);
            break;
          }
          case 66: {
            // Same two-variant pattern as onboarding: the plain-folder tag builds the default
            // Impl, the sw600dp tag builds the wide-screen Impl, and any other tag throws.
            ShimmerHomeBinding shimmerBinding;
            if ("layout/shimmer_home_0".equals(tag)) {
              shimmerBinding = new ShimmerHomeBindingImpl(component, view);
            } else {
              if (!"layout-sw600dp/shimmer_home_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for shimmer_home is invalid. Received: " + tag);
              }
              shimmerBinding = new ShimmerHomeBindingSw600dpImpl(component, view);
            }
            binding = shimmerBinding;
            break;
          }
          case 67: {
            ShimmerOnboardingBinding shimmerBinding;
            // Here the sw600dp tag is tested first. Tags are compared for exact equality, so the
            // order of the two checks does not change which class gets built.
            if ("layout-sw600dp/shimmer_onboarding_0".equals(tag)) {
              shimmerBinding = new ShimmerOnboardingBindingSw600dpImpl(component, view);
            } else {
              if (!"layout/shimmer_onboarding_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for shimmer_onboarding is invalid. Received: " + tag);
              }
              shimmerBinding = new ShimmerOnboardingBindingImpl(component, view);
            }
            // Either branch leaves a non-null binding here; a mismatch has already thrown.
            binding = shimmerBinding;
            break;
          }
          case 68: {
            if (!"layout/team_picker_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for team_picker is invalid. Received: " + tag);
            }
            binding = new TeamPickerBindingImpl(component, view);
            break;
          }
          case 69: {
            if (!"layout/team_picker_list_item_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for team_picker_list_item is invalid. Received: " + tag);
            }
            binding = new TeamPickerListItemBindingImpl(component, view);
            break;
          }
          case 70: {
            if (!"layout/trending_card_item_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for trending_card_item is invalid. Received: " + tag);
            }
            binding = new TrendingCardItemBindingImpl(component, view);
            break;
          }
          case 71: {
            if (!"layout/unkown_item_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for unkown_item is invalid. Received: " + tag);
            }
            binding = new UnkownItemBindingImpl(component, view);
            break;
          }
          case 72: {
            if (!"layout/up_next_video_card_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for up_next_video_card is invalid. Received: " + tag);
            }
            binding = new UpNextVideoCardBindingImpl(component, view);
            break;
          }
          case 73:
            if (!"layout/video_detail_lead_video_text_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for video_detail_lead_video_text is invalid. Received: " + tag);
            }
            // Another constructor that takes the view first; the argument order must follow the
            // class, not the surrounding cases.
            binding = new VideoDetailLeadVideoTextBindingImpl(view, component);
            break;
          case 74: {
            if (!"layout/watch_read_floating_layout_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for watch_read_floating_layout is invalid. Received: " + tag);
            }
            binding = new WatchReadFloatingLayoutBindingImpl(component, view);
            break;
          }
          // Cases 51 through 74 are all listed, so default can only be reached by a group-1 code
          // with no case, which leaves binding null.
          default:
            break;
        }
        // Returns the binding built by the matching case; a mismatched tag never reaches this
        // point because it throws first.
        return binding;
      }
    }
    // Reached for layout ids missing from layoutCodes (code 0) and for any group other than 0 or
    // 1.
    return null;
  }

  /**
   * Builds a binding from several root views, for layouts whose binding class takes a View array.
   * Only code 54 is handled; every other layout id, even one in layoutCodes, returns null from
   * this overload.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which guarantees that views[0] below
    // exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the whole array, including that first view, goes to
      // the constructor unchanged.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Code 54 is the only layout built from an array. Its tag must be the plain-folder one, or
      // this throws.
      if (localizedLayoutId == 54) {
        if (!"layout/layout_up_next_accordion_view_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_up_next_accordion_view is invalid. Received: " + tag);
        }
        return new LayoutUpNextAccordionViewBindingImpl(component, views);
      }
    }
    return null;
  }

  /**
   * Handles codes 1 to 50 for getDataBinder, and each case returns directly, so no break is
   * needed. The caller has already rejected a null tag. If this is called directly with a null
   * tag, every equals check fails, so every case from 1 to 50 ends in IllegalArgumentException.
   * Codes outside 1 to 50 hit default and return null.
   */
  public static ViewDataBinding createBindingForFirstGroup(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch (localizedLayoutId) {
      case 1:
        if (!"layout/activity_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_detail is invalid. Received: " + tag);
        }
        // Single-variant pattern: a wrong tag throws IllegalArgumentException, naming the layout
        // and the tag received.
        return new ActivityDetailBindingImpl(view, component);
      case 2: {
        if (!"layout/activity_gallery_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_gallery is invalid. Received: " + tag);
        }
        return new ActivityGalleryBindingImpl(view, component);
      }
      case 3: {
        if (!"layout/activity_home_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        return new ActivityHomeBindingImpl(view, component);
      }
      case 4: {
        // There are three variants, checked as sw600dp, then sw600dp-land, then the plain folder;
        // the first exact match returns. Example: layout-sw600dp-land/activity_onboarding_0 fails
        // the first comparison and returns the landscape Impl at the second.
        if ("layout-sw600dp/activity_onboarding_0".equals(tag)) {
          return new ActivityOnboardingBindingSw600dpImpl(view, component);
        }
        if ("layout-sw600dp-land/activity_onboarding_0".equals(tag)) {
          return new ActivityOnboardingBindingSw600dpLandImpl(view, component);
        }
        if (!"layout/activity_onboarding_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
        }
        // Reached only by the plain-folder tag; every other string has either returned above or
        // thrown just before this line.
        return new ActivityOnboardingBindingImpl(view, component);
      }
      case 5:
        if (!"layout/alert_card_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for alert_card is invalid. Received: " + tag);
        }
        return new AlertCardBindingImpl(view, component);
      case 6: {
        if (!"layout/alert_card_header_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for alert_card_header is invalid. Received: " + tag);
        }
        return new AlertCardHeaderBindingImpl(view, component);
      }
      case 7:
        if (!"layout/article_native_components_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for article_native_components is invalid. Received: " + tag);
        }
        return new ArticleNativeComponentsBindingImpl(view, component);
      case 8:
        if (!"layout/content_card_large_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for content_card_large is invalid. Received: " + tag);
        }
        return new ContentCardLargeBindingImpl(view, component);
      case 9:
        if (!"layout/content_card_latest_small_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for content_card_latest_small is invalid. Received: " + tag);
        }
        return new ContentCardLatestSmallBindingImpl(view, component);
      case 10:
        if (!"layout/content_card_live_stream_item_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for content_card_live_stream_item is invalid. Received: " + tag);
        }
        return new ContentCardLiveStreamItemBindingImpl(view, component);
      case 11:
        if (!"layout/content_card_medium_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for content_card_medium is invalid. Received: " + tag);
        }
        return new ContentCardMediumBindingImpl(view, component);
      case 12:
        if (!"layout/content_card_small_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for content_card_small is invalid. Received: " + tag);
        }
        return new ContentCardSmallBindingImpl(view, component);
      case 13:
        if (!"layout/content_card_video_large_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for content_card_video_large is invalid. Received: " + tag);
        }
        return new ContentCardVideoLargeBindingImpl(view, component);
      case 14:
        // The sw600dp tag returns its own Impl. Otherwise only the plain-folder tag is accepted,
        // so there is no landscape variant for this layout.
        if ("layout-sw600dp/content_card_video_latest_0".equals(tag)) {
          return new ContentCardVideoLatestBindingSw600dpImpl(view, component);
        }
        if (!"layout/content_card_video_latest_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for content_card_video_latest is invalid. Received: " + tag);
        }
        return new ContentCardVideoLatestBindingImpl(view, component);
      case 15:
        if (!"layout/content_card_xlarge_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for content_card_xlarge is invalid. Received: " + tag);
        }
        return new ContentCardXlargeBindingImpl(view, component);
      case 16:
        if (!"layout/continuing_coverage_header_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for continuing_coverage_header is invalid. Received: " + tag);
        }
        return new ContinuingCoverageHeaderBindingImpl(view, component);
      case 17: {
        if (!"layout/fragment_alert_inbox_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_alert_inbox is invalid. Received: " + tag);
        }
        return new FragmentAlertInboxBindingImpl(view, component);
      }
      case 18:
        if (!"layout/fragment_alert_tag_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_alert_tag_list is invalid. Received: " + tag);
        }
        return new FragmentAlertTagListBindingImpl(view, component);
      case 19:
        if (!"layout/fragment_article_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_article_detail is invalid. Received: " + tag);
        }
        return new FragmentArticleDetailBindingImpl(view, component);
      case 20:
        if (!"layout/fragment_debug_settings_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_debug_settings is invalid. Received: " + tag);
        }
        return new FragmentDebugSettingsBindingImpl(view, component);
      case 21:
        if (!"layout/fragment_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_detail is invalid. Received: " + tag);
        }
        return new FragmentDetailBindingImpl(view, component);
      case 22:
        if (!"layout/fragment_gallery_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_gallery is invalid. Received: " + tag);
        }
        return new FragmentGalleryBindingImpl(view, component);
      case 23: {
        if (!"layout/fragment_gallery_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_gallery_detail is invalid. Received: " + tag);
        }
        return new FragmentGalleryDetailBindingImpl(view, component);
      }
      case 24: {
        if (!"layout/fragment_home_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        return new FragmentHomeBindingImpl(view, component);
      }
      case 25:
        if (!"layout/fragment_latest_news_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_latest_news is invalid. Received: " + tag);
        }
        return new FragmentLatestNewsBindingImpl(view, component);
      case 26: {
        // The plain folder is checked first here, then sw600dp; any third tag throws.
        if ("layout/fragment_news_0".equals(tag)) {
          return new FragmentNewsBindingImpl(view, component);
        }
        if (!"layout-sw600dp/fragment_news_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
        }
        return new FragmentNewsBindingSw600dpImpl(view, component);
      }
      case 27: {
        if (!"layout/fragment_search_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        return new FragmentSearchBindingImpl(view, component);
      }
      case 28: {
        if (!"layout/fragment_search_news_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_search_news is invalid. Received: " + tag);
        }
        return new FragmentSearchNewsBindingImpl(view, component);
      }
      case 29: {
        if (!"layout/fragment_section_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_section is invalid. Received: " + tag);
        }
        return new FragmentSectionBindingImpl(view, component);
      }
      case 30: {
        if (!"layout/fragment_splash_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
        return new FragmentSplashBindingImpl(view, component);
      }
      case 31: {
        if (!"layout/fragment_top_news_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_top_news is invalid. Received: " + tag);
        }
        return new FragmentTopNewsBindingImpl(view, component);
      }
      case 32: {
        if (!"layout/fragment_unknown_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_unknown is invalid. Received: " + tag);
        }
        return new FragmentUnknownBindingImpl(view, component);
      }
      case 33: {
        // This layout's only other variant is large-screen landscape, so a plain sw600dp tag is
        // rejected with an exception.
        if ("layout-sw600dp-land/fragment_video_detail_0".equals(tag)) {
          return new FragmentVideoDetailBindingSw600dpLandImpl(view, component);
        }
        if (!"layout/fragment_video_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_video_detail is invalid. Received: " + tag);
        }
        return new FragmentVideoDetailBindingImpl(view, component);
      }
      case 34:
        if (!"layout/fragment_video_hub_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_video_hub is invalid. Received: " + tag);
        }
        return new FragmentVideoHubBindingImpl(view, component);
      case 35: {
        // Three tags are accepted, each with its own class: sw600dp-land, then the default folder,
        // then sw600dp as the last chance before throwing.
        if ("layout-sw600dp-land/fragment_war_top_dialog_0".equals(tag)) {
          return new FragmentWarTopDialogBindingSw600dpLandImpl(view, component);
        }
        if ("layout/fragment_war_top_dialog_0".equals(tag)) {
          return new FragmentWarTopDialogBindingImpl(view, component);
        }
        if (!"layout-sw600dp/fragment_war_top_dialog_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_war_top_dialog is invalid. Received: " + tag);
        }
        return new FragmentWarTopDialogBindingSw600dpImpl(view, component);
      }
      case 36: {
        if (!"layout/fragment_watch_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_watch is invalid. Received: " + tag);
        }
        return new FragmentWatchBindingImpl(view, component);
      }
      case 37: {
        // From here to code 50, apart from the menu and onboarding item cases, constructors take
        // the component first and the view second.
        if ("layout-sw600dp/home_tab_layout_0".equals(tag)) {
          return new HomeTabLayoutBindingSw600dpImpl(component, view);
        }
        if (!"layout/home_tab_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for home_tab_layout is invalid. Received: " + tag);
        }
        return new HomeTabLayoutBindingImpl(component, view);
      }
      case 38:
        if (!"layout/latest_header_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for latest_header is invalid. Received: " + tag);
        }
        return new LatestHeaderBindingImpl(view, component);
      case 39: {
        if (!"layout/layour_team_picker_view_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layour_team_picker_view is invalid. Received: " + tag);
        }
        return new LayourTeamPickerViewBindingImpl(component, view);
      }
      case 40: {
        if ("layout-sw600dp/layout_firebase_inapp_card_0".equals(tag)) {
          return new LayoutFirebaseInappCardBindingSw600dpImpl(component, view);
        }
        if (!"layout/layout_firebase_inapp_card_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_firebase_inapp_card is invalid. Received: " + tag);
        }
        // The default Impl is reached only after the sw600dp tag has been ruled out and the plain
        // tag confirmed.
        return new LayoutFirebaseInappCardBindingImpl(component, view);
      }
      case 41: {
        if (!"layout/layout_inapp_message_lcb_card_view_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_inapp_message_lcb_card_view is invalid. Received: " + tag);
        }
        return new LayoutInappMessageLcbCardViewBindingImpl(component, view);
      }
      case 42: {
        if (!"layout/layout_inapp_message_view_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_inapp_message_view is invalid. Received: " + tag);
        }
        return new LayoutInappMessageViewBindingImpl(component, view);
      }
      case 43: {
        if (!"layout/layout_inapp_messages_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_inapp_messages is invalid. Received: " + tag);
        }
        return new LayoutInappMessagesBindingImpl(component, view);
      }
      case 44: {
        if (!"layout/layout_live_events_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_live_events is invalid. Received: " + tag);
        }
        return new LayoutLiveEventsBindingImpl(component, view);
      }
      case 45: {
        if (!"layout/layout_live_game_card_view_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_live_game_card_view is invalid. Received: " + tag);
        }
        return new LayoutLiveGameCardViewBindingImpl(component, view);
      }
      case 46:
        if (!"layout/layout_menu_item_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_menu_item is invalid. Received: " + tag);
        }
        return new LayoutMenuItemBindingImpl(view, component);
      case 47:
        if (!"layout/layout_onboarding_alert_list_item_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_onboarding_alert_list_item is invalid. Received: " + tag);
        }
        return new LayoutOnboardingAlertListItemBindingImpl(view, component);
      case 48:
        if (!"layout/layout_onboarding_alert_tag_item_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_onboarding_alert_tag_item is invalid. Received: " + tag);
        }
        return new LayoutOnboardingAlertTagItemBindingImpl(view, component);
      case 49: {
        // The default folder is checked first, then sw600dp. Both tags map to the same layout id
        // in InnerLayoutIdLookup, so getLayoutId cannot tell them apart; only this switch does.
        if ("layout/layout_search_0".equals(tag)) {
          return new LayoutSearchBindingImpl(component, view);
        }
        if (!"layout-sw600dp/layout_search_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_search is invalid. Received: " + tag);
        }
        return new LayoutSearchBindingSw600dpImpl(component, view);
      }
      case 50: {
        if (!"layout/layout_search_results_header_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_search_results_header is invalid. Received: " + tag);
        }
        return new LayoutSearchResultsHeaderBindingImpl(component, view);
      }
      // Null here means the code is outside 1 to 50. getDataBinder sends only group-0 codes, which
      // are exactly 1 to 50, so it never reaches this branch.
      default:
        return null;
    }
  }

  /**
   * Reverse table for getLayoutId, mapping each accepted root-view tag string to its layout
   * resource id. Qualified variants get their own keys that point at the same id; for example,
   * three onboarding tags all map to R.layout.activity_onboarding. The 88 passed to HashMap is
   * only an initial capacity hint.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(88);

    static {
      // putTwo receives the map together with two layout ids, each followed by its tag string, in
      // the order id, map, tag, id, tag. New calls must keep that argument order.
      MapUtils.putTwo(com.nbcuni.telemundostation.tlmd48.R.layout.activity_detail, sKeys, "layout/activity_detail_0",
          com.nbcuni.telemundostation.tlmd48.R.layout.activity_gallery, "layout/activity_gallery_0");
      // Plain put calls use the tag as the key and the resource id as the value, which is the
      // direction getLayoutId reads.
      sKeys.put("layout/activity_home_0", com.nbcuni.telemundostation.tlmd48.R.layout.activity_home);
      // The onboarding layout has three keys, one for each variant that createBindingForFirstGroup
      // accepts for code 4.
      sKeys.put("layout-sw600dp/activity_onboarding_0", com.nbcuni.telemundostation.tlmd48.R.layout.activity_onboarding);
      sKeys.put("layout-sw600dp-land/activity_onboarding_0", com.nbcuni.telemundostation.tlmd48.R.layout.activity_onboarding);
      sKeys.put("layout/activity_onboarding_0", com.nbcuni.telemundostation.tlmd48.R.layout.activity_onboarding);
      sKeys.put("layout/alert_card_0", com.nbcuni.telemundostation.tlmd48.R.layout.alert_card);
      MapUtils.putTwo(com.nbcuni.telemundostation.tlmd48.R.layout.alert_card_header, sKeys, "layout/alert_card_header_0",
          com.nbcuni.telemundostation.tlmd48.R.layout.article_native_components,
          "layout/article_native_components_0");
      MapUtils.putTwo(com.nbcuni.telemundostation.tlmd48.R.layout.content_card_large, sKeys, "layout/content_card_large_0",
          com.nbcuni.telemundostation.tlmd48.R.layout.content_card_latest_small,
          "layout/content_card_latest_small_0");
      MapUtils.putTwo(com.nbcuni.telemundostation.tlmd48.R.layout.content_card_live_stream_item, sKeys,
          "layout/content_card_live_stream_item_0",
          com.nbcuni.telemundostation.tlmd48.R.layout.content_card_medium, "layout/content_card_medium_0");
      MapUtils.putTwo(com.nbcuni.telemundostation.tlmd48.R.layout.content_card_small, sKeys, "layout/content_card_small_0",
          com.nbcuni.telemundostation.tlmd48.R.layout.content_card_video_large,
          "layout/content_card_video_large_0");
      // Two keys for one id, matching the sw600dp and plain tags accepted for code 14.
      sKeys.put("layout-sw600dp/content_card_video_latest_0", com.nbcuni.telemundostation.tlmd48.R.layout.content_card_video_latest);
      sKeys.put("layout/content_card_video_latest_0", com.nbcuni.telemundostation.tlmd48.R.layout.content_card_video_latest);
      sKeys.put("layout/content_card_xlarge_0", com.nbcuni.telemundostation.tlmd48.R.layout.content_card_xlarge);
      sKeys.put("layout/continuing_coverage_header_0", com.nbcuni.telemundostation.tlmd48.R.layout.continuing_coverage_header);
      MapUtils.putTwo(com.nbcuni.telemundostation.tlmd48.R.layout.fragment_alert_inbox, sKeys, "layout/fragment_alert_inbox_0",
          com.nbcuni.telemundostation.tlmd48.R.layout.fragment_alert_tag_list,
          "layout/fragment_alert_tag_list_0");
      MapUtils.putTwo(com.nbcuni.telemundostation.tlmd48.R.layout.fragment_article_detail, sKeys,
          "layout/fragment_article_detail_0",
          com.nbcuni.telemundostation.tlmd48.R.layout.fragment_debug_settings,
          "layout/fragment_debug_settings_0");
      MapUtils.putTwo(com.nbcuni.telemundostation.tlmd48.R.layout.fragment_detail, sKeys, "layout/fragment_detail_0",
          com.nbcuni.telemundostation.tlmd48.R.layout.fragment_gallery, "layout/fragment_gallery_0");
      MapUtils.putTwo(com.nbcuni.telemundostation.tlmd48.R.layout.fragment_gallery_detail, sKeys,
          "layout/fragment_gallery_detail_0", com.nbcuni.telemundostation.tlmd48.R.layout.fragment_home,
          "layout/fragment_home_0");
      sKeys.put("layout/fragment_latest_news_0", com.nbcuni.telemundostation.tlmd48.R.layout.fragment_latest_news);
      // The news layout is keyed under both its plain and sw600dp tags, in line with the two
      // classes built for code 26.
      sKeys.put("layout/fragment_news_0", com.nbcuni.telemundostation.tlmd48.R.layout.fragment_news);
      sKeys.put("layout-sw600dp/fragment_news_0", com.nbcuni.telemundostation.tlmd48.R.layout.fragment_news);
      sKeys.put("layout/fragment_search_0", com.nbcuni.telemundostation.tlmd48.R.layout.fragment_search);
      MapUtils.putTwo(com.nbcuni.telemundostation.tlmd48.R.layout.fragment_search_news, sKeys, "layout/fragment_search_news_0",
          com.nbcuni.telemundostation.tlmd48.R.layout.fragment_section, "layout/fragment_section_0");
      MapUtils.putTwo(com.nbcuni.telemundostation.tlmd48.R.layout.fragment_splash, sKeys, "layout/fragment_splash_0",
          com.nbcuni.telemundostation.tlmd48.R.layout.fragment_top_news, "layout/fragment_top_news_0");
      sKeys.put("layout/fragment_unknown_0", com.nbcuni.telemundostation.tlmd48.R.layout.fragment_unknown);
      // Keys must match the tag strings tested in the binder switches. A variant listed in only
      // one place either returns 0 from getLayoutId or throws in getDataBinder.
      sKeys.put("layout-sw600dp-land/fragment_video_detail_0", com.nbcuni.telemundostation.tlmd48.R.layout.fragment_video_detail);
      sKeys.put("layout/fragment_video_detail_0", com.nbcuni.telemundostation.tlmd48.R.layout.fragment_video_detail);
      sKeys.put("layout/fragment_video_hub_0", com.nbcuni.telemundostation.tlmd48.R.layout.fragment_video_hub);
      // All three war-top-dialog tags map to one id, mirroring the three classes built for code
      // 35.
      sKeys.put("layout-sw600dp-land/fragment_war_top_dialog_0", com.nbcuni.telemundostation.tlmd48.R.layout.fragment_war_top_dialog);
      sKeys.put("layout/fragment_war_top_dialog_0", com.nbcuni.telemundostation.tlmd48.R.layout.fragment_war_top_dialog);
      sKeys.put("layout-sw600dp/fragment_war_top_dialog_0", com.nbcuni.telemundostation.tlmd48.R.layout.fragment_war_top_dialog);
      sKeys.put("layout/fragment_watch_0", com.nbcuni.telemundostation.tlmd48.R.layout.fragment_watch);
      sKeys.put("layout-sw600dp/home_tab_layout_0", com.nbcuni.telemundostation.tlmd48.R.layout.home_tab_layout);
      sKeys.put("layout/home_tab_layout_0", com.nbcuni.telemundostation.tlmd48.R.layout.home_tab_layout);
      sKeys.put("layout/latest_header_0", com.nbcuni.telemundostation.tlmd48.R.layout.latest_header);
      sKeys.put("layout/layour_team_picker_view_0", com.nbcuni.telemundostation.tlmd48.R.layout.layour_team_picker_view);
      sKeys.put("layout-sw600dp/layout_firebase_inapp_card_0", com.nbcuni.telemundostation.tlmd48.R.layout.layout_firebase_inapp_card);
      sKeys.put("layout/layout_firebase_inapp_card_0", com.nbcuni.telemundostation.tlmd48.R.layout.layout_firebase_inapp_card);
      sKeys.put("layout/layout_inapp_message_lcb_card_view_0", com.nbcuni.telemundostation.tlmd48.R.layout.layout_inapp_message_lcb_card_view);
      MapUtils.putTwo(com.nbcuni.telemundostation.tlmd48.R.layout.layout_inapp_message_view, sKeys,
          "layout/layout_inapp_message_view_0",
          com.nbcuni.telemundostation.tlmd48.R.layout.layout_inapp_messages, "layout/layout_inapp_messages_0");
      MapUtils.putTwo(com.nbcuni.telemundostation.tlmd48.R.layout.layout_live_events, sKeys, "layout/layout_live_events_0",
          com.nbcuni.telemundostation.tlmd48.R.layout.layout_live_game_card_view,
          "layout/layout_live_game_card_view_0");
      MapUtils.putTwo(com.nbcuni.telemundostation.tlmd48.R.layout.layout_menu_item, sKeys, "layout/layout_menu_item_0",
          com.nbcuni.telemundostation.tlmd48.R.layout.layout_onboarding_alert_list_item,
          "layout/layout_onboarding_alert_list_item_0");
      sKeys.put("layout/layout_onboarding_alert_tag_item_0", com.nbcuni.telemundostation.tlmd48.R.layout.layout_onboarding_alert_tag_item);
      sKeys.put("layout/layout_search_0", com.nbcuni.telemundostation.tlmd48.R.layout.layout_search);
      sKeys.put("layout-sw600dp/layout_search_0", com.nbcuni.telemundostation.tlmd48.R.layout.layout_search);
      sKeys.put("layout/layout_search_results_header_0", com.nbcuni.telemundostation.tlmd48.R.layout.layout_search_results_header);
      MapUtils.putTwo(com.nbcuni.telemundostation.tlmd48.R.layout.layout_sub_menu_item, sKeys, "layout/layout_sub_menu_item_0",
          com.nbcuni.telemundostation.tlmd48.R.layout.layout_team_header, "layout/layout_team_header_0");
      MapUtils.putTwo(com.nbcuni.telemundostation.tlmd48.R.layout.layout_toolbar, sKeys, "layout/layout_toolbar_0",
          com.nbcuni.telemundostation.tlmd48.R.layout.layout_up_next_accordion_view,
          "layout/layout_up_next_accordion_view_0");
      MapUtils.putTwo(com.nbcuni.telemundostation.tlmd48.R.layout.live_game_card_item, sKeys, "layout/live_game_card_item_0",
          com.nbcuni.telemundostation.tlmd48.R.layout.load_state_item, "layout/load_state_item_0");
      MapUtils.putTwo(com.nbcuni.telemundostation.tlmd48.R.layout.recent_search_items, sKeys, "layout/recent_search_items_0",
          com.nbcuni.telemundostation.tlmd48.R.layout.recommend_header, "layout/recommend_header_0");
      // Only the plain and sw600dp-land tags are keyed for this layout, matching the two that case
      // 59 accepts.
      sKeys.put("layout-sw600dp-land/recommendation_video_card_0", com.nbcuni.telemundostation.tlmd48.R.layout.recommendation_video_card);
      sKeys.put("layout/recommendation_video_card_0", com.nbcuni.telemundostation.tlmd48.R.layout.recommendation_video_card);
      sKeys.put("layout/retry_view_0", com.nbcuni.telemundostation.tlmd48.R.layout.retry_view);
      // The onboarding layout with two variants is keyed under its plain and sw600dp tags, as case
      // 61 expects.
      sKeys.put("layout/rsn_activity_onboarding_0", com.nbcuni.telemundostation.tlmd48.R.layout.rsn_activity_onboarding);
      sKeys.put("layout-sw600dp/rsn_activity_onboarding_0", com.nbcuni.telemundostation.tlmd48.R.layout.rsn_activity_onboarding);
      sKeys.put("layout/section_header_0", com.nbcuni.telemundostation.tlmd48.R.layout.section_header);
      MapUtils.putTwo(com.nbcuni.telemundostation.tlmd48.R.layout.see_more_cta, sKeys, "layout/see_more_cta_0",
          com.nbcuni.telemundostation.tlmd48.R.layout.settings_fragment, "layout/settings_fragment_0");
      sKeys.put("layout/shimmer_fast_0", com.nbcuni.telemundostation.tlmd48.R.layout.shimmer_fast);
      // shimmer_home and shimmer_onboarding each get a plain and an sw600dp key, one per Impl
      // class in cases 66 and 67.
      sKeys.put("layout/shimmer_home_0", com.nbcuni.telemundostation.tlmd48.R.layout.shimmer_home);
      sKeys.put("layout-sw600dp/shimmer_home_0", com.nbcuni.telemundostation.tlmd48.R.layout.shimmer_home);
      sKeys.put("layout-sw600dp/shimmer_onboarding_0", com.nbcuni.telemundostation.tlmd48.R.layout.shimmer_onboarding);
      sKeys.put("layout/shimmer_onboarding_0", com.nbcuni.telemundostation.tlmd48.R.layout.shimmer_onboarding);
      sKeys.put("layout/team_picker_0", com.nbcuni.telemundostation.tlmd48.R.layout.team_picker);
      MapUtils.putTwo(com.nbcuni.telemundostation.tlmd48.R.layout.team_picker_list_item, sKeys,
          "layout/team_picker_list_item_0", com.nbcuni.telemundostation.tlmd48.R.layout.trending_card_item,
          "layout/trending_card_item_0");
      MapUtils.putTwo(com.nbcuni.telemundostation.tlmd48.R.layout.unkown_item, sKeys, "layout/unkown_item_0",
          com.nbcuni.telemundostation.tlmd48.R.layout.up_next_video_card, "layout/up_next_video_card_0");
      MapUtils.putTwo(com.nbcuni.telemundostation.tlmd48.R.layout.video_detail_lead_video_text, sKeys,
          "layout/video_detail_lead_video_text_0",
          com.nbcuni.telemundostation.tlmd48.R.layout.watch_read_floating_layout,
          "layout/watch_read_floating_layout_0");
    }
  }

  /**
   * Maps a root-view tag back to its layout resource id. A null tag returns 0 without touching the
   * map, and an unknown tag also returns 0, so 0 means "not a tag from this module". Example:
   * layout-sw600dp/fragment_news_0 and layout/fragment_news_0 both return R.layout.fragment_news.
   */
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is checked for null before unboxing; unboxing an absent value directly would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup. SparseArray.get returns null
   * for any id outside 0 to 23, so callers get null rather than an exception.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Lists the mappers for the base adapters and four other app modules. The data binding runtime
   * consults them for layouts and variables that this mapper answers with null or 0.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five adds below. A fresh list holding fresh mapper instances is built
    // on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cylara.news.network.DataBinderMapperImpl());
    result.add(new com.cylara.news.shared.DataBinderMapperImpl());
    result.add(new com.cylara.news.videoplayer.DataBinderMapperImpl());
    result.add(new com.cylara.news.weather.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding variable ids and their names. Ids run from 0 to 23 with no gaps, in alphabetical order
   * after _all, and the capacity of 24 matches the entry count.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(24);

    static {
      // Id 0 is _all, the data binding library's id for a change notice that covers every property
      // at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "ads");
      sKeys.put(2, "alertHeader");
      sKeys.put(3, "article");
      sKeys.put(4, "card");
      sKeys.put(5, "customHtml");
      sKeys.put(6, "deescalatingHeader");
      sKeys.put(7, "disclaimer");
      sKeys.put(8, "header");
      sKeys.put(9, "inAppArticle");
      sKeys.put(10, "inAppMessage");
      sKeys.put(11, "listener");
      sKeys.put(12, "liveEvents");
      sKeys.put(13, "liveGamesViewModel");
      sKeys.put(14, "message");
      sKeys.put(15, "post");
      sKeys.put(16, "sectionHeader");
      sKeys.put(17, "slide");
      sKeys.put(18, "team");
      sKeys.put(19, "teamPicker");
      sKeys.put(20, "videoArticle");
      sKeys.put(21, "videoCarousel");
      sKeys.put(22, "videoCarouselCta");
      // viewModel holds id 23, the highest; a new variable name takes the next id and needs the
      // capacity above raised to match.
      sKeys.put(23, "viewModel");
    }
  }
}
