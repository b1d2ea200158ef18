// Stand-in for the FreeWheel AdManager SDK (not served by any registry): an event given to IEventListener.
package tv.freewheel.ad.interfaces;

import java.util.HashMap;

public interface IEvent {
    String getType();

    HashMap<String, Object> getData();
}
