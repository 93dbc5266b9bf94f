/*
 * Shows each GoodsSon as a text row and draws the checked row in white on the checked background,
 * with the rest in grey. A tap on a row that is not checked clears the flag on the row at
 * oldIndex, sets it on the tapped row, and reports that row to the ClickListener. The tap itself
 * does not update oldIndex. Only getView (when it draws a checked row), setIndex and setMdatas
 * change it.
 */
package com.torlarex.market.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torlarex.market.R;
import com.torlarex.market.net.bean.GoodsSon;
import com.torlarex.market.uitils.StringUtils;

import java.util.List;

/**
 * Single-choice list of sub-categories. Selection lives in each GoodsSon's checked flag, and
 * oldIndex records the checked row, as drawn or as last set here.
 */
public class SortSubCategoryListAdapter extends BaseAdapter {
    private Context mContext;

    List<GoodsSon> mdatas;
    /**
     * A null value means no checked row is known, so each comparison against it uses equals on
     * Integer rather than ==.
     */
    Integer oldIndex;
    ClickListener mClickListener;

    public SortSubCategoryListAdapter(List<GoodsSon> mdatas, Context context, ClickListener clickListener) {
        this.mdatas = mdatas;
        this.mContext = context;
        mClickListener = clickListener;
    }

    public interface ClickListener {
        void itemClicked(View view, GoodsSon bean, Integer index);
    }

    @Override
    public int getCount() {
        if (mdatas == null) {
            return 0;
        }
        return mdatas.size();
    }

    @Override
    public Object getItem(int position) {
        if (mdatas == null) {
            return null;
        }
        return mdatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Every call inflates a fresh row and ignores convertView, so no colour or visibility
        // carries over from a recycled view.
        TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_sort_s_list, parent, false);
        // A row with an empty name is hidden with GONE but still counts in getCount.
        if (StringUtils.isEmpty(mdatas.get(position).getCategoryName())) {
            textView.setVisibility(View.GONE);
        }
        if (mdatas.get(position).isChecked()) {
            // Drawing a checked row records its position, so oldIndex follows the last checked row
            // drawn.
            oldIndex = position;
            textView.setTextColor(Color.parseColor("#FFFFFF"));
            textView.setBackgroundResource(R.drawable.sort_sub_category_bg_checked);
        }else {
            textView.setTextColor(Color.parseColor("#666666"));
            textView.setBackgroundResource(R.drawable.sort_sub_category_bg_normal);
        }
        textView.setText(mdatas.get(position).getCategoryName());
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Boxing position lets equals work while oldIndex is still null. A tap on the
                // checked row returns early, and the listener is not called.
                if (Integer.valueOf(position).equals(oldIndex)) {
                    return;
                }
                // For example, with oldIndex 0, a tap on row 2 clears row 0 and checks row 2, and
                // the listener gets item 2 with index 2. Nothing is redrawn here.
                if (oldIndex != null) {
                    mdatas.get(oldIndex).setChecked(false);
                }
                mdatas.get(position).setChecked(true);
                mClickListener.itemClicked(view,mdatas.get(position), position);
            }
        });

        return textView;
    }


    /**
     * The index must be within the current list, or get throws.
     */
    public void setIndex(int index) {
        // Does nothing while oldIndex is null, meaning no row is checked or the list is empty.
        if (oldIndex != null && !oldIndex.equals(index)) {
            mdatas.get(oldIndex).setChecked(false);
            mdatas.get(index).setChecked(true);
            oldIndex = index;
        }
    }

    public void setMdatas(List<GoodsSon> mdatas) {
        // The checked flag is cleared on the outgoing list's item, so that list does not keep a
        // stale selection.
        if (oldIndex != null && this.mdatas != null) {
            this.mdatas.get(oldIndex).setChecked(false);
        }
        this.mdatas = mdatas;
        // A non-empty list always starts with row 0 checked.
        if (this.mdatas != null && mdatas.size() > 0) {
            this.mdatas.get(0).setChecked(true);
            oldIndex = 0;
        }else {
            oldIndex = null;
        }
    }
}
