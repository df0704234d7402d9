/*
 * Response nesting a list at dataList.list; its ListBean items declare no fields, so each one
 * carries no data.
 */
package app.texas.com.devilfishhouse.http.Beans;

import java.util.List;

public class WuYeSouBean {
    private DataListBean dataList;

    public DataListBean getDataList() { return dataList; }

    public static class DataListBean {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean {
        }
    }
}
