// Stand-in for the WSI map SDK (not served by any registry): the time span of the active raster layer's frames: the
// time display mode's name, first frame, the now frame (start and end), last frame and the step between the frames up to
// now, in ms.
package com.wsi.mapsdk.map;

public final class WSIRasterLayerLoopTimes {
    private final String pastFutureMode;
    private final long startMilli;
    private final long nowStartMilli;
    private final long nowEndMilli;
    private final long endMilli;
    private final long stepMilli;

    WSIRasterLayerLoopTimes(String pastFutureMode, long startMilli, long nowStartMilli, long nowEndMilli, long endMilli,
            long stepMilli) {
        this.pastFutureMode = pastFutureMode;
        this.startMilli = startMilli;
        this.nowStartMilli = nowStartMilli;
        this.nowEndMilli = nowEndMilli;
        this.endMilli = endMilli;
        this.stepMilli = stepMilli;
    }

    public String getPastFutureMode() {
        return pastFutureMode;
    }

    public long getStartMilli() {
        return startMilli;
    }

    public long getNowStartMilli() {
        return nowStartMilli;
    }

    public long getNowEndMilli() {
        return nowEndMilli;
    }

    public long getEndMilli() {
        return endMilli;
    }

    public long getStepMilli() {
        return stepMilli;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WSIRasterLayerLoopTimes)) return false;
        WSIRasterLayerLoopTimes that = (WSIRasterLayerLoopTimes) other;
        return pastFutureMode.equals(that.pastFutureMode) && startMilli == that.startMilli
                && nowStartMilli == that.nowStartMilli && nowEndMilli == that.nowEndMilli && endMilli == that.endMilli
                && stepMilli == that.stepMilli;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(pastFutureMode, startMilli, nowStartMilli, nowEndMilli, endMilli, stepMilli);
    }

    @Override
    public String toString() {
        return "WSIRasterLayerLoopTimes(mode=" + pastFutureMode + ", start=" + startMilli + ", nowStart=" + nowStartMilli
                + ", nowEnd=" + nowEndMilli + ", end=" + endMilli + ", step=" + stepMilli + ")";
    }
}
