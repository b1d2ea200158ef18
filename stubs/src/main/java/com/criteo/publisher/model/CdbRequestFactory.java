// Stand-in for the Criteo Publisher SDK (not served by any registry): what network/CdbCall (app sources)
// reads to build a bid request: the app context (a), the Criteo publisher id (b), the user agent
// (c), the device id (d), privacy data (e), the id generator (f), the remote config (h), the device
// facts (i) and the user data (j); and the static a(...) that turn flat data with dotted keys
// ("device.make") into the nested maps of a request.
package com.criteo.publisher.model;

import android.content.Context;
import com.criteo.publisher.context.AbstractContextData;
import com.criteo.publisher.context.ContextProvider;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Future;

public final class CdbRequestFactory {
    public final Context a;
    public final String b;
    public final UserAgentSource c;
    public final DeviceIdSource d;
    public final PrivacyData e;
    public final IdGenerator f;
    public final ConfigSource h;
    public final ContextProvider i;
    public final UserDataSource j;

    public CdbRequestFactory(Context a, String b, UserAgentSource c, DeviceIdSource d, PrivacyData e,
                             IdGenerator f, ConfigSource h, ContextProvider i, UserDataSource j) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.h = h;
        this.i = i;
        this.j = j;
    }

    /** Nests the dotted keys of data: {"a.b": 1} gives {"a": {"b": 1}}. */
    public static Map<String, Object> a(Map<String, ?> data) {
        Map<String, Object> nested = new LinkedHashMap<>();
        put(nested, data);
        return nested;
    }

    /** As a(Map), over first then second; a key of second replaces the same key of first. */
    public static Map<String, Object> a(Map<String, ?> first, Map<String, ?> second) {
        Map<String, Object> nested = new LinkedHashMap<>();
        put(nested, first);
        put(nested, second);
        return nested;
    }

    @SuppressWarnings("unchecked")
    private static void put(Map<String, Object> target, Map<String, ?> data) {
        if (data == null) {
            return;
        }
        for (Map.Entry<String, ?> entry : data.entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            String[] path = entry.getKey().split("\\.");
            Map<String, Object> level = target;
            for (int index = 0; index < path.length - 1; index++) {
                Object child = level.get(path[index]);
                if (!(child instanceof Map)) {
                    child = new LinkedHashMap<String, Object>();
                    level.put(path[index], child);
                }
                level = (Map<String, Object>) child;
            }
            level.put(path[path.length - 1], entry.getValue());
        }
    }

    public interface UserAgentSource {
        Future<String> a();
    }

    public interface DeviceIdSource {
        /** The advertising id, or null when it cannot be read. */
        String b();
    }

    public interface IdGenerator {
        /** A new unique id. */
        String a();
    }

    public interface ConfigSource {
        RemoteConfig b();
    }

    public interface RemoteConfig {
        int getProfileId();
    }

    /** Stored strings (b), GDPR consent data (d) and the COPPA flag (e, null when not set). */
    public static final class PrivacyData {
        public final StringStore b;
        public final GdprSource d;
        public final Boolean e;

        public PrivacyData(StringStore b, GdprSource d, Boolean e) {
            this.b = b;
            this.d = d;
            this.e = e;
        }
    }

    public interface StringStore {
        /** The stored value of key, or defaultValue. */
        String a(String key, String defaultValue);
    }

    public interface GdprSource {
        /** The GDPR consent data, or null when there is none. */
        Map<String, Object> a();
    }

    public static final class UserDataSource {
        public final Future<AbstractContextData> a;

        public UserDataSource(Future<AbstractContextData> a) {
            this.a = a;
        }
    }
}
