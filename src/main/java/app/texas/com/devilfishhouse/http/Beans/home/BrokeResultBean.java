/*
 * Extends BaseBean with one list of BrokeBean entries; the getter returns the same list reference
 * the setter stored.
 */
package app.texas.com.devilfishhouse.http.Beans.home;

import app.texas.com.devilfishhouse.http.Beans.base.BaseBean;

import java.util.List;

public class BrokeResultBean extends BaseBean {

    private List<BrokeBean> data;

    public List<BrokeBean> getData() {
        return data;
    }

    public void setData(List<BrokeBean> data) {
        this.data = data;
    }


}
