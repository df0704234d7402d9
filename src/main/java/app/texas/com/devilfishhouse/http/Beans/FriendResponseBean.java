/*
 * Holds the data list of FriendBean entries, which is null when unset.
 */
package app.texas.com.devilfishhouse.http.Beans;

import java.util.List;

public class FriendResponseBean {
    private List<FriendBean> data;

    public List<FriendBean> getData() { return data; }
}
