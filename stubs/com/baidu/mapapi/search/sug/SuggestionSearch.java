// Stand-in for the Baidu search SDK class SuggestionSearch (written from the app's calls): it cannot reach a search server, so it answers
// a keyword, on the main thread, with one suggestion: the keyword itself at the current location of the location stand-in, in the
// requested city.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;

import java.util.Collections;

public class SuggestionSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        BDLocation here = LocationClient.locate();
        SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
        info.key = option.keyword;
        info.district = "";
        info.address = option.city + option.keyword;
        info.pt = new LatLng(here.getLatitude(), here.getLongitude());
        final SuggestionResult result = new SuggestionResult(Collections.singletonList(info));
        handler.post(() -> {
            if (listener != null) {
                listener.onGetSuggestionResult(result);
            }
        });
        return true;
    }
}
