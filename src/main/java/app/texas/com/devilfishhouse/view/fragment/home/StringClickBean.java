/*
 * Pairs a label with a click flag; the name is fixed at construction, while click can be toggled
 * with setClick.
 */
package app.texas.com.devilfishhouse.view.fragment.home;

public class StringClickBean {
    private String name;
    private boolean click;

    public StringClickBean(String name, boolean click) {
        this.name = name;
        this.click = click;
    }

    public String getName() { return name; }
    public boolean isClick() { return click; }
    public void setClick(boolean click) { this.click = click; }
}
