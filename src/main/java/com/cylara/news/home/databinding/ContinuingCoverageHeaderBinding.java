/*
 * Holds the title and message text views of a continuing-coverage header, plus its header and
 * click listener variables, for a subclass to bind; it registers no observed local fields.
 */
package com.cylara.news.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cylara.news.adapter.NewsFeedAdapter;
import com.cylara.news.news.ui.model.DeescalatingHeader;

public abstract class ContinuingCoverageHeaderBinding extends ViewDataBinding {
    // Views
    public final TextView messageView;
    public final TextView titleView;
    // Variables
    public DeescalatingHeader header;
    public NewsFeedAdapter.OnItemClickListener itemClickListener;

    /**
     * Title comes before message here, the reverse of the field declarations.
     */
    public ContinuingCoverageHeaderBinding(Object localize, View root,
                                           TextView titleView, TextView messageView) {
        super(localize, root, 0);
        this.titleView = titleView;
        this.messageView = messageView;
    }
}
