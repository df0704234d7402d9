/*
 * Response bean that adds a single houseInfo entry, typed as SaleListBean.SaleEntity, to whatever
 * fields it inherits from BaseBean.
 */
package app.texas.com.devilfishhouse.view.fragment.plot;

import app.texas.com.devilfishhouse.http.Beans.base.BaseBean;
import app.texas.com.devilfishhouse.view.fragment.plot.list_detail.SaleListBean;

public class SaleBean extends BaseBean {

    private SaleListBean.SaleEntity houseInfo;

    public SaleListBean.SaleEntity getHouseInfo() {
        return houseInfo;
    }

    public void setHouseInfo(SaleListBean.SaleEntity houseInfo) {
        this.houseInfo = houseInfo;
    }
}
