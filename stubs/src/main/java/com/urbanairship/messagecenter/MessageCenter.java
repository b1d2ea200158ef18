// Stand-in for the Airship SDK (not served by any registry): MessageCenter, reached by shared(),
// with its inbox (property inbox). Usable before take-off.
package com.urbanairship.messagecenter;

import com.urbanairship.AirshipComponent;

public class MessageCenter extends AirshipComponent {

    private static volatile MessageCenter instance;

    private final Inbox inbox = new Inbox();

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

    public Inbox getInbox() {
        return inbox;
    }
}
