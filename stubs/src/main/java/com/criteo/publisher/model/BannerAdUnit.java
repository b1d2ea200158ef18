// Stand-in for the Criteo Publisher SDK (not served by any registry): a banner ad unit (placement id and
// size) given to Criteo.Builder.adUnits and Criteo.loadBid.
package com.criteo.publisher.model;

public final class BannerAdUnit {
    private final String adUnitId;
    private final AdSize size;

    public BannerAdUnit(String adUnitId, AdSize size) {
        this.adUnitId = adUnitId;
        this.size = size;
    }

    @Override
    public String toString() {
        return "BannerAdUnit{adUnitId=" + adUnitId + ", size=" + size + "}";
    }
}
