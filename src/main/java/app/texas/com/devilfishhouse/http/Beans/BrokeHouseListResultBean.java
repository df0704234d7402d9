/*
 * Extends BaseBean with one list of HouseBean entries; the setter keeps the caller's list
 * reference as is.
 */
package app.texas.com.devilfishhouse.http.Beans;

import app.texas.com.devilfishhouse.http.Beans.base.BaseBean;

import java.util.List;

public class BrokeHouseListResultBean extends BaseBean {

    /**
     * Null until setData is called.
     */
    private List<HouseBean> data;

    public List<HouseBean> getData() {
        return data;
    }

    public void setData(List<HouseBean> data) {
        this.data = data;
    }



}
