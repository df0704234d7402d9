// Stand-in for the Baidu map SDK class MapStatusUpdate (written from the app's calls): the status a map is to change to.
package com.baidu.mapapi.map;

public final class MapStatusUpdate {
    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
