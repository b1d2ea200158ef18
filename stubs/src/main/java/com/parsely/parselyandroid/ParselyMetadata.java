// Stand-in for the Parse.ly Android SDK (not served by any registry): ParselyMetadata, the page
// metadata com/cylara/news/analytics/parsely/ParselyAnalyticsKit builds (any argument may be null).
package com.parsely.parselyandroid;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Keeps the page metadata in public final fields as given, with the lists not copied; toString
 * prints pubDate as its Date, or null when it is absent.
 */
public class ParselyMetadata {
    public final ArrayList<String> authors;
    public final String link;
    public final String section;
    public final ArrayList<String> tags;
    public final String thumbUrl;
    public final String title;
    public final Calendar pubDate;

    public ParselyMetadata(ArrayList<String> authors, String link, String section, ArrayList<String> tags,
                           String thumbUrl, String title, Calendar pubDate) {
        this.authors = authors;
        this.link = link;
        this.section = section;
        this.tags = tags;
        this.thumbUrl = thumbUrl;
        this.title = title;
        this.pubDate = pubDate;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{authors=" + authors + ", link='" + link + "', section='" + section
                + "', tags=" + tags + ", thumbUrl='" + thumbUrl + "', title='" + title + "', pubDate="
                + (pubDate == null ? null : pubDate.getTime()) + "}";
    }
}
