package com.torlarex.market.adapter;

import android.view.View;

import com.torlarex.market.net.bean.IntegralGoodsBean;

/**
 * The points-goods grid; MyIntegralActivity implements its ClickListener, and nothing installs the
 * grid itself.
 */
public class MyIntegralGoodsGridAdapter {

    public interface ClickListener {
        void itemClicked(View view, IntegralGoodsBean goods, Integer position);

        void buttonClicked(View view, IntegralGoodsBean goods, Integer position);
    }
}
