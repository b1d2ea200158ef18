// Stand-in for the Airship SDK (not served by any registry): ResponseParser, as the first commit's
// androidx/media3/exoplayer/upstream/experimental/a_2.kt implements it (c parses status, headers
// and body).
package com.urbanairship.http;

import java.util.LinkedHashMap;

public interface ResponseParser<T> {
    T c(int status, LinkedHashMap<String, String> headers, String responseBody) throws Exception;
}
