/*
 * Supplies an AdapterView with one row per HomepageModuleGroup, choosing a layout and holder from
 * the pair of module type and module style strings. getView inflates a row, binds it through a
 * ButterKnife holder and fills it. Depending on the pair, that means title text, Glide-loaded
 * propaganda images, or a nested goods adapter shown as a carousel RecyclerView or a GridView.
 * Nested goods adapters report clicks back through their ClickListener callbacks, which this class
 * forwards to its own ClickListener. Pairs it does not recognise get a placeholder layout.
 */
package com.torlarex.market.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.azoft.carousellayoutmanager.CarouselLayoutManager;
import com.azoft.carousellayoutmanager.CarouselZoomPostLayoutListener;
import com.azoft.carousellayoutmanager.CenterScrollListener;
import com.azoft.carousellayoutmanager.DefaultChildSelectionListener;
import com.bumptech.glide.Glide;
import com.torlarex.market.R;
import com.torlarex.market.net.bean.home.HomepageModuleGroup;
import com.torlarex.market.net.bean.home.ModuleGoods;
import com.torlarex.market.net.bean.home.ModulePropaganda;
import com.shehuan.niv.NiceImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter passes itself to each nested goods adapter it creates, so their cell callbacks
 * arrive in the goodsClicked methods below. The carousel's centre click instead reaches
 * mClickListener directly.
 */
public class HomeModuleAdapter extends BaseAdapter implements HomeModuleGoodsAdapter1.ClickListener, HomeModuleGoodsAdapter2.ClickListener, HomeModuleGoodsAdapter3.ClickListener{

    /**
     * Used for inflating rows, for Glide requests and for reading display density in the dp to px
     * conversions.
     */
    private Context mContext;
    /**
     * Starts empty, so getCount is 0 before any setMdatas call. setMdatas replaces it wholesale
     * rather than adding to it.
     */
    private List<HomepageModuleGroup> mdatas = new ArrayList<>();
    /**
     * Every forwarding method and the carousel centre click dereference this without a check, so a
     * null listener makes the first click throw.
     */
    private ClickListener mClickListener;

    public HomeModuleAdapter(Context context, ClickListener clickListener){
        mContext = context;
        mClickListener = clickListener;
    }

    @Override
    public int getCount() {
        // A null list handed to setMdatas counts as zero rows.
        return mdatas == null ? 0 : mdatas.size();
    }

