/*
 * Fills a section header row from a SectionHeader model and routes taps on it to the feed's item
 * click listener. setVariable stores the listener or header, marks a dirty bit and requests a
 * rebind. executeBindings then reads and clears the bits under the object lock and, when the
 * header bit or full-invalidate bit is set, sets the title, picks which header line shows and
 * enables clicks only for a uri with a scheme. Taps come back through the OnClickListener
 * callback.
 */
package com.cylara.news.home.databinding;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.cylara.news.adapter.NewsFeedAdapter;
import com.cylara.news.core.binding.BindingAdapterKt;
import com.cylara.news.home.generated.callback.OnClickListener;
import com.cylara.news.news.ui.atoms.HeaderLineView;
import com.cylara.news.news.ui.model.SectionHeader;
import com.cylara.news.utils.MarketUtils;

public class SectionHeaderBindingImpl extends SectionHeaderBinding implements OnClickListener.Listener {

    /**
     * Bit 0x1 marks the listener, 0x2 the header and 0x4 a full invalidate; starting with every
     * bit set keeps hasPendingBindings true until the constructor's invalidateAll narrows them.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final OnClickListener mCallback3;

    public SectionHeaderBindingImpl(View root, DataBindingComponent bindingComponent) {
        // mapBindings fills five slots, 0 to 4, with no id table, so each view is located by its
        // binding tag alone.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }
    private SectionHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (HeaderLineView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (HeaderLineView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        this.primaryHeaderLine.setTag(null);
        this.rootLayout.setTag(null);
        this.secondaryHeaderLine.setTag(null);
        this.titleText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        mCallback3 = new OnClickListener(this, 1);
        // Sets only bit 0x4, which executeBindings handles like a header change because it tests
        // the mask 0x6.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 11 is the item click listener, 16 the section header
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        if (11 == variableId) {
            this.mItemClickListener = (NewsFeedAdapter.OnItemClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // The listener bit 0x1 lies outside the 0x6 mask, so setting only the listener
            // schedules a pass that changes no view; the new listener is read at tap time instead.
            notifyPropertyChanged(11);
            super.requestRebind();
        }
        else if (16 == variableId) {
            this.mHeader = (SectionHeader) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(16);
            super.requestRebind();
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Reading and clearing the flags in one synchronized block means a setVariable racing with
        // this pass sets a fresh bit that the next pass will see.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String headerTitle = null;
        SectionHeader header = mHeader;
        boolean primaryLineVisible = false;
        boolean secondaryLineVisible = false;
        boolean clickActionsVisible = false;

        // 0x6 is the header bit plus the full-invalidate bit; after setVariable(16, header) the
        // flags are 0x2, and 0x2 & 0x6 = 0x2, so the views refresh.
        if ((dirtyFlags & 0x6L) != 0) {
                if (header != null) {
                    headerTitle = header.getTitle();
                    secondaryLineVisible = MarketUtils.Companion.isTablet();
                    // The header must supply a non-null uri, since its length is read directly; an
                    // empty uri skips parsing and leaves the click actions off.
                    String headerUri = header.getUri();
                    // the header only reacts to clicks when its uri carries a scheme
                    if (headerUri.length() > 0) {
                        String scheme = Uri.parse(headerUri).getScheme();
                        if (scheme != null && scheme.length() != 0) {
                            clickActionsVisible = true;
                        }
                    }
                }

                // Exactly one of the two header lines is visible: the secondary line on tablets,
                // the primary line otherwise. With a null header, secondaryLineVisible stays false,
                // so the primary line shows.
                primaryLineVisible = !secondaryLineVisible;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapterKt.setVisible(this.primaryHeaderLine, primaryLineVisible);
            // Attaches mCallback3 and makes the root clickable only when clickActionsVisible is
            // true, the same flag that shows the action label.
            ViewBindingAdapter.setOnClick(this.rootLayout, mCallback3, clickActionsVisible);
            BindingAdapterKt.setVisible(this.secondaryHeaderLine, secondaryLineVisible);
            TextViewBindingAdapter.setText(this.titleText, headerTitle);
            BindingAdapterKt.setVisible(this.actionText, clickActionsVisible);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // Reads both fields at tap time, so the current listener and header are used; with no
        // listener the tap is dropped, and a null header is passed on as is.
        NewsFeedAdapter.OnItemClickListener itemClickListener = mItemClickListener;
        SectionHeader header = mHeader;
        if (itemClickListener != null) {
            itemClickListener.onItemClick(header);
        }
    }
}
