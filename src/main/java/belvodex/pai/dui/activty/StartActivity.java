/*
 * Shows a first-run consent screen. initViews reads the "first" flag from the "LuckyPrivacy"
 * preferences and either reveals the dialog view or goes straight to LauncherActivity. On both
 * paths it then builds the tappable agreement line and wires the two buttons, so the ids looked up
 * here must exist in activity_start. Accepting clears the flag, so later launches skip the dialog;
 * declining only closes the screen and leaves the flag unset. The two bracketed titles open
 * PrivacyActivity with 1 or 0.
 */
package belvodex.pai.dui.activty;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import belvodex.pai.dui.R;
import belvodex.pai.dui.base.BaseActivity;

public class StartActivity extends BaseActivity {

    /**
     * Assigned by StartActivity_ViewBinding and made visible only while the first-run flag is
     * still true.
     */
    @BindView(R.id.dialog)
    View dialog;
  private TextView privacyText;
  private QMUIAlphaImageButton negativeButton;
  private QMUIAlphaImageButton positiveButton;

  /**
   * 绑定同意与拒绝按钮的点击事件
   */
   private void bindClickListeners() {
     positiveButton.setOnClickListener(new View.OnClickListener() {
       @Override
       public void onClick(View v) {
         SharedPreferences preferences = getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE);
         // Writing false here makes initViews take the skip branch on every later launch. apply()
         // stores it asynchronously, which is enough because this screen never reads the flag
         // again.
         preferences.edit().putBoolean("first", false).apply();
         startActivity(new Intent(StartActivity.this, LauncherActivity.class));
         finish();
       }
     });
     negativeButton.setOnClickListener(new View.OnClickListener() {
       @Override
       public void onClick(View v) {
         // Nothing is saved here, so the flag keeps its default of true and the dialog shows again
         // on the next launch.
         finish();
       }
     });
   }

  /**
   * 初始化隐私条款
   */
 private void initPrivacyText() {
     // These lookups also fill the fields that initPrivacySpans and bindClickListeners
     // dereference, so this method must run before both.
     negativeButton = findViewById(R.id.negtive);
     positiveButton = findViewById(R.id.positive);
   TextView title = findViewById(R.id.title);
   privacyText = findViewById(R.id.tv_yd);

     TextView message = findViewById(R.id.message);

     SpannableStringBuilder spannableString = new SpannableStringBuilder();
   spannableString.append("点击阅读《用户协议》和《隐私政策》");

   ClickableSpan clickableSpan1 = new ClickableSpan() {
     @Override
     public void onClick(@NonNull View widget) {
       PrivacyActivity.start(StartActivity.this, 1);
     }
   };
   ClickableSpan clickableSpan2 = new ClickableSpan() {
      @Override
      public void onClick(@NonNull View widget) {
        PrivacyActivity.start(StartActivity.this, 0);

      }
    };

     // Indexes count characters of the 17-character string, and the end is exclusive. 4 to 10
     // covers positions 4 to 9, which is the first bracketed title with both brackets.
     spannableString.setSpan(clickableSpan1, 4, 10, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
     // Covers positions 12 to 16, the second title from its first character through the closing
     // bracket.
     spannableString.setSpan(clickableSpan2, 12,17, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

     privacyText.setText(spannableString);
     ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#653D80"));
     spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#653D80")),4, 10,   Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

     // 11 to 17 spans the whole second bracketed title, including its opening bracket at position
     // 11.
     spannableString.setSpan(span1,11, 17,   Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

     StyleSpan style1 = new StyleSpan(Typeface.BOLD_ITALIC);
     spannableString.setSpan(style1, 4, 10, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
     spannableString.setSpan(style1, 11, 17, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

     // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
     privacyText.setMovementMethod(LinkMovementMethod.getInstance());

     // Set again after all spans are added, so the shown text carries the colour and style spans
     // as well as the click spans.
     privacyText.setText(spannableString);

  }

    @Override
    protected void initViews() {
        // Uses the same file name and key that the accept handler writes; a missing key counts as
        // a first run.
        SharedPreferences preferences = getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE);
        boolean first = preferences.getBoolean("first", true);
        if (first) {
          dialog.setVisibility(View.VISIBLE);
        } else {
          startActivity(new Intent(this, LauncherActivity.class));
          // finish() does not return early, so the setup calls below still run on this path.
          finish();
        }
        // Order matters: initPrivacyText looks up privacyText and both buttons, which the next two
        // calls then use.
        initPrivacyText();
      initPrivacySpans();
      bindClickListeners();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

  /**
   * Builds the same agreement line again on the privacyText found earlier, with a separate
   * StyleSpan object for each title. Its setText replaces the text set by initPrivacyText.
   */
  private void initPrivacySpans() {
    SpannableStringBuilder spannableString = new SpannableStringBuilder();
    spannableString.append("点击阅读《用户协议》和《隐私政策》");

    ClickableSpan clickableSpan1 = new ClickableSpan() {
      @Override
      public void onClick(View widget) {
        PrivacyActivity.start(StartActivity.this, 1);
      }
    };
    ClickableSpan clickableSpan2 = new ClickableSpan() {
      @Override
      public void onClick(View widget) {
        PrivacyActivity.start(StartActivity.this, 0);
      }
    };

    spannableString.setSpan(clickableSpan1, 4, 10, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    spannableString.setSpan(clickableSpan2, 12,17, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

    privacyText.setText(spannableString);

    ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#653D80"));
    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#653D80")),4, 10,   Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

    spannableString.setSpan(span1,11, 17,   Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

    StyleSpan style1 = new StyleSpan(Typeface.BOLD_ITALIC);
    StyleSpan style2 = new StyleSpan(Typeface.BOLD_ITALIC);
    spannableString.setSpan(style1, 4, 10, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    spannableString.setSpan(style2, 11, 17, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

    privacyText.setMovementMethod(LinkMovementMethod.getInstance());

    privacyText.setText(spannableString);

    privacyText.setMovementMethod(LinkMovementMethod.getInstance());

    privacyText.setText(spannableString);
  }
}
