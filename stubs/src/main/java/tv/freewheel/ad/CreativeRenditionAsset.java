// Stand-in for the FreeWheel AdManager SDK (not served by any registry): an asset of a CreativeRendition.
package tv.freewheel.ad;

public final class CreativeRenditionAsset {
    private final String name;

    CreativeRenditionAsset(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
