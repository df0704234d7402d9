/*
 * Read-only holder for one username; the class itself offers no way to set it.
 */
package app.texas.com.devilfishhouse.http.Beans;

public class PromotersBean {
    private String username;

    public String getUsername() { return username; }
}
