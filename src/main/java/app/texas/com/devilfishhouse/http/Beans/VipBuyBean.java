/*
 * Option row built entirely through its constructor: a display title, a money amount as a double,
 * a month count and a selection flag.
 */
package app.texas.com.devilfishhouse.http.Beans;

public class VipBuyBean {
    private String title;
    private double money;
    private boolean select;
    private int month;

    public VipBuyBean(String title, double money, boolean select, int month) {
        this.title = title;
        this.money = money;
        this.select = select;
        this.month = month;
    }

    public String getTitle() { return title; }
    public double getMoney() { return money; }
    public int getMonth() { return month; }
}
