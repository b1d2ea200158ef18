// Stand-in for the FreeWheel AdManager SDK (not served by any registry): a listener added with
// IAdContext.addEventListener.
package tv.freewheel.ad.interfaces;

public interface IEventListener {
    void run(IEvent event);
}
