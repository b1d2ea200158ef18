/*
 * A single no-argument callback; implementers read any camera state themselves.
 */
package com.cylara.news.wsimap

/**
 * Told when the map camera has stopped moving.
 */
interface CameraListener {
    fun onCameraChanged()
}
