/*
 * Detail response for one estate: estate is a HouseBean, and the lists hold Company entries,
 * commentListEntity comments, MainTypeHouse items in emuList and protListEntity items; each of
 * them is null when absent.
 */
package app.texas.com.devilfishhouse.http.Beans;

import app.texas.com.devilfishhouse.http.Beans.base.BaseBean;
import java.io.Serializable;
import java.util.List;

public class HouseInfoBean extends BaseBean {
    private HouseBean estate;
    private List<Company> company;
    private List<commentListEntity> commentList;
    private List<MainTypeHouse> emuList;
    private List<protListEntity> protList;

    public HouseBean getEstate() { return estate; }
    public List<Company> getCompany() { return company; }
    public List<commentListEntity> getCommentList() { return commentList; }
    public List<MainTypeHouse> getEmuList() { return emuList; }
    public List<protListEntity> getProtList() { return protList; }

    /**
     * Not Serializable, unlike protListEntity, so a comment cannot be put into an Intent extra on
     * its own.
     */
    public static class commentListEntity {
        private String id;
        private String avatar;
        private String content;
        private String video;
        private String ifPoint;

        public String getId() { return id; }
        public String getAvatar() { return avatar; }
        public String getContent() { return content; }
        public String getVideo() { return video; }
        public String getIfPoint() { return ifPoint; }
        /**
         * ifPoint is the only comment field with a setter, so a caller can change it locally
         * without reloading.
         */
        public void setIfPoint(String ifPoint) { this.ifPoint = ifPoint; }
    }

    /**
     * Serializable, so entries can be passed on their own.
     */
    public static class protListEntity implements Serializable {
        private String pic;
        private String video;
        private String square;

        public String getPic() { return pic; }
        public String getVideo() { return video; }
        public String getSquare() { return square; }
    }
}
