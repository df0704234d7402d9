// Stand-in for the Baidu location SDK class LocationClientOption (written from the app's calls): the settings a LocationClient fixes with.
package com.baidu.location;

/**
 * LocationClient here reads only scanSpan, isNeedAddress and isNeedLocationDescribe from these
 * settings; every other one is only stored.
 */
public class LocationClientOption {
    LocationMode locationMode = LocationMode.Hight_Accuracy;
    String coorType = "gcj02";
    int scanSpan;
    boolean isNeedAddress;
    boolean openGps;
    boolean locationNotify;
    boolean isNeedLocationDescribe;
    boolean isNeedLocationPoiList;
    boolean ignoreKillProcess = true;
    boolean ignoreCacheException;
    boolean enableSimulateGps;

    public enum LocationMode { Hight_Accuracy }

    public void setLocationMode(LocationMode mode) { locationMode = mode; }

    public void setCoorType(String coorType) { this.coorType = coorType; }

    public void setScanSpan(int span) { scanSpan = span; }

    public void setIsNeedAddress(boolean need) { isNeedAddress = need; }

    public void setOpenGps(boolean open) { openGps = open; }

    public void setLocationNotify(boolean notify) { locationNotify = notify; }

    public void setIsNeedLocationDescribe(boolean need) { isNeedLocationDescribe = need; }

    public void setIsNeedLocationPoiList(boolean need) { isNeedLocationPoiList = need; }

    public void setIgnoreKillProcess(boolean ignore) { ignoreKillProcess = ignore; }

    public void SetIgnoreCacheException(boolean ignore) { ignoreCacheException = ignore; }

    public void setEnableSimulateGps(boolean enable) { enableSimulateGps = enable; }
}
