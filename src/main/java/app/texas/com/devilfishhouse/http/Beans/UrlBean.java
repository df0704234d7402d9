/*
 * Wraps one url string that is set in the constructor and only read afterwards.
 */
package app.texas.com.devilfishhouse.http.Beans;

public class UrlBean {
    private String url;

    public UrlBean(String url) {
        this.url = url;
    }

    public String getUrl() { return url; }
}
