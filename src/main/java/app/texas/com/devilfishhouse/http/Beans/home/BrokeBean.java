/*
 * Person entry with contact fields and a create_time kept as a long. note1, note2 and open are
 * settable, so callers can edit the notes and toggle open in place on the same object.
 */
package app.texas.com.devilfishhouse.http.Beans.home;

public class BrokeBean {
    private int id;
    private String username;
    private String mobile;
    private int sex;
    private String note1;
    private String note2;
    private long create_time;
    private boolean open;

    public int getId() { return id; }
    public String getUsername() { return username; }
    public String getMobile() { return mobile; }
    public int getSex() { return sex; }
    public String getNote1() { return note1; }
    public void setNote1(String note1) { this.note1 = note1; }
    public String getNote2() { return note2; }
    public void setNote2(String note2) { this.note2 = note2; }
    public long getCreate_time() { return create_time; }
    public boolean isOpen() { return open; }
    public void setOpen(boolean open) { this.open = open; }
}
