/*
 * Fills MyCollectActivity's annotated view fields from the layout and wires the check and delete
 * buttons to onViewClicked through debounced listeners. It assigns six fields and keeps only the
 * two clickable views for listener removal. unbind throws if the binding was already cleared;
 * otherwise it nulls the fields, detaches both listeners and lets the base binding release its own
 * state.
 */
package com.torlarex.market.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlarex.market.R;
import com.torlarex.market.base.BaseActivity_ViewBinding;
import com.torlarex.market.view.MyNavigationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;

public class MyCollectActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyCollectActivity target;

  private View checkButtonView;

  private View deleteBtnView;

  public MyCollectActivity_ViewBinding(MyCollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCollectActivity_ViewBinding(final MyCollectActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws, naming the field, when the id is missing or the view has a
    // different type, so after binding the activity never holds a null or mistyped field.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", MyNavigationView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    View view;
    // A single lookup feeds the typed field, the stored view for unbind and the click listener.
    view = Utils.findRequiredView(source, R.id.check_button, "field 'checkButton' and method 'onViewClicked'");
    target.checkButton = Utils.castView(view, R.id.check_button, "field 'checkButton'", ImageView.class);
    checkButtonView = view;
    // The debounced listener ignores a click that arrives while a previous one is still pending,
    // then forwards the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_btn, "field 'deleteBtn' and method 'onViewClicked'");
    target.deleteBtn = Utils.castView(view, R.id.delete_btn, "field 'deleteBtn'", Button.class);
    deleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", AutoLinearLayout.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyCollectActivity target = this.target;
    // Clearing target before anything else makes a second unbind throw here instead of touching
    // views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.listView = null;
    target.checkButton = null;
    target.deleteBtn = null;
    target.bottomView = null;
    target.refreshView = null;

    // Listeners are detached so the views stop referencing the activity after unbind.
    checkButtonView.setOnClickListener(null);
    checkButtonView = null;
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;

    super.unbind();
  }
}
