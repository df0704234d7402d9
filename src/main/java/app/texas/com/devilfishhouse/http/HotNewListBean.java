/*
 * Response holding a dataList of entries, each with a title, pic, createTime text and content
 * string; the outer list is null when unset.
 */
package app.texas.com.devilfishhouse.http;

import java.util.List;

public class HotNewListBean {
    private List<DataListDao> dataList;

    public List<DataListDao> getDataList() { return dataList; }

    public static class DataListDao {
        private String title;
        private String pic;
        private String createTime;
        private String content;

        public String getTitle() { return title; }
        public String getPic() { return pic; }
        public String getCreateTime() { return createTime; }
        public String getContent() { return content; }
    }
}
