// Stand-in for the Adobe Experience Platform Mobile SDK (not served by any registry): DataEntity, a
// queued data row (the first commit's bridge/CriteoBidListener writes a, b and c to SQLite).
package com.adobe.marketing.mobile.services;

import java.util.Date;

public class DataEntity {
    /** Unique identifier. */
    public final String a;
    /** Time stamp. */
    public final Date b;
    /** Data, may be null. */
    public final String c;

    public DataEntity(String uniqueIdentifier, Date timestamp, String data) {
        this.a = uniqueIdentifier;
        this.b = timestamp;
        this.c = data;
    }
}
