package app.texas.com.devilfishhouse.Base;

/**
 * description： 面向接口编程
 */


interface Presenter {


    /**
     * In BasePresenter, only oncreate does work: it obtains the model.
     */
    void oncreate();  // 初始化


    void onResume();


    void onDestory(); //  释放所有内存


    void performOnClick();  //  所有击事件，包含view下的填充


}
