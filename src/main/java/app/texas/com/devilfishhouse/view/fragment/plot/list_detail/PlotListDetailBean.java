/*
 * Wraps a response whose xiaoquInfo carries one community's details, reusing the community list's
 * DataListBean so both screens read the same fields.
 */
package app.texas.com.devilfishhouse.view.fragment.plot.list_detail;

import app.texas.com.devilfishhouse.http.Beans.base.BaseBean;
import app.texas.com.devilfishhouse.view.fragment.plot.list.PlotHouseListBean;

public class PlotListDetailBean extends BaseBean {

    private PlotHouseListBean.DataListBean xiaoquInfo;

    public PlotHouseListBean.DataListBean getXiaoquInfo() {
        return xiaoquInfo;
    }

    public void setXiaoquInfo(PlotHouseListBean.DataListBean xiaoquInfo) {
        this.xiaoquInfo = xiaoquInfo;
    }

}
