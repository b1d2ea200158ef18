// Stand-in for the FreeWheel AdManager SDK (not served by any registry): a rendition of a Creative. The
// getter's spelling is the one the app calls.
package tv.freewheel.ad;

public final class CreativeRendition {
    private final CreativeRenditionAsset primaryCreativeRenditionAsset;

    CreativeRendition(CreativeRenditionAsset primaryCreativeRenditionAsset) {
        this.primaryCreativeRenditionAsset = primaryCreativeRenditionAsset;
    }

    public CreativeRenditionAsset getPrimaryCreativRenditionAsset() {
        return primaryCreativeRenditionAsset;
    }
}
