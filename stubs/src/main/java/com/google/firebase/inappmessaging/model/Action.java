// Stand-in for Firebase In-App Messaging (not served by the registry): Action, a message action (a
// URL and an optional button).
package com.google.firebase.inappmessaging.model;

import androidx.annotation.Nullable;

public class Action {
    @Nullable
    private final String actionUrl;
    @Nullable
    private final Button button;

    public Action(@Nullable String actionUrl, @Nullable Button button) {
        this.actionUrl = actionUrl;
        this.button = button;
    }

    @Nullable
    public String getActionUrl() {
        return actionUrl;
    }

    @Nullable
    public Button getButton() {
        return button;
    }

    @Override
    public String toString() {
        return "Action{url=" + actionUrl + ", button=" + button + "}";
    }
}
