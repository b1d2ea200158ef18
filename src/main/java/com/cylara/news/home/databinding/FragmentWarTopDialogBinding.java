/*
 * Declares the view handles and the single article variable of the war-top dialog layout, shared
 * by its phone and large-screen variants. Subclasses fill the final fields from the mapped views
 * and implement setArticle, which drives text, visibility, background and thumbnail bindings.
 * Unlike the video screens, a binding is obtained with bind on an already inflated view rather
 * than by inflating.
 */
package com.cylara.news.home.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylara.news.model.Article;
import com.cylara.news.ui.view.ThumbnailView;
import com.nbcuni.telemundostation.tlmd48.R;

public abstract class FragmentWarTopDialogBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    /**
     * Subclasses read this field in executeBindings. It is assigned through setArticle.
     */
    public Article mArticle;

    static {
        DEFAULT_ID = 0;
    }

    public FragmentWarTopDialogBinding(Object _bindingComponent, View _root
        , ImageView background, TextView captionText, ImageView close, MotionLayout constraintLayout6
        , TextView description, Button seeFullStory, TextView subtitleText, ThumbnailView thumbnail
        , TextView titleText, ConstraintLayout warTop) {
        // No observed local fields, so the article is read only when it is set or on a full pass.
        super(_bindingComponent, _root, 0);
        this.background = background;
        this.captionText = captionText;
        this.close = close;
        this.constraintLayout6 = constraintLayout6;
        this.description = description;
        this.seeFullStory = seeFullStory;
        this.subtitleText = subtitleText;
        this.thumbnail = thumbnail;
        this.titleText = titleText;
        this.warTop = warTop;
    }
    public final ImageView background;
    public final TextView captionText;
    public final ImageView close;
    public final MotionLayout constraintLayout6;
    public final TextView description;
    public final Button seeFullStory;
    public final TextView subtitleText;
    public final ThumbnailView thumbnail;
    public final TextView titleText;
    public final ConstraintLayout warTop;
    /**
     * Each variant implements this by storing the article, setting its dirty bit and requesting a
     * rebind.
     */
    public abstract void setArticle(Article article);

    public static FragmentWarTopDialogBinding bind(View view) {
        // The layout id tells the library which variant to build for view. The result is returned
        // through this base type.
        return (FragmentWarTopDialogBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_war_top_dialog);
    }
}
