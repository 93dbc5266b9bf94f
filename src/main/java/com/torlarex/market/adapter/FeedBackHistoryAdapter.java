/*
 * Lists the user's past feedback entries, or a single placeholder row when there are none. The
 * data arrives through setMdatas. For each FeedBackBean, getView inflates a new row, binds its
 * views through a ViewHolder, and fills it in. The avatar and nickname come from values saved in
 * SPUtil, not from the bean, so every row shows the same face and name unless the entry is
 * anonymous.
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
import com.github.siyamed.shapeimageview.CircularImageView;
import com.torlarex.market.R;
import com.torlarex.market.net.bean.FeedBackBean;
import com.torlarex.market.uitils.SPUtil;
import com.torlarex.market.uitils.StringUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class FeedBackHistoryAdapter extends BaseAdapter {
    /**
     * Starts as an empty list so getCount works before any data is set, and shows the placeholder
     * row.
     */
    private List<FeedBackBean> mdatas = new ArrayList<>();

    public List<FeedBackBean> getMdatas() {
        return mdatas;
    }

    /**
     * This only swaps the reference. The list redraws only when it is told to refresh, and passing
     * null would make getCount throw.
     */
    public void setMdatas(List<FeedBackBean> mdatas) {
        this.mdatas = mdatas;
    }

    private Context mContext;

    public interface ClickListener {
    }

    private ClickListener mClickListener;

    public FeedBackHistoryAdapter(Context mContext, ClickListener mClickListener) {
       
        this.mContext = mContext;
        this.mClickListener = mClickListener;
    }

    @Override
    public int getCount() {

        // One row is reported for an empty list so the placeholder can be drawn. For example, size
        // 0 gives 1, and size 5 gives 5.
        if (mdatas.size() == 0) {
            return 1;
        } else {
            return mdatas.size();
        }

    }

    @Override
    public Object getItem(int position) {

        // Valid only for positions below mdatas.size(). The placeholder row has no bean behind it.
        return mdatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (mdatas.size() == 0 && position == 0) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_list_empty, parent, false);
            EmptyViewHolder viewHolder = new EmptyViewHolder(convertView);

            viewHolder.imageView.setImageDrawable(mContext.getDrawable(R.drawable.img_empty_my_feedback));
            viewHolder.textView.setText("暂无历史意见反馈哦~");
            viewHolder.button.setVisibility(View.GONE);
        } else {
            // A new row is inflated on every call and convertView is never reused, so a reply area
            // hidden for one entry stays visible on the next.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_feed_back_history, parent, false);
            ViewHolder viewHolder = new ViewHolder(convertView);
            // Loads the avatar URL saved under "face", defaulting to an empty string. The
            // placeholder drawable shows while it loads, and the error drawable shows if loading
            // fails.
            Glide.with(mContext).load(SPUtil.getInstance().getData("face", "")).placeholder(R.drawable.img_face_default).error(R.drawable.img_face_error).into(viewHolder.faceImageView);
            FeedBackBean mFeedBackBean = (FeedBackBean) getItem(position);
            // A flag value of 1 replaces the stored nickname with a fixed label. Any other value
            // shows the nickname.
            if (mFeedBackBean.getAnonymousFlag()==1){
                viewHolder.nameTextView.setText("匿名");
            }else {
                viewHolder.nameTextView.setText((String)SPUtil.getInstance().getData("nickname", ""));
            }
            viewHolder.timeTextView.setText(mFeedBackBean.getCreateTime());
            viewHolder.opinionsContentTextView.setText(mFeedBackBean.getOpinionsContent());
            // An entry with no reply has its reply container hidden. Otherwise only the reply text
            // is filled in.
            if (StringUtils.isEmpty(mFeedBackBean.getFeedbackContent())){
                viewHolder.replyView.setVisibility(View.GONE);
            }else {
                viewHolder.replyTextView.setText(mFeedBackBean.getFeedbackContent());
            }

        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.face_image_view)
        CircularImageView faceImageView;
        @BindView(R.id.name_text_view)
        TextView nameTextView;
        @BindView(R.id.time_text_view)
        TextView timeTextView;
        @BindView(R.id.opinions_content_text_view)
        TextView opinionsContentTextView;
        @BindView(R.id.reply_text_view)
        TextView replyTextView;
        @BindView(R.id.reply_view)
        AutoLinearLayout replyView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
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
}
