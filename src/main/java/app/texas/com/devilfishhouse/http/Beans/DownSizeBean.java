/*
 * Pairs a position, fixed at construction, with a long size that setSize may replace later.
 */
package app.texas.com.devilfishhouse.http.Beans;

public class DownSizeBean {
    private int position;
    private long size;

    public DownSizeBean(int position, long size) {
        this.position = position;
        this.size = size;
    }

    public int getPosition() { return position; }
    public long getSize() { return size; }
    public void setSize(long size) { this.size = size; }
}
