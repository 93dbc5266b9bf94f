/*
 * Shows a list of saved delivery addresses, or a single placeholder row when there are none.
 * getView builds each address row from the AddressBean at that index and attaches four small
 * listener objects, one per button and one for the whole row. Each listener remembers the adapter
 * and the row position. On a click, each listener runs a shared duplicate-click check against the
 * ClickAspect instance and NoDoubleClickUtils. If the click passes, it looks up the bean again by
 * position and reports it through the caller's ClickListener.
 */
package com.torlarex.market.adapter;

import android.content.Context;
import android.util.Log;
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
import com.torlarex.market.aop.ClickAspect;
import com.torlarex.market.net.bean.AddressBean;
import com.torlarex.market.uitils.NoDoubleClickUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

public class AddressListAdapter extends BaseAdapter {
    /**
     * Held by reference, not copied, so changes the caller makes show up on the next redraw. It is
     * also read at click time by the listener classes below.
     */
    List<AddressBean> mdatas;
    private Context mContext;

    public interface ClickListener {
        void defaultBtnClicked(View view, AddressBean mAddress, Integer position);

        void deleteBtnClicked(View view, AddressBean mAddress, Integer position);

        void editBtnClicked(View view, AddressBean mAddress, Integer position);

        void itemClicked(View view, AddressBean mAddress, Integer position);
    }

    /**
     * Receives every accepted click on a real address row, together with the bean and its
     * position. It is never called for the placeholder row.
     */
    ClickListener mClickListener;
    public AddressListAdapter(List<AddressBean> mdatas, Context mContext, ClickListener mClickListener) {
        this.mdatas = mdatas;
        this.mContext = mContext;
        this.mClickListener = mClickListener;
    }

    @Override
    public int getCount() {
        // An empty list still reports one row so the placeholder is drawn. For example, size 0
        // gives 1, and size 3 gives 3.
        if (mdatas.size()==0){
            return 1;
        }else {
            return mdatas.size();
        }

    }

    @Override
    public Object getItem(int position) {
        // Valid only for positions below mdatas.size(). The placeholder row has no backing bean,
        // so getItem(0) on an empty list throws.
        return mdatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // This matches the single row that getCount reports for an empty list.
        if (mdatas.size() == 0 && position == 0) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_list_empty, parent, false);
            EmptyViewHolder viewHolder = new EmptyViewHolder(convertView);

