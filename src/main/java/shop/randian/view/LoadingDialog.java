/*
 * Shows a progress spinner with a line of text, keeping the success/failure result icon hidden.
 * text() always stores the string and writes it into the TextView only once onCreate has created
 * that view. showDialog re-applies the stored text, makes the spinner visible, hides the result
 * icon, and then shows the dialog. After inflation, the whole content tree is passed to
 * SupportMultipleScreensUtil.scale.
 */
package shop.randian.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import shop.randian.R;
import shop.randian.utils.SupportMultipleScreensUtil;

/**
 * 加载loading状态
 */
public class LoadingDialog extends Dialog {
    private ProgressBar pb_loading;// 进度
    public TextView tv_load;// loading内容控件
    private ImageView iv_load_result;// loading结果控件 成功，失败
    /**
     * Default text, kept until text() is called; showDialog passes whatever is stored here back
     * through text().
     */
    private String showText = "下载中...";
    private Context context;

    public LoadingDialog(Context context) {
        super(context, R.style.loading_dialog_style);
        this.context = context;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commom_loading_layout);
        // init and scale run after setContentView, so the inflated content root exists when it is
        // handed to scale; this happens once per dialog creation.
        SupportMultipleScreensUtil.init(context);
        SupportMultipleScreensUtil.scale(findViewById(android.R.id.content));
        iv_load_result = findViewById(R.id.iv_load_result);
        tv_load = findViewById(R.id.tv_load);
        pb_loading = findViewById(R.id.pb_loading);
        // The result icon starts hidden; showDialog hides it again on every call.
        iv_load_result.setVisibility(View.GONE);
    }

    /***
     * 设置显示文本
     */
    public LoadingDialog text(String showText) {
        // Before onCreate, tv_load is null and only the field below is updated. A null or empty
        // string leaves the view's current text but still overwrites the field. For example, after
        // text("A") and then text(""), the view keeps "A" and the field holds "".
        if (tv_load != null) {
            if (!TextUtils.isEmpty(showText)) {
                tv_load.setText(showText);
            }
        }
        this.showText = showText;
        return this;
    }

    /***
     * 显示加载对话框
     */
    public void showDialog() {
        // These view updates only reach existing views, that is, from the second showDialog on; on
        // the first call, show() below is what triggers onCreate.
        text(showText);
        if (pb_loading != null) {
            if (pb_loading.getVisibility() != View.VISIBLE) {
                pb_loading.setVisibility(View.VISIBLE);
            }
        }
        if (iv_load_result != null) {
            iv_load_result.setVisibility(View.GONE);
        }
        // A failure while setting the window type or showing is only logged, and the dialog simply
        // does not appear. An activity's dialog shows in the activity's window; only a context
        // without one needs the system-alert type.
        try {
            if (!(context instanceof Activity)) getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            show();
        } catch (Exception e) {
            Log.d("LoadingDialog", e.toString());
        }
    }
}
