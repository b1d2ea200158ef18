// Stand-in for the Criteo Publisher SDK (not served by any registry): a size in dp (or pixels for the
// screen); getFormattedSize() gives "WIDTHxHEIGHT" as bid requests carry it.
package com.criteo.publisher.model;

public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getFormattedSize() {
        return width + "x" + height;
    }

    @Override
    public String toString() {
        return getFormattedSize();
    }
}
