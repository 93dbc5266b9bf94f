package com.torlarex.market.adapter;

import android.util.Log;
import android.view.View;

import com.torlarex.market.aop.ClickAspect;
import com.torlarex.market.uitils.NoDoubleClickUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Tap handler for a whole address row; it holds the adapter and the row position.
 */
class AddressListAdapter$4 implements View.OnClickListener {
    final  AddressListAdapter adapter;
    final  int position;
    AddressListAdapter$4(AddressListAdapter adapter,int position) {
        this.adapter=adapter;
        this.position=position;
    }

    /**
     * Looks the address up when tapped, so the list must still hold that position.
     */
    private static final  void onClickBody(final AddressListAdapter$4 self, View view, final JoinPoint joinPoint) {
        self.adapter.  mClickListener.itemClicked(view, self.adapter.mdatas.get(self.position), self.position);

    }

    private static JoinPoint.StaticPart joinPoint = null;
    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("AddressListAdapter.java", AddressListAdapter$4.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.torlarex.market.adapter.AddressListAdapter$4", "android.view.View", "view", "", "void"), 121);
    }
    static {
        initJoinPoints();
    }

    @Override
    public void onClick(View view) {
        // A fresh join point per tap carries this listener and the tapped view to the advice.
        final JoinPoint makeJP = Factory.makeJP(joinPoint, this, this, view);
        onClickAdvice(this, view, makeJP, ClickAspect.aspectOf(), (ProceedingJoinPoint) makeJP);
    }


    /**
     * A raised isDoubleClick flag on the aspect runs the body at once and lowers the flag.
     * Otherwise NoDoubleClickUtils may drop the tap as a repeat. The flag is false after the body
     * runs.
     */
    private static final  void onClickAdvice(AddressListAdapter$4 self, View view, JoinPoint joinPoint, ClickAspect clickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        Log.e(ClickAspect.ajc$inlineAccessFieldGet$com_torlarex_market_aop_ClickAspect$com_torlarex_market_aop_ClickAspect$TAG(clickAspect), "OnClick1");
        if (ClickAspect.ajc$inlineAccessFieldGet$com_torlarex_market_aop_ClickAspect$com_torlarex_market_aop_ClickAspect$isDoubleClick(clickAspect)) {
            onClickBody(self,view,proceedingJoinPoint);
            ClickAspect.ajc$inlineAccessFieldSet$com_torlarex_market_aop_ClickAspect$com_torlarex_market_aop_ClickAspect$isDoubleClick(clickAspect,false);
            return;
        }
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        onClickBody(self,view,proceedingJoinPoint);
        ClickAspect.ajc$inlineAccessFieldSet$com_torlarex_market_aop_ClickAspect$com_torlarex_market_aop_ClickAspect$isDoubleClick(clickAspect,false);
    }
}
