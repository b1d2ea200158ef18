/*
 * Holds the single message text view of the fragment_unknown layout and inflates that layout with
 * the default binding component; the base class gets zero local field slots.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.nbcuni.telemundostation.tlmd48.R;

public abstract class FragmentUnknownBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final TextView messageText;

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentUnknownBinding(Object _bindingComponent, View _root,
            TextView messageText
) {
        super(_bindingComponent, _root, 0);
        this.messageText = messageText;
    }

    /**
     * Inflates R.layout.fragment_unknown. When attachToRoot is false, root, which may be null,
     * only supplies layout parameters.
     */
    public static FragmentUnknownBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentUnknownBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_unknown, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
