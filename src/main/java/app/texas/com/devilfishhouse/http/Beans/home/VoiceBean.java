/*
 * Holds one audio item's values: ids, logo, name, a type code with its text description,
 * extension, a time string, an audioTimes number and a URL. Every field passes through a plain
 * getter and setter with no validation.
 */
package app.texas.com.devilfishhouse.http.Beans.home;

public class VoiceBean {

    private String audioLogo;
    private String audioName;
    private String id;
    /**
     * estateId, audioType and audioTimes are Integer, so they read null until set, and unboxing
     * them without a check throws NullPointerException.
     */
    private Integer estateId;
    private Integer audioType;
    /**
     * Kept separate from audioType, so setting one does not update the other.
     */
    private String audioTypeDes;
    private String ext;
    /**
     * audioTime is text while audioTimes below is a boxed number; they are separate fields and
     * nothing keeps them consistent.
     */
    private String audioTime;
    private Integer audioTimes;
    private String audioUrl;

    public String getAudioLogo() {
        return audioLogo;
    }

    public void setAudioLogo(String audioLogo) {
        this.audioLogo = audioLogo;
    }

    public String getAudioName() {
        return audioName;
    }

    public void setAudioName(String audioName) {
        this.audioName = audioName;
    }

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

    public Integer getAudioType() {
        return audioType;
    }

    public void setAudioType(Integer audioType) {
        this.audioType = audioType;
    }

    public String getAudioTypeDes() {
        return audioTypeDes;
    }

    public void setAudioTypeDes(String audioTypeDes) {
        this.audioTypeDes = audioTypeDes;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getAudioTime() {
        return audioTime;
    }

    public void setAudioTime(String audioTime) {
        this.audioTime = audioTime;
    }

    public Integer getAudioTimes() {
        return audioTimes;
    }

    public void setAudioTimes(Integer audioTimes) {
        this.audioTimes = audioTimes;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }
}
