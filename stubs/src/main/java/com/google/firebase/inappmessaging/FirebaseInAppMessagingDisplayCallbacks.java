// Stand-in for Firebase In-App Messaging (not served by the registry): the callbacks a display
// component reports through (NBCInAppMessageDisplay calls messageDismissed and messageClicked).
package com.google.firebase.inappmessaging;

import androidx.annotation.NonNull;

import com.google.firebase.inappmessaging.model.Action;

public interface FirebaseInAppMessagingDisplayCallbacks {

    /**
     * The SDK's enum also has AUTO and SWIPE.
     */
    enum InAppMessagingDismissType {
        UNKNOWN_DISMISS_TYPE,
        CLICK
    }

    void messageDismissed(@NonNull InAppMessagingDismissType dismissType);

    void messageClicked(@NonNull Action action);
}
