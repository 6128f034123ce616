/*
 * Finds each of ModifyActivity's bound views by id under one root view, writes them into the
 * activity's fields, and sends clicks on eight views to the activity's single onClick, which must
 * tell them apart by the clicked view's id. Each clickable view is also kept in a field of this
 * class so that unbind can remove its listener. When only the activity is given, the decor view is
 * the root, so the layout must already be set or the required lookups fail. unbind clears the
 * target first, so it works once and a second call throws.
 */
package com.quavoro.injuryplatform.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavoro.injuryplatform.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Connects ModifyActivity's annotated fields and its onClick handler to views in the layout.
 * unbind undoes this.
 */
public class ModifyActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind, which is how a repeated unbind is detected.
   */
  private ModifyActivity target;

  /**
   * Views that carry a click listener, held so unbind can detach them. Five of them
   * (ll_class_type, ll_role, tv_user_fuwu, tv_user_yszc, ll_address) have no field on the
   * activity, so they are reachable only from here.
   */
  private View tvNextView;
  private View llClassTypeView;
  private View llRoleView;
  private View imgOneView;
  private View imgTwoView;
  private View tvUserFuwuView;
  private View tvUserYszcView;
  private View llAddressView;

  /**
   * Convenience form for an activity whose content view is already in place.
   */
  public ModifyActivity_ViewBinding(ModifyActivity target) {
    // Without an explicit root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous click listener below captures it.
   */
  public ModifyActivity_ViewBinding(final ModifyActivity target, View source) {
    this.target = target;

    View view;
    // Fails if the id is absent or the view has another type. Views that are both fields and
    // click targets are looked up once and cast; a click too soon after another is ignored.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imageView'", CircleImageView.class);
    target.edtNickName = Utils.findRequiredViewAsType(source, R.id.edt_nick_name, "field 'edtNickName'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
    target.tvClassType = Utils.findRequiredViewAsType(source, R.id.tv_class_type, "field 'tvClassType'", TextView.class);
    target.edtCompanyName = Utils.findRequiredViewAsType(source, R.id.edt_company_name, "field 'edtCompanyName'", EditText.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // A view that is both a field and a click target is found once, then cast. The description
    // names both uses, so a failure message tells which binding needed the id.
    view = Utils.findRequiredView(source, R.id.img_one, "field 'imgOne' and method 'onClick'");
    target.imgOne = Utils.castView(view, R.id.img_one, "field 'imgOne'", ImageView.class);
    imgOneView = view;
    // The listener passes the clicked view straight to onClick; all eight listeners call the same
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_two, "field 'imgTwo' and method 'onClick'");
    target.imgTwo = Utils.castView(view, R.id.img_two, "field 'imgTwo'", ImageView.class);
    imgTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtNumber = Utils.findRequiredViewAsType(source, R.id.edt_number, "field 'edtNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.statusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'statusBarView'", LinearLayout.class);
    target.llCard = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'llCard'", LinearLayout.class);
    // This view has only a handler and no field, so it is found without a cast and kept only in
    // llClassTypeView.
    view = Utils.findRequiredView(source, R.id.ll_class_type, "method 'onClick'");
    llClassTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_role, "method 'onClick'");
    llRoleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last three handler-only views follow the same pattern: required lookup, keep the view,
    // forward clicks to onClick.
    view = Utils.findRequiredView(source, R.id.tv_user_fuwu, "method 'onClick'");
    tvUserFuwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_yszc, "method 'onClick'");
    tvUserYszcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onClick'");
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * After this runs, every listed activity field is null, so activity code that still touches a
   * view field gets a NullPointerException.
   */
  @Override
  public void unbind() {
    ModifyActivity target = this.target;
    // The target is read into a local and nulled before anything else, so a second call fails fast
    // instead of clearing listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field views are nulled in the order they were bound; the order has no effect.
    target.imageView = null;
    target.edtNickName = null;
    target.tvPhone = null;
    target.edtEmail = null;
    target.tvClassType = null;
    target.edtCompanyName = null;
    target.tvRole = null;
    target.tvAddress = null;
    target.imgOne = null;
    target.imgTwo = null;
    target.edtName = null;
    target.edtNumber = null;
    target.tvNext = null;
    target.statusBarView = null;
    target.llCard = null;

    // Each removed listener held a reference to the activity, so clearing them leaves the views
    // with no link back to it.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    llClassTypeView.setOnClickListener(null);
    llClassTypeView = null;
    llRoleView.setOnClickListener(null);
    llRoleView = null;
    imgOneView.setOnClickListener(null);
    imgOneView = null;
    imgTwoView.setOnClickListener(null);
    imgTwoView = null;
    tvUserFuwuView.setOnClickListener(null);
    tvUserFuwuView = null;
    tvUserYszcView.setOnClickListener(null);
    tvUserYszcView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
  }
}
