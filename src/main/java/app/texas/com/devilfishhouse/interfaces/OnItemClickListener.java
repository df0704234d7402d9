/*
 * Single-method callback that receives the clicked item's position.
 */
package app.texas.com.devilfishhouse.interfaces;

public interface OnItemClickListener {
    void onClick(int position);
}
