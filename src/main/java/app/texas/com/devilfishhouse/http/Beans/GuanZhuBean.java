/*
 * Holds a single msg string, null when unset.
 */
package app.texas.com.devilfishhouse.http.Beans;

public class GuanZhuBean {
    private String msg;

    public String getMsg() { return msg; }
}
