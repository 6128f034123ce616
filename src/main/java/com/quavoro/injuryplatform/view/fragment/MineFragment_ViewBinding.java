/*
 * Binds the profile screen's layout to a MineFragment: the constructor looks up each required view
 * in the inflated source by resource ID and assigns five of them to the fragment's fields. It also
 * attaches a click listener to fifteen views, and each listener forwards the clicked view to the
 * fragment's single onClick. It keeps those fifteen views in its own fields so that unbind can
 * later detach their listeners. unbind may run only once, and after it the fragment's bound fields
 * are null again.
 */
package com.quavoro.injuryplatform.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavoro.injuryplatform.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and that null is what marks the binding as
   * cleared.
   */
  private MineFragment target;

  /**
   * Each of these fields holds a view that has a click listener, so unbind can remove that
   * listener without searching the layout again.
   */
  private View tvImporveClick;

  private View llLeaderboardClick;

  private View llWenjuanClick;

  private View llMyClassClick;

  private View llMyExamiantinClick;

  private View llLearningRecordClick;

  private View llFavoriestClick;

  private View llBrowserClick;

  private View llMineCertificateClick;

  private View llMineSetClick;

  private View tvUserYszcClick;

  private View tvUserFuwuClick;

  private View llMineDeleteClick;

  private View llAboutUsClick;

  private View llMineExitClick;

  /**
   * The source must contain every ID looked up below, because each lookup is a required one and
   * fails with the quoted description if the view is missing or has the wrong type.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.tvLearnCount = Utils.findRequiredViewAsType(source, R.id.tv_learn_count, "field 'tvLearnCount'", TextView.class);
    target.tvLearnTime = Utils.findRequiredViewAsType(source, R.id.tv_learn_time, "field 'tvLearnTime'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // This view serves both as the tvImporve field and as a click target, so it is found once and
    // then cast, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_imporve_user_info, "field 'tvImporve' and method 'onClick'");
    target.tvImporve = Utils.castView(view, R.id.tv_imporve_user_info, "field 'tvImporve'", TextView.class);
    tvImporveClick = view;
    // A debouncing listener drops a second click that comes in before the first one has been
    // handled, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'circleImageView'", CircleImageView.class);
    // From here on the views are click targets only and get no field on the fragment; the fragment
    // can tell them apart only through p0's ID in onClick.
    view = Utils.findRequiredView(source, R.id.ll_leaderboard, "method 'onClick'");
    llLeaderboardClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wenjuan, "method 'onClick'");
    llWenjuanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_class, "method 'onClick'");
    llMyClassClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_examiantin, "method 'onClick'");
    llMyExamiantinClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_learning_record, "method 'onClick'");
    llLearningRecordClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_favoriest, "method 'onClick'");
    llFavoriestClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_browser, "method 'onClick'");
    llBrowserClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_certificate, "method 'onClick'");
    llMineCertificateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_set, "method 'onClick'");
    llMineSetClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_yszc, "method 'onClick'");
    tvUserYszcClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_fuwu, "method 'onClick'");
    tvUserFuwuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_delete, "method 'onClick'");
    llMineDeleteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_us, "method 'onClick'");
    llAboutUsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_exit, "method 'onClick'");
    llMineExitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * unbind can run only once; a second call throws instead of quietly doing nothing.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A null target here means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so the binder no longer holds on to the fragment even if a
    // later step throws.
    this.target = null;

    target.tvLearnCount = null;
    target.tvLearnTime = null;
    target.tvPhone = null;
    target.tvImporve = null;
    target.circleImageView = null;

    // Each listener is removed before the field is cleared, because the anonymous listeners
    // capture target and would otherwise keep the fragment reachable from its views.
    tvImporveClick.setOnClickListener(null);
    tvImporveClick = null;
    llLeaderboardClick.setOnClickListener(null);
    llLeaderboardClick = null;
    llWenjuanClick.setOnClickListener(null);
    llWenjuanClick = null;
    llMyClassClick.setOnClickListener(null);
    llMyClassClick = null;
    llMyExamiantinClick.setOnClickListener(null);
    llMyExamiantinClick = null;
    llLearningRecordClick.setOnClickListener(null);
    llLearningRecordClick = null;
    llFavoriestClick.setOnClickListener(null);
    llFavoriestClick = null;
    llBrowserClick.setOnClickListener(null);
    llBrowserClick = null;
    llMineCertificateClick.setOnClickListener(null);
    llMineCertificateClick = null;
    llMineSetClick.setOnClickListener(null);
    llMineSetClick = null;
    tvUserYszcClick.setOnClickListener(null);
    tvUserYszcClick = null;
    tvUserFuwuClick.setOnClickListener(null);
    tvUserFuwuClick = null;
    llMineDeleteClick.setOnClickListener(null);
    llMineDeleteClick = null;
    llAboutUsClick.setOnClickListener(null);
    llAboutUsClick = null;
    llMineExitClick.setOnClickListener(null);
    llMineExitClick = null;
  }
}
