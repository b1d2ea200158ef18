// Stand-in for the Criteo Publisher SDK (not served by any registry): the publisher's context data for a
// bid request (network/CdbCall in the app sources).
package com.criteo.publisher.context;

public final class ContextData extends AbstractContextData {
    public ContextData() {
    }
}
