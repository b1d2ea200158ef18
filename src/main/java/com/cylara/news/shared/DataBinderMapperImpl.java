package com.cylara.news.shared;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.news.player.view.EndVideoCardLayout;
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
import com.cylara.news.shared.databinding.LayoutNextVideoCardBinding;
import com.cylara.news.shared.databinding.LayoutNextVideoCardBindingImpl;
import com.cylara.news.shared.databinding.LayoutNextVideoCardBindingSw600dpImpl;
import com.cylara.news.shared.databinding.LayoutSearchBarBindingImpl;
import com.cylara.news.shared.databinding.LayoutVideoEndCardBindingImpl;
import com.cylara.news.shared.databinding.LayoutVideoEndCardBindingLandImpl;
import com.cylara.news.shared.databinding.LayoutVideoEndCardBindingSw600dpImpl;
import com.cylara.news.shared.databinding.LayoutVideoEndCardFullscreenBindingImpl;
import com.cylara.news.shared.databinding.LayoutVideoEndCardFullscreenBindingLandImpl;
import com.cylara.news.shared.databinding.LayoutWebviewBindingImpl;
import com.cylara.news.ui.view.NbcMaterialToolbar;
import com.cylara.news.ui.view.NbcWebView;
import com.cylara.news.ui.view.NestedScrollableHost;
import com.cylara.news.ui.view.ThumbnailView;
import com.cylara.news.videoplayer.view.NbcPlayerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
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

  public static final SparseIntArray layoutIdMap = new SparseIntArray(14);

  static {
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

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Layout ids not registered here map to 0 through SparseIntArray's default, so a layout that
    // isn't listed falls through and the method returns null instead of throwing.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // Positive values only: the LAYOUT_ constants start at 1 so that 0 can mean "not a data-bound
    // layout".
    if(localizedLayoutId > 0) {
      // The tag identifies which configuration variant of the layout was inflated, because one
      // layout id can resolve to several files (base, sw600dp, land), each with its own binding
      // class.
      final Object tag = view.getTag();
      // A data-bound layout whose root has no tag can't be matched to a variant. Failing loudly
      // here is better than returning a binding of the wrong shape.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Cases run on the small local constants rather than on R.layout values, so that adding or
      // renumbering resources only changes the static map, not the switch.
      switch(localizedLayoutId) {
        case  LAYOUT_COMPOSEBASICVIEW: {
          if ("layout/compose_basic_view_0".equals(tag)) {
            // The count passed to mapBindings is the size of the returned array. Each index is a
            // fixed slot for one tagged or id'd view, and index 0 is the root.
            ComposeView composeView = (ComposeView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
            ComposeBasicViewBindingImpl binding = new ComposeBasicViewBindingImpl(component, view, composeView);
            // -1L sets every dirty bit, so the first executePendingBindings evaluates every
            // expression once.
            binding.mDirtyFlags = -1L;
            // The per-view binding tag is cleared once the view is captured, so app code reading
            // getTag later doesn't see the generated tag string.
            binding.composeView.setTag(null);
            // setRootTag links the root view back to this binding, so
            // DataBindingUtil.getBinding(view) can find it afterward.
            binding.setRootTag(view);
            // invalidateAll schedules the first rebind. It comes after construction and the tag
            // clearing so that the rebind sees fully wired fields.
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for compose_basic_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPOSEVIEW: {
          if ("layout/compose_view_0".equals(tag)) {
            // Slot 0 is the root host and slot 1 the ComposeView, which is why the array size is 2
            // even though the binding keeps only one view.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, null);
            ComposeView composeView = (ComposeView) bindings[1];
            ComposeViewBindingImpl binding = new ComposeViewBindingImpl(component, view, composeView);
            binding.mDirtyFlags = -1L;
            binding.composeView.setTag(null);
            ((NestedScrollableHost) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for compose_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTCARDVIDEOCAROUSEL: {
          if ("layout/content_card_video_carousel_0".equals(tag)) {
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, null);
            RecyclerView recyclerView = (RecyclerView) bindings[1];
            ContentCardVideoCarouselBindingImpl binding = new ContentCardVideoCarouselBindingImpl(component, view,
                recyclerView);
            binding.mDirtyFlags = -1L;
            binding.recyclerView.setTag(null);
            ((NestedScrollableHost) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for content_card_video_carousel is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTCARDVIDEOCAROUSELITEM: {
          if ("layout/content_card_video_carousel_item_0".equals(tag)) {
            // This variant's binding does its own view mapping in a constructor that takes the
            // view first, unlike the other cases here.
            return new ContentCardVideoCarouselItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for content_card_video_carousel_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBROWSER: {
          if ("layout/fragment_browser_0".equals(tag)) {
            // sViewsWithIds adds views that have an android:id but no binding expression. They
            // still take array slots, here 1 to 3.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null,
                FragmentBrowserBindingImpl.sViewsWithIds);
            NbcMaterialToolbar toolbar = (NbcMaterialToolbar) bindings[1];
            View dividerView = (View) bindings[2];
            NbcWebView webView = (NbcWebView) bindings[3];
            FragmentBrowserBindingImpl binding = new FragmentBrowserBindingImpl(component, view, toolbar,
                dividerView, webView);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_browser is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDING: {
          // Every fragment_onboarding variant is checked against the same layout id, so the order
          // of these tag tests doesn't change the result. Only an exact tag string match selects a
          // variant.
          if ("layout-sw600dp/fragment_onboarding_0".equals(tag)) {
            // The sw600dp variants build themselves from the view, so this case and its land
            // counterpart skip the inline mapping used for the base layout.
            return new FragmentOnboardingBindingSw600dpImpl(view, component);
          }
          if ("layout/fragment_onboarding_0".equals(tag)) {
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, null);
            TextView bodyText = (TextView) bindings[2];
            AppCompatImageView logoImage = (AppCompatImageView) bindings[5];
            RecyclerView recyclerView = (RecyclerView) bindings[4];
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            TextView footerText = (TextView) bindings[3];
            TextView headerText = (TextView) bindings[1];
            FragmentOnboardingBindingImpl binding = new FragmentOnboardingBindingImpl(component, view, bodyText,
                null, logoImage, recyclerView, rootLayout, footerText, headerText);
            binding.mDirtyFlags = -1L;
            binding.bodyText.setTag(null);
            binding.logoImage.setTag(null);
            binding.recyclerView.setTag(null);
            binding.rootLayout.setTag(null);
            binding.footerText.setTag(null);
            binding.headerText.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          if ("layout-sw600dp-land/fragment_onboarding_0".equals(tag)) {
            return new FragmentOnboardingBindingSw600dpLandImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYER: {
          if ("layout/fragment_player_0".equals(tag)) {
            // Five slots: slot 0 is the FrameLayout root, and the player, progress, message and
            // end-card views take slots 1 to 4 in that order.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null,
                FragmentPlayerBindingImpl.sViewsWithIds);
            EndVideoCardLayout endCard = (EndVideoCardLayout) bindings[4];
            TextView messageText = (TextView) bindings[3];
            FrameLayout container = (FrameLayout) bindings[0];
            NbcPlayerView playerView = (NbcPlayerView) bindings[1];
            ProgressBar progressBar = (ProgressBar) bindings[2];
            FragmentPlayerBindingImpl binding = new FragmentPlayerBindingImpl(component, view, endCard, messageText,
                container, playerView, progressBar);
            binding.mDirtyFlags = -1L;
            binding.container.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_player is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTARTICLE: {
          if ("layout/layout_article_0".equals(tag)) {
            RelativeLayout articleContainer = (RelativeLayout) ViewDataBinding.mapBindings(component, view, 1, null,
                null)[0];
            LayoutArticleBindingImpl binding = new LayoutArticleBindingImpl(component, view, articleContainer);
            binding.mDirtyFlags = -1L;
            binding.articleContainer.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_article is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBOXAD: {
          if ("layout/layout_box_ad_0".equals(tag)) {
            RelativeLayout adContainer = (RelativeLayout) ViewDataBinding.mapBindings(component, view, 1, null,
                null)[0];
            LayoutBoxAdBindingImpl binding = new LayoutBoxAdBindingImpl(component, view, adContainer);
            binding.mDirtyFlags = -1L;
            binding.adContainer.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_box_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNEXTVIDEOCARD: {
          // The sw600dp and base next-video cards map the same 5 slots identically. They differ
          // only in the binding class, so a view moved in one XML file must be updated in both
          // places.
          if ("layout-sw600dp/layout_next_video_card_0".equals(tag)) {
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, null);
            TextView labelText = (TextView) bindings[4];
            ImageView iconView = (ImageView) bindings[3];
            ThumbnailView thumbnail = (ThumbnailView) bindings[1];
            TextView titleText = (TextView) bindings[2];
            LayoutNextVideoCardBindingSw600dpImpl binding = new LayoutNextVideoCardBindingSw600dpImpl(component,
                view, labelText, iconView, thumbnail, titleText);
            binding.mDirtyFlags = -1L;
            binding.labelText.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.iconView.setTag(null);
            binding.thumbnail.setTag(null);
            binding.titleText.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          if ("layout/layout_next_video_card_0".equals(tag)) {
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, null);
            TextView labelText = (TextView) bindings[4];
            ImageView iconView = (ImageView) bindings[3];
            ThumbnailView thumbnail = (ThumbnailView) bindings[1];
            TextView titleText = (TextView) bindings[2];
            LayoutNextVideoCardBindingImpl binding = new LayoutNextVideoCardBindingImpl(component, view, labelText,
                iconView, thumbnail, titleText);
            binding.mDirtyFlags = -1L;
            binding.labelText.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.iconView.setTag(null);
            binding.thumbnail.setTag(null);
            binding.titleText.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_next_video_card is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEARCHBAR: {
          if ("layout/layout_search_bar_0".equals(tag)) {
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null,
                LayoutSearchBarBindingImpl.sViewsWithIds);
            ImageView clearIcon = (ImageView) bindings[3];
            ImageView searchIcon = (ImageView) bindings[1];
            AppCompatEditText searchInput = (AppCompatEditText) bindings[2];
            LayoutSearchBarBindingImpl binding = new LayoutSearchBarBindingImpl(component, view, clearIcon,
                searchInput);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_search_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIDEOENDCARD: {
          if ("layout-sw600dp/layout_video_end_card_0".equals(tag)) {
            // sIncludes describes the included layouts. mapBindings places their child bindings,
            // not views, in slots 5 to 7, which is why those are cast to
            // LayoutNextVideoCardBinding.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 20,
                LayoutVideoEndCardBindingSw600dpImpl.sIncludes, LayoutVideoEndCardBindingSw600dpImpl.sViewsWithIds);
            TextView countdownText = (TextView) bindings[14];
            ImageView closeButton = (ImageView) bindings[19];
            ConstraintLayout cardContainer = (ConstraintLayout) bindings[1];
            View overlayView = (View) bindings[16];
            TextView replayText = (TextView) bindings[18];
            TextView titleText = (TextView) bindings[3];
            TextView subtitleText = (TextView) bindings[4];
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            TextView upNextLabel = (TextView) bindings[13];
            // Guidelines, the extra text, caption and overlay fill slots so the indices line up,
            // but they are only read into locals and aren't passed to the binding.
            Guideline guideline8 = (Guideline) bindings[8];
            LayoutNextVideoCardBinding firstVideoCard = (LayoutNextVideoCardBinding) bindings[5];
            LayoutNextVideoCardBinding secondVideoCard = (LayoutNextVideoCardBinding) bindings[6];
            LayoutNextVideoCardBinding thirdVideoCard = (LayoutNextVideoCardBinding) bindings[7];
            ThumbnailView thumbnail = (ThumbnailView) bindings[2];
            Guideline guideline12 = (Guideline) bindings[12];
            TextView sectionText = (TextView) bindings[9];
            TextView extraText = (TextView) bindings[10];
            Guideline guideline11 = (Guideline) bindings[11];
            TextView captionText = (TextView) bindings[15];
            Group controlsGroup = (Group) bindings[17];
            // All end-card variants share one constructor shape. The null positions stand for
            // views this variant lacks, so every field on the binding may be null depending on
            // which configuration was inflated.
            LayoutVideoEndCardBindingSw600dpImpl binding = new LayoutVideoEndCardBindingSw600dpImpl(component,
                view, countdownText, closeButton, cardContainer, overlayView, replayText, null, titleText,
                subtitleText, rootLayout, upNextLabel, firstVideoCard, secondVideoCard, thirdVideoCard, thumbnail,
                sectionText, controlsGroup);
            binding.mDirtyFlags = -1L;
            binding.cardContainer.setTag(null);
            binding.titleText.setTag(null);
            binding.subtitleText.setTag(null);
            binding.rootLayout.setTag(null);
            // Registering each included binding lets the parent propagate variables and lifecycle
            // to it. Without this call, the child card would never rebind.
            binding.setContainedBinding(binding.firstVideoCard);
            binding.setContainedBinding(binding.secondVideoCard);
            binding.setContainedBinding(binding.thirdVideoCard);
            binding.sectionText.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          if ("layout/layout_video_end_card_0".equals(tag)) {
            // The base end card needs 23 slots because of its many guidelines, compared with 20
            // for sw600dp and 11 for land. The sizes must match the XML exactly, or casts will
            // fail or slots will come back null.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 23,
                LayoutVideoEndCardBindingImpl.sIncludes, LayoutVideoEndCardBindingImpl.sViewsWithIds);
            Guideline guideline8 = (Guideline) bindings[8];
            TextView countdownText = (TextView) bindings[21];
            Guideline guideline16 = (Guideline) bindings[16];
            Guideline guideline13 = (Guideline) bindings[13];
            ImageView closeButton = (ImageView) bindings[19];
            ConstraintLayout cardContainer = (ConstraintLayout) bindings[1];
            Guideline guideline6 = (Guideline) bindings[6];
            TextView replayText = (TextView) bindings[22];
            // In this variant, slot 2 is an included card rather than the thumbnail used in
            // sw600dp, so a slot's meaning differs from one variant to the next.
            LayoutNextVideoCardBinding upNextCard = (LayoutNextVideoCardBinding) bindings[2];
            Guideline guideline11 = (Guideline) bindings[11];
            Guideline guideline12 = (Guideline) bindings[12];
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            TextView upNextLabel = (TextView) bindings[20];
            Guideline guideline14 = (Guideline) bindings[14];
            Guideline guideline15 = (Guideline) bindings[15];
            Guideline guideline5 = (Guideline) bindings[5];
            LayoutNextVideoCardBinding firstVideoCard = (LayoutNextVideoCardBinding) bindings[3];
            LayoutNextVideoCardBinding secondVideoCard = (LayoutNextVideoCardBinding) bindings[4];
            Guideline guideline9 = (Guideline) bindings[9];
            Guideline guideline10 = (Guideline) bindings[10];
            TextView sectionText = (TextView) bindings[17];
            Guideline guideline7 = (Guideline) bindings[7];
            TextView captionText = (TextView) bindings[18];
            LayoutVideoEndCardBindingImpl binding = new LayoutVideoEndCardBindingImpl(component, view,
                countdownText, closeButton, cardContainer, null, replayText, upNextCard, null, null, rootLayout,
                upNextLabel, firstVideoCard, secondVideoCard, null, null, sectionText, null);
            binding.mDirtyFlags = -1L;
            binding.cardContainer.setTag(null);
            binding.setContainedBinding(binding.upNextCard);
            binding.rootLayout.setTag(null);
            binding.setContainedBinding(binding.firstVideoCard);
            binding.setContainedBinding(binding.secondVideoCard);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          // Land is checked last. The tags are exact strings, so "layout-land" never matches the
          // base "layout/" test.
          if ("layout-land/layout_video_end_card_0".equals(tag)) {
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 11,
                LayoutVideoEndCardBindingLandImpl.sIncludes, LayoutVideoEndCardBindingLandImpl.sViewsWithIds);
            TextView countdownText = (TextView) bindings[9];
            ImageView closeButton = (ImageView) bindings[7];
            ConstraintLayout cardContainer = (ConstraintLayout) bindings[1];
            TextView replayText = (TextView) bindings[10];
            LayoutNextVideoCardBinding upNextCard = (LayoutNextVideoCardBinding) bindings[2];
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            TextView upNextLabel = (TextView) bindings[8];
            LayoutNextVideoCardBinding firstVideoCard = (LayoutNextVideoCardBinding) bindings[3];
            LayoutNextVideoCardBinding secondVideoCard = (LayoutNextVideoCardBinding) bindings[4];
            TextView sectionText = (TextView) bindings[5];
            TextView captionText = (TextView) bindings[6];
            LayoutVideoEndCardBindingLandImpl binding = new LayoutVideoEndCardBindingLandImpl(component, view,
                countdownText, closeButton, cardContainer, null, replayText, upNextCard, null, null, rootLayout,
                upNextLabel, firstVideoCard, secondVideoCard, null, null, sectionText, null);
            binding.mDirtyFlags = -1L;
            binding.cardContainer.setTag(null);
            binding.setContainedBinding(binding.upNextCard);
            binding.rootLayout.setTag(null);
            binding.setContainedBinding(binding.firstVideoCard);
            binding.setContainedBinding(binding.secondVideoCard);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_video_end_card is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIDEOENDCARDFULLSCREEN: {
          if ("layout-land/layout_video_end_card_fullscreen_0".equals(tag)) {
            // The two fullscreen variants map 20 identical slots but take a shorter constructor of
            // 11 arguments, with no countdown, close or label views.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 20,
                LayoutVideoEndCardFullscreenBindingLandImpl.sIncludes,
                LayoutVideoEndCardFullscreenBindingLandImpl.sViewsWithIds);
            TextView countdownText = (TextView) bindings[14];
            ImageView closeButton = (ImageView) bindings[19];
            ConstraintLayout cardContainer = (ConstraintLayout) bindings[1];
            View overlayView = (View) bindings[16];
            TextView replayText = (TextView) bindings[18];
            TextView titleText = (TextView) bindings[3];
            TextView subtitleText = (TextView) bindings[4];
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            TextView upNextLabel = (TextView) bindings[13];
            Guideline guideline8 = (Guideline) bindings[8];
            LayoutNextVideoCardBinding firstVideoCard = (LayoutNextVideoCardBinding) bindings[5];
            LayoutNextVideoCardBinding secondVideoCard = (LayoutNextVideoCardBinding) bindings[6];
            LayoutNextVideoCardBinding thirdVideoCard = (LayoutNextVideoCardBinding) bindings[7];
            ThumbnailView thumbnail = (ThumbnailView) bindings[2];
            Guideline guideline12 = (Guideline) bindings[12];
            TextView sectionText = (TextView) bindings[9];
            TextView extraText = (TextView) bindings[10];
            Guideline guideline11 = (Guideline) bindings[11];
            TextView captionText = (TextView) bindings[15];
            Group controlsGroup = (Group) bindings[17];
            LayoutVideoEndCardFullscreenBindingLandImpl binding = new LayoutVideoEndCardFullscreenBindingLandImpl(
                component, view, cardContainer, overlayView, titleText, subtitleText, rootLayout, firstVideoCard,
                secondVideoCard, thirdVideoCard, thumbnail);
            binding.mDirtyFlags = -1L;
            binding.cardContainer.setTag(null);
            binding.titleText.setTag(null);
            binding.subtitleText.setTag(null);
            binding.rootLayout.setTag(null);
            binding.setContainedBinding(binding.firstVideoCard);
            binding.setContainedBinding(binding.secondVideoCard);
            binding.setContainedBinding(binding.thirdVideoCard);
            // Here the thumbnail is a bound view, so its tag is cleared. In the plain end-card
            // variants it is never cleared.
            binding.thumbnail.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          if ("layout/layout_video_end_card_fullscreen_0".equals(tag)) {
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 20,
                LayoutVideoEndCardFullscreenBindingImpl.sIncludes,
                LayoutVideoEndCardFullscreenBindingImpl.sViewsWithIds);
            TextView countdownText = (TextView) bindings[14];
            ImageView closeButton = (ImageView) bindings[19];
            ConstraintLayout cardContainer = (ConstraintLayout) bindings[1];
            View overlayView = (View) bindings[16];
            TextView replayText = (TextView) bindings[18];
            TextView titleText = (TextView) bindings[3];
            TextView subtitleText = (TextView) bindings[4];
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            TextView upNextLabel = (TextView) bindings[13];
            Guideline guideline8 = (Guideline) bindings[8];
            LayoutNextVideoCardBinding firstVideoCard = (LayoutNextVideoCardBinding) bindings[5];
            LayoutNextVideoCardBinding secondVideoCard = (LayoutNextVideoCardBinding) bindings[6];
            LayoutNextVideoCardBinding thirdVideoCard = (LayoutNextVideoCardBinding) bindings[7];
            ThumbnailView thumbnail = (ThumbnailView) bindings[2];
            Guideline guideline12 = (Guideline) bindings[12];
            TextView sectionText = (TextView) bindings[9];
            TextView extraText = (TextView) bindings[10];
            Guideline guideline11 = (Guideline) bindings[11];
            TextView captionText = (TextView) bindings[15];
            Group controlsGroup = (Group) bindings[17];
            LayoutVideoEndCardFullscreenBindingImpl binding = new LayoutVideoEndCardFullscreenBindingImpl(component,
                view, cardContainer, overlayView, titleText, subtitleText, rootLayout, firstVideoCard,
                secondVideoCard, thirdVideoCard, thumbnail);
            binding.mDirtyFlags = -1L;
            binding.cardContainer.setTag(null);
            binding.titleText.setTag(null);
            binding.subtitleText.setTag(null);
            binding.rootLayout.setTag(null);
            binding.setContainedBinding(binding.firstVideoCard);
            binding.setContainedBinding(binding.secondVideoCard);
            binding.setContainedBinding(binding.thirdVideoCard);
            binding.thumbnail.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_video_end_card_fullscreen is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWEBVIEW: {
          if ("layout/layout_webview_0".equals(tag)) {
            // A single slot means this layout binds only its root, and the root itself is the
            // webViewContainer field.
            FrameLayout webViewContainer = (FrameLayout) ViewDataBinding.mapBindings(component, view, 1, null,
                null)[0];
            LayoutWebviewBindingImpl binding = new LayoutWebviewBindingImpl(component, view, webViewContainer);
            binding.mDirtyFlags = -1L;
            binding.webViewContainer.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_webview is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids that aren't in layoutIdMap. The caller then asks the mappers from
    // collectDependencies.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // An empty or null array gives null rather than an exception, so the caller falls through to
    // the dependency mappers.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Several tags map to one id, for example three fragment_onboarding tags, because each
    // configuration variant keeps its own tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id that isn't registered. Ids 0 to 7 are the only ones known here.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds the mappers of other modules and the base adapters. Data binding asks these
    // when this mapper returns null for a layout.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cylara.news.network.DataBinderMapperImpl());
    result.add(new com.cylara.news.videoplayer.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // BR id 0 is always "_all", the wildcard meaning that every variable changed.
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

  public static class InnerLayoutIdLookup {
    /**
     * Keys are the exact root tag strings checked in getDataBinder. A tag added here without a
     * matching branch there would throw IllegalArgumentException at bind time.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      sKeys.put("layout/compose_basic_view_0", com.nbcuni.telemundostation.tlmd48.R.layout.compose_basic_view);
      sKeys.put("layout/compose_view_0", com.nbcuni.telemundostation.tlmd48.R.layout.compose_view);
      sKeys.put("layout/content_card_video_carousel_0", com.nbcuni.telemundostation.tlmd48.R.layout.content_card_video_carousel);
      sKeys.put("layout/content_card_video_carousel_item_0", com.nbcuni.telemundostation.tlmd48.R.layout.content_card_video_carousel_item);
      sKeys.put("layout/fragment_browser_0", com.nbcuni.telemundostation.tlmd48.R.layout.fragment_browser);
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
