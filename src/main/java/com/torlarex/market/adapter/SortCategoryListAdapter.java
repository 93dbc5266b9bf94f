/*
 * Shows goods categories as list rows, drawing the row whose bean is checked with a visible marker
 * on a white background and the others on grey. The checked state lives in the
 * GoodsCategoryInfoBean objects, and oldIndex remembers its position. getView records oldIndex
 * while it draws the checked row. A click on any other row moves the checked flag between beans
 * and passes the item to the ClickListener. setCategorySelected sets the check by category id
 * instead. Nothing here redraws the rows after a click.
 */
package com.torlarex.market.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torlarex.market.R;
import com.torlarex.market.net.bean.GoodsCategoryInfoBean;
import com.torlarex.market.uitils.NoDoubleClickUtils;

import java.util.List;

public class SortCategoryListAdapter extends BaseAdapter {
    List<GoodsCategoryInfoBean> mdatas;
    private Context mContext;
    ClickListener mClickListener;

    /**
     * Index of the checked row, recorded while that row is drawn and by setCategorySelected; null
     * while no row is known to be checked.
     */
    Integer oldIndex;

    public SortCategoryListAdapter(List<GoodsCategoryInfoBean> mdatas, Context context, ClickListener clickListener) {
        this.mdatas = mdatas;
        this.mContext = context;
        mClickListener = clickListener;
    }

    public interface ClickListener {
        void itemClicked(View v, GoodsCategoryInfoBean item, Integer index);
    }

    @Override
    public int getCount() {
        return mdatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mdatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row and holder are inflated on every call and convertView is not reused, so no
        // state carries over between rows.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sort_category_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        if (mdatas.get(position).isChecked()) {
            // Keeping oldIndex current here is what lets the click handler find the bean to
            // uncheck.
            oldIndex = position;
            holder.checkedView.setVisibility(View.VISIBLE);
            view.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            holder.checkedView.setVisibility(View.GONE);
            view.setBackgroundColor(Color.parseColor("#F5F5F5"));
        }
        holder.textView.setText(mdatas.get(position).getCategoryName());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    // equals against a null oldIndex is false, so a click is handled when no row
                    // is recorded. Clicking the row already recorded does nothing.
                    if (!Integer.valueOf(position).equals(oldIndex)) {
                        if (oldIndex != null) {
                            // oldIndex itself is not moved here. For example, with oldIndex 2 and
                            // a click on row 5, bean 2 is unchecked and bean 5 checked, but
                            // oldIndex stays 2 until row 5 is drawn again.
                            mdatas.get(oldIndex).setChecked(false);
                        }
                        mdatas.get(position).setChecked(true);
                        mClickListener.itemClicked(v, mdatas.get(position), position);
                    }
                }
            }
        });

        return view;
    }

    /**
     * oldIndex is not reset, so a position taken from the previous list can remain until a checked
     * row is drawn or setCategorySelected runs.
     */
    public void setMdatas(List<GoodsCategoryInfoBean> mdatas) {
        this.mdatas = mdatas;
    }

    /**
     * Each bean is checked only if its id equals categoryId. oldIndex ends as the last match, or
     * null if nothing matches. With duplicate ids, every match stays checked.
     */
    public void setCategorySelected(Long categoryId) {
        oldIndex = null;
        for (int i = 0; i < mdatas.size(); i++) {
            if (mdatas.get(i).getGoodsCategoryId().equals(categoryId)) {
                mdatas.get(i).setChecked(true);
                oldIndex = i;
            } else {
                mdatas.get(i).setChecked(false);
            }
        }
    }

    static class ViewHolder {
        @BindView(R.id.checked_view)
        View checkedView;
        @BindView(R.id.text_view)
        TextView textView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
