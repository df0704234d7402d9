/*
 * Holds one list row: id, level, a media list, two titles, updateTime, readTimes and
 * isDeptBackGro, all text apart from the media list.
 */
package app.texas.com.devilfishhouse.view.fragment.dynamic.bean;

import java.util.List;

public class HouseDynamicListBean {
    private String id;
    private String level;
    private List<MediaBean> medias;
    private String mainTitle;
    private String subTitle;
    private String updateTime;
    /**
     * readTimes is text, so counts need parsing before arithmetic.
     */
    private String readTimes;
    /**
     * isDeptBackGro is the only settable field, and as a String its values are compared as text.
     */
    private String isDeptBackGro;

    public String getId() { return id; }
    public String getLevel() { return level; }
    public List<MediaBean> getMedias() { return medias; }
    public String getMainTitle() { return mainTitle; }
    public String getSubTitle() { return subTitle; }
    public String getUpdateTime() { return updateTime; }
    public String getReadTimes() { return readTimes; }
    public String getIsDeptBackGro() { return isDeptBackGro; }
    public void setIsDeptBackGro(String isDeptBackGro) { this.isDeptBackGro = isDeptBackGro; }
}
