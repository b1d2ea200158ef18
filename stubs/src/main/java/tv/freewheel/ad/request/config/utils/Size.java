// Stand-in for the FreeWheel AdManager SDK (not served by any registry): a player size in pixels.
package tv.freewheel.ad.request.config.utils;

public final class Size {
    private final int width;
    private final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
