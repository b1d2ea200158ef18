// Stand-in for the Airship SDK (not served by any registry): UAirship, the singleton the app reaches
// with shared()/waitForTakeOff(ms)/shared(callback), holding the channel, push manager, privacy
// manager and components.
package com.urbanairship;

import android.app.Application;
import android.content.Context;

import com.urbanairship.channel.AirshipChannel;
import com.urbanairship.messagecenter.MessageCenter;
import com.urbanairship.push.PushManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UAirship {

    /** Told once Airship has taken off. */
    public interface OnReadyCallback {
        void onAirshipReady(UAirship airship);
    }

    private static final Object LOCK = new Object();
    private static volatile UAirship sharedAirship;
    private static volatile boolean takingOff;
    private static volatile Application application;
    private static final List<OnReadyCallback> pendingCallbacks = new ArrayList<>();
    private static boolean automaticTakeOffRunning;

    /** The components (channel, push manager, message center), in take-off order. */
    public final List<AirshipComponent> b;

    private final AirshipConfigOptions airshipConfigOptions;
    private final AirshipChannel channel;
    private final PrivacyManager privacyManager;
    private final PushManager pushManager;

    private UAirship(Application application, AirshipConfigOptions options) {
        this.airshipConfigOptions = options;
        this.privacyManager = new PrivacyManager();
        this.channel = new AirshipChannel(application);
        this.pushManager = new PushManager(application, options, privacyManager);
        List<AirshipComponent> components = new ArrayList<>();
        components.add(channel);
        components.add(pushManager);
        components.add(MessageCenter.shared());
        this.b = Collections.unmodifiableList(components);
    }

    /**
     * Takes off: builds the instance, tells readyCallback (shared() already works there), then
     * every callback queued with shared(callback), then lets the channel report its id. A second
     * take-off is ignored.
     */
    public static void takeOff(Application app, AirshipConfigOptions options, OnReadyCallback readyCallback) {
        UAirship airship;
        List<OnReadyCallback> queued = new ArrayList<>();
        // Take-off runs entirely on the calling thread, so every callback and the channel creation
        // finish before this method returns; the Airship SDK instead finishes take-off on a
        // background thread.
        synchronized (LOCK) {
            if (sharedAirship != null || takingOff) {
                UALog.e("Take off already called, ignoring");
                return;
            }
            takingOff = true;
            application = app;
            // Null options become a builder's options with nothing set, so every key and secret is
            // null; the Airship SDK instead loads its defaults from the app's
            // airshipconfig.properties.
            airship = new UAirship(app, options != null ? options : AirshipConfigOptions.newBuilder().build());
            sharedAirship = airship;
        }
        try {
            if (readyCallback != null) {
                readyCallback.onAirshipReady(airship);
            }
        } finally {
            synchronized (LOCK) {
                takingOff = false;
                queued.addAll(pendingCallbacks);
                pendingCallbacks.clear();
                LOCK.notifyAll();
            }
        }
        for (OnReadyCallback callback : queued) {
            callback.onAirshipReady(airship);
        }
        airship.channel.onTakeOff();
    }

    /** True once take-off has completed. */
    public static boolean isFlying() {
        return sharedAirship != null && !takingOff;
    }

    /** True while take-off is running. */
    public static boolean isTakingOff() {
        return takingOff;
    }

    /**
     * As the real SDK takes off by itself when the manifest names an Autopilot, the accessors below
     * first try {@link Autopilot#automaticTakeOff(Context)} with the running application whenever
     * Airship is not flying yet.
     */
    private static void ensureAutomaticTakeOff() {
        synchronized (LOCK) {
            if (sharedAirship != null || takingOff || automaticTakeOffRunning) {
                return;
            }
            automaticTakeOffRunning = true;
        }
        try {
            Application app = application;
            if (app == null) {
                app = runningApplication();
            }
            if (app != null) {
                Autopilot.automaticTakeOff(app);
            }
        } finally {
            synchronized (LOCK) {
                automaticTakeOffRunning = false;
            }
        }
    }

    private static Application runningApplication() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return app instanceof Application ? (Application) app : null;
        } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
            return null;
        }
    }

    /** The instance; throws IllegalStateException when Airship has not taken off. */
    public static UAirship shared() {
        // The Airship SDK's shared() blocks until take-off completes. This stub never waits: it
        // returns the instance even while another thread is still in take-off, and it throws at
        // once when no take-off has begun.
        ensureAutomaticTakeOff();
        UAirship airship = sharedAirship;
        if (airship == null) {
            throw new IllegalStateException("Take off must be called before shared()");
        }
        return airship;
    }

    /** Waits up to millis for take-off; null when Airship is still not flying then. */
    public static UAirship waitForTakeOff(long millis) {
        ensureAutomaticTakeOff();
        synchronized (LOCK) {
            // A millis of 0 puts the deadline in the past, so this returns at once, giving null
            // unless Airship is already flying; the Airship SDK treats 0 as waiting with no time
            // limit.
            long deadline = System.currentTimeMillis() + millis;
            while (sharedAirship == null || takingOff) {
                long remaining = deadline - System.currentTimeMillis();
                if (remaining <= 0) {
                    break;
                }
                try {
                    LOCK.wait(remaining);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
            return takingOff ? null : sharedAirship;
        }
    }

    /** Runs callback now when flying, otherwise once take-off completes. */
    public static void shared(OnReadyCallback callback) {
        ensureAutomaticTakeOff();
        UAirship airship;
        synchronized (LOCK) {
            airship = sharedAirship;
            if (airship == null || takingOff) {
                pendingCallbacks.add(callback);
                return;
            }
        }
        callback.onAirshipReady(airship);
    }

    /** The application passed to take-off. */
    public static Context getApplicationContext() {
        ensureAutomaticTakeOff();
        Application app = application;
        if (app == null) {
            throw new IllegalStateException("Take off must be called first");
        }
        return app;
    }

    public AirshipConfigOptions getAirshipConfigOptions() {
        return airshipConfigOptions;
    }

    public PrivacyManager getPrivacyManager() {
        return privacyManager;
    }

    public PushManager getPushManager() {
        return pushManager;
    }

    public AirshipChannel getChannel() {
        return channel;
    }
}
