// Stand-in for the Google Mobile Ads SDK (not served by any registry): banner sizes in dp. FLUID is a
// marker size (negative width and height) that takes the width of its container.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    public static final AdSize FLUID = new AdSize(-3, -4, true);

    private final int width;
    private final int height;
    private final boolean fluid;

    public AdSize(int width, int height) {
        this(width, height, false);
        // Rejects every negative side, unlike the Mobile Ads SDK, which accepts its full-width and
        // auto-height markers.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Invalid ad size " + width + "x" + height);
        }
    }

    private AdSize(int width, int height, boolean fluid) {
        this.width = width;
        this.height = height;
        this.fluid = fluid;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isFluid() {
        return fluid;
    }

    @Override
    public String toString() {
        return fluid ? "fluid" : width + "x" + height;
    }
}
