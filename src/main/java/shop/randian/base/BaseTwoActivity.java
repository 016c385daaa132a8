package shop.randian.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;

import es.dmoral.toasty.Toasty;

import shop.randian.App;
import shop.randian.R;

/**
 * Base of the Java screens. Each sets its content view in initVariable and takes its clicks in
 * onClick.
 */
public abstract class BaseTwoActivity extends AppCompatActivity implements View.OnClickListener {
    protected Context mContext;
    protected App mApplication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mApplication = (App) getApplication();
        initVariable();
        // After initVariable, because the bars fit the content view it sets.
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorWhite)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.colorWhite)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
    }

    public abstract void initVariable();

    @Override
    public void onClick(View view) {
    }

    protected void showToast(String msg) {
        Toasty.normal(mContext, msg).show();
    }

    protected void showTip(String msg) {
        Toasty.warning(mContext, msg).show();
    }
}
