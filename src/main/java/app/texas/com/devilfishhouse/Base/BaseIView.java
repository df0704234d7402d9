package app.texas.com.devilfishhouse.Base;

/**
 * Description: mvp框架下的View接口
 */
public interface BaseIView {
    /**
     * desc： 更新数据用
     */
    void setData(Object o);
}
