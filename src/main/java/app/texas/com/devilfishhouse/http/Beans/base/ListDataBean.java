/*
 * Paged list envelope with one data list, a nextPage number and an islpfzr string.
 */
package app.texas.com.devilfishhouse.http.Beans.base;

import java.util.List;

public class ListDataBean<T> extends BaseBean {
    private List<T> data;
    private int nextPage;
    private String islpfzr;

    public List<T> getData() { return data; }
    public int getNextPage() { return nextPage; }
    public String getIslpfzr() { return islpfzr; }
}
