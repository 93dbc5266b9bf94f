package com.torlarex.market.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torlarex.market.R;
import com.torlarex.market.net.bean.AddressBean;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

/**
 * Shows saved addresses; an empty list still yields one row, a placeholder with an image and a
 * message.
 */
public class AddressListAdapter extends BaseAdapter {
    List<AddressBean> mdatas;
    private Context mContext;

    /**
     * Each callback gets the clicked view, the address at that row and the row index.
     */
    public interface ClickListener {
        void defaultBtnClicked(View view, AddressBean mAddress, Integer position);

        void deleteBtnClicked(View view, AddressBean mAddress, Integer position);

        void editBtnClicked(View view, AddressBean mAddress, Integer position);

        void itemClicked(View view, AddressBean mAddress, Integer position);
    }

    ClickListener mClickListener;
    /**
     * The list is kept by reference, so changes made to it by the caller show after the list is
     * refreshed.
     */
    public AddressListAdapter(List<AddressBean> mdatas, Context mContext, ClickListener mClickListener) {
        this.mdatas = mdatas;
        this.mContext = mContext;
        this.mClickListener = mClickListener;
    }

    /**
     * Reports one row for an empty list so the placeholder can be drawn; otherwise one row per
     * address.
     */
    @Override
    public int getCount() {
        if (mdatas.size()==0){
            return 1;
        }else {
            return mdatas.size();
        }

    }

    @Override
    public Object getItem(int position) {
        return mdatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A new view is inflated on every call and convertView is never reused, so no stale listeners
     * or visibility from an earlier row can carry over.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The placeholder is drawn only when the list is empty, which is also the only case where
        // position 0 has no address behind it.
        if (mdatas.size() == 0 && position == 0) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_list_empty, parent, false);
            EmptyViewHolder viewHolder = new EmptyViewHolder(convertView);

            viewHolder.imageView.setImageDrawable(mContext.getDrawable(R.drawable.img_empty_my_address));
            viewHolder.textView.setText("您还没有收货地址哦~");
            viewHolder.button.setVisibility(View.GONE);
        }

        else {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_address_list, parent, false);
            // The first row hides its top margin so the list starts flush; later rows keep the gap
            // as a separator.
            if (position==0){
                convertView.findViewById(R.id.marginTop).setVisibility(View.GONE);
            }

            TextView nameText = (TextView) convertView.findViewById(R.id.name_text);
            TextView mobileText = (TextView) convertView.findViewById(R.id.mobile_text);
            TextView tagText = (TextView) convertView.findViewById(R.id.tag_text);
            TextView addressText = (TextView) convertView.findViewById(R.id.address_text);
            nameText.setText(mdatas.get(position).getName());
            mobileText.setText(mdatas.get(position).getPhoneNo());
            tagText.setText(mdatas.get(position).getLabel());
            // The full address is the area text followed directly by the detail text, with no
            // separator between them.
            addressText.setText(mdatas.get(position).getAddressPua() + mdatas.get(position).getAddressDetail());

            ImageView defaultImage = (ImageView) convertView.findViewById(R.id.default_image);
            // A null flag counts as not default; only the value 1 shows the selected icon.
            if (mdatas.get(position).getDefaultFlag() != null && mdatas.get(position).getDefaultFlag() == 1) {
                defaultImage.setImageDrawable(mContext.getDrawable(R.drawable.icon_address_selected));
            } else {
                defaultImage.setImageDrawable(mContext.getDrawable(R.drawable.icon_address_unselected));
            }

            ((AutoLinearLayout) convertView.findViewById(R.id.default_btn)).setOnClickListener(new AddressListAdapter$1(this, position));
            ((AutoLinearLayout) convertView.findViewById(R.id.delete_btn)).setOnClickListener(new AddressListAdapter$2(this, position));
            ((AutoLinearLayout) convertView.findViewById(R.id.edit_btn)).setOnClickListener(new AddressListAdapter$3(this, position));
            // Each listener keeps the row position it was built with, so a tap reports the address
            // at that index in the list at tap time.
            convertView.setOnClickListener(new AddressListAdapter$4(this, position));

        }
        return convertView;
    }

    /**
     * Bound through ButterKnife to the ids in item_list_empty; all three views must exist in that
     * layout.
     */
    static class EmptyViewHolder {
        @BindView(R.id.image_view)
        ImageView imageView;
        @BindView(R.id.text_view)
        TextView textView;
        @BindView(R.id.button)
        Button button;

        EmptyViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
