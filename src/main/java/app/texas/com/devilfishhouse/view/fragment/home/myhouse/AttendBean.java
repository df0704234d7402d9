/*
 * Holder for one loaded follow list: only the field for the current tab is set, houseBeanList for
 * liked houses and saleEntityList for myAttention results.
 */
package app.texas.com.devilfishhouse.view.fragment.home.myhouse;

import app.texas.com.devilfishhouse.http.Beans.HouseBean;
import app.texas.com.devilfishhouse.view.fragment.plot.list_detail.SaleListBean;

import java.util.List;

public class AttendBean {

    public List<HouseBean> houseBeanList;// 用于get/mylikehouselist
    public List<SaleListBean.SaleEntity> saleEntityList;// 用于新房现房 myAttention
}
