// Stand-in for the Baidu map SDK class OverlayOptions (written from the app's calls): describes an overlay to add to a map.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Overlay newOverlay();
}
