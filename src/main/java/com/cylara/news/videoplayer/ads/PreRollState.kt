/*
 * Names each preroll state; declaration order sets each constant's ordinal and its place in
 * values().
 */
package com.cylara.news.videoplayer.ads

/**
 * The steps of a preroll, as the ad view reports them to its listener.
 */
enum class PreRollState {
    REQUESTED,
    INITIALIZING,
    INITIALIZED,
    PLAYING,
    PAUSED,
    RESUMED,
    COMPLETED,
    FAILED,
    DESTROYED
}
