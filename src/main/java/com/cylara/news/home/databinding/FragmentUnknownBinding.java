package com.cylara.news.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a fallback screen showing one message text.
 */
public abstract class FragmentUnknownBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final TextView messageText;

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentUnknownBinding(Object _bindingComponent, View _root,
            TextView messageText
) {
        // No observed fields.
        super(_bindingComponent, _root, 0);
        this.messageText = messageText;
    }

            }
