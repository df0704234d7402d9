/*
 * Extends BaseBean with a list of entries, each holding an int id, a name and a pic; the list is
 * null when unset.
 */
package app.texas.com.devilfishhouse.http.Beans;

import app.texas.com.devilfishhouse.http.Beans.base.BaseBean;
import java.util.List;

public class GetServiceBean extends BaseBean {
    private List<ListBean> list;

    public List<ListBean> getList() { return list; }

    public static class ListBean {
        private int id;
        private String name;
        private String pic;

        public int getId() { return id; }
        public String getName() { return name; }
        public String getPic() { return pic; }
    }
}
