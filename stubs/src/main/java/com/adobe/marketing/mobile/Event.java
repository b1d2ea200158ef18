// Stand-in for the Adobe Experience Platform Mobile SDK (not served by any registry): Event and its
// builder, in both the call forms the code uses (setEventData/build and d/a); e is the event data.
package com.adobe.marketing.mobile;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class Event {

    private final String name;
    private final String type;
    private final String source;

    /** The event data (read-only). */
    public final Map<String, Object> e;

    /**
     * Here an event gets no unique identifier or timestamp, unlike the SDK's Event, which carries
     * both.
     */
    private Event(String name, String type, String source, Map<String, Object> data) {
        this.name = name;
        this.type = type;
        this.source = source;
        this.e = Collections.unmodifiableMap(data == null ? new HashMap<>() : new HashMap<>(data));
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getSource() {
        return source;
    }

    public Map<String, Object> getEventData() {
        return e;
    }

    @Override
    public String toString() {
        return "Event{name='" + name + "', type='" + type + "', source='" + source + "', data=" + e + "}";
    }

    public static final class Builder {
        private final String name;
        private final String type;
        private final String source;
        private Map<String, Object> data;

        public Builder(String name, String type, String source) {
            this.name = name;
            this.type = type;
            this.source = source;
        }

        public Builder setEventData(Map<String, Object> eventData) {
            data = eventData == null ? null : new HashMap<>(eventData);
            return this;
        }

        /** Same as {@link #setEventData(Map)}. */
        public Builder d(Map<String, Object> eventData) {
            return setEventData(eventData);
        }

        public Event build() {
            return new Event(name, type, source, data);
        }

        /** Same as {@link #build()}. */
        public Event a() {
            return build();
        }
    }
}
