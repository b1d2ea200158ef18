/*
 * Base binding for the article detail screen. It exposes the views a subclass fills from an
 * article and an article URL, among them two web views, a lead media view, a draggable view and
 * two nested bindings for included layouts. The article and URL setters are abstract, so the
 * concrete binding can record dirty bits when they change. inflate gets that concrete class
 * through the data binding library.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.cylara.news.core.ui.view.DraggableView;
import com.cylara.news.model.Article;
import com.cylara.news.news.ui.atoms.LeadMediaLayout;
import com.cylara.news.news.ui.atoms.UpNextAccordionView;
import com.cylara.news.ui.view.NbcWebView;
import com.nbcuni.telemundostation.tlmd48.R;

public abstract class FragmentArticleDetailBinding extends ViewDataBinding {
    public static final int defaultFlag = 0;
    // Views
    public final ImageView closeButton;
    public final TextView titleText;
    public final DraggableView draggableView;
    public final ProgressBar embedLoader;
    public final NbcWebView mediaWebView;
    public final FragmentContainerView featuredVideoContainer;
    public final LeadMediaLayout leadMedia;
    public final MotionLayout motionLayout;
    /**
     * Nested binding for an included layout. The subclass forwards the article and the URL to it
     * and runs its pending bindings from its own executeBindings.
     */
    public final ArticleNativeComponentsBinding nativeComponents;
    public final NestedScrollView nestedScrollView;
    public final UpNextAccordionView upNextView;
    /**
     * Nested binding for the floating watch/read layout; it gets the article from the subclass's
     * rebind.
     */
    public final WatchReadFloatingLayoutBinding watchReadLayout;
    public final NbcWebView webView;
    // Variables
    public Article article;
    /**
     * The subclass passes this value to nativeComponents as its subtitle.
     */
    public String articleUrl;

    public FragmentArticleDetailBinding(Object localize, View root,
                                        ImageView closeButton,
                                        TextView titleText,
                                        DraggableView draggableView,
                                        ProgressBar embedLoader,
                                        NbcWebView mediaWebView,
                                        FragmentContainerView featuredVideoContainer,
                                        LeadMediaLayout leadMedia,
                                        MotionLayout motionLayout,
                                        ArticleNativeComponentsBinding nativeComponents,
                                        NestedScrollView nestedScrollView,
                                        UpNextAccordionView upNextView,
                                        WatchReadFloatingLayoutBinding watchReadLayout,
                                        NbcWebView webView) {
        // Two observed local fields, ids 0 and 1, which the concrete class maps to watchReadLayout
        // and nativeComponents in onFieldChange.
        super(localize, root, 2);
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.draggableView = draggableView;
        this.embedLoader = embedLoader;
        this.mediaWebView = mediaWebView;
        this.featuredVideoContainer = featuredVideoContainer;
        this.leadMedia = leadMedia;
        this.motionLayout = motionLayout;
        this.nativeComponents = nativeComponents;
        this.nestedScrollView = nestedScrollView;
        this.upNextView = upNextView;
        this.watchReadLayout = watchReadLayout;
        this.webView = webView;
    }

    public abstract void setArticle(Article article);
    public abstract void setArticleUrl(String articleUrl);

    public static FragmentArticleDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_article_detail with the default binding component and casts the result
        // to this type.
        return (FragmentArticleDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_article_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
