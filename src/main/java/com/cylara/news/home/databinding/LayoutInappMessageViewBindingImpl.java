/*
 * Binds an Article's title into the message text view. Variable id 9 stores the article, sets
 * dirty bit 0x1 and queues a rebind; the bind pass, run when bit 0x1 or the full-rebind bit 0x2 is
 * set, reads the title and writes it. The constructor maps a six-slot array and takes the message
 * view from slot 1.
 */
package com.cylara.news.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.comscore.R;
import com.cylara.news.model.Article;

public class LayoutInappMessageViewBindingImpl extends LayoutInappMessageViewBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Four id-mapped views fill slots 2 to 5; only slot 1, the message, is found by its layout
        // tag and kept.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(com.nbcuni.telemundostation.tlmd48.R.id.tag, 3);
        sViewsWithIds.put(com.nbcuni.telemundostation.tlmd48.R.id.closeButton, 4);
        sViewsWithIds.put(com.nbcuni.telemundostation.tlmd48.R.id.noArticleText, 5);
    }

    public LayoutInappMessageViewBindingImpl(Object bindingComponent, View root, TextView message) {
        super(bindingComponent, root, message);
    }

    public LayoutInappMessageViewBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null,
                LayoutInappMessageViewBindingImpl.sViewsWithIds));
    }

    private LayoutInappMessageViewBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        this(component, view, (TextView) bindings[1]);
        LayoutInappMessageViewBindingImpl impl = this;
        ImageView imageView4 = (ImageView) bindings[4];
        ImageView imageView2 = (ImageView) bindings[2];
        TextView textView5 = (TextView) bindings[5];
        TextView textView3 = (TextView) bindings[3];
        // Overwritten by invalidateAll with the full-rebind bit.
        impl.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        // Clearing the message view's tag removes its mapping marker now that the field holds it.
        impl.message.setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            this.mArticle = (Article) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Property observers hear of id 9, then a rebind is queued so the title update happens
            // in the next pass.
            notifyPropertyChanged(9);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared together under the lock, so a change made during the pass
        // sets a fresh bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Article article = mArticle;
        String articleTitle = null;

        // For example setting an article gives flags 0x1; 0x1 & 0x3 = 1, so the title is read. A
        // null article leaves the title null and clears the message text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (article != null) {
                    // read article.title
                    articleTitle = article.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.message, articleTitle);
        }
    }

    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): article
        flag 1 (0x2L): null
    flag mapping end*/
}
