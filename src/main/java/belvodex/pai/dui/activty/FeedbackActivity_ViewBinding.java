package belvodex.pai.dui.activty;

import android.view.View;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import belvodex.pai.dui.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  public FeedbackActivity_ViewBinding(FeedbackActivity activity, View view) {
    activity.topBar = c_2.c(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    // The submit view gets a listener that forwards every click to FeedbackActivity.onClick.
    View view1 = c_2.b(view, R.id.submit, "method 'onClick'");
    view1.setOnClickListener(new b_2() {
      @Override
      public void a(View clicked) {
        activity.onClick(clicked);
      }
    });
  }
}
