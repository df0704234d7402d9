/*
 * Summary row with type, num and an amount string; open is the only settable field and can be
 * toggled in place.
 */
package app.texas.com.devilfishhouse.http.Beans.mine;

public class SubordinatesBean {
    private int type;
    private int num;
    private String amount;
    private boolean open;

    public int getType() { return type; }
    public int getNum() { return num; }
    public String getAmount() { return amount; }
    public boolean isOpen() { return open; }
    public void setOpen(boolean open) { this.open = open; }
}
