/*
 * Runs one WeChat payment for a caller that starts it for a result. On a plain start it builds a
 * PayReq from the pay bean and sends it; WeChat's answer comes back through handleIntent to
 * onResp. Both a send failure and onResp end in finishWith, which always reports RESULT_OK and
 * carries the outcome only in the errCode extra, so callers must read that extra rather than the
 * result code.
 */
package com.torlarex.market.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torlarex.market.net.bean.WechatPayBean;

/**
 * WeChat pay round trip, started for a result with the order's pay parameters as the "data" extra.
 * Returns WeChat's answer as the "errCode" extra (0 paid, -1 error, -2 cancelled); a request that
 * cannot be sent returns -1.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WXEntryActivity.APP_ID);
        api.registerApp(WXEntryActivity.APP_ID);
        // handleIntent returns false for an intent that is not WeChat's answer; that means the
        // caller started this activity, and the data extra must hold the pay bean.
        if (!api.handleIntent(getIntent(), this)) {
            WechatPayBean bean = (WechatPayBean) getIntent().getSerializableExtra("data");
            PayReq req = new PayReq();
            req.appId = bean.getAppid();
            req.partnerId = bean.getPartnerid();
            req.prepayId = bean.getPrepayid();
            req.packageValue = bean.getPackageValue();
            req.nonceStr = bean.getNoncestr();
            req.timeStamp = bean.getTimestamp();
            req.sign = bean.getSign();
            if (!api.sendReq(req)) {
                finishWith(BaseResp.ErrCode.ERR_COMM);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // WeChat's answer can arrive at this already running instance; setIntent keeps getIntent
        // pointing at the newest intent.
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        finishWith(resp.errCode);
    }

    private void finishWith(int errCode) {
        setResult(RESULT_OK, new Intent().putExtra("errCode", errCode));
        finish();
    }
}
