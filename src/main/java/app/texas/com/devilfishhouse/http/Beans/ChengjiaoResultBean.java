/*
 * Holds a volume string and a list of ChengjiaoBean; either is null when unset.
 */
package app.texas.com.devilfishhouse.http.Beans;

import java.util.List;

public class ChengjiaoResultBean {
    private String volume;
    private List<ChengjiaoBean> list;

    public String getVolume() { return volume; }
    public List<ChengjiaoBean> getList() { return list; }
}
