/*
 * Gives every screen a fixed start: onCreate sets mContext and mActivity, inflates the layout from
 * getLayoutId, binds the ButterKnife fields to it and only then calls initViews, so initViews can
 * use the views and the bound fields.
 */
package belvodex.pai.dui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Sets the screen's layout, binds its views with ButterKnife and hands over to initViews.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    protected Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initViews();
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();
}
