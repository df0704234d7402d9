/*
 * Holds a list of map areas, each with a name, a latitude, a longitude and a xiaoquNum string.
 */
package app.texas.com.devilfishhouse.Base;

import app.texas.com.devilfishhouse.http.Beans.base.BaseBean;
import java.util.List;

public class AreaMapBean extends BaseBean {
    private List<DataEntity> data;

    public List<DataEntity> getData() { return data; }

    public static class DataEntity {
        private String name;
        private double latitude;
        private double longitude;
        private String xiaoquNum;

        public String getName() { return name; }
        public double getLatitude() { return latitude; }
        public double getLongitude() { return longitude; }
        public String getXiaoquNum() { return xiaoquNum; }
    }
}
