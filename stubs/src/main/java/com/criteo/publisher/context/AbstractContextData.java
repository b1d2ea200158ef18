// Stand-in for the Criteo Publisher SDK (not served by any registry): key/value data sent with bid
// requests; keys are dotted paths such as "data.orientation".
package com.criteo.publisher.context;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AbstractContextData {
    private final Map<String, Object> data = new LinkedHashMap<>();

    protected AbstractContextData() {
    }

    public Map<String, Object> getData() {
        return data;
    }
}
