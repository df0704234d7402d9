/*
 * Serializable item with an int type and strings for pic, title, explain, square, video and video
 * details. title, explain and square have no setters, while type, pic, video, mainVideoName,
 * videoIntroductionPic and videoTypeLookNum can be replaced after the object is filled.
 */
package app.texas.com.devilfishhouse.http.Beans;

import java.io.Serializable;

public class MainTypeHouse implements Serializable {
    /**
     * type is an int and reads as 0 when unset.
     */
    private int type;
    private String pic;
    private String title;
    private String explain;
    private String square;
    /**
     * video goes with mainVideoName, videoIntroductionPic and videoTypeLookNum, the same field
     * names HouseBean uses.
     */
    private String video;
    private String mainVideoName;
    private String videoIntroductionPic;
    private String videoTypeLookNum;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getPic() { return pic; }
    public void setPic(String pic) { this.pic = pic; }
    public String getTitle() { return title; }
    public String getExplain() { return explain; }
    public String getSquare() { return square; }
    public String getVideo() { return video; }
    public void setVideo(String video) { this.video = video; }
    public String getMainVideoName() { return mainVideoName; }
    public void setMainVideoName(String mainVideoName) { this.mainVideoName = mainVideoName; }
    public String getVideoIntroductionPic() { return videoIntroductionPic; }
    public void setVideoIntroductionPic(String videoIntroductionPic) { this.videoIntroductionPic = videoIntroductionPic; }
    public String getVideoTypeLookNum() { return videoTypeLookNum; }
    public void setVideoTypeLookNum(String videoTypeLookNum) { this.videoTypeLookNum = videoTypeLookNum; }
}
