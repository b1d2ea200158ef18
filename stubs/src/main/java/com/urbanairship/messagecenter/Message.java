// Stand-in for the Airship SDK (not served by any registry): a Message Center message as the app
// reads it (id, title, sent time c, unread flag x, deleted flag w, extras through getString).
package com.urbanairship.messagecenter;

import android.os.Bundle;

import java.util.Map;

public class Message {

    private final String messageId;
    private final String title;
    private final Bundle extras;

    /** Sent time, epoch milliseconds. */
    public long c;

    /** True while the message is unread. */
    public boolean x;

    /** True once the message is deleted. */
    public boolean w;

    /** An unread, undeleted message; extras may be null. */
    public Message(String messageId, String title, long sentDateMillis, Bundle extras) {
        this.messageId = messageId;
        this.title = title;
        this.c = sentDateMillis;
        this.extras = extras == null ? new Bundle() : new Bundle(extras);
        this.x = true;
        this.w = false;
    }

    /** An unread, undeleted message; extras may be null. */
    public Message(String messageId, String title, long sentDateMillis, Map<String, String> extras) {
        this(messageId, title, sentDateMillis, toBundle(extras));
    }

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isRead() {
        return !x;
    }

    public boolean isDeleted() {
        return w;
    }

    /** The extra under key, or null. */
    public String getString(String key) {
        return extras.getString(key);
    }

    private static Bundle toBundle(Map<String, String> map) {
        Bundle bundle = new Bundle();
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
        }
        return bundle;
    }

    @Override
    public String toString() {
        return "Message{id='" + messageId + "', title='" + title + "', sent=" + c
                + ", unread=" + x + ", deleted=" + w + ", extras=" + extras + "}";
    }
}
