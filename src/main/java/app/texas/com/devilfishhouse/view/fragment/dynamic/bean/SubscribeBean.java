/*
 * A BaseBean response that adds one status string, with no setter.
 */
package app.texas.com.devilfishhouse.view.fragment.dynamic.bean;

import app.texas.com.devilfishhouse.http.Beans.base.BaseBean;

public class SubscribeBean extends BaseBean {
    private String status;

    public String getStatus() { return status; }
}
