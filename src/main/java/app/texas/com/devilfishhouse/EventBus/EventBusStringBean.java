/*
 * Event payload whose type is fixed at construction; tag, message, coordinates, id and
 * oldHousename are optional and are set one by one afterwards.
 */
package app.texas.com.devilfishhouse.EventBus;

/**
 * EventBus 字符串事件，type 区分事件来源
 */
public class EventBusStringBean {
    private String type;
    private String tag;
    private String message;
    /**
     * Unset coordinates and id read back as 0 and unset strings as null, so a receiver cannot tell
     * an unset value from a real zero.
     */
    private double lat;
    private double lng;
    private int id;
    private String oldHousename;

    /**
     * The only constructor; type has no setter.
     */
    public EventBusStringBean(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOldHousename() {
        return oldHousename;
    }

    public void setOldHousename(String oldHousename) {
        this.oldHousename = oldHousename;
    }
}
