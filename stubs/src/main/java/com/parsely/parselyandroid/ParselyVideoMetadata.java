// Stand-in for the Parse.ly Android SDK (not served by any registry): ParselyVideoMetadata, video
// metadata; durationSeconds is set by the app after construction.
package com.parsely.parselyandroid;

import java.util.ArrayList;
import java.util.Calendar;

public class ParselyVideoMetadata extends ParselyMetadata {

    /** Duration, seconds. */
    public int durationSeconds;

    /**
     * The SDK's constructor takes the duration as a final argument instead.
     */
    public ParselyVideoMetadata(ArrayList<String> authors, String videoId, String section, ArrayList<String> tags,
                                String thumbUrl, String title, Calendar pubDate) {
        super(authors, videoId, section, tags, thumbUrl, title, pubDate);
    }

    @Override
    public String toString() {
        return super.toString() + "{duration=" + durationSeconds + "}";
    }
}
