// Stand-in for the FreeWheel AdManager SDK (not served by any registry): everything one ad request carries:
// server URL, player profile, player size, site section, video asset, mode, key-values,
// capabilities and declared slots.
package tv.freewheel.ad.request.config;

import java.util.ArrayList;
import java.util.List;
import tv.freewheel.ad.interfaces.IConstants;
import tv.freewheel.ad.request.config.utils.Size;

public final class AdRequestConfiguration {
    private final String serverUrl;
    private final String playerProfile;
    private final Size playerSize;
    private final List<KeyValueConfiguration> keyValueConfigurations = new ArrayList<>();
    private final List<CapabilityConfiguration> capabilityConfigurations = new ArrayList<>();
    private final List<TemporalSlotConfiguration> slotConfigurations = new ArrayList<>();
    private SiteSectionConfiguration siteSectionConfiguration;
    private VideoAssetConfiguration videoAssetConfiguration;
    private IConstants.RequestMode adRequestMode = IConstants.RequestMode.ON_DEMAND;

    public AdRequestConfiguration(String serverUrl, String playerProfile, Size playerSize) {
        this.serverUrl = serverUrl;
        this.playerProfile = playerProfile;
        this.playerSize = playerSize;
    }

    public void setSiteSectionConfiguration(SiteSectionConfiguration siteSectionConfiguration) {
        this.siteSectionConfiguration = siteSectionConfiguration;
    }

    public void setVideoAssetConfiguration(VideoAssetConfiguration videoAssetConfiguration) {
        this.videoAssetConfiguration = videoAssetConfiguration;
    }

    public IConstants.RequestMode getAdRequestMode() {
        return adRequestMode;
    }

    public void setAdRequestMode(IConstants.RequestMode adRequestMode) {
        this.adRequestMode = adRequestMode;
    }

    public void addKeyValueConfiguration(KeyValueConfiguration keyValueConfiguration) {
        keyValueConfigurations.add(keyValueConfiguration);
    }

    /** The key-values added so far, in order. */
    public List<KeyValueConfiguration> getKeyValueConfigurations() {
        return new ArrayList<>(keyValueConfigurations);
    }

    public void addCapabilityConfiguration(CapabilityConfiguration capabilityConfiguration) {
        capabilityConfigurations.add(capabilityConfiguration);
    }

    public void addSlotConfiguration(TemporalSlotConfiguration slotConfiguration) {
        slotConfigurations.add(slotConfiguration);
    }
}
