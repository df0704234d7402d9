/*
 * Serializable record with id, title, pic, createTime and content strings; being Serializable lets
 * it travel in an Intent extra or Bundle.
 */
package app.texas.com.devilfishhouse.http.Beans;

import java.io.Serializable;

public class HotLineBean implements Serializable {
    private String id;
    private String title;
    private String pic;
    private String createTime;
    private String content;

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getPic() { return pic; }
    public String getCreateTime() { return createTime; }
    public String getContent() { return content; }
}
