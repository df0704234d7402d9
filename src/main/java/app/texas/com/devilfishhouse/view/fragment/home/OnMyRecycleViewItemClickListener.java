package app.texas.com.devilfishhouse.view.fragment.home;

/**
 * 首页热门商品点击事件
 */
public interface OnMyRecycleViewItemClickListener {
    /**
     * 项目点击的方法
     *
     * @param position
     *          被点击项的位置
     */
    void onItemClickListener(int position);

}
