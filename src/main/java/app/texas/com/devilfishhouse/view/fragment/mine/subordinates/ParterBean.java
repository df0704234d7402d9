/*
 * Carries one map, remarks, from string keys to string values, created empty.
 */
package app.texas.com.devilfishhouse.view.fragment.mine.subordinates;

import java.util.HashMap;

public class ParterBean {
    public HashMap<String,String>remarks=new HashMap<>();
}
