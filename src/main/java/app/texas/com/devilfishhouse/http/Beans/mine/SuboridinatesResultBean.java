/*
 * Extends BaseBean with two lists of SubordinatesBean, classifyNumAndCommissionList and dataList,
 * and a superiorMobile string.
 */
package app.texas.com.devilfishhouse.http.Beans.mine;

import app.texas.com.devilfishhouse.http.Beans.base.BaseBean;

import java.util.List;

public class SuboridinatesResultBean extends BaseBean {

    private List<SubordinatesBean> classifyNumAndCommissionList;
    /**
     * Has the same element type as the list above, but the two are independent, so setting one
     * leaves the other null or unchanged.
     */
    private List<SubordinatesBean> dataList;
    /**
     * Plain string, null until setSuperiorMobile is called.
     */
    private String superiorMobile;

    public List<SubordinatesBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<SubordinatesBean> dataList) {
        this.dataList = dataList;
    }

    public List<SubordinatesBean> getClassifyNumAndCommissionList() {
        return classifyNumAndCommissionList;
    }

    public void setClassifyNumAndCommissionList(List<SubordinatesBean> classifyNumAndCommissionList) {
        this.classifyNumAndCommissionList = classifyNumAndCommissionList;
    }

    public String getSuperiorMobile() {
        return superiorMobile;
    }

    public void setSuperiorMobile(String superiorMobile) {
        this.superiorMobile = superiorMobile;
    }



}
