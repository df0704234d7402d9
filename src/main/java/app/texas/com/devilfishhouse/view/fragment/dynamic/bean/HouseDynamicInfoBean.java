/*
 * Read-only holder of a media list, mainTitle, subTitle, updateTime, feeDes, news and an estate id
 * and name.
 */
package app.texas.com.devilfishhouse.view.fragment.dynamic.bean;

import java.util.List;

public class HouseDynamicInfoBean {
    private List<MediaBean> medias;
    private String mainTitle;
    private String subTitle;
    private String updateTime;
    private String feeDes;
    private String news;
    /**
     * estateId is a primitive int, so an absent value reads as 0, while the String fields stay
     * null.
     */
    private int estateId;
    private String estateName;

    public List<MediaBean> getMedias() { return medias; }
    public String getMainTitle() { return mainTitle; }
    public String getSubTitle() { return subTitle; }
    public String getUpdateTime() { return updateTime; }
    public String getFeeDes() { return feeDes; }
    public String getNews() { return news; }
    public int getEstateId() { return estateId; }
    public String getEstateName() { return estateName; }
}
