/*
 * Builds a comment form for an order as a list: one row per goods item, then a single bottom row
 * with two ratings, an anonymity toggle and a submit button. Each goods row writes its rating,
 * text and images into per-position entries of parallel lists that setMdatas fills, so setMdatas
 * must run before the list is drawn. The click listener classes in this package change the
 * adapter's fields directly, and the submit listener hands the collected values to the
 * ClickListener given at construction.
 */
package com.torlarex.market.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.torlarex.market.R;
import com.torlarex.market.net.bean.GoodsCommentBean;
import com.torlarex.market.net.bean.OrderGoodsBean;
import com.torlarex.market.uitils.SPUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class OrderCommentAdapter extends BaseAdapter implements OrderCommentImageAdapter.ClickListener {
    /**
     * Callback to the hosting screen: summitButtonClicked receives the whole comment list and the
     * bottom-row values, and imageGridClicked receives a tapped image, its goods row and that
     * row's image group.
     */
    public interface ClickListener {
        void summitButtonClicked(List<GoodsCommentBean> goodsCommentList, Integer anonymousEvaluationFlag, Integer attitudeEvaluation, Integer logisticsEvaluation);
        void imageGridClicked(LocalMedia image, Integer goodsPosition, List<LocalMedia> group);
    }

    @Override
    public void itemClicked(View view, LocalMedia image, Integer goodsPosition, Integer position , List<LocalMedia> group) {
        // The grid passes the image's index within its group first (dropped here) and the goods row
        // second, as position; that row is passed on.
        mClickListener.imageGridClicked(image, position, group);
    }

    ClickListener mClickListener;
    Context mContext;
    /**
     * Goods shown, one per row; its size decides where the bottom row sits.
     */
    private List<OrderGoodsBean> mdatas = new ArrayList<>();

    /**
     * Comment beans in the same order as mdatas; the row listeners edit these in place, and the
     * submit listener sends this very list.
     */
    List<GoodsCommentBean> goodsCommentList = new ArrayList<>();

    /**
     * Selected images per goods row, indexed like mdatas; each row's image grid is given its
     * entry.
     */
    private List<List<LocalMedia>> goodsCommentSelectionList = new ArrayList<>();

    /**
     * Whether each goods row's comment area is expanded, kept here because getView builds a fresh
     * row view on every call and restores this state.
     */
    List<Boolean> isOpenList = new ArrayList<>();

    Integer anonymousEvaluationFlag = 0; // 0不匿名评论 1匿名评论

    /**
     * Bottom-row ratings, held as whole numbers after the rating listeners round up.
     */
    Integer attitudeEvaluation = 0;

    Integer logisticsEvaluation = 0;

    public OrderCommentAdapter(Context context, ClickListener clickListener) {
        this.mContext = context;
        this.mClickListener = clickListener;
    }

    /**
     * One extra row holds the bottom section: with 2 goods the count is 3, positions 0 and 1 are
     * goods and position 2 is the bottom row.
     */
    @Override
    public int getCount() {
        int count = mdatas.size() + 1;
        return count;
    }

    @Override
    public Object getItem(int position) {
        if (position >= mdatas.size()) {
            return null;
        } else {
            return mdatas.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Every call inflates a new view without using convertView, so the listeners below are
        // always attached to a fresh view and none has to be removed.
        if (position < mdatas.size()) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_comment_goods, parent, false);
            OrderGoodsBean item = (OrderGoodsBean) getItem(position);
            GoodsViewHolder viewHolder = new GoodsViewHolder(view);
            Glide.with(mContext)
                    .load(item.getThumbnail())
                    .placeholder(R.drawable.img_face_default) // 占位图
                    .error(R.drawable.img_face_error) // 错误的占位图
                    .into(viewHolder.imageView);

            viewHolder.titleTextView.setText(item.getGoodsName());

            // Rating, text and images come from the per-position stores rather than the item, so
            // edits survive when the row scrolls away and is rebuilt.
            viewHolder.appraisalBar.setRating(goodsCommentList.get(position).getAppraisalFlag());

            viewHolder.appraisalBar.setOnRatingChangeListener(new MaterialRatingBar.OnRatingChangeListener() {
                @Override
                public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
                    // Partial stars round up, so a rating of 3.5 is stored as 4, while 0 stays 0.
                    int value = (int) Math.ceil(rating);
                    goodsCommentList.get(position).setAppraisalFlag(value);
                }
            });

            // The text is set before the watcher is attached, so filling the field from the stored
            // bean does not write back into it.
            viewHolder.editText.setText(goodsCommentList.get(position).getCommentContent());

            viewHolder.editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    goodsCommentList.get(position).setCommentContent(s.toString());
                }
            });

            // Passes this adapter, which implements the image adapter's ClickListener, together
            // with the goods row position that itemClicked later forwards.
            OrderCommentImageAdapter imageAdapter = new OrderCommentImageAdapter(mContext, OrderCommentAdapter.this, position);
            imageAdapter.setMdatas(goodsCommentSelectionList.get(position));
            viewHolder.imageGridView.setAdapter(imageAdapter);

            if (isOpenList.get(position)) {
                viewHolder.openButton.setVisibility(View.GONE);
                viewHolder.commentView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.openButton.setVisibility(View.VISIBLE);
                viewHolder.commentView.setVisibility(View.GONE);
            }

            // The listener captures this position, so it marks the matching entry of isOpenList.
            viewHolder.openButton.setOnClickListener(new OpenButtonClickListener(OrderCommentAdapter.this, viewHolder, position));

            return view;
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_comment_bottom, parent, false);
            BottomViewHolder viewHolder = new BottomViewHolder(view);
            // The icon follows the stored flag so that a rebuilt bottom row shows the current
            // choice; the toggle listener then updates both the flag and the icon.
            if (anonymousEvaluationFlag == 0) {
                viewHolder.anonymousEvaluationButton.setImageDrawable(mContext.getDrawable(R.drawable.icon_address_unselected));
            } else {
                viewHolder.anonymousEvaluationButton.setImageDrawable(mContext.getDrawable(R.drawable.icon_address_selected));
            }
            viewHolder.anonymousEvaluationButton.setOnClickListener(new AnonymousButtonClickListener(OrderCommentAdapter.this, viewHolder));

            viewHolder.attitudeEvaluationBar.setRating(attitudeEvaluation);

            viewHolder.attitudeEvaluationBar.setOnRatingChangeListener(new MaterialRatingBar.OnRatingChangeListener() {
                @Override
                public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
                    attitudeEvaluation = (int) Math.ceil(rating);
                }
            });

            viewHolder.logisticsEvaluationBar.setRating(logisticsEvaluation);

            viewHolder.logisticsEvaluationBar.setOnRatingChangeListener(new MaterialRatingBar.OnRatingChangeListener() {
                @Override
                public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
                    logisticsEvaluation = (int) Math.ceil(rating);
                }
            });

            viewHolder.summitButton.setOnClickListener(new SummitButtonClickListener(OrderCommentAdapter.this));

            return view;
        }

    }

    /**
     * Creates one comment bean per goods item with a default rating of 5, and adds an empty image
     * list and a collapsed state for that item to the per-row lists.
     */
    public void setMdatas(List<OrderGoodsBean> mdatas) {
        this.mdatas = mdatas;
        goodsCommentList = new ArrayList<>();
        for (OrderGoodsBean item : mdatas) {
            GoodsCommentBean goodsCommentBean = new GoodsCommentBean();
            goodsCommentBean.setGoodsId(item.getGoodsId());
            // The customer id is read through SPUtil under the key customerId, with 0L passed as
            // the fallback, and the result is cast to Long.
            goodsCommentBean.setCustomerId((Long) SPUtil.getInstance().getData("customerId", 0L));
            goodsCommentBean.setOrderId(item.getOrderId());
            goodsCommentBean.setAppraisalFlag(5);
            goodsCommentList.add(goodsCommentBean);
            goodsCommentSelectionList.add(new ArrayList<LocalMedia>());
            isOpenList.add(false);
        }
    }

    /**
     * Replaces one goods row's selected images and copies up to three comma-separated entries into
     * the bean's image fields; for example, "a,b" sets image 1 and image 2 and leaves image 3
     * unchanged, and any entry after the third is ignored. position must be below the number of
     * goods given to setMdatas.
     */
    public void setImageList(int position, List<LocalMedia> localMediaList, String userAddedImagesStr) {
        goodsCommentSelectionList.set(position, localMediaList);
        String[] images = userAddedImagesStr.split(",");
        if (images.length > 0) {
            goodsCommentList.get(position).setCommentImage1(images[0]);
        }
        if (images.length > 1) {
            goodsCommentList.get(position).setCommentImage2(images[1]);
        }
        if (images.length > 2) {
            goodsCommentList.get(position).setCommentImage3(images[2]);
        }
    }

    /**
     * Holds the views of one goods row; ButterKnife.bind fills the annotated fields through the
     * matching _ViewBinding class.
     */
    static class GoodsViewHolder {
        @BindView(R.id.image_view)
        ImageView imageView;

        @BindView(R.id.title_text_view)
        TextView titleTextView;

        @BindView(R.id.appraisal_bar)
        MaterialRatingBar appraisalBar;

        @BindView(R.id.open_button)
        AutoLinearLayout openButton;

        @BindView(R.id.edit_text)
        EditText editText;

        @BindView(R.id.image_grid_view)
        GridView imageGridView;

        @BindView(R.id.comment_view)
        AutoLinearLayout commentView;

        GoodsViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class BottomViewHolder {
        @BindView(R.id.logistics_evaluation_bar)
        MaterialRatingBar logisticsEvaluationBar;

        @BindView(R.id.attitude_evaluation_bar)
        MaterialRatingBar attitudeEvaluationBar;

        @BindView(R.id.anonymous_evaluation_button)
        ImageView anonymousEvaluationButton;

        @BindView(R.id.summit_button)
        Button summitButton;

        BottomViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
