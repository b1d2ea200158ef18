/*
 * Binds the see-more call-to-action so that a tap on its layout reports the current
 * VideoCarouselCta to the feed's item click listener. setVariable stores the listener or video and
 * marks a bit. executeBindings acts only on the full-invalidate bit, attaching the click callback,
 * and both variables are read later, when the layout is tapped.
 */
package com.cylara.news.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.news.adapter.NewsFeedAdapter;
import com.cylara.news.home.generated.callback.OnClickListener;
import com.cylara.news.news.ui.model.VideoCarouselCta;
import com.nbcuni.telemundostation.tlmd48.R;

public class SeeMoreCtaBindingImpl extends SeeMoreCtaBinding implements OnClickListener.Listener {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 0x1 listener, 0x2 video, 0x4 full invalidate; every bit stays set until the
     * constructor's invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final OnClickListener mCallback2;

    static {
        sViewsWithIds.put(R.id.moreVideos, 1);
        sViewsWithIds.put(R.id.seeMore, 2);
    }

    public SeeMoreCtaBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Three slots: slot 0 is the root layout, and slots 1 and 2 take the ids in sViewsWithIds
        // but are kept in no field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private SeeMoreCtaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LinearLayout) bindings[0]
            );
        this.seeMoreLayout.setTag(null);
        setRootTag(root);
        mCallback2 = new OnClickListener(this, 1);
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

    // variable ids: 11 is the item click listener, 22 the video
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        if (11 == variableId) {
            this.mItemClickListener = (NewsFeedAdapter.OnItemClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(11);
            super.requestRebind();
        }
        else if (22 == variableId) {
            this.mVideo = (VideoCarouselCta) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(22);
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only 0x4 attaches the listener, so after setVariable(22, video) the flags are 0x2, 0x2 &
        // 0x4 = 0 and the pass changes nothing; the new video still reaches the listener because
        // the click reads mVideo directly.
        if ((dirtyFlags & 0x4L) != 0) {
            this.seeMoreLayout.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // With no listener set, the tap is ignored.
        NewsFeedAdapter.OnItemClickListener itemClickListener = mItemClickListener;
        VideoCarouselCta video = mVideo;
        if (itemClickListener != null) {
            itemClickListener.onItemClick(video);
        }
    }
}
