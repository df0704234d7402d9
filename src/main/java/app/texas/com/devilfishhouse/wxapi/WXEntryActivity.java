/*
 * Adds no members; all behaviour comes from the inherited WXCallbackActivity.
 */
package app.texas.com.devilfishhouse.wxapi;

import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {
}
