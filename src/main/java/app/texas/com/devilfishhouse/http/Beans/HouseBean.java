/*
 * Serializable record of one estate: names, prices, areas and other descriptive strings, an int id
 * and state, double coordinates and several groups of video fields. Only id, name, state, pic,
 * picName, videoPic, videoName, videoLookNum and videoType have setters, so those are the only
 * values callers can change after the object is filled. All fields are String, int or double, so
 * the whole object serializes without extra work.
 */
package app.texas.com.devilfishhouse.http.Beans;

import java.io.Serializable;

public class HouseBean implements Serializable {
    /**
     * id and state are ints and read as 0 when unset.
     */
    private int id;
    private String name;
    private String title;
    private int state;
    private String pic;
    private String picName;
    private String address;
    /**
     * price, area, lookNum and the other amounts are strings, so arithmetic or sorting needs
     * parsing first.
     */
    private String price;
    /**
     * AREA and area are two separate fields, since Java names are case-sensitive; each has its own
     * getter, getAREA and getArea, and they can hold different values.
     */
    private String AREA;
    private String area;
    private String label;
    private String forwardNum;
    private String lookNum;
    private String phone;
    private String des;
    private String reach;
    private String complement;
    private String openTime;
    private String propertyRightsYear;
    private String volumeRate;
    private String houseType;
    private String jiaofangTime;
    private String shuidian;
    private String gongnuan;
    private String wuyefei;
    private String shaugnqi;
    private String kaifashang;
    private String greenRate;
    private String floorArea;
    private String vipReward;
    private String proxyFee;
    /**
     * Coordinates are doubles and read as 0.0 when unset, which is also a valid position, so 0.0
     * cannot mark a missing location.
     */
    private double latitude;
    private double longitude;
    /**
     * Video data comes in groups that share a prefix: video with videoPic, videoName and
     * videoLookNum; videoInfo with videoInfoPic and videoInfoLookNum; videoIntroduction with
     * videoIntroductionPic; videoType with videoTypeLookNum; and videoStudy and mainVideoName on
     * their own.
     */
    private String video;
    private String videoPic;
    private String videoName;
    private String videoLookNum;
    private String videoInfo;
    private String videoInfoPic;
    private String videoInfoLookNum;
    private String videoIntroduction;
    private String videoIntroductionPic;
    private String videoType;
    private String videoTypeLookNum;
    private String videoStudy;
    private String mainVideoName;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public void setName(String name) { this.name = name; }
    public String getName() { return name; }
    public String getTitle() { return title; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
    public String getPic() { return pic; }
    public void setPic(String pic) { this.pic = pic; }
    public String getPicName() { return picName; }
    public void setPicName(String picName) { this.picName = picName; }
    public String getAddress() { return address; }
    public String getPrice() { return price; }
    public String getAREA() { return AREA; }
    public String getArea() { return area; }
    public String getLabel() { return label; }
    public String getForwardNum() { return forwardNum; }
    public String getLookNum() { return lookNum; }
    public String getPhone() { return phone; }
    public String getDes() { return des; }
    public String getReach() { return reach; }
    public String getComplement() { return complement; }
    public String getOpenTime() { return openTime; }
    public String getPropertyRightsYear() { return propertyRightsYear; }
    public String getVolumeRate() { return volumeRate; }
    public String getHouseType() { return houseType; }
    public String getJiaofangTime() { return jiaofangTime; }
    public String getShuidian() { return shuidian; }
    public String getGongnuan() { return gongnuan; }
    public String getWuyefei() { return wuyefei; }
    public String getShaugnqi() { return shaugnqi; }
    public String getKaifashang() { return kaifashang; }
    public String getGreenRate() { return greenRate; }
    public String getFloorArea() { return floorArea; }
    public String getVipReward() { return vipReward; }
    public String getProxyFee() { return proxyFee; }
    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public String getVideo() { return video; }
    public String getVideoPic() { return videoPic; }
    public void setVideoPic(String videoPic) { this.videoPic = videoPic; }
    public String getVideoName() { return videoName; }
    public void setVideoName(String videoName) { this.videoName = videoName; }
    public String getVideoLookNum() { return videoLookNum; }
    public void setVideoLookNum(String videoLookNum) { this.videoLookNum = videoLookNum; }
    public String getVideoInfo() { return videoInfo; }
    public String getVideoInfoPic() { return videoInfoPic; }
    public String getVideoInfoLookNum() { return videoInfoLookNum; }
    public String getVideoIntroduction() { return videoIntroduction; }
    public String getVideoIntroductionPic() { return videoIntroductionPic; }
    public String getVideoType() { return videoType; }
    public void setVideoType(String videoType) { this.videoType = videoType; }
    public String getVideoTypeLookNum() { return videoTypeLookNum; }
    public String getVideoStudy() { return videoStudy; }
    public String getMainVideoName() { return mainVideoName; }
}
