package app.texas.com.devilfishhouse.view.fragment.mine;

import app.texas.com.devilfishhouse.Base.BaseIView;
import app.texas.com.devilfishhouse.Base.BasePresenter;

/**
 * Presenter of MineFragmentView. The page loads its own data, so only the view is kept.
 */
public class MinePresenter extends BasePresenter {

    public MinePresenter(BaseIView iView) {
        super(iView);
    }
}
