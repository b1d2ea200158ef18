// Stand-in for the weather Pangea SDK (not served by any registry): the event the map posts on its
// EventBus when the camera stopped moving.
package com.weather.pangea.event;

public final class CameraIdledEvent {
    public CameraIdledEvent() {
    }
}
