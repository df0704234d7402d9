package app.texas.com.devilfishhouse.weight.popbutton.inter;

/**
 * PopupButton的监听器
 */
public interface PopupButtonListener {
    /**
     * 显示回调
     */
    void onShow();


    /**
     * 消失回调
     */
    void onHide();
}
