/*
 * Data binding base class for the native header views of an article page. The constructor only
 * stores the views it is given. Two public fields hold the bound article and subtitle, and the
 * abstract setters are left to a subclass.
 */
package com.cylara.news.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.cylara.news.model.Article;

/**
 * Base binding for the native parts of an article page: eyebrow, title, summary, byline, caption,
 * label, sponsored label and subtitle.
 */
public abstract class ArticleNativeComponentsBinding extends ViewDataBinding {
    public final TextView authorsText;
    public final FlexboxLayout bylineLayout;
    public final TextView captionText;
    public final TextView eyebrowText;
    public final TextView labelText;
    public final TextView sponsoredLabel;
    public final TextView subtitleText;
    public final TextView summaryText;
    public final TextView titleText;
    /**
     * Both fields are null until a setter or a direct assignment fills them.
     */
    public Article article;
    public String subtitle;

    public ArticleNativeComponentsBinding(Object _bindingComponent, View _root, TextView authorsText,
            FlexboxLayout bylineLayout, TextView captionText, TextView eyebrowText, TextView labelText,
            TextView sponsoredLabel, TextView subtitleText, TextView summaryText, TextView titleText) {
        // The 0 is the number of observable fields this binding watches, so it watches none.
        super(_bindingComponent, _root, 0);
        this.authorsText = authorsText;
        this.bylineLayout = bylineLayout;
        this.captionText = captionText;
        this.eyebrowText = eyebrowText;
        this.labelText = labelText;
        this.sponsoredLabel = sponsoredLabel;
        this.subtitleText = subtitleText;
        this.summaryText = summaryText;
        this.titleText = titleText;
    }

    /**
     * Abstract here; the subclass decides how the article reaches the views.
     */
    public abstract void setArticle(Article article);

    public abstract void setSubtitle(String subtitle);
}
