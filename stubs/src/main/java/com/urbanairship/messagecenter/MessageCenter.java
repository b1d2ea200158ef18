// Stand-in for the Airship SDK (not served by any registry): MessageCenter, reached by shared() or
// i(), with its inbox (property inbox, field g). Usable before take-off.
package com.urbanairship.messagecenter;

import com.urbanairship.AirshipComponent;

public class MessageCenter extends AirshipComponent {

    private static volatile MessageCenter instance;

    /** The inbox; the same object as {@link #getInbox()}. */
    public final Inbox g = new Inbox();

    private MessageCenter() {
    }

    public static MessageCenter shared() {
        MessageCenter current = instance;
        if (current == null) {
            synchronized (MessageCenter.class) {
                current = instance;
                if (current == null) {
                    current = new MessageCenter();
                    instance = current;
                }
            }
        }
        return current;
    }

    /** Same as {@link #shared()}. */
    public static MessageCenter i() {
        return shared();
    }

    public Inbox getInbox() {
        return g;
    }
}
