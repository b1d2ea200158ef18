// Stand-in for the weather Pangea SDK (not served by any registry): the event the map posts on its
// EventBus when the camera position changed.
package com.weather.pangea.event;

public final class CameraChangedEvent {
    public CameraChangedEvent() {
    }
}
