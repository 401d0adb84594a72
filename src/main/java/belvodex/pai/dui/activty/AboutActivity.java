/*
 * About screen. initViews uses the two ButterKnife-bound views to set the top-bar title, make its
 * back button finish the activity and show a fixed version label.
 */
package belvodex.pai.dui.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import belvodex.pai.dui.R;
import belvodex.pai.dui.base.BaseActivity;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar ;
    @BindView(R.id.tvVersion)
    TextView tvVersion ;

    @Override
    protected void initViews() {
        topBar.setTitle("关于我们");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        tvVersion.setText("V1.1");
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui ;
    }
}
