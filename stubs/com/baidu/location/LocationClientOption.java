// Stands in for the Baidu location SDK (not served by any registry): the options the app sets. Only the fix
// interval (scanSpan) is used by the stand-in's LocationClient; the others are kept as set.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    private LocationMode locationMode = LocationMode.Hight_Accuracy;
    private int scanSpan;

    public LocationMode getLocationMode() { return locationMode; }
    public void setLocationMode(LocationMode mode) { locationMode = mode; }
    public int getScanSpan() { return scanSpan; }
    public void setScanSpan(int millis) { scanSpan = millis; }
    public void setCoorType(String type) {}
    public void setOpenGps(boolean open) {}
    public void setLocationNotify(boolean notify) {}
    public void setIsNeedAltitude(boolean need) {}
    public void setIgnoreKillProcess(boolean ignore) {}
    public void setWifiCacheTimeOut(int millis) {}
    public void SetIgnoreCacheException(boolean ignore) {}
    public void setEnableSimulateGps(boolean enable) {}
    public void setIsNeedAddress(boolean need) {}
    public void setNeedNewVersionRgc(boolean need) {}
}
