// Stand-in for the Criteo Publisher SDK (not served by any registry): the receiver of one bid call's
// outcome (network/CdbCall in the app sources): a.a(request) before the request is sent, then
// b(request, response) on success or a(request, exception) on failure.
package com.criteo.publisher;

import com.criteo.publisher.model.CdbRequest;
import com.criteo.publisher.model.CdbResponse;

public abstract class CdbCallListener {
    public final RequestSentObserver a;

    protected CdbCallListener(RequestSentObserver a) {
        this.a = a;
    }

    public abstract void b(CdbRequest request, CdbResponse response);

    public abstract void a(CdbRequest request, Exception exception);

    public interface RequestSentObserver {
        void a(CdbRequest request);
    }
}
