/*
 * Holds typed references to the load state row's error text, progress bar and retry button, and
 * binds an already inflated view of that layout.
 */
package com.cylara.news.home.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nbcuni.telemundostation.tlmd48.R;

public abstract class LoadStateItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final TextView errorMsg;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final Button retryButton;

    static {
        DEFAULT_VALUE = 0;
    }

    public LoadStateItemBinding(Object _bindingComponent, View _root, TextView errorMsg,
                                ProgressBar progressBar, Button retryButton) {
        // The trailing 0 is the number of observed local fields, so no object is registered for
        // change callbacks.
        super(_bindingComponent, _root, 0);
        this.errorMsg = errorMsg;
        this.progressBar = progressBar;
        this.retryButton = retryButton;
    }

    public static LoadStateItemBinding bind(View view) {
        // Uses the default component. The view must be the root of the load_state_item layout for
        // the result to be this type.
        return (LoadStateItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.load_state_item);
    }
}
