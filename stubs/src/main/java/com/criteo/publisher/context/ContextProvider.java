// Stand-in for the Criteo Publisher SDK (not served by any registry): the device facts network/CdbCall (app
// sources) reads: context (a), connection type (b), screen size (c.b.a()), session start (d) and
// the user's locales (static a()).
package com.criteo.publisher.context;

import android.content.Context;
import android.os.LocaleList;
import com.criteo.publisher.Clock;
import com.criteo.publisher.model.AdSize;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class ContextProvider {
    public final Context a;
    public final ConnectionTypeFetcher b;
    public final ScreenInfo c;
    public final Session d;

    public ContextProvider(Context a, ConnectionTypeFetcher b, ScreenInfo c, Session d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    /** The default locales, most preferred first. */
    public static List<Locale> a() {
        LocaleList localeList = LocaleList.getDefault();
        List<Locale> locales = new ArrayList<>(localeList.size());
        for (int index = 0; index < localeList.size(); index++) {
            locales.add(localeList.get(index));
        }
        return locales;
    }

    public static final class ScreenInfo {
        public final ScreenSizeSource b;

        public ScreenInfo(ScreenSizeSource b) {
            this.b = b;
        }
    }

    public interface ScreenSizeSource {
        /** The screen size in pixels. */
        AdSize a();
    }

    /** a is the clock and c the time, in its milliseconds, at which the session started. */
    public static final class Session {
        public final Clock a;
        public final long c;

        public Session(Clock a) {
            this.a = a;
            this.c = a.a();
        }
    }
}
