/*
 * Shows one of three bundled HTML pages in a WebView, chosen by the integer "type" extra that
 * start() puts on the intent. Once a page finishes loading, two JavaScript calls pass the company
 * name and the app name into it. This lets the static HTML show both names. The top bar title is
 * set to match the chosen page, and its back button closes the screen.
 */
package belvodex.pai.dui.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import belvodex.pai.dui.R;
import belvodex.pai.dui.base.BaseActivity;

public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Callers pass 0 for the privacy policy and 2 for the purchase notes; any other value opens
     * the user agreement. SettingActivity passes 0 and 1.
     */
    public static void start(Context activity, int type) {
        Intent intent = new Intent(activity, PrivacyActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected void initViews() {

        // A missing extra defaults to 0, which opens the privacy policy.
        int type = getIntent().getIntExtra("type", 0);
        WebSettings webSettings = webView.getSettings();
        // JavaScript must be enabled for the evaluateJavascript calls below to reach the page's
        // functions.
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Each name is placed inside a single-quoted JavaScript string argument. The
                // result callbacks ignore whatever the page returns.
                webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });
                webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });
            }
        });

        if (type == 0) {
            topBar.setTitle("隐私政策");
            webView.loadUrl("file:///android_asset/privacy_policy.html");
        } else if(type == 2){
            topBar.setTitle("购买须知");
            webView.loadUrl("file:///android_asset/vip.html");
        }else {
            topBar.setTitle("用户协议");
            webView.loadUrl("file:///android_asset/user_agreement.html");
        }

        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClicked);

    }
}
