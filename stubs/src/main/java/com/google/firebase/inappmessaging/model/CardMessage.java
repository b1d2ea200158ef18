// Stand-in for Firebase In-App Messaging (not served by the registry): CardMessage, as
// com/cylara/news/firebase/inAppMessage/NBCInAppMessageDisplay reads it (title and primary action
// always there; body and secondary action optional).
package com.google.firebase.inappmessaging.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Keeps only title, body and actions behind a public constructor; Firebase's CardMessage also
 * carries images and a background color and is made through a Builder.
 */
public class CardMessage extends InAppMessage {
    @NonNull
    private final Text title;
    @Nullable
    private final Text body;
    @NonNull
    private final Action primaryAction;
    @Nullable
    private final Action secondaryAction;

    public CardMessage(@NonNull Text title, @Nullable Text body, @NonNull Action primaryAction,
                       @Nullable Action secondaryAction) {
        if (title == null || primaryAction == null) {
            throw new IllegalArgumentException("A card message needs a title and a primary action");
        }
        this.title = title;
        this.body = body;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }

    @NonNull
    public Text getTitle() {
        return title;
    }

    @Nullable
    public Text getBody() {
        return body;
    }

    @NonNull
    public Action getPrimaryAction() {
        return primaryAction;
    }

    @Nullable
    public Action getSecondaryAction() {
        return secondaryAction;
    }

    @Override
    public String toString() {
        return "CardMessage{title=" + title + ", body=" + body + ", primary=" + primaryAction
                + ", secondary=" + secondaryAction + "}";
    }
}
