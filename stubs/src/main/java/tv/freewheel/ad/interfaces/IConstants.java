// Stand-in for the FreeWheel AdManager SDK (not served by any registry): the event names, data keys,
// capability names and enums of the SDK. AdContext.getConstants() gives the instance.
package tv.freewheel.ad.interfaces;

public interface IConstants {
    String EVENT_REQUEST_COMPLETE();

    String EVENT_SLOT_STARTED();

    String EVENT_SLOT_ENDED();

    String EVENT_SLOT_IMPRESSION();

    /** The type of the default ad impression event, "defaultImpression". */
    String EVENT_AD_IMPRESSION();

    /** Key of the request-complete data; its value is true when the request succeeded. */
    String INFO_KEY_SUCCESS();

    String INFO_KEY_SLOT_CUSTOM_ID();

    String INFO_KEY_AD_ID();

    String CAPABILITY_RECORD_VIDEO_VIEW();

    enum IdType { CUSTOM }

    enum VideoAssetDurationType { EXACT }

    enum VideoAssetAutoPlayType { ATTENDED }

    enum RequestMode { ON_DEMAND, LIVE }

    enum CapabilityStatus { ON }

    enum TimePositionClass { PREROLL }

    enum FWFriendlyObstructionPurpose { OTHER }
}
