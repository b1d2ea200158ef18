// Stand-in for the WSI map callouts add-on (not served by any registry): a plain vertical layout
// showing a geo callout, one line per geo overlay named in the WSIMapCalloutInfoList and a last
// line with the time in the given zone; with no overlays (or no list) it has no children.
package com.wsi.mapcalloutsbasic;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.wsi.mapsdk.map.WSIMapCalloutInfoList;
import com.wsi.mapsdk.map.WSIMapView;

import java.text.DateFormat;
import java.util.Date;
import java.util.TimeZone;

public class WSIMapGeoCalloutView extends LinearLayout {
    public WSIMapGeoCalloutView(WSIMapView mapView, WSIMapCalloutInfoList calloutInfoList, TimeZone timeZone) {
        super(mapView.getContext());
        setOrientation(VERTICAL);
        if (calloutInfoList == null || calloutInfoList.getOverlayNames().isEmpty()) return;
        for (String name : calloutInfoList.getOverlayNames()) {
            TextView line = new TextView(getContext());
            line.setText(name);
            addView(line);
        }
        DateFormat format = DateFormat.getTimeInstance(DateFormat.SHORT);
        if (timeZone != null) format.setTimeZone(timeZone);
        TextView time = new TextView(getContext());
        time.setText(format.format(new Date()));
        addView(time);
    }
}
