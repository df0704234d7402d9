/*
 * Holds one resultCode string, kept as text rather than a number.
 */
package app.texas.com.devilfishhouse.http.Beans.mine;

public class NormalBean {
    private String resultCode;

    public String getResultCode() { return resultCode; }
}
