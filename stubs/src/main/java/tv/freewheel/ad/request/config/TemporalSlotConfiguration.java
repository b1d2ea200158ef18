// Stand-in for the FreeWheel AdManager SDK (not served by any registry): a temporal slot declared in an ad
// request (custom id, ad unit, time position in seconds).
package tv.freewheel.ad.request.config;

public final class TemporalSlotConfiguration {
    private final String customId;
    private final String adUnit;
    private final double timePosition;

    public TemporalSlotConfiguration(String customId, String adUnit, double timePosition) {
        this.customId = customId;
        this.adUnit = adUnit;
        this.timePosition = timePosition;
    }
}
