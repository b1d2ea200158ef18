// Stand-in for the Criteo Publisher SDK (not served by any registry): the bid server client that
// network/CdbCall (app sources) calls. No server is reached: every request answers "no bid", a
// response without slots. (CdbCall itself is not defined here: the app sources hold it.)
package com.criteo.publisher.network;

import com.criteo.publisher.model.CdbRequest;
import com.criteo.publisher.model.CdbResponse;
import java.util.Collections;

public final class PubSdkApi {
    public PubSdkApi() {
    }

    public CdbResponse a(CdbRequest request, String userAgent) throws Exception {
        return new CdbResponse(Collections.emptyList());
    }
}
