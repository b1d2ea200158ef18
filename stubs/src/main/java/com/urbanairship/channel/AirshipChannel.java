// Stand-in for the Airship SDK (not served by any registry): AirshipChannel, keeping the channel id
// and tags (in the app's SharedPreferences file "com.urbanairship.standin", so they outlive one
// take-off) and telling channel listeners when the channel is created.
package com.urbanairship.channel;

import android.content.Context;
import android.content.SharedPreferences;

import com.urbanairship.AirshipComponent;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class AirshipChannel extends AirshipComponent {

    private static final String PREFS = "com.urbanairship.standin";
    private static final String KEY_CHANNEL_ID = "channel_id";
    private static final String KEY_TAGS = "channel_tags";

    private final SharedPreferences preferences;
    private final List<AirshipChannelListener> listeners = new CopyOnWriteArrayList<>();

    public AirshipChannel(Context context) {
        preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The channel id, or null before the channel is created. */
    public String getId() {
        return preferences.getString(KEY_CHANNEL_ID, null);
    }

    /** The tags the channel keeps. */
    public synchronized Set<String> getTags() {
        return Collections.unmodifiableSet(new TreeSet<>(preferences.getStringSet(KEY_TAGS, Collections.emptySet())));
    }

    public TagEditor editTags() {
        return new TagEditor(this);
    }

    public void addChannelListener(AirshipChannelListener listener) {
        listeners.add(listener);
    }

    synchronized void applyTagOperations(List<String[]> operations) {
        Set<String> tags = new TreeSet<>(preferences.getStringSet(KEY_TAGS, Collections.emptySet()));
        for (String[] operation : operations) {
            String tag = operation[1] == null ? "" : operation[1].trim();
            if (tag.isEmpty()) {
                continue;
            }
            if ("add".equals(operation[0])) {
                tags.add(tag);
            } else {
                tags.remove(tag);
            }
        }
        preferences.edit().putStringSet(KEY_TAGS, tags).commit();
    }

    /** Called by take-off: creates the channel id when there is none and tells the listeners. */
    public void onTakeOff() {
        String channelId;
        synchronized (this) {
            if (getId() != null) {
                return;
            }
            // A random UUID made on the device replaces the id that the Airship SDK gets by
            // registering the channel with Airship's servers; no network call is made.
            channelId = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_CHANNEL_ID, channelId).commit();
        }
        for (AirshipChannelListener listener : listeners) {
            listener.onChannelCreated(channelId);
        }
    }
}
