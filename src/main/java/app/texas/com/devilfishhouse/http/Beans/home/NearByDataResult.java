/*
 * Extends BaseBean with one list of NearByBean entries, null until setData stores the caller's
 * list reference.
 */
package app.texas.com.devilfishhouse.http.Beans.home;

import app.texas.com.devilfishhouse.http.Beans.base.BaseBean;

import java.util.List;

public class NearByDataResult extends BaseBean {

    private List<NearByBean> data;

    public List<NearByBean> getData() {
        return data;
    }

    public void setData(List<NearByBean> data) {
        this.data = data;
    }

}