            viewHolder.imageView.setImageDrawable(mContext.getDrawable(R.drawable.img_empty_my_address));
            viewHolder.textView.setText("您还没有收货地址哦~");
            // The shared empty layout has a button, but this screen offers no action, so the
            // button is hidden.
            viewHolder.button.setVisibility(View.GONE);
        }

        else {
            // A new row is inflated on every call and convertView is never reused. Because of
            // that, hidden margins and listeners from an earlier row cannot leak into this one.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_address_list, parent, false);
            // Only the first address row drops its top spacer, so the list starts flush with the
            // top.
            if (position==0){
                convertView.findViewById(R.id.marginTop).setVisibility(View.GONE);
            }

            TextView nameText = convertView.findViewById(R.id.name_text);
            TextView mobileText = convertView.findViewById(R.id.mobile_text);
            TextView tagText = convertView.findViewById(R.id.tag_text);
            TextView addressText = convertView.findViewById(R.id.address_text);
            nameText.setText(mdatas.get(position).getName());
            mobileText.setText(mdatas.get(position).getPhoneNo());
            tagText.setText(mdatas.get(position).getLabel());
            // Joins the two address parts with no separator between them.
            addressText.setText(mdatas.get(position).getAddressPua() + mdatas.get(position).getAddressDetail());

            ImageView defaultImage = convertView.findViewById(R.id.default_image);
            // The null check has to come first, because comparing a null flag with 1 would unbox
            // null and throw. Only a flag of exactly 1 shows the selected icon.
            if (mdatas.get(position).getDefaultFlag() != null && mdatas.get(position).getDefaultFlag() == 1) {
                defaultImage.setImageDrawable(mContext.getDrawable(R.drawable.icon_address_selected));
            } else {
                defaultImage.setImageDrawable(mContext.getDrawable(R.drawable.icon_address_unselected));
            }

            // Each listener stores this row's position, not the bean. The bean is looked up again
            // from mdatas when the click happens.
            convertView.findViewById(R.id.default_btn).setOnClickListener(new DefaultButtonClickListener(this, position));
            convertView.findViewById(R.id.delete_btn).setOnClickListener(new DeleteButtonClickListener(this, position));
            convertView.findViewById(R.id.edit_btn).setOnClickListener(new EditButtonClickListener(this, position));
            // Clicks on the whole row go to itemClicked. The child buttons set their own
            // listeners, so their clicks are reported separately.
            convertView.setOnClickListener(new RowClickListener(this, position));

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

    /**
     * Sends taps on a row's default button to ClickListener.defaultBtnClicked, after passing them
     * through the ClickAspect duplicate-click filter.
     */
    static class DefaultButtonClickListener implements View.OnClickListener {
        final  AddressListAdapter adapter;
        final  int position;
        DefaultButtonClickListener(AddressListAdapter adapter,int position) {
            this.adapter=adapter;
            this.position=position;
        }

        private static final  void onClickBody(final DefaultButtonClickListener self, View view, final JoinPoint joinPoint) {
            // Reads mdatas at click time, so the list must still hold an entry at this position
            // when the user taps.
            self.adapter. mClickListener.defaultBtnClicked(view, self.adapter.mdatas.get(self.position), self.position);

        }

        /**
         * This descriptor is shared by every instance of this class. The static block fills it
         * once when the class loads, before any onClick can use it.
         */
        private static JoinPoint.StaticPart joinPoint = null;
        private static void initJoinPoints() {
            Factory factory = new Factory("AddressListAdapter.java", DefaultButtonClickListener.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.torlarex.market.adapter.AddressListAdapter$DefaultButtonClickListener", "android.view.View", "view", "", "void"), 101);
        }
        static {
            initJoinPoints();
        }

        @Override
        public void onClick(View view) {
            // Describes this call for the aspect: this listener is both the caller and the target,
            // and the clicked view is the only argument.
            final JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            // ClickAspect.aspectOf returns a single shared aspect instance, so the double-click
            // flag it holds is shared by all listeners that use it.
            onClickAdvice(this, view, clickJoinPoint, ClickAspect.aspectOf(), (ProceedingJoinPoint) clickJoinPoint);
        }


        /**
         * Decides whether the click reaches onClickBody. Step 1: if the aspect's flag is set, the
         * body always runs and the flag is cleared. Step 2: otherwise, a click that
         * NoDoubleClickUtils reports as a repeat is dropped. Step 3: otherwise, the body runs and
         * the flag is cleared.
         */
        private static final  void onClickAdvice(DefaultButtonClickListener self, View view, JoinPoint joinPoint, ClickAspect clickAspect, ProceedingJoinPoint proceedingJoinPoint) {
            Log.e(ClickAspect.getTag(clickAspect), "OnClick1");
            // A set flag skips the repeat-tap check completely, so a click is let through even if
            // it arrives right after another one.
            if (ClickAspect.isDoubleClick(clickAspect)) {
                onClickBody(self,view,proceedingJoinPoint);
                ClickAspect.setDoubleClick(clickAspect,false);
                return;
            }
            // The click is dropped here without calling the body and without touching the flag.
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            onClickBody(self,view,proceedingJoinPoint);
            // Resetting the flag after a normal click keeps it from carrying over to the next
            // click.
            ClickAspect.setDoubleClick(clickAspect,false);
        }
    }

    /**
     * Does the same job for the delete button, reporting to deleteBtnClicked. The click filter
     * works exactly as in DefaultButtonClickListener.
     */
    static class DeleteButtonClickListener implements View.OnClickListener {
        final  AddressListAdapter adapter;
        final  int position;
        DeleteButtonClickListener(AddressListAdapter adapter,int position) {
            this.adapter=adapter;
            this.position=position;
        }

        private static final  void onClickBody(final DeleteButtonClickListener self, View view, final JoinPoint joinPoint) {
            // The position is fixed when the row is built. If an earlier delete shrinks mdatas
            // before the list is redrawn, this index can point at a different address, or at no
            // address.
            self.adapter. mClickListener.deleteBtnClicked(view, self.adapter.mdatas.get(self.position), self.position);

        }

        /**
         * Each listener class keeps its own descriptor, built by its own static block.
         */
        private static JoinPoint.StaticPart joinPoint = null;
        private static void initJoinPoints() {
            Factory factory = new Factory("AddressListAdapter.java", DeleteButtonClickListener.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.torlarex.market.adapter.AddressListAdapter$DeleteButtonClickListener", "android.view.View", "view", "", "void"), 108);
        }
        static {
            initJoinPoints();
        }

        @Override
        public void onClick(View view) {
            final JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            onClickAdvice(this, view, clickJoinPoint, ClickAspect.aspectOf(), (ProceedingJoinPoint) clickJoinPoint);
        }


        /**
         * The filter and flag handling here are the same as in the default-button listener: a set
         * flag forces the body to run, and otherwise a repeat tap is dropped.
         */
        private static final  void onClickAdvice(DeleteButtonClickListener self, View view, JoinPoint joinPoint, ClickAspect clickAspect, ProceedingJoinPoint proceedingJoinPoint) {
            Log.e(ClickAspect.getTag(clickAspect), "OnClick1");
            if (ClickAspect.isDoubleClick(clickAspect)) {
                onClickBody(self,view,proceedingJoinPoint);
                ClickAspect.setDoubleClick(clickAspect,false);
                return;
            }
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            onClickBody(self,view,proceedingJoinPoint);
            ClickAspect.setDoubleClick(clickAspect,false);
        }
    }

    /**
     * Sends edit-button taps to editBtnClicked, using the same click filter as the other row
     * listeners.
     */
    static class EditButtonClickListener implements View.OnClickListener {
        final  AddressListAdapter adapter;
        final  int position;
        EditButtonClickListener(AddressListAdapter adapter,int position) {
            this.adapter=adapter;
            this.position=position;
        }

        private static final  void onClickBody(final EditButtonClickListener self, View view, final JoinPoint joinPoint) {
            // The bean is looked up by the stored position when the click happens, not when the
            // row was built.
            self.adapter. mClickListener.editBtnClicked(view, self.adapter.mdatas.get(self.position), self.position);

        }

        private static JoinPoint.StaticPart joinPoint = null;
        private static void initJoinPoints() {
            Factory factory = new Factory("AddressListAdapter.java", EditButtonClickListener.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.torlarex.market.adapter.AddressListAdapter$EditButtonClickListener", "android.view.View", "view", "", "void"), 115);
        }
        static {
            initJoinPoints();
        }

        @Override
        public void onClick(View view) {
            final JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            onClickAdvice(this, view, clickJoinPoint, ClickAspect.aspectOf(), (ProceedingJoinPoint) clickJoinPoint);
        }


        /**
         * This uses the same three steps: the flag forces the call, a repeat tap returns early,
         * and otherwise the body runs and the flag is cleared.
         */
        private static final  void onClickAdvice(EditButtonClickListener self, View view, JoinPoint joinPoint, ClickAspect clickAspect, ProceedingJoinPoint proceedingJoinPoint) {
            Log.e(ClickAspect.getTag(clickAspect), "OnClick1");
            if (ClickAspect.isDoubleClick(clickAspect)) {
                onClickBody(self,view,proceedingJoinPoint);
                ClickAspect.setDoubleClick(clickAspect,false);
                return;
            }
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            onClickBody(self,view,proceedingJoinPoint);
            ClickAspect.setDoubleClick(clickAspect,false);
        }
    }

    /**
     * Sends taps on the row's background to itemClicked. The placeholder row never gets this
     * listener.
     */
    static class RowClickListener implements View.OnClickListener {
        final  AddressListAdapter adapter;
        final  int position;
        RowClickListener(AddressListAdapter adapter,int position) {
            this.adapter=adapter;
            this.position=position;
        }

        private static final  void onClickBody(final RowClickListener self, View view, final JoinPoint joinPoint) {
            // As with the buttons, mdatas must still hold an entry at position when the user taps.
            self.adapter.  mClickListener.itemClicked(view, self.adapter.mdatas.get(self.position), self.position);

        }

        private static JoinPoint.StaticPart joinPoint = null;
        private static void initJoinPoints() {
            Factory factory = new Factory("AddressListAdapter.java", RowClickListener.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.torlarex.market.adapter.AddressListAdapter$RowClickListener", "android.view.View", "view", "", "void"), 121);
        }
        static {
            initJoinPoints();
        }

        @Override
        public void onClick(View view) {
            final JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            onClickAdvice(this, view, clickJoinPoint, ClickAspect.aspectOf(), (ProceedingJoinPoint) clickJoinPoint);
        }


        /**
         * This is the same filter as the other three listeners, so a set aspect flag lets a tap
         * through even if it comes soon after the previous one.
         */
        private static final  void onClickAdvice(RowClickListener self, View view, JoinPoint joinPoint, ClickAspect clickAspect, ProceedingJoinPoint proceedingJoinPoint) {
            Log.e(ClickAspect.getTag(clickAspect), "OnClick1");
            if (ClickAspect.isDoubleClick(clickAspect)) {
                onClickBody(self,view,proceedingJoinPoint);
                ClickAspect.setDoubleClick(clickAspect,false);
                return;
            }
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            onClickBody(self,view,proceedingJoinPoint);
            ClickAspect.setDoubleClick(clickAspect,false);
        }
    }
}
