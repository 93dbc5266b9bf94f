package com.torlarex.market.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat login round trip, started for a result: asks the WeChat app for an auth code and returns
 * it as the "wxCode" extra. Without the WeChat app the request fails and the result is
 * RESULT_CANCELED with no data. WeChat answers by launching this activity again (singleTop), and
 * handleIntent passes the answer to onResp.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * The app's id on the WeChat open platform (placeholder until one is issued).
     */
    public static final String APP_ID = "wx0000000000000000";

    public enum TYPE {
        LOGIN(1);

        public final int code;

        TYPE(int code) {
            this.code = code;
        }
    }

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, APP_ID);
        api.registerApp(APP_ID);
        if (!api.handleIntent(getIntent(), this)) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            if (!api.sendReq(req)) {
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // A denied or cancelled login carries no code and leaves the result cancelled, without data.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            setResult(RESULT_OK, new Intent().putExtra("wxCode", ((SendAuth.Resp) resp).code));
        }
        finish();
    }
}
