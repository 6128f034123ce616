/*
 * Connects ProfileDetailActivity to its layout with ButterKnife. It looks up six views by id into
 * the activity's fields and attaches click listeners to four more views. All four listeners send
 * the click to the activity's single onClick, which switches on the view id. The constructor must
 * run after the layout is set; unbind releases everything and may run only once.
 */
package com.quavoro.injuryplatform.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavoro.injuryplatform.R;

public class ProfileDetailActivity_ViewBinding implements Unbinder {
  private ProfileDetailActivity target;

  private View previewView;
  private View downloadView;
  private View zanView;
  private View collectView;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run.
   */
  public ProfileDetailActivity_ViewBinding(ProfileDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProfileDetailActivity_ViewBinding(final ProfileDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so a
    // layout change here shows up when the screen opens.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_file_type, "field 'tvType'", TextView.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
    target.imgCollect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'imgCollect'", ImageView.class);
    target.imgTag = Utils.findRequiredViewAsType(source, R.id.img_tag, "field 'imgTag'", ImageView.class);
    // DebouncingOnClickListener ignores a click that comes before its debounce resets, so a quick
    // double tap does not reach onClick twice.
    previewView = Utils.findRequiredView(source, R.id.tv_preview, "method 'onClick'");
    previewView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    downloadView = Utils.findRequiredView(source, R.id.tv_download, "method 'onClick'");
    downloadView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    zanView = Utils.findRequiredView(source, R.id.ll_zan, "method 'onClick'");
    zanView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    collectView = Utils.findRequiredView(source, R.id.ll_collect, "method 'onClick'");
    collectView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProfileDetailActivity target = this.target;
    // A second call throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvUpdateTime = null;
    target.tvTitle = null;
    target.imgType = null;
    target.imgCollect = null;
    target.imgTag = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it alive.
    previewView.setOnClickListener(null);
    previewView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
    zanView.setOnClickListener(null);
    zanView = null;
    collectView.setOnClickListener(null);
    collectView = null;
  }
}
