/*
 * Fills a variant of the message card that has no indicator view. A Card set through setCard or
 * variable id 4 raises dirty bit 0x1 and queues a rebind; the bind pass copies title, subtitle and
 * both button texts into their views and shows each only when its text is non-empty. The
 * constructor maps an eight-slot view array, leaves indicator null, clears the bound views' tags
 * and triggers a full bind.
 */
package com.cylara.news.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.comscore.R;
import com.google.android.material.button.MaterialButton;
import com.cylara.news.firebase.inAppMessage.Card;

public class LayoutFirebaseInappCardBindingSw600dpImpl extends LayoutFirebaseInappCardBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Only the two guidelines and the close icon have id entries, at slots 5, 6 and 7; the
        // four bound text views in slots 1 to 4 are found through their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.start, 5);
        sViewsWithIds.put(R.id.end, 6);
        sViewsWithIds.put(com.nbcuni.telemundostation.tlmd48.R.id.closeIcon, 7);
    }

    public LayoutFirebaseInappCardBindingSw600dpImpl(Object bindingComponent, View root, ImageView closeIcon,
            View indicator, MaterialButton primaryButton, MaterialButton secondaryButton, TextView title,
            TextView subtitle) {
        super(bindingComponent, root, closeIcon, indicator, primaryButton, secondaryButton, title, subtitle);
    }

    public LayoutFirebaseInappCardBindingSw600dpImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, null,
                LayoutFirebaseInappCardBindingSw600dpImpl.sViewsWithIds));
    }

    private LayoutFirebaseInappCardBindingSw600dpImpl(DataBindingComponent component, View view,
            Object[] bindings) {
        // Indicator is passed as null, so callers of this variant must not rely on that field; the
        // remaining arguments follow the same slot order as the other card binding, subtitle 1,
        // title 2, buttons 3 and 4.
        this(component, view, (ImageView) bindings[7], null, (MaterialButton) bindings[3],
                (MaterialButton) bindings[4], (TextView) bindings[2], (TextView) bindings[1]);
        LayoutFirebaseInappCardBindingSw600dpImpl impl = this;
        Guideline guideline6 = (Guideline) bindings[6];
        Guideline guideline5 = (Guideline) bindings[5];
        // Replaced by the full-rebind bit in invalidateAll below.
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // These tags are cleared once mapping is done, as the root's was.
        impl.primaryButton.setTag(null);
        impl.secondaryButton.setTag(null);
        impl.title.setTag(null);
        impl.subtitle.setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 makes the next pass rebind all four views whether or not a card
                // exists.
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
        if (4 == variableId) {
            // Routes through setCard so both entry points mark the same bit.
            setCard((Card) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setCard(Card Card) {
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the binding hear of id 4 before the rebind request.
        notifyPropertyChanged(4);
        super.requestRebind();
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
        Card card = mCard;
        String cardSubtitle = null;
        String cardPrimaryButtonText = null;
        int cardPrimaryButtonTextLengthJavaLangStringVISIBLEGONE = 0;
        String cardTitle = null;
        int cardSubtitleLengthJavaLangStringVISIBLEGONE = 0;
        int cardTitleLengthJavaLangStringVISIBLEGONE = 0;
        String cardSecondaryButtonText = null;
        int cardSecondaryButtonTextLengthJavaLangStringVISIBLEGONE = 0;

        // Either bit triggers the pass; for instance invalidateAll followed by setCard leaves 0x3,
        // and one pass handles both. If the card is null the strings stay null and each visibility
        // stays 0, View.VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
                // Each string's length is read, so a card set here needs all four strings
                // non-null. A subtitle of "ab" has length 2 > 0 and is VISIBLE; an empty primary
                // button text gives GONE.
                if (card != null) {
                    // read card.subtitle
                    cardSubtitle = card.subtitle;
                    // read card.primaryButtonText
                    cardPrimaryButtonText = card.primaryButtonText;
                    // read card.title
                    cardTitle = card.title;
                    // read card.secondaryButtonText
                    cardSecondaryButtonText = card.secondaryButtonText;

                    // read (card.subtitle.length() > 0) ? View.VISIBLE : View.GONE
                    cardSubtitleLengthJavaLangStringVISIBLEGONE = ((cardSubtitle.length()) > (0)) ? (View.VISIBLE) : (View.GONE);
                    // read (card.primaryButtonText.length() > 0) ? View.VISIBLE : View.GONE
                    cardPrimaryButtonTextLengthJavaLangStringVISIBLEGONE = ((cardPrimaryButtonText.length()) > (0)) ? (View.VISIBLE) : (View.GONE);
                    // read (card.title.length() > 0) ? View.VISIBLE : View.GONE
                    cardTitleLengthJavaLangStringVISIBLEGONE = ((cardTitle.length()) > (0)) ? (View.VISIBLE) : (View.GONE);
                    // read (card.secondaryButtonText.length() > 0) ? View.VISIBLE : View.GONE
                    cardSecondaryButtonTextLengthJavaLangStringVISIBLEGONE = ((cardSecondaryButtonText.length()) > (0)) ? (View.VISIBLE) : (View.GONE);
                }
        }
        // The views are updated in the same order as the other card binding, text then visibility
        // per view, whatever order the values were read in.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.primaryButton, cardPrimaryButtonText);
            this.primaryButton.setVisibility(cardPrimaryButtonTextLengthJavaLangStringVISIBLEGONE);
            TextViewBindingAdapter.setText(this.secondaryButton, cardSecondaryButtonText);
            this.secondaryButton.setVisibility(cardSecondaryButtonTextLengthJavaLangStringVISIBLEGONE);
            TextViewBindingAdapter.setText(this.title, cardTitle);
            this.title.setVisibility(cardTitleLengthJavaLangStringVISIBLEGONE);
            TextViewBindingAdapter.setText(this.subtitle, cardSubtitle);
            this.subtitle.setVisibility(cardSubtitleLengthJavaLangStringVISIBLEGONE);
        }
    }

    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): card
        flag 1 (0x2L): null
    flag mapping end*/
}
