/*
 * Holds one media record attached to a news item as plain string fields with getters and setters,
 * without logic or checks. It implements Serializable so instances can travel inside serialized
 * objects. In the list adapter, the first MediaBean of an item supplies mediaPath, which is
 * appended to AppConfig.HOST to load the cover image.
 */
package app.texas.com.devilfishhouse.view.fragment.dynamic.bean;

import java.io.Serializable;

public class MediaBean implements Serializable {

    private String estateNewsId;
    private String mediaType;
    private String leaderType;
    private String ext;
    private String oriName;
    private String mediaCode;
    /**
     * The adapter prefixes this value with AppConfig.HOST, so it is read as the part of the
     * address that follows the host.
     */
    private String mediaPath;

    public String getEstateNewsId() {
        return estateNewsId;
    }

    public void setEstateNewsId(String estateNewsId) {
        this.estateNewsId = estateNewsId;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getLeaderType() {
        return leaderType;
    }

    public void setLeaderType(String leaderType) {
        this.leaderType = leaderType;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getOriName() {
        return oriName;
    }

    public void setOriName(String oriName) {
        this.oriName = oriName;
    }

    public String getMediaCode() {
        return mediaCode;
    }

    public void setMediaCode(String mediaCode) {
        this.mediaCode = mediaCode;
    }

    public String getMediaPath() {
        return mediaPath;
    }

    public void setMediaPath(String mediaPath) {
        this.mediaPath = mediaPath;
    }
}
