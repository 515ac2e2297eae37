package com.amap.api.location;

import android.location.Location;

/** Stand-in for AMap's location result: a position, or an error code other than 0 and its reason. */
public class AMapLocation extends Location {

    private final int errorCode;

    AMapLocation(Location fix) {
        super(fix == null ? "lbs" : fix.getProvider());
        if (fix != null) {
            set(fix);
        }
        errorCode = fix == null ? 1 : 0;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorCode == 0 ? "success" : "定位失败：没有可用的位置信息或定位权限";
    }
}
