// Stand-in for the Baidu search SDK class SuggestionResult (written from the app's calls): the suggestions for one keyword.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class SuggestionResult {
    private final List<SuggestionInfo> suggestions;

    SuggestionResult(List<SuggestionInfo> suggestions) {
        this.suggestions = suggestions;
    }

    public List<SuggestionInfo> getAllSuggestions() {
        return suggestions;
    }

    public static class SuggestionInfo {
        public String key;
        public String district;
        public String address;
        public String uid;
        public String tag;
        public LatLng pt;
    }
}
