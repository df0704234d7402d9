/*
 * Common response envelope with a code, a msg and remainRefreshNum; ResponseHandler toasts msg
 * when code is not 0 and showMsg is set.
 */
package app.texas.com.devilfishhouse.http.Beans.base;

public class BaseBean {
    private int code;
    private String msg;
    private int remainRefreshNum;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public int getRemainRefreshNum() { return remainRefreshNum; }
}
