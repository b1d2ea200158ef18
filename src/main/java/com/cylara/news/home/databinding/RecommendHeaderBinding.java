/*
 * Holds the header text view and the SectionHeader variable for the recommendation header layout.
 */
package com.cylara.news.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cylara.news.news.ui.model.SectionHeader;

public abstract class RecommendHeaderBinding extends ViewDataBinding {
    /**
     * Written by setVariable in the implementation and read during each binding pass; it may be
     * null.
     */
    public SectionHeader mSectionHeader;
    @NonNull
    public final TextView headerText;

    public RecommendHeaderBinding(Object _bindingComponent, View _root, TextView headerText) {
        super(_bindingComponent, _root, 0);
        this.headerText = headerText;
    }
}
