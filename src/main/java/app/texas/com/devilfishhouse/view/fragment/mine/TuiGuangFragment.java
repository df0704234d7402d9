/*
 * initView finds the code image and the number text and makes the back control finish the host
 * activity; initData then reads the user from AppContext.getInfoBean and fills both views.
 */
package app.texas.com.devilfishhouse.view.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.texas.com.devilfishhouse.AppConfig.AppContext;
import app.texas.com.devilfishhouse.R;
import app.texas.com.devilfishhouse.http.Beans.mine.UserInfoBean;

import com.garrolor.AppConfig;
import com.garrolor.fragment.BaseFragment;
import com.garrolor.utils.DensityUtil;
import com.garrolor.utils.QRUtils;

/**
 * 推广二维码: 注册地址 AppConfig.regUrl 加上本人手机号(推荐人)生成的二维码
 */
public class TuiGuangFragment extends BaseFragment {

    private ImageView ivQR;
    private TextView tvMobile;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tuiguang;
    }

    @Override
    protected void initView(View view) {
        ivQR = (ImageView) view.findViewById(R.id.tuiguang_qr);
        tvMobile = (TextView) view.findViewById(R.id.tuiguang_mobile);
        view.findViewById(R.id.tuiguang_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initData() {
        UserInfoBean userInfo = AppContext.getInfoBean();
        // Without user info nothing is drawn, so both views keep their layout defaults.
        if (userInfo != null) {
            // Both sides use the same converted size, so the code image is a 220dp square.
            int size = DensityUtil.dip2px(mContext, 220);
            // The mobile is appended to regUrl as is; a null mobile becomes the text null.
            ivQR.setImageBitmap(QRUtils.createNoLogoQRCode(AppConfig.regUrl + userInfo.getMobile(), size, size));
            tvMobile.setText("推荐人：" + userInfo.getMobile());
        }
    }
}
