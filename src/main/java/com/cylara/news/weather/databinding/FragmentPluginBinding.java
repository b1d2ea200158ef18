/*
 * Inflates or wraps the fragment_plugin layout and keeps typed references to its FrameLayout root
 * and its ComposeView. Both inflate variants end in bind, which finds the compose view by id.
 * Callers therefore get either a complete binding or an exception.
 */
package com.cylara.news.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.nbcuni.telemundostation.tlmd48.R;

/**
 * View binding of fragment_plugin: the weather tab's frame holding the compose view it draws into.
 */
public final class FragmentPluginBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ComposeView composeView;

    private FragmentPluginBinding(@NonNull FrameLayout rootView, @NonNull ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPluginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPluginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false lets the parent supply layout params while root stays
        // the layout's own root view. Passing true for attachToParent then requires a non-null
        // parent for addView.
        View root = inflater.inflate(R.layout.fragment_plugin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPluginBinding bind(@NonNull View rootView) {
        ComposeView composeView = rootView.findViewById(R.id.composeView);
        // findViewById searches the root and its descendants, so the view may sit at any depth.
        if (composeView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.composeView));
        }
        // The cast requires the layout root to be a FrameLayout; any other root type throws
        // ClassCastException.
        return new FragmentPluginBinding((FrameLayout) rootView, composeView);
    }
}
