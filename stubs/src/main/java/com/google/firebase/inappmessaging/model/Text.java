// Stand-in for Firebase In-App Messaging (not served by the registry): Text, a message text.
package com.google.firebase.inappmessaging.model;

import androidx.annotation.Nullable;

public class Text {
    @Nullable
    private final String text;

    public Text(@Nullable String text) {
        this.text = text;
    }

    @Nullable
    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return "Text{" + text + "}";
    }
}
