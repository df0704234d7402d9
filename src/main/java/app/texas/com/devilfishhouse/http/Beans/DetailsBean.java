/*
 * Wraps an InfoBean with content, title and pic strings; getInfo returns null when no info was
 * set, so callers check it first.
 */
package app.texas.com.devilfishhouse.http.Beans;

public class DetailsBean {
    private InfoBean info;

    public InfoBean getInfo() { return info; }

    public static class InfoBean {
        private String content;
        private String title;
        private String pic;

        public String getContent() { return content; }
        public String getTitle() { return title; }
        public String getPic() { return pic; }
    }
}
