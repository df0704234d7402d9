/*
 * Response shape whose list sits two levels down, at dataList.list, next to the code and msg
 * inherited from BaseBean. Each ListBean carries an int id, several text fields, a pic and a phone
 * string.
 */
package app.texas.com.devilfishhouse.http.Beans;

import app.texas.com.devilfishhouse.http.Beans.base.BaseBean;
import java.util.List;

public class WuYeBeans extends BaseBean {
    private DataListBean dataList;

    public DataListBean getDataList() { return dataList; }

    public static class DataListBean {
        /**
         * getDataList and getList each return null when that level is absent, so callers must
         * check both levels before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private int id;
            private String type;
            private String title;
            private String paragraph;
            private String label;
            private String pic;
            private String phone;

            public int getId() { return id; }
            public String getType() { return type; }
            public String getTitle() { return title; }
            public String getParagraph() { return paragraph; }
            public String getLabel() { return label; }
            public String getPic() { return pic; }
            public String getPhone() { return phone; }
        }
    }
}
