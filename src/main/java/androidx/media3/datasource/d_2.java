/*
 * Turns one of three static checks into a Guava Predicate chosen by the constructor int: 0 tests a
 * Map.Entry, 1 tests a String, and any other value tests a String with HttpDataSource.a.
 */
package androidx.media3.datasource;

import com.google.common.base.Predicate;

import java.util.Map;

public final class d_2 implements Predicate {
    // Selects which check is run
    public final int a;

    public d_2(int i) {
        this.a = i;
    }

    @Override
    public final boolean apply(Object obj) {
        switch (this.a) {
            case 0:
                return DefaultHttpDataSource.NullFilteringHeadersMap.u((Map.Entry) obj);
            case 1:
                return DefaultHttpDataSource.NullFilteringHeadersMap.v((String) obj);
            default:
                return HttpDataSource.a((String) obj);
        }
    }
}
