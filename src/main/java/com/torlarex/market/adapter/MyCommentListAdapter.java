/*
 * Shows the user's own comments in a list, one row per GoodsCommentBean, or a single placeholder
 * row when there are none. getCount reports one row for an empty list, and getView checks the same
 * condition to choose between the empty layout and the comment layout, each bound through its
 * ButterKnife holder. Callers fill the backing list with setMdatas or addMdatas. Neither method
 * refreshes the list, so the owner must tell the adapter its data changed.
 */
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.torlarex.market.R;
import com.torlarex.market.net.bean.GoodsCommentBean;
import com.torlarex.market.uitils.SPUtil;
import com.torlarex.market.uitils.StringUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class MyCommentListAdapter extends BaseAdapter {
    /**
     * Backing list; it starts empty, which produces the placeholder row.
     */
    private List<GoodsCommentBean> mdatas = new ArrayList<>();
    private Context mContext;
    private ClickListener mClickListener;

    public MyCommentListAdapter(Context context,ClickListener clickListener) {
        mContext = context;
        mClickListener= clickListener;
    }

    @Override
    public int getCount() {
        // An empty list still reports one row so the placeholder can be drawn; for example, 0
        // comments gives 1 row and 5 comments give 5.
        if(mdatas.size()==0){
            return 1;
        }
        return mdatas.size();
    }

    @Override
    public Object getItem(int i) {
        return mdatas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        // Mirrors getCount: the extra row exists only when the list is empty, and it is always
        // position 0.
        if(mdatas.size()==0&&position==0){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_list_empty, viewGroup, false);
            EmptyViewHolder emptyViewHolder = new EmptyViewHolder(convertView);
            // The shared empty-list layout also carries a button, which this list hides; only the
            // image and message are filled in.
            emptyViewHolder.imageView.setImageDrawable(mContext.getDrawable(R.drawable.img_empty_goods));
            emptyViewHolder.textView.setText("暂无历史评论哦～");
            emptyViewHolder.button.setVisibility(View.GONE);
        }else {
            // Every call inflates a new row instead of reusing convertView, so views set to GONE
            // below never need to be made visible again.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_my_comment_list, viewGroup, false);
            GoodsCommentBean comment=(GoodsCommentBean)getItem(position);
            ViewHolder viewHolder = new ViewHolder(convertView);

            // Avatar and nickname come from the stored user data, not from the comment, so every
            // row shows the same current user.
            Glide.with(mContext).load(SPUtil.getInstance().getData("face","")).placeholder(R.drawable.img_face_default).error(R.drawable.img_face_error).into(viewHolder.goodsCommentFaceImage);
            viewHolder.goodsCommentNicknameView.setText((String) SPUtil.getInstance().getData("nickname",""));
            viewHolder.goodsCommentTimeView.setText(comment.getCreateTime());
            // The appraisal value is turned into a string and parsed as a float for the star bar;
            // for example, a flag of 4 gives 4.0 stars.
            viewHolder.appraisalBar.setRating(Float.parseFloat(comment.getAppraisalFlag().toString()));
            viewHolder.goodsCommentTextView.setText(comment.getCommentContent());
            // The first image decides for all three: without it the whole image strip is hidden,
            // and with it all three slots are loaded.
            if(StringUtils.isEmpty(comment.getCommentImage1())){
                viewHolder.goodsCommentImageView.setVisibility(View.GONE);
            }else {
                Glide.with(mContext).load(comment.getCommentImage1()).placeholder(R.drawable.img_face_default).error(R.drawable.img_face_error).into(viewHolder.goodsCommentImageView1);
                Glide.with(mContext).load(comment.getCommentImage2()).placeholder(R.drawable.img_face_default).error(R.drawable.img_face_error).into(viewHolder.goodsCommentImageView2);
                Glide.with(mContext).load(comment.getCommentImage3()).placeholder(R.drawable.img_face_default).error(R.drawable.img_face_error).into(viewHolder.goodsCommentImageView3);
            }

            Glide.with(mContext).load(comment.getThumbnail()).placeholder(R.drawable.img_face_default).error(R.drawable.img_face_error).into(viewHolder.goodsImageView);
            viewHolder.goodsNameTextView.setText(comment.getGoodsName());
            // The fixed locale keeps the dot as the decimal separator; a price of 12.5 shows as
            // ¥12.50.
            viewHolder.priceTextView.setText(String.format(Locale.CHINA,"¥%.2f",comment.getPrice()));
        }
        return convertView;
    }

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
    static class ViewHolder {
        @BindView(R.id.goods_comment_face_image)
        ImageView goodsCommentFaceImage;
        @BindView(R.id.goods_comment_nickname_view)
        TextView goodsCommentNicknameView;
        @BindView(R.id.goods_comment_time_view)
        TextView goodsCommentTimeView;
        @BindView(R.id.appraisal_bar)
        MaterialRatingBar appraisalBar;
        @BindView(R.id.goods_comment_text_view)
        TextView goodsCommentTextView;
        @BindView(R.id.goods_comment_image_view_1)
        ImageView goodsCommentImageView1;
        @BindView(R.id.goods_comment_image_view_2)
        ImageView goodsCommentImageView2;
        @BindView(R.id.goods_comment_image_view_3)
        ImageView goodsCommentImageView3;
        @BindView(R.id.goods_comment_image_view)
        AutoLinearLayout goodsCommentImageView;
        @BindView(R.id.goods_image_view)
        ImageView goodsImageView;
        @BindView(R.id.goods_name_text_view)
        TextView goodsNameTextView;
        @BindView(R.id.price_text_view)
        TextView priceTextView;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    public List<GoodsCommentBean> getMdatas() {
        return mdatas;
    }
    public void setMdatas(List<GoodsCommentBean> mdatas) {
        // Keeps the caller's list itself, so later addMdatas calls add to that same list.
        this.mdatas = mdatas;
    }
    public void addMdatas(List<GoodsCommentBean> mdatas) {
        this.mdatas.addAll(mdatas);
    }
    public interface ClickListener {

    }
}
