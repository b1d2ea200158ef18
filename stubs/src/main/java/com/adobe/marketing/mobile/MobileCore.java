// Stand-in for the Adobe Experience Platform Mobile SDK (not served by any registry): MobileCore as
// the code calls it. Nothing is sent anywhere: every dispatched event is kept in memory, in order,
// for getDispatchedEvents().
package com.adobe.marketing.mobile;

import android.app.Application;

import com.adobe.marketing.mobile.identity.IdentityExtension;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MobileCore {

    private static final String VERSION = "3.0.0";
    private static final List<Event> dispatchedEvents = new CopyOnWriteArrayList<>();
    private static final List<Class<?>> registeredExtensions = new CopyOnWriteArrayList<>();
    private static volatile Application application;
    private static volatile LoggingMode logLevel;

    private MobileCore() {
    }

    public static void setApplication(Application app) {
        application = app;
    }

    public static void setLogLevel(LoggingMode mode) {
        logLevel = mode;
    }

    /** Registers the extensions, then calls callback (which may be null) with null. */
    public static void registerExtensions(List<Class<?>> extensions, AdobeCallback<Object> callback) {
        // Registration here is only a list entry, and the callback runs at once on this thread,
        // whereas the SDK registers asynchronously and calls back when done.
        if (extensions != null) {
            for (Class<?> extension : extensions) {
                if (!registeredExtensions.contains(extension)) {
                    registeredExtensions.add(extension);
                }
            }
        }
        if (callback != null) {
            callback.call(null);
        }
    }

    public static String extensionVersion() {
        // Fixed here; the SDK returns its own version.
        return VERSION;
    }

    /** Dispatches (keeps) the event. */
    public static void dispatchEvent(Event event) {
        if (event != null) {
            // Only kept here; the SDK passes the event to its event hub.
            dispatchedEvents.add(event);
        }
    }

    /** Same as {@link #dispatchEvent(Event)}. */
    public static void a(Event event) {
        dispatchEvent(event);
    }

    /**
     * Sends tracking data: dispatches an "Analytics Track" event (generic track request) whose data
     * is a copy of data.
     */
    public static void b(Map<String, ?> data) {
        Map<String, Object> eventData = new HashMap<>();
        if (data != null) {
            eventData.putAll(data);
        }
        dispatchEvent(new Event.Builder("Analytics Track", "com.adobe.eventType.generic.track",
                "com.adobe.eventSource.requestContent").setEventData(eventData).build());
    }

    /** Every event dispatched so far, oldest first. */
    public static List<Event> getDispatchedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(dispatchedEvents));
    }

    static boolean isRegistered(Class<?> extension) {
        return registeredExtensions.contains(extension);
    }

    static boolean isIdentityRegistered() {
        return isRegistered(IdentityExtension.class);
    }
}
