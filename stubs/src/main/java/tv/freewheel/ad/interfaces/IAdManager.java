// Stand-in for the FreeWheel AdManager SDK (not served by any registry): the ad manager (AdManager).
package tv.freewheel.ad.interfaces;

public interface IAdManager {
    void setNetwork(int networkId);

    IAdContext newContext();
}
