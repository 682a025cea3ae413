/*
 * Connects DayTaskActivity's annotated fields and click handler to the layout. tv_new and tv_day
 * are both stored as fields and given click listeners, while rl_left only gets a listener. All
 * three clicks go to onViewClicked through debouncing listeners that ignore rapid repeats. The
 * three clicked views are kept so unbind() can detach their listeners after nulling the activity's
 * fields.
 */
package com.example.xlw.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlw.R;

public class DayTaskActivity_ViewBinding implements Unbinder {
  private DayTaskActivity target;

  private View viewSource;

  private View viewSource2;

  private View viewSource3;

  public DayTaskActivity_ViewBinding(DayTaskActivity target) {
    // Looks views up from the decor view, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public DayTaskActivity_ViewBinding(final DayTaskActivity target, View source) {
    this.target = target;

    View view;
    target.v_sb = Utils.findRequiredView(source, R.id.v_sb, "field 'v_sb'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // One lookup serves both the field and the listener; castView throws if the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'tv_new' and method 'onViewClicked'");
    target.tv_new = Utils.castView(view, R.id.tv_new, "field 'tv_new'", TextView.class);
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_day, "field 'tv_day' and method 'onViewClicked'");
    target.tv_day = Utils.castView(view, R.id.tv_day, "field 'tv_day'", TextView.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vp_task = Utils.findRequiredViewAsType(source, R.id.vp_task, "field 'vp_task'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DayTaskActivity target = this.target;
    // Clearing target first makes any second unbind() throw, so cleanup runs once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_sb = null;
    target.tv_title = null;
    target.tv_new = null;
    target.tv_day = null;
    target.vp_task = null;

    // Detaching the listeners drops each anonymous listener's hold on the activity, which it
    // captured as a final parameter.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
  }
}
