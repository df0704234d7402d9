// Stand-in for the Baidu map SDK class MapPoi (written from the app's calls): the app only receives it; this map shows no POIs to tap.
package com.baidu.mapapi.map;

public final class MapPoi {
}
