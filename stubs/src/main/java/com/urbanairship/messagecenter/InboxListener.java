// Stand-in for the Airship SDK (not served by any registry): the inbox listener (InboxChangeListener
// and NewsTabBadgeListener override onInboxUpdated()).
package com.urbanairship.messagecenter;

public interface InboxListener {
    /** The inbox changed. */
    void onInboxUpdated();
}
