// Stand-in for the Adobe Experience Platform Mobile SDK (not served by any registry):
// DatabaseProcessing, a step run against the SDK's SQLite database (the first commit's
// bridge/CriteoBidListener implements it).
package com.adobe.marketing.mobile.internal.util;

import android.database.sqlite.SQLiteDatabase;

public interface DatabaseProcessing {
    boolean execute(SQLiteDatabase database);
}
