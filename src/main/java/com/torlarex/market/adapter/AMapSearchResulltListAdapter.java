/*
 * Shows a list of AMap POI search results, one row per PoiItem with its title and a location line.
 * Each row gets its own ItemClickListener holding the row position. That listener hands the tapped
 * item back through the ClickListener given to the constructor.
 */
package com.torlarex.market.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.torlarex.market.R;

import java.util.List;

//地图搜索结果列表适配器
public class  AMapSearchResulltListAdapter  extends BaseAdapter {
    /**
     * Held by reference, not copied; changes to the caller's list appear once the adapter is
     * notified.
     */
    List<PoiItem> mdatas;
    private Context mContext;
    ClickListener mClickListener;

    public AMapSearchResulltListAdapter(List<PoiItem> mdatas, Context context, ClickListener clickListener) {
        this.mdatas = mdatas;
        mContext = context;
        mClickListener = clickListener;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call, whatever convertView holds.
        View view = LayoutInflater.from(mContext).inflate(R.layout.amap_search_result_list_item, parent, false);
        TextView tvTitle = view.findViewById(R.id.title_text_view);
        TextView tvData = view.findViewById(R.id.value_text_view);

        tvTitle.setText(mdatas.get(position).getTitle());
        // Joins four fields with dashes: city A, district B, area C and snippet D give "A-B-C-D";
        // a null part prints as "null".
        tvData.setText(mdatas.get(position).getCityName()+"-"+mdatas.get( position).getAdName()+"-"+mdatas.get( position).getBusinessArea()+"-"+mdatas.get( position).getSnippet());

        view.setOnClickListener(new ItemClickListener(this,position));

        return view;
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, matching getItem's index.
        return position;
    }

    public  interface ClickListener{
        void itemClicked(View itemView,PoiItem bean,Integer position);

    }

}
