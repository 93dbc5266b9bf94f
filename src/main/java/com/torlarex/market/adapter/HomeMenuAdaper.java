/*
 * Feeds a list of HomePageMenu entries into an AdapterView. Each row shows the menu image, loaded
 * through Glide, and the menu name. A tap hands the entry and its position to the ClickListener
 * given at construction. setMdatas only swaps the list, so the caller has to trigger the refresh.
 */
package com.torlarex.market.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torlarex.market.R;
import com.torlarex.market.net.bean.home.HomePageMenu;
import com.shehuan.niv.NiceImageView;

import java.util.ArrayList;
import java.util.List;

public class HomeMenuAdaper extends BaseAdapter {
    List<HomePageMenu> mdatas=new ArrayList<>();
    private Context mContext;
    ClickListener mClickListener;
    public HomeMenuAdaper(Context context, ClickListener mClickListener){
        super();
        this.mContext=context;
        this.mClickListener= mClickListener;
    }

    @Override
    public int getCount() {
        return mdatas.size();
    }

    @Override
    public Object getItem(int i) {
        return mdatas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A fresh row is inflated on every call and the recycled view is ignored, so view binding
        // runs for each row shown.
        view = LayoutInflater.from(mContext).inflate(R.layout.item_home_menu, viewGroup,false);
        ViewHolder viewHolder = new ViewHolder(view);
        Glide.with(mContext).load(mdatas.get(i).getMenuImage()).into(viewHolder.imageView);
        viewHolder.nameTextView.setText(mdatas.get(i).getMenuName());

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is captured when the row is built; it matches mdatas only while the
                // list stays unchanged.
                mClickListener.itemClicked(view,mdatas.get(i),i);
            }
        });
        return view;
    }

    /**
     * The caller's list is stored as given and must not be null, since getCount reads its size
     * directly.
     */
    public void setMdatas(List<HomePageMenu> mdatas) {
        this.mdatas = mdatas;
    }

    static class ViewHolder{
        @BindView(R.id.image_view)
        NiceImageView imageView;
        @BindView(R.id.name_text_view)
        TextView nameTextView;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface ClickListener {
        void itemClicked(View view, HomePageMenu oneMenu, Integer i);

    }



}
