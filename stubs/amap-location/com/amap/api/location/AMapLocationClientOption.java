package com.amap.api.location;

/** Stand-in for AMap's location settings; the stand-in client always takes one fix. */
public class AMapLocationClientOption {

    /** Why the location is wanted. */
    public enum AMapLocationPurpose {
        SignIn
    }

    /** Which sources give the position. */
    public enum AMapLocationMode {
        Hight_Accuracy
    }

    public AMapLocationClientOption setLocationPurpose(AMapLocationPurpose purpose) {
        return this;
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        return this;
    }
}
