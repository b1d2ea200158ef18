/*
 * Maps Android data binding layouts to the binding classes for this module. A layout resource id
 * is first turned into a small local number through layoutIdMap. The root view's tag string then
 * picks the exact binding class, so screen-size and orientation variants of one layout get
 * different classes. getLayoutId goes the other way, from a tag string to the layout resource id,
 * and convertBrIdToString turns a bindable-property index into its name. Both lookup tables are
 * static and filled once when their class is initialised, and collectDependencies lists three
 * further mappers.
 */
package com.cylara.news.shared;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.news.shared.databinding.ComposeBasicViewBindingImpl;
import com.cylara.news.shared.databinding.ComposeViewBindingImpl;
import com.cylara.news.shared.databinding.ContentCardVideoCarouselBindingImpl;
import com.cylara.news.shared.databinding.ContentCardVideoCarouselItemBindingImpl;
import com.cylara.news.shared.databinding.FragmentBrowserBindingImpl;
import com.cylara.news.shared.databinding.FragmentOnboardingBindingImpl;
import com.cylara.news.shared.databinding.FragmentOnboardingBindingSw600dpImpl;
import com.cylara.news.shared.databinding.FragmentOnboardingBindingSw600dpLandImpl;
import com.cylara.news.shared.databinding.FragmentPlayerBindingImpl;
import com.cylara.news.shared.databinding.LayoutArticleBindingImpl;
import com.cylara.news.shared.databinding.LayoutBoxAdBindingImpl;
import com.cylara.news.shared.databinding.LayoutNextVideoCardBindingImpl;
import com.cylara.news.shared.databinding.LayoutNextVideoCardBindingSw600dpImpl;
import com.cylara.news.shared.databinding.LayoutSearchBarBindingImpl;
import com.cylara.news.shared.databinding.LayoutVideoEndCardBindingImpl;
import com.cylara.news.shared.databinding.LayoutVideoEndCardBindingLandImpl;
import com.cylara.news.shared.databinding.LayoutVideoEndCardBindingSw600dpImpl;
import com.cylara.news.shared.databinding.LayoutVideoEndCardFullscreenBindingImpl;
import com.cylara.news.shared.databinding.LayoutVideoEndCardFullscreenBindingLandImpl;
import com.cylara.news.shared.databinding.LayoutWebviewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper so the data binding library can ask it for binding objects; every
 * method answers from the static tables and keeps no per-instance state.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats 0 as "not one of ours".
   */
  private static final int LAYOUT_COMPOSEBASICVIEW = 1;

  private static final int LAYOUT_COMPOSEVIEW = 2;

  private static final int LAYOUT_CONTENTCARDVIDEOCAROUSEL = 3;

  private static final int LAYOUT_CONTENTCARDVIDEOCAROUSELITEM = 4;

  private static final int LAYOUT_FRAGMENTBROWSER = 5;

  private static final int LAYOUT_FRAGMENTONBOARDING = 6;

  private static final int LAYOUT_FRAGMENTPLAYER = 7;

  private static final int LAYOUT_LAYOUTARTICLE = 8;

  private static final int LAYOUT_LAYOUTBOXAD = 9;

  private static final int LAYOUT_LAYOUTNEXTVIDEOCARD = 10;

  private static final int LAYOUT_LAYOUTSEARCHBAR = 11;

  private static final int LAYOUT_LAYOUTVIDEOENDCARD = 12;

  private static final int LAYOUT_LAYOUTVIDEOENDCARDFULLSCREEN = 13;

  private static final int LAYOUT_LAYOUTWEBVIEW = 14;

  /**
   * Keyed by layout resource id and valued by the LAYOUT_ constants, with 14 entries, one per
   * layout however many configuration variants it has. It is public and mutable, so anything that
   * writes to it changes which layouts getDataBinder recognises.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(14);

  static {
    // Each put ties a resource id to its local number; a local number with no matching case in the
    // switch would pass the greater-than-zero test and end in the final return null.
    layoutIdMap.put(com.nbcuni.telemundostation.tlmd48.R.layout.compose_basic_view, LAYOUT_COMPOSEBASICVIEW);
    layoutIdMap.put(com.nbcuni.telemundostation.tlmd48.R.layout.compose_view, LAYOUT_COMPOSEVIEW);
    layoutIdMap.put(com.nbcuni.telemundostation.tlmd48.R.layout.content_card_video_carousel, LAYOUT_CONTENTCARDVIDEOCAROUSEL);
    layoutIdMap.put(com.nbcuni.telemundostation.tlmd48.R.layout.content_card_video_carousel_item, LAYOUT_CONTENTCARDVIDEOCAROUSELITEM);
    layoutIdMap.put(com.nbcuni.telemundostation.tlmd48.R.layout.fragment_browser, LAYOUT_FRAGMENTBROWSER);
    layoutIdMap.put(com.nbcuni.telemundostation.tlmd48.R.layout.fragment_onboarding, LAYOUT_FRAGMENTONBOARDING);
    layoutIdMap.put(com.nbcuni.telemundostation.tlmd48.R.layout.fragment_player, LAYOUT_FRAGMENTPLAYER);
    layoutIdMap.put(com.nbcuni.telemundostation.tlmd48.R.layout.layout_article, LAYOUT_LAYOUTARTICLE);
    layoutIdMap.put(com.nbcuni.telemundostation.tlmd48.R.layout.layout_box_ad, LAYOUT_LAYOUTBOXAD);
    layoutIdMap.put(com.nbcuni.telemundostation.tlmd48.R.layout.layout_next_video_card, LAYOUT_LAYOUTNEXTVIDEOCARD);
    layoutIdMap.put(com.nbcuni.telemundostation.tlmd48.R.layout.layout_search_bar, LAYOUT_LAYOUTSEARCHBAR);
    layoutIdMap.put(com.nbcuni.telemundostation.tlmd48.R.layout.layout_video_end_card, LAYOUT_LAYOUTVIDEOENDCARD);
    layoutIdMap.put(com.nbcuni.telemundostation.tlmd48.R.layout.layout_video_end_card_fullscreen, LAYOUT_LAYOUTVIDEOENDCARDFULLSCREEN);
    layoutIdMap.put(com.nbcuni.telemundostation.tlmd48.R.layout.layout_webview, LAYOUT_LAYOUTWEBVIEW);
  }

  /**
   * Builds the binding for a single-root layout. Example: a view inflated from the sw600dp variant
   * of fragment_onboarding carries the tag "layout-sw600dp/fragment_onboarding_0". layoutIdMap
   * turns the layout id into 6, the switch enters LAYOUT_FRAGMENTONBOARDING, and the first equals
   * test returns FragmentOnboardingBindingSw600dpImpl. An id outside layoutIdMap gives null, while
   * a known id with a missing or unmatched tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // Zero means the id is absent from layoutIdMap, so nothing below runs and the method returns
    // null.
    if(localizedLayoutId > 0) {
      // The tag names the resource folder and file the view came from; it is the only way to tell
      // configuration variants of one layout apart, because they share one resource id.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout without a tag cannot be matched to any variant, so this fails instead of
        // picking a class.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Calling equals on the string literal means a non-String tag never matches and falls
        // through to the IllegalArgumentException.
        case  LAYOUT_COMPOSEBASICVIEW: {
          if ("layout/compose_basic_view_0".equals(tag)) {
            return new ComposeBasicViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for compose_basic_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPOSEVIEW: {
          if ("layout/compose_view_0".equals(tag)) {
            return new ComposeViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for compose_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTCARDVIDEOCAROUSEL: {
          if ("layout/content_card_video_carousel_0".equals(tag)) {
            return new ContentCardVideoCarouselBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_card_video_carousel is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTCARDVIDEOCAROUSELITEM: {
          if ("layout/content_card_video_carousel_item_0".equals(tag)) {
            // This class's constructor takes the view before the component, the reverse of most
            // cases here; the argument order has to match each class's own constructor.
            return new ContentCardVideoCarouselItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for content_card_video_carousel_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBROWSER: {
          if ("layout/fragment_browser_0".equals(tag)) {
            return new FragmentBrowserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_browser is invalid. Received: " + tag);
        }
        // Three variants share one resource id: sw600dp, default and sw600dp-land, each with its
        // own binding class. The tags are all distinct, so the order of the tests does not change
        // the result.
        case  LAYOUT_FRAGMENTONBOARDING: {
          if ("layout-sw600dp/fragment_onboarding_0".equals(tag)) {
            return new FragmentOnboardingBindingSw600dpImpl(view, component);
          }
          if ("layout/fragment_onboarding_0".equals(tag)) {
            return new FragmentOnboardingBindingImpl(component, view);
          }
          if ("layout-sw600dp-land/fragment_onboarding_0".equals(tag)) {
            return new FragmentOnboardingBindingSw600dpLandImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYER: {
          if ("layout/fragment_player_0".equals(tag)) {
            return new FragmentPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_player is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTARTICLE: {
          if ("layout/layout_article_0".equals(tag)) {
            return new LayoutArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_article is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBOXAD: {
          if ("layout/layout_box_ad_0".equals(tag)) {
            return new LayoutBoxAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_box_ad is invalid. Received: " + tag);
        }
        // Two variants share this id: sw600dp and default.
        case  LAYOUT_LAYOUTNEXTVIDEOCARD: {
          if ("layout-sw600dp/layout_next_video_card_0".equals(tag)) {
            return new LayoutNextVideoCardBindingSw600dpImpl(component, view);
          }
          if ("layout/layout_next_video_card_0".equals(tag)) {
            return new LayoutNextVideoCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_next_video_card is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEARCHBAR: {
          if ("layout/layout_search_bar_0".equals(tag)) {
            return new LayoutSearchBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_bar is invalid. Received: " + tag);
        }
        // Three variants share this id: sw600dp, default and land.
        case  LAYOUT_LAYOUTVIDEOENDCARD: {
          if ("layout-sw600dp/layout_video_end_card_0".equals(tag)) {
            return new LayoutVideoEndCardBindingSw600dpImpl(component, view);
          }
          if ("layout/layout_video_end_card_0".equals(tag)) {
            return new LayoutVideoEndCardBindingImpl(component, view);
          }
          if ("layout-land/layout_video_end_card_0".equals(tag)) {
            return new LayoutVideoEndCardBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_video_end_card is invalid. Received: " + tag);
        }
        // Two variants share this id: land and default.
        case  LAYOUT_LAYOUTVIDEOENDCARDFULLSCREEN: {
          if ("layout-land/layout_video_end_card_fullscreen_0".equals(tag)) {
            return new LayoutVideoEndCardFullscreenBindingLandImpl(component, view);
          }
          if ("layout/layout_video_end_card_fullscreen_0".equals(tag)) {
            return new LayoutVideoEndCardFullscreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_video_end_card_fullscreen is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWEBVIEW: {
          if ("layout/layout_webview_0".equals(tag)) {
            return new LayoutWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_webview is invalid. Received: " + tag);
        }
      }
    }
    // With the table as filled above, this is reached only for ids missing from layoutIdMap; every
    // known id either returns or throws inside the switch.
    return null;
  }

  /**
   * Multi-root overload. It returns null for a null or empty array and checks that the first root
   * has a tag when the layout is known. Every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read, so views[0] must be non-null whenever the id is known.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag to the layout resource id. A null or unknown tag gives 0, and
   * every variant tag of a layout gives the same id. For example, both
   * "layout/layout_next_video_card_0" and "layout-sw600dp/layout_next_video_card_0" return
   * R.layout.layout_next_video_card.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing so a missing key yields 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored under localId in InnerBrLookup. Any index outside 0 to 7 gives null,
   * which is what SparseArray.get returns for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Each call builds a new list holding three new mapper instances: the base adapters mapper and
   * the network and video player module mappers. The initial capacity of 3 matches the three adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cylara.news.network.DataBinderMapperImpl());
    result.add(new com.cylara.news.videoplayer.DataBinderMapperImpl());
    return result;
  }

  /**
   * Index-to-name table for bindable properties; index 0 is "_all", and indexes 1 to 7 hold the
   * property names in alphabetical order.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 8 equals the number of entries put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "ads");
      sKeys.put(2, "article");
      sKeys.put(3, "customHtml");
      sKeys.put(4, "listener");
      sKeys.put(5, "post");
      sKeys.put(6, "videoCarousel");
      sKeys.put(7, "viewModel");
    }
  }

  /**
   * Tag-to-resource-id table with 20 tags for the 14 layouts. fragment_onboarding and
   * layout_video_end_card have three tags each, layout_next_video_card and
   * layout_video_end_card_fullscreen have two each, and the other ten layouts have one each.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      sKeys.put("layout/compose_basic_view_0", com.nbcuni.telemundostation.tlmd48.R.layout.compose_basic_view);
      sKeys.put("layout/compose_view_0", com.nbcuni.telemundostation.tlmd48.R.layout.compose_view);
      sKeys.put("layout/content_card_video_carousel_0", com.nbcuni.telemundostation.tlmd48.R.layout.content_card_video_carousel);
      sKeys.put("layout/content_card_video_carousel_item_0", com.nbcuni.telemundostation.tlmd48.R.layout.content_card_video_carousel_item);
      sKeys.put("layout/fragment_browser_0", com.nbcuni.telemundostation.tlmd48.R.layout.fragment_browser);
      // Three different keys map to the same id here, so the table cannot be inverted by id alone;
      // getDataBinder recovers the variant from the tag itself.
      sKeys.put("layout-sw600dp/fragment_onboarding_0", com.nbcuni.telemundostation.tlmd48.R.layout.fragment_onboarding);
      sKeys.put("layout/fragment_onboarding_0", com.nbcuni.telemundostation.tlmd48.R.layout.fragment_onboarding);
      sKeys.put("layout-sw600dp-land/fragment_onboarding_0", com.nbcuni.telemundostation.tlmd48.R.layout.fragment_onboarding);
      sKeys.put("layout/fragment_player_0", com.nbcuni.telemundostation.tlmd48.R.layout.fragment_player);
      sKeys.put("layout/layout_article_0", com.nbcuni.telemundostation.tlmd48.R.layout.layout_article);
      sKeys.put("layout/layout_box_ad_0", com.nbcuni.telemundostation.tlmd48.R.layout.layout_box_ad);
      sKeys.put("layout-sw600dp/layout_next_video_card_0", com.nbcuni.telemundostation.tlmd48.R.layout.layout_next_video_card);
      sKeys.put("layout/layout_next_video_card_0", com.nbcuni.telemundostation.tlmd48.R.layout.layout_next_video_card);
      sKeys.put("layout/layout_search_bar_0", com.nbcuni.telemundostation.tlmd48.R.layout.layout_search_bar);
      sKeys.put("layout-sw600dp/layout_video_end_card_0", com.nbcuni.telemundostation.tlmd48.R.layout.layout_video_end_card);
      sKeys.put("layout/layout_video_end_card_0", com.nbcuni.telemundostation.tlmd48.R.layout.layout_video_end_card);
      sKeys.put("layout-land/layout_video_end_card_0", com.nbcuni.telemundostation.tlmd48.R.layout.layout_video_end_card);
      sKeys.put("layout-land/layout_video_end_card_fullscreen_0", com.nbcuni.telemundostation.tlmd48.R.layout.layout_video_end_card_fullscreen);
      sKeys.put("layout/layout_video_end_card_fullscreen_0", com.nbcuni.telemundostation.tlmd48.R.layout.layout_video_end_card_fullscreen);
      sKeys.put("layout/layout_webview_0", com.nbcuni.telemundostation.tlmd48.R.layout.layout_webview);
    }
  }
}