    @Override
    public Object getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0..getCount()-1. getView casts
        // the result to HomepageModuleGroup.
        return mdatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so an id follows the slot, not the module, when the
        // list changes.
        return position;
    }

    /**
     * Branches are tested in order with String.equals on type then style, and the first match
     * wins. Both getters must return non-null for the comparisons to work. convertView is not
     * used: each call inflates a fresh row, builds a new holder and, for goods styles, a new
     * nested adapter.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HomepageModuleGroup homepageModuleGroup = (HomepageModuleGroup) getItem(position);
        // The ch_en title style writes getModuleName and getModuleNameEn into the two bound text
        // views and needs no other data.
        if(homepageModuleGroup.getModuleType().equals("title") && homepageModuleGroup.getModuleStyle().equals("ch_en")){
            // With attachToRoot false the row comes back unattached, as an AdapterView expects,
            // while parent still supplies its layout params.
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_home_module_title_1, parent, false);
            HomeModuleAdapter.ViewHolderTitle1 h = new HomeModuleAdapter.ViewHolderTitle1(itemView);
            h.titleTextView.setText(homepageModuleGroup.getModuleName());
            h.enTitleTextView.setText(homepageModuleGroup.getModuleNameEn());
            return itemView;
        }
        else if(homepageModuleGroup.getModuleType().equals("goods_show") && homepageModuleGroup.getModuleStyle().equals("3D")){
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_home_module_goods_show_1, parent, false);
            // Horizontal carousel; the true argument turns on the library's circular layout for
            // the goods cards.
            CarouselLayoutManager layoutManager = new CarouselLayoutManager(RecyclerView.HORIZONTAL, true);
            layoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());
            HomeModuleAdapter.ViewHolderGoodsShow1 h = new HomeModuleAdapter.ViewHolderGoodsShow1(itemView);
            // mdatas.get(position) is the same object as homepageModuleGroup. Glide loads the
            // background asynchronously into the holder's ImageView.
            Glide.with(mContext).load(mdatas.get(position).getBackgroundImage()).into(h.backgroundView);
            HomeModuleGoodsAdapter1 homeModuleGoodsAdapter = new HomeModuleGoodsAdapter1(mContext, this);
            // The nested adapter receives this module's goods list, and the centre-click listener
            // below indexes into the same list.
            homeModuleGoodsAdapter.setMdatas(mdatas.get(position).getModuleGoodsList());
            layoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());
            layoutManager.setMaxVisibleItems(2);
            h.listHorizontal.setLayoutManager(layoutManager);
            // Tells RecyclerView its own size does not depend on the adapter's contents.
            h.listHorizontal.setHasFixedSize(true);
            h.listHorizontal.setAdapter(homeModuleGoodsAdapter);
            // CenterScrollListener moves the nearest card to the centre once a scroll ends.
            h.listHorizontal.addOnScrollListener(new CenterScrollListener());
            // While a gesture is in progress, the carousel asks its parent not to intercept
            // touches, so horizontal drags stay with the carousel.
            h.listHorizontal.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Only ACTION_UP allows interception again. Every other action, MOVE and
                    // CANCEL included, requests no interception.
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    // Returning false leaves the event to the RecyclerView's own touch handling,
                    // so scrolling still works.
                    return false;
                }
            });
            // A click on the centred card maps the child view to its layout position and reports
            // the goods at that index of this module's list. position is the getView argument
            // captured by the anonymous class. For example, clicking the third card gives
            // goodsPosition 2, so getModuleGoodsList().get(2) is reported.
            DefaultChildSelectionListener.initCenterItemListener(new DefaultChildSelectionListener.OnCenterItemClickListener() {
                @Override
                public void onCenterItemClicked(final RecyclerView recyclerView, final CarouselLayoutManager carouselLayoutManager, final View v) {
                    final int goodsPosition = recyclerView.getChildLayoutPosition(v);
                    mClickListener.goodsItemClicked(mdatas.get(position).getModuleGoodsList().get(goodsPosition), goodsPosition);
                }
            }, h.listHorizontal, layoutManager);
            layoutManager.addOnItemSelectionListener(new CarouselLayoutManager.OnCenterItemSelectionListener() {
                @Override
                public void onCenterItemChanged(final int adapterPosition) {

                }
            });
            return itemView;
        }
        else if(homepageModuleGroup.getModuleType().equals("goods_show") && homepageModuleGroup.getModuleStyle().equals("title_subtitle_lateral")){
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_home_module_goods_show_2, parent, false);
            HomeModuleAdapter.ViewHolderGoodsShow2 h = new HomeModuleAdapter.ViewHolderGoodsShow2(itemView);
            Glide.with(mContext).load(mdatas.get(position).getBackgroundImage()).into(h.backgroundView);
            HomeModuleGoodsAdapter2 homeModuleGoodsAdapter = new HomeModuleGoodsAdapter2(mContext, this);
            // The setter stores the list, which getMdatas then reads back to size the grid.
            homeModuleGoodsAdapter.setMdatas(mdatas.get(position).getModuleGoodsList());
            // goodsCount is the number of goods, or 0 when the goods list is null.
            int goodsCount = 0;
            if(homeModuleGoodsAdapter.getMdatas() != null)
                goodsCount = homeModuleGoodsAdapter.getMdatas().size();
            // Density converts the dp constants below to pixels.
            float density = mContext.getResources().getDisplayMetrics().density;
            // Each goods item gets 123 dp of grid width against a 115 dp column, leaving 8 dp per
            // column beyond the column width. For 4 goods at density 2.0, the grid is (int)(4 *
            // 123 * 2.0) = 984 px wide and each column is 230 px.
            LinearLayout.LayoutParams linearParams =new LinearLayout.LayoutParams((int)(goodsCount * 123 * density), LinearLayout.LayoutParams.MATCH_PARENT);
            h.gridView.setLayoutParams(linearParams);
            h.gridView.setColumnWidth((int)(115 * density));
            // NO_STRETCH keeps columns at exactly 115 dp, so the fixed width above holds all
            // goodsCount columns in a single row.
            h.gridView.setStretchMode(GridView.NO_STRETCH);
            // One column per goods item puts all goods in a single horizontal row. With no goods
            // both the column count and the width are 0.
            h.gridView.setNumColumns(goodsCount);
            // Keeps the grid itself from taking focus.
            h.gridView.setFocusable(false);
            h.gridView.setAdapter(homeModuleGoodsAdapter);
            return itemView;
        }
        else if(homepageModuleGroup.getModuleType().equals("goods_show") && homepageModuleGroup.getModuleStyle().equals("rowtwo_portrait")){
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_home_module_goods_show_3, parent, false);
            HomeModuleAdapter.ViewHolderGoodsShow3 h = new HomeModuleAdapter.ViewHolderGoodsShow3(itemView);
            HomeModuleGoodsAdapter3 homeModuleGoodsAdapter = new HomeModuleGoodsAdapter3(mContext, this);
            homeModuleGoodsAdapter.setMdatas(mdatas.get(position).getModuleGoodsList());
            h.hotView.setAdapter(homeModuleGoodsAdapter);

            // Must follow setAdapter, since the helper returns early without an adapter. With 5
            // goods in 2 columns this gives 3 rows; at density 3.0 each row is 600 px, so the
            // height is 1800 px with no spacing.
            setGridViewHeightBasedOnChildren(h.hotView, 200f, 2, 0);

            return itemView;
        }
        else if(homepageModuleGroup.getModuleType().equals("propaganda") && homepageModuleGroup.getModuleStyle().equals("rectangle_fillet")){
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_home_module_propaganda_rectangle_fillet, parent, false);
            HomeModuleAdapter.ViewHolderPropagandaRectangleFillet h = new HomeModuleAdapter.ViewHolderPropagandaRectangleFillet(itemView);
            // Only the first propaganda entry is shown. An empty list leaves the image unset; a
            // null list throws on size().
            List<ModulePropaganda> propagandaList = mdatas.get(position).getModulePropagandaList();
            if(propagandaList.size() > 0)
                Glide.with(mContext).load(propagandaList.get(0).getPropagandaImage()).into(h.imageView);
            return itemView;
        }
        else if(homepageModuleGroup.getModuleType().equals("propaganda") && homepageModuleGroup.getModuleStyle().equals("rectangle_square_corner")){
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_home_module_propaganda_rectangle_square_corner, parent, false);
            HomeModuleAdapter.ViewHolderPropagandaRectangleSquareCorner h = new HomeModuleAdapter.ViewHolderPropagandaRectangleSquareCorner(itemView);
            List<ModulePropaganda> propagandaList = mdatas.get(position).getModulePropagandaList();
            if(propagandaList.size() > 0)
                Glide.with(mContext).load(propagandaList.get(0).getPropagandaImage()).into(h.imageView);
            return itemView;
        }
        else if(homepageModuleGroup.getModuleType().equals("propaganda") && homepageModuleGroup.getModuleStyle().equals("two_image_lr")){
            // Images fill slots in list order. Entries beyond the second are ignored, and missing
            // ones leave their slot without a loaded image.
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_home_module_propaganda_two_image_lr, parent, false);
            HomeModuleAdapter.ViewHolderPropagandaTwoImageLr h = new HomeModuleAdapter.ViewHolderPropagandaTwoImageLr(itemView);
            List<ModulePropaganda> propagandaList = mdatas.get(position).getModulePropagandaList();
            if(propagandaList.size() > 0)
                Glide.with(mContext).load(propagandaList.get(0).getPropagandaImage()).into(h.imageView1);
            if(propagandaList.size() > 1)
                Glide.with(mContext).load(propagandaList.get(1).getPropagandaImage()).into(h.imageView2);
            return itemView;
        }
        else if(homepageModuleGroup.getModuleType().equals("propaganda") && homepageModuleGroup.getModuleStyle().equals("three_image_type1")){
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_home_module_propaganda_three_image_type_1, parent, false);
            HomeModuleAdapter.ViewHolderPropagandaThreeImageType1 h = new HomeModuleAdapter.ViewHolderPropagandaThreeImageType1(itemView);
            // Each slot k loads only when size() > k, so a 2-entry list fills imageView1 and
            // imageView2 and leaves imageView3 untouched.
            List<ModulePropaganda> propagandaList = mdatas.get(position).getModulePropagandaList();
            if(propagandaList.size() > 0)
                Glide.with(mContext).load(propagandaList.get(0).getPropagandaImage()).into(h.imageView1);
            if(propagandaList.size() > 1)
                Glide.with(mContext).load(propagandaList.get(1).getPropagandaImage()).into(h.imageView2);
            if(propagandaList.size() > 2)
                Glide.with(mContext).load(propagandaList.get(2).getPropagandaImage()).into(h.imageView3);
            return itemView;
        }
        else if(homepageModuleGroup.getModuleType().equals("propaganda") && homepageModuleGroup.getModuleStyle().equals("four_image_type1")){
            // With a 3-entry list, indices 0 to 2 load and imageView4 shows whatever its layout
            // draws by default.
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_home_module_propaganda_four_image_type_1, parent, false);
            HomeModuleAdapter.ViewHolderPropagandaFourImageType1 h = new HomeModuleAdapter.ViewHolderPropagandaFourImageType1(itemView);
            List<ModulePropaganda> propagandaList = mdatas.get(position).getModulePropagandaList();
            if(propagandaList.size() > 0)
                Glide.with(mContext).load(propagandaList.get(0).getPropagandaImage()).into(h.imageView1);
            if(propagandaList.size() > 1)
                Glide.with(mContext).load(propagandaList.get(1).getPropagandaImage()).into(h.imageView2);
            if(propagandaList.size() > 2)
                Glide.with(mContext).load(propagandaList.get(2).getPropagandaImage()).into(h.imageView3);
            if(propagandaList.size() > 3)
                Glide.with(mContext).load(propagandaList.get(3).getPropagandaImage()).into(h.imageView4);
            return itemView;
        }
        else if(homepageModuleGroup.getModuleType().equals("propaganda") && homepageModuleGroup.getModuleStyle().equals("four_image_type2")){
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_home_module_propaganda_four_image_type_2, parent, false);
            HomeModuleAdapter.ViewHolderPropagandaFourImageType2 h = new HomeModuleAdapter.ViewHolderPropagandaFourImageType2(itemView);
            // Loading is the same as in four_image_type1; only the inflated layout and holder
            // class differ.
            List<ModulePropaganda> propagandaList = mdatas.get(position).getModulePropagandaList();
            if(propagandaList.size() > 0)
                Glide.with(mContext).load(propagandaList.get(0).getPropagandaImage()).into(h.imageView1);
            if(propagandaList.size() > 1)
                Glide.with(mContext).load(propagandaList.get(1).getPropagandaImage()).into(h.imageView2);
            if(propagandaList.size() > 2)
                Glide.with(mContext).load(propagandaList.get(2).getPropagandaImage()).into(h.imageView3);
            if(propagandaList.size() > 3)
                Glide.with(mContext).load(propagandaList.get(3).getPropagandaImage()).into(h.imageView4);
            return itemView;
        }
        else if(homepageModuleGroup.getModuleType().equals("propaganda") && homepageModuleGroup.getModuleStyle().equals("four_image_type3")) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_home_module_propaganda_four_image_type_3, parent, false);
            HomeModuleAdapter.ViewHolderPropagandaFourImageType3 h = new HomeModuleAdapter.ViewHolderPropagandaFourImageType3(itemView);
            // Same four guarded loads again, here bound to the type 3 holder and layout.
            List<ModulePropaganda> propagandaList = mdatas.get(position).getModulePropagandaList();
            if(propagandaList.size() > 0)
                Glide.with(mContext).load(propagandaList.get(0).getPropagandaImage()).into(h.imageView1);
            if(propagandaList.size() > 1)
                Glide.with(mContext).load(propagandaList.get(1).getPropagandaImage()).into(h.imageView2);
            if(propagandaList.size() > 2)
                Glide.with(mContext).load(propagandaList.get(2).getPropagandaImage()).into(h.imageView3);
            if(propagandaList.size() > 3)
                Glide.with(mContext).load(propagandaList.get(3).getPropagandaImage()).into(h.imageView4);
            return itemView;
        }
        else if(homepageModuleGroup.getModuleType().equals("propaganda") && homepageModuleGroup.getModuleStyle().equals("five_image_type1")){
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_home_module_propaganda_five_image_type_1, parent, false);
            HomeModuleAdapter.ViewHolderPropagandaFiveImageType1 h = new HomeModuleAdapter.ViewHolderPropagandaFiveImageType1(itemView);
            // Five-slot variant: list index k goes to imageView(k+1) only when size() > k.
            List<ModulePropaganda> propagandaList = mdatas.get(position).getModulePropagandaList();
            if(propagandaList.size() > 0)
                Glide.with(mContext).load(propagandaList.get(0).getPropagandaImage()).into(h.imageView1);
            if(propagandaList.size() > 1)
                Glide.with(mContext).load(propagandaList.get(1).getPropagandaImage()).into(h.imageView2);
            if(propagandaList.size() > 2)
                Glide.with(mContext).load(propagandaList.get(2).getPropagandaImage()).into(h.imageView3);
            if(propagandaList.size() > 3)
                Glide.with(mContext).load(propagandaList.get(3).getPropagandaImage()).into(h.imageView4);
            if(propagandaList.size() > 4)
                Glide.with(mContext).load(propagandaList.get(4).getPropagandaImage()).into(h.imageView5);
            return itemView;
        }
        else{
            // Any other pair, including a known type with an unlisted style, gets the placeholder
            // layout with nothing bound.
            return LayoutInflater.from(mContext).inflate(R.layout.item_home_module_unknown, parent, false);
        }
    }

    public List<HomepageModuleGroup> getMdatas() {
        // Returns the list the adapter reads from, not a copy, so changes through it affect later
        // rows.
        return mdatas;
    }

    public void setMdatas(List<HomepageModuleGroup> mdatas) {
        // Keeps the caller's list itself and does not call notifyDataSetChanged, so the attached
        // view only shows the new rows after a refresh.
        this.mdatas = mdatas;
    }

    /**
     * Holder for the ch_en title row; ButterKnife.bind fills the annotated fields from the row
     * view during construction.
     */
    static class ViewHolderTitle1 {
        @BindView(R.id.title_text_view)
        TextView titleTextView;

        @BindView(R.id.en_title_text_view)
        TextView enTitleTextView;

        ViewHolderTitle1(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * backgroundView is a plain ImageView here, while ViewHolderGoodsShow2 uses NiceImageView for
     * the same id, so each must match its own layout.
     */
    static class ViewHolderGoodsShow1 {
        @BindView(R.id.background_view)
        ImageView backgroundView;

        @BindView(R.id.list_horizontal)
        RecyclerView listHorizontal;

        ViewHolderGoodsShow1(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void goodsClicked1(View view, ModuleGoods moduleGoods, Integer position) {
        mClickListener.goodsItemClicked(moduleGoods, position);
    }

    /**
     * Bound against the lateral goods layout; its grid is sized in code by getView after the
     * adapter is set.
     */
    static class ViewHolderGoodsShow2 {
        @BindView(R.id.background_view)
        NiceImageView backgroundView;

        @BindView(R.id.title_text_view)
        TextView titleTextView;

        @BindView(R.id.subtitle_text_view)
        TextView subtitleTextView;

        @BindView(R.id.grid_view)
        GridView gridView;

        ViewHolderGoodsShow2(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void goodsClicked2(View view, ModuleGoods moduleGoods, Integer position) {
        mClickListener.goodsItemClicked(moduleGoods, position);
    }

    /**
     * Holds only the grid. Its height is set afterwards by setGridViewHeightBasedOnChildren, not
     * by the layout.
     */
    static class ViewHolderGoodsShow3 {
        @BindView(R.id.hot_view)
        GridView hotView;

        ViewHolderGoodsShow3(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void goodsClicked3(View view, ModuleGoods moduleGoods, Integer position) {
        mClickListener.goodsItemClicked(moduleGoods, position);
    }

    @Override
    public void goodsAddClicked3(View view, ModuleGoods moduleGoods, Integer position) {
        mClickListener.goodsAddClicked(moduleGoods, position);
    }

    @Override
    public void goodsMinutsClicked3(View view, ModuleGoods moduleGoods, Integer position) {
        mClickListener.goodsMinutsClicked(moduleGoods, position);
    }

    /**
     * Single rounded-image slot for the rectangle_fillet style; only propaganda entry 0 is loaded
     * into it.
     */
    static class ViewHolderPropagandaRectangleFillet {
        @BindView(R.id.image_view)
        NiceImageView imageView;

        ViewHolderPropagandaRectangleFillet(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Same field and id as the fillet holder but bound against the square-corner layout.
     */
    static class ViewHolderPropagandaRectangleSquareCorner {
        @BindView(R.id.image_view)
        NiceImageView imageView;

        ViewHolderPropagandaRectangleSquareCorner(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Two slots, loaded from propaganda entries 0 and 1 in that order.
     */
    static class ViewHolderPropagandaTwoImageLr {
        @BindView(R.id.image_view_1)
        NiceImageView imageView1;

        @BindView(R.id.image_view_2)
        NiceImageView imageView2;

        ViewHolderPropagandaTwoImageLr(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Three slots filled from entries 0 to 2, each only when the list is long enough.
     */
    static class ViewHolderPropagandaThreeImageType1 {
        @BindView(R.id.image_view_1)
        NiceImageView imageView1;

        @BindView(R.id.image_view_2)
        NiceImageView imageView2;

        @BindView(R.id.image_view_3)
        NiceImageView imageView3;

        ViewHolderPropagandaThreeImageType1(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Four slots filled from entries 0 to 3 for the four_image_type1 style.
     */
    static class ViewHolderPropagandaFourImageType1 {
        @BindView(R.id.image_view_1)
        NiceImageView imageView1;

        @BindView(R.id.image_view_2)
        NiceImageView imageView2;

        @BindView(R.id.image_view_3)
        NiceImageView imageView3;

        @BindView(R.id.image_view_4)
        NiceImageView imageView4;

        ViewHolderPropagandaFourImageType1(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Same four slots as FourImageType1, bound to the four_image_type2 layout.
     */
    static class ViewHolderPropagandaFourImageType2 {
        @BindView(R.id.image_view_1)
        NiceImageView imageView1;

        @BindView(R.id.image_view_2)
        NiceImageView imageView2;

        @BindView(R.id.image_view_3)
        NiceImageView imageView3;

        @BindView(R.id.image_view_4)
        NiceImageView imageView4;

        ViewHolderPropagandaFourImageType2(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Same four slots again, bound to the four_image_type3 layout.
     */
    static class ViewHolderPropagandaFourImageType3 {
        @BindView(R.id.image_view_1)
        NiceImageView imageView1;

        @BindView(R.id.image_view_2)
        NiceImageView imageView2;

        @BindView(R.id.image_view_3)
        NiceImageView imageView3;

        @BindView(R.id.image_view_4)
        NiceImageView imageView4;

        ViewHolderPropagandaFourImageType3(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Five slots filled from entries 0 to 4 for the five_image_type1 style.
     */
    static class ViewHolderPropagandaFiveImageType1 {
        @BindView(R.id.image_view_1)
        NiceImageView imageView1;

        @BindView(R.id.image_view_2)
        NiceImageView imageView2;

        @BindView(R.id.image_view_3)
        NiceImageView imageView3;

        @BindView(R.id.image_view_4)
        NiceImageView imageView4;

        @BindView(R.id.image_view_5)
        NiceImageView imageView5;

        ViewHolderPropagandaFiveImageType1(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Sets the grid's height to the sum of its row heights so that it can sit inside a scrolling
     * parent. With a nonzero itemHeight (in dp), each row is itemHeight * density. Otherwise it
     * uses the measured height of adapter item i. The value of verticalSpacing is added between
     * rows.
     */
    public void setGridViewHeightBasedOnChildren(GridView gridView, float itemHeight, int numColumns,int verticalSpacing) {

        // 获取GridView对应的Adapter
        ListAdapter listAdapter = gridView.getAdapter();
        // Without an adapter the height is left untouched, so callers set the adapter first.
        if (listAdapter == null) {
            return;
        }
        // rows is count divided by numColumns, rounded up, e.g. 5 items in 2 columns gives 5 / 2 +
        // 1 = 3 rows. numColumns must be positive; 0 makes the remainder throw
        // ArithmeticException.
        int rows = 0;

        //listAdapter.getCount()返回数据项的数目
        if (listAdapter.getCount() % numColumns > 0) {
            rows = listAdapter.getCount() / numColumns + 1;
        } else {
            // Exact multiples and zero items divide evenly: 4 items in 2 columns give 2 rows, and
            // 0 items give 0 rows.
            rows = listAdapter.getCount() / numColumns;
        }

        // Converts itemHeight from dp to px.
        float density = mContext.getResources().getDisplayMetrics().density;
        int totalHeight = 0;
        // Iterates rows, not items, so only as many items as there are rows are built, e.g. 3 of
        // 5.
        for (int i = 0; i < rows; i++) {
            //计算每一行的高度之和
            View listItem = listAdapter.getView(i, null, gridView);
            // measure(0, 0) passes UNSPECIFIED specs on both axes so the item reports its natural
            // height. It runs even when itemHeight is used, so getView is called for every row
            // either way.
            listItem.measure(0, 0);
            if (itemHeight != 0) {
                // The compound assignment casts back to int on each addition, dropping fractions.
                // For example, 115 dp at density 2.625 is 301.875 px per row, so 3 rows total 903
                // px rather than 905.
                totalHeight += itemHeight * density;
            }
            else
                totalHeight += listItem.getMeasuredHeight();
        }
        //获取gridview的布局参数
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        // Spacing is added only between rows, rows - 1 times, and is taken as pixels: 3 rows with
        // 10 spacing add 20. With zero rows and zero spacing the height becomes 0.
        params.height = totalHeight + verticalSpacing * (rows - 1);
        //设置gridview的布局参数
        gridView.setLayoutParams(params);
    }

    /**
     * Implemented by the host to receive goods events. goodsItemClicked gets cell clicks from all
     * three goods styles and the carousel centre click. For the centre click, position is the
     * index in that module's goods list.
     */
    public interface ClickListener {
        void goodsItemClicked(ModuleGoods moduleGoods, Integer position);
        void goodsAddClicked(ModuleGoods moduleGoods, Integer position);
        void goodsMinutsClicked(ModuleGoods moduleGoods, Integer position);
    }

}
