/*
 * Shows one financial product's name, summary, creation time and picture. The product comes from
 * the argument bundle under FINANCIALDATA and is read in initBundle. initView binds the views
 * through ButterKnife, and initData then fills them, leaving them untouched when no product was
 * passed.
 */
package app.texas.com.devilfishhouse.view.fragment.home.financial;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Beans.home.FinancialBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrolor.fragment.BaseFragment;

public class FinancialProductInfo extends BaseFragment {

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        bean = (FinancialBean) bundle.getSerializable(FINANCIALDATA);
    }

    @BindView(R.id.tv_productName)
    TextView tv_productName;
    @BindView(R.id.tv_createTime)
    TextView tv_createTime;
    @BindView(R.id.iv_contentIcon)
    ImageView iv_contentIcon;
    @BindView(R.id.tv_contentString)
    TextView tv_contextString;

    /**
     * Key shared with FinancialFragment, which stores the tapped bean under it.
     */
    public static final String FINANCIALDATA = "bean";

    private FinancialBean bean;

    /**
     * Public no-argument constructor, which Android needs in order to re-create the fragment.
     */
    public FinancialProductInfo(){}

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this,view);
    }

    @Override
    protected void initData() {
        if(bean!=null){
            tv_productName.setText(bean.getName());
            tv_contextString.setText(bean.getSummary());
            tv_createTime.setText(bean.getCreateTime());
            setImageFromNet(iv_contentIcon,bean.getPic());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_financial_productinfo;
    }

}
