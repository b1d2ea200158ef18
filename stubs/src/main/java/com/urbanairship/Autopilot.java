// Stand-in for the Airship SDK (not served by any registry): Autopilot, the app's hook into
// take-off (com.cylara.news.news.notifications.airship.NbcAutoPilot overrides both members below).
package com.urbanairship;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Supplies the config options for take-off and is told when Airship is ready. A host takes off
 * either with {@link #takeOff(Application, Autopilot)} or with {@link #automaticTakeOff(Context)},
 * which instantiates the class named by the manifest meta-data {@value #AUTOPILOT_META_DATA}.
 */
public abstract class Autopilot {

    /** Manifest application meta-data naming the Autopilot subclass for automaticTakeOff. */
    public static final String AUTOPILOT_META_DATA = "com.urbanairship.autopilot";

    /** Options used for take-off; null means default options. */
    public AirshipConfigOptions createAirshipConfigOptions(Context context) {
        return null;
    }

    /** Called once take-off is complete, before any other ready callback. */
    public void onAirshipReady(UAirship airship) {
    }

    /** Takes off with the given autopilot unless Airship is already flying. */
    public static void takeOff(Application application, Autopilot autopilot) {
        if (UAirship.isFlying() || UAirship.isTakingOff()) {
            return;
        }
        AirshipConfigOptions options = autopilot.createAirshipConfigOptions(application);
        UAirship.takeOff(application, options, autopilot::onAirshipReady);
    }

    /**
     * Takes off with the Autopilot class named in the manifest meta-data; does nothing when the
     * manifest names none.
     */
    public static void automaticTakeOff(Context context) {
        Application application = (Application) context.getApplicationContext();
        String className = null;
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                className = metaData.getString(AUTOPILOT_META_DATA);
            }
        } catch (PackageManager.NameNotFoundException e) {
            UALog.e("Unable to read the manifest meta-data: %s", e);
        }
        if (className == null) {
            UALog.d("No autopilot named in the manifest");
            return;
        }
        Autopilot autopilot;
        try {
            autopilot = (Autopilot) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalStateException("Unable to create autopilot " + className, e);
        }
        takeOff(application, autopilot);
    }
}
