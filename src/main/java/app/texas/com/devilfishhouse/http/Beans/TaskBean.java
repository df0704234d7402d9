/*
 * Read-only record of a task entry with id, name, dec text and the integer fields istake, mubiao
 * and number; nothing in the class sets them.
 */
package app.texas.com.devilfishhouse.http.Beans;

public class TaskBean {
    private int id;
    private String name;
    private String dec;
    private int istake;
    private int mubiao;
    private int number;

    public int getId() { return id; }
    public String getName() { return name; }
    public String getDec() { return dec; }
    public int getIstake() { return istake; }
    public int getMubiao() { return mubiao; }
    public int getNumber() { return number; }
}
