// Stand-in for the Criteo Publisher SDK (not served by any registry): one bid request as network/CdbCall
// (app sources) builds it.
package com.criteo.publisher.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class CdbRequest {
    private final String id;
    private final Publisher publisher;
    private final User user;
    private final String sdkVersion;
    private final int profileId;
    private final Map<String, Object> gdprData;
    private final List<CdbRequestSlot> slots;
    private final CdbRegs regs;

    public CdbRequest(String id, Publisher publisher, User user, String sdkVersion, int profileId,
                      Map<String, Object> gdprData, List<CdbRequestSlot> slots, CdbRegs regs) {
        this.id = id;
        this.publisher = publisher;
        this.user = user;
        this.sdkVersion = sdkVersion;
        this.profileId = profileId;
        this.gdprData = gdprData;
        this.slots = new ArrayList<>(slots);
        this.regs = regs;
    }
}
