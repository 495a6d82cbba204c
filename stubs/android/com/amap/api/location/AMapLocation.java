// Stand-in for the AMap location SDK (a device service): a location fix, with the POI name taken from the Location's extras.
package com.amap.api.location;

import android.location.Location;
import android.os.Bundle;

public class AMapLocation extends Location {

    public AMapLocation(Location location) {
        super(location);
    }

    /** The extras' "poiName", or "" when there is none. */
    public String getPoiName() {
        Bundle extras = getExtras();
        String poiName = extras == null ? null : extras.getString("poiName");
        return poiName == null ? "" : poiName;
    }

    /** A one-line description of the fix, for logs. */
    public String toStr() {
        return "latitude=" + getLatitude() + "#longitude=" + getLongitude() + "#provider=" + getProvider()
                + "#accuracy=" + getAccuracy() + "#time=" + getTime() + "#poiName=" + getPoiName();
    }
}
