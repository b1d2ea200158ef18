// Stand-in for the FreeWheel AdManager SDK (not served by any registry): an ad slot. The stand-in's requests
// return no slots, so none exists.
package tv.freewheel.ad.interfaces;

public interface ISlot {
    /** Total duration of the slot's ads, in seconds. */
    double getTotalDuration();

    void play();

    void pause();

    void resume();

    void stop();
}
