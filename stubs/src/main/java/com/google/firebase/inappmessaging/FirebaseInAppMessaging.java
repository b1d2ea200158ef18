// Stand-in for Firebase In-App Messaging (not served by the registry): FirebaseInAppMessaging, got
// from FirebaseApp.get(FirebaseInAppMessaging.class) (see FirebaseInAppMessagingRegistrar), with
// suppression and the display component the app sets. Nothing is fetched: a test or host hands a
// message to displayMessage(), and what the display reports through its callbacks is kept, in
// order, for getReportedEvents() ("dismissed:<type>", "clicked:<action url>").
package com.google.firebase.inappmessaging;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.InAppMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseInAppMessaging {

    private final List<String> reportedEvents = new CopyOnWriteArrayList<>();
    private volatile boolean messagesSuppressed;
    private volatile FirebaseInAppMessagingDisplay displayComponent;

    FirebaseInAppMessaging() {
    }

    public void setMessagesSuppressed(@NonNull Boolean suppressed) {
        messagesSuppressed = suppressed;
    }

    public void setMessageDisplayComponent(@Nullable FirebaseInAppMessagingDisplay display) {
        displayComponent = display;
    }

    /**
     * Hands the message to the display component with callbacks that report back here. A message is
     * not shown (false) while messages are suppressed or no display component is set.
     */
    public boolean displayMessage(@NonNull InAppMessage message) {
        FirebaseInAppMessagingDisplay display = displayComponent;
        if (messagesSuppressed || display == null) {
            return false;
        }
        display.displayMessage(message, new FirebaseInAppMessagingDisplayCallbacks() {
            @Override
            public void messageDismissed(@NonNull InAppMessagingDismissType dismissType) {
                // Kept only in memory here; in the SDK, these callbacks log the dismissal and the
                // click as engagement metrics.
                reportedEvents.add("dismissed:" + dismissType.name());
            }

            @Override
            public void messageClicked(@NonNull Action action) {
                reportedEvents.add("clicked:" + action.getActionUrl());
            }
        });
        return true;
    }

    /** What display components reported so far, oldest first. */
    public List<String> getReportedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(reportedEvents));
    }
}
