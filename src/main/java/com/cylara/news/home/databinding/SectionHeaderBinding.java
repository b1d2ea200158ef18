/*
 * Declares the fields a section header row exposes: two header lines, the root layout, the title
 * and an action label, plus the header model and click listener that the implementation fills
 * through setVariable. The final view fields are set once in the constructor, while the two
 * variable fields stay null until set.
 */
package com.cylara.news.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cylara.news.adapter.NewsFeedAdapter;
import com.cylara.news.news.ui.atoms.HeaderLineView;
import com.cylara.news.news.ui.model.SectionHeader;

public abstract class SectionHeaderBinding extends ViewDataBinding {
    public SectionHeader mHeader;
    public NewsFeedAdapter.OnItemClickListener mItemClickListener;
    public final HeaderLineView primaryHeaderLine;
    public final ConstraintLayout rootLayout;
    public final HeaderLineView secondaryHeaderLine;
    public final TextView titleText;
    public final TextView actionText;

    public SectionHeaderBinding(Object _bindingComponent, View _root
        , HeaderLineView primaryHeaderLine
        , ConstraintLayout rootLayout
        , HeaderLineView secondaryHeaderLine
        , TextView titleText
        , TextView actionText
    ) {
        super(_bindingComponent, _root, 0);
        this.primaryHeaderLine = primaryHeaderLine;
        this.rootLayout = rootLayout;
        this.secondaryHeaderLine = secondaryHeaderLine;
        this.titleText = titleText;
        this.actionText = actionText;
    }
}
