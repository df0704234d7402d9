/*
 * Holds one record's values for two parallel file groups, base and project, each with a name,
 * extension, time text, numeric timestamp, view and download links and a download count, plus id,
 * estateId, houseArea, text and currPort. Values go in and out only through paired getters and
 * setters, with no checks or conversion beyond Java boxing. Several fields declared as primitive
 * int are exposed as Integer, so null behaves differently for them than for the fields declared as
 * Integer.
 */
package app.texas.com.devilfishhouse.http.Beans;

public class FriendBean {

    private String id;
    /**
     * Boxed, so it reads null until set, unlike the int timestamp fields.
     */
    private Integer estateId;
    private String houseArea;
    private String text;
    private String baseFileName;
    private String baseFileExt;
    private String baseFileTime;
    /**
     * Primitive int defaults to 0, so an unset timestamp cannot be told apart from a real zero.
     */
    private int baseFileTimeStamp;
    private String baseViewUrl;
    private String baseDownloadUrl;
    /**
     * Primitive like the timestamps, while projectDownloadTimes below is Integer, so the two
     * counts differ in how they handle null.
     */
    private int baseDownloadTimes;
    private String projectFileName;
    private String projectFileExt;
    private String projectFileTime;
    private int projectFileTimeStamp;
    private String projectViewUrl;
    private String projectDownloadUrl;
    private Integer projectDownloadTimes;
    private String currPort;
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getEstateId() {
        return estateId;
    }

    public void setEstateId(Integer estateId) {
        this.estateId = estateId;
    }

    public String getHouseArea() {
        return houseArea;
    }

    public void setHouseArea(String houseArea) {
        this.houseArea = houseArea;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getBaseFileName() {
        return baseFileName;
    }

    public void setBaseFileName(String baseFileName) {
        this.baseFileName = baseFileName;
    }

    public String getBaseFileExt() {
        return baseFileExt;
    }

    public void setBaseFileExt(String baseFileExt) {
        this.baseFileExt = baseFileExt;
    }

    public String getBaseFileTime() {
        return baseFileTime;
    }

    public void setBaseFileTime(String baseFileTime) {
        this.baseFileTime = baseFileTime;
    }

    /**
     * Autoboxes the int field, so this never returns null; an unset value comes back as 0.
     */
    public Integer getBaseFileTimeStamp() {
        return baseFileTimeStamp;
    }

    /**
     * Unboxes into an int field: passing null throws NullPointerException instead of clearing the
     * value.
     */
    public void setBaseFileTimeStamp(Integer baseFileTimeStamp) {
        this.baseFileTimeStamp = baseFileTimeStamp;
    }

    public String getBaseViewUrl() {
        return baseViewUrl;
    }

    public void setBaseViewUrl(String baseViewUrl) {
        this.baseViewUrl = baseViewUrl;
    }

    public String getBaseDownloadUrl() {
        return baseDownloadUrl;
    }

    public void setBaseDownloadUrl(String baseDownloadUrl) {
        this.baseDownloadUrl = baseDownloadUrl;
    }

    public Integer getBaseDownloadTimes() {
        return baseDownloadTimes;
    }

    /**
     * Unboxes the same way as setBaseFileTimeStamp, so null throws NullPointerException.
     */
    public void setBaseDownloadTimes(Integer baseDownloadTimes) {
        this.baseDownloadTimes = baseDownloadTimes;
    }

    public String getProjectFileName() {
        return projectFileName;
    }

    public void setProjectFileName(String projectFileName) {
        this.projectFileName = projectFileName;
    }

    public String getProjectFileExt() {
        return projectFileExt;
    }

    public void setProjectFileExt(String projectFileExt) {
        this.projectFileExt = projectFileExt;
    }

    public String getProjectFileTime() {
        return projectFileTime;
    }

    public void setProjectFileTime(String projectFileTime) {
        this.projectFileTime = projectFileTime;
    }

    public Integer getProjectFileTimeStamp() {
        return projectFileTimeStamp;
    }

    /**
     * Unboxes like the base setter, so null throws; getProjectFileTimeStamp above likewise returns
     * 0, not null, when unset.
     */
    public void setProjectFileTimeStamp(Integer projectFileTimeStamp) {
        this.projectFileTimeStamp = projectFileTimeStamp;
    }

    public String getProjectViewUrl() {
        return projectViewUrl;
    }

    public void setProjectViewUrl(String projectViewUrl) {
        this.projectViewUrl = projectViewUrl;
    }

    public String getProjectDownloadUrl() {
        return projectDownloadUrl;
    }

    public void setProjectDownloadUrl(String projectDownloadUrl) {
        this.projectDownloadUrl = projectDownloadUrl;
    }

    public Integer getProjectDownloadTimes() {
        return projectDownloadTimes;
    }

    /**
     * Stores the Integer as given, so null is accepted and getProjectDownloadTimes then returns
     * null.
     */
    public void setProjectDownloadTimes(Integer projectDownloadTimes) {
        this.projectDownloadTimes = projectDownloadTimes;
    }

    public String getCurrPort() {
        return currPort;
    }

    public void setCurrPort(String currPort) {
        this.currPort = currPort;
    }
}
