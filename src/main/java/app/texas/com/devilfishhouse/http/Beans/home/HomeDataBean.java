/*
 * Holds the bannerList of BannerBean items; the list is null when not populated.
 */
package app.texas.com.devilfishhouse.http.Beans.home;

import app.texas.com.devilfishhouse.http.Beans.BannerBean;
import java.util.List;

public class HomeDataBean {
    private List<BannerBean> bannerList;

    public List<BannerBean> getBannerList() { return bannerList; }
}
