/*
 * ButterKnife binding for the feedback screen. It assigns the top bar and routes taps on the
 * submit view to FeedbackActivity.onClick. DebouncingOnClickListener ignores taps that arrive
 * before the previous one has been handled. The findRequired calls throw if a view ID is missing.
 */
package belvodex.pai.dui.activty;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import belvodex.pai.dui.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  public FeedbackActivity_ViewBinding(FeedbackActivity activity, View view) {
    activity.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    View view1 = Utils.findRequiredView(view, R.id.submit, "method 'onClick'");
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
