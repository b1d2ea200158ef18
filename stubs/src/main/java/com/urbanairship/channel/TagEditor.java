// Stand-in for the Airship SDK (not served by any registry): TagEditor, as
// PushNotificationTagsManager uses it (add/remove, nothing changes until apply()).
package com.urbanairship.channel;

import java.util.ArrayList;
import java.util.List;

public class TagEditor {

    private final AirshipChannel channel;
    private final List<String[]> operations = new ArrayList<>();

    TagEditor(AirshipChannel channel) {
        this.channel = channel;
    }

    public TagEditor addTag(String tag) {
        operations.add(new String[] {"add", tag});
        return this;
    }

    public TagEditor removeTag(String tag) {
        operations.add(new String[] {"remove", tag});
        return this;
    }

    /** Applies the edits, in the order they were made, to the channel's kept tags. */
    public void apply() {
        List<String[]> pending = new ArrayList<>(operations);
        operations.clear();
        channel.applyTagOperations(pending);
    }
}
