// Stand-in for the Baidu search SDK class GeoCodeResult (written from the app's calls): the app only receives it; nothing here geocodes
// forward.
package com.baidu.mapapi.search.geocode;

public class GeoCodeResult {
}
