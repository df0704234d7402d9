/*
 * Extends the envelope with a token and a single payload of type T, both settable.
 */
package app.texas.com.devilfishhouse.http.Beans.base;

public class BaseDataBean<T> extends BaseBean {
    private String token;
    private T data;

    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public T getData() { return data; }
    public void setData(T data) { this.data = data; }
}
