/*
 * Response that adds one pic string to BaseBean's code and msg fields.
 */
package app.texas.com.devilfishhouse.http.Beans;

import app.texas.com.devilfishhouse.http.Beans.base.BaseBean;

public class WuYeLunBoBean extends BaseBean {
    private String pic;

    public String getPic() { return pic; }
}
