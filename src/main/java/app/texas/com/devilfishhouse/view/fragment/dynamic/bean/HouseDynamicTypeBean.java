/*
 * A BaseBean response carrying four option lists, area, price, type and time, all using the same
 * Item shape.
 */
package app.texas.com.devilfishhouse.view.fragment.dynamic.bean;

import app.texas.com.devilfishhouse.http.Beans.base.BaseBean;
import java.util.List;

public class HouseDynamicTypeBean extends BaseBean {
    private List<Item> area;
    private List<Item> price;
    private List<Item> type;
    private List<Item> time;

    public List<Item> getArea() { return area; }
    public List<Item> getPrice() { return price; }
    public List<Item> getType() { return type; }
    public List<Item> getTime() { return time; }

    /**
     * Item serves every list: id and des are settable, while areaId and areaName are read-only and
     * stay null unless filled; HouseDynamicTypeAdapter shows des.
     */
    public static class Item {
        private String id;
        private String des;
        private String areaId;
        private String areaName;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getDes() { return des; }
        public void setDes(String des) { this.des = des; }
        public String getAreaId() { return areaId; }
        public String getAreaName() { return areaName; }
    }
}
