// Stand-in for the FreeWheel AdManager SDK (not served by any registry): one key-value pair of an ad request.
package tv.freewheel.ad.request.config;

public final class KeyValueConfiguration {
    private final String key;
    private final String value;

    public KeyValueConfiguration(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
