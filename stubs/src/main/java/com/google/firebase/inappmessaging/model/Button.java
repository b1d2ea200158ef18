// Stand-in for Firebase In-App Messaging (not served by the registry): Button, an action's button.
package com.google.firebase.inappmessaging.model;

import androidx.annotation.Nullable;

public class Button {
    @Nullable
    private final Text text;

    public Button(@Nullable Text text) {
        this.text = text;
    }

    @Nullable
    public Text getText() {
        return text;
    }

    @Override
    public String toString() {
        return "Button{" + text + "}";
    }
}
