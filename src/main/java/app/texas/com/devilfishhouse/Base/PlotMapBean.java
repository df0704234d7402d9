/*
 * Holds a list of map points, each with an id, a xiaoqu, double coordinates, and sale_num and
 * rent_num kept as strings.
 */
package app.texas.com.devilfishhouse.Base;

import app.texas.com.devilfishhouse.http.Beans.base.BaseBean;
import java.util.List;

public class PlotMapBean extends BaseBean {
    private List<DataEntity> data;

    /**
     * Returns null when data was never set, so callers check it before iterating.
     */
    public List<DataEntity> getData() { return data; }

    public static class DataEntity {
        private String id;
        private String xiaoqu;
        private double latitude;
        private double longitude;
        private String sale_num;
        private String rent_num;

        public String getId() { return id; }
        public String getXiaoqu() { return xiaoqu; }
        public double getLatitude() { return latitude; }
        public double getLongitude() { return longitude; }
        public String getSale_num() { return sale_num; }
        public String getRent_num() { return rent_num; }
    }
}
