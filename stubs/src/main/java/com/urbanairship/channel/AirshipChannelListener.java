// Stand-in for the Airship SDK (not served by any registry): the channel listener
// (NbcAirshipListener overrides onChannelCreated, told the channel id once the channel is created).
package com.urbanairship.channel;

public interface AirshipChannelListener {
    void onChannelCreated(String channelId);
}
