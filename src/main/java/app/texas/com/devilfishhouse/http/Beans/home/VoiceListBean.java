/*
 * Holds one data list of VoiceBean items, null when unset.
 */
package app.texas.com.devilfishhouse.http.Beans.home;

import java.util.List;

public class VoiceListBean {
    private List<VoiceBean> data;

    public List<VoiceBean> getData() { return data; }
}
