/*
 * Extends BaseBean with a list of VipFeeItemBean entries, a des string and an open-discount flag,
 * each stored as given.
 */
package app.texas.com.devilfishhouse.http.Beans;

import app.texas.com.devilfishhouse.http.Beans.base.BaseBean;

import java.util.List;

public class VipFeeBean extends BaseBean {

    private List<VipFeeItemBean> data;
    private String des;
    /**
     * Defaults to false until setOpenDiscount is called; the setter name drops the is prefix.
     */
    private boolean isOpenDiscount;

    public List<VipFeeItemBean> getData() {
        return data;
    }

    public void setData(List<VipFeeItemBean> data) {
        this.data = data;
    }

    public boolean isOpenDiscount() {
        return isOpenDiscount;
    }

    public void setOpenDiscount(boolean openDiscount) {
        isOpenDiscount = openDiscount;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }


}
