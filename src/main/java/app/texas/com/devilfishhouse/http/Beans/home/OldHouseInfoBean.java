/*
 * Extends BaseBean with one SecondHandHouseBean, null until setSecondHandHouse stores it; the
 * getter returns that same object.
 */
package app.texas.com.devilfishhouse.http.Beans.home;

import app.texas.com.devilfishhouse.http.Beans.base.BaseBean;

public class OldHouseInfoBean extends BaseBean {

    private SecondHandHouseBean secondHandHouse;

    public SecondHandHouseBean getSecondHandHouse() {
        return secondHandHouse;
    }

    public void setSecondHandHouse(SecondHandHouseBean secondHandHouse) {
        this.secondHandHouse = secondHandHouse;
    }

}
