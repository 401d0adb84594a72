/*
 * Shows the page named by the "url" intent extra in a ProgressWebView, under a top bar with a
 * fixed title and a back button. Without a url the screen closes at once.
 */
package belvodex.pai.dui.activty;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import belvodex.pai.dui.R;
import belvodex.pai.dui.base.BaseActivity;
import belvodex.pai.dui.view.ProgressWebView;

public class WebActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;

    private void onBackClick(View view){
        finish();
    }
    @Override
    protected void initViews() {
        String url = getIntent().getStringExtra("url");
        // Covers both a missing extra (null) and an empty string; the return skips all bar and web
        // view setup.
        if(TextUtils.isEmpty(url)){
            this.finish();
            return;
        }
        topBar.setTitle("穿搭攻略");
        topBar.addLeftImageButton(R.mipmap.back_icon,R.id.qmui_topbar_item_left_back).setOnClickListener(view ->{
          onBackClick(view);
        });
        webView.loadUrl(url);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }
}
