/*
 * Paged list envelope carrying two separate lists, data and dataList, plus nextPage and count;
 * either list is null when absent.
 */
package app.texas.com.devilfishhouse.http.Beans.base;

import java.util.List;

public class BaseListDataBean<T> extends BaseBean {
    private List<T> data;
    private List<T> dataList;
    private int nextPage;
    private int count;

    public List<T> getData() { return data; }
    public List<T> getDataList() { return dataList; }
    public int getNextPage() { return nextPage; }
    public int getCount() { return count; }
}
