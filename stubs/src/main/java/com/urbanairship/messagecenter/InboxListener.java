// Stand-in for the Airship SDK (not served by any registry): the inbox listener. The app implements
// it in two forms (InboxChangeListener overrides a(), NewsTabBadgeListener overrides
// onInboxUpdated()), so both are default methods: the inbox calls a(), whose default calls
// onInboxUpdated().
package com.urbanairship.messagecenter;

public interface InboxListener {
    /** The inbox changed; by default forwards to onInboxUpdated(). */
    default void a() {
        onInboxUpdated();
    }

    /** The inbox changed. */
    default void onInboxUpdated() {
    }
}
