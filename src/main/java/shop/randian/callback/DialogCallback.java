/*
 * Wraps each OkGo request in a loading popup: onStart shows it before the request runs and
 * onFinish hides it afterwards, while JsonCallback handles conversion and errors. The popup is
 * built on first use and then reused for every later show.
 */
package shop.randian.callback;

import android.app.Activity;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lzy.okgo.request.base.Request;

/**
 * @detail: 基于弹框的 okGo 回调封装
 */
public abstract class DialogCallback<T> extends JsonCallback<T> {

    /**
     * Null until the first showLoading; after that the same popup instance is reused.
     */
    protected LoadingPopupView loadingPopup;

    public DialogCallback(Activity activity) {
        super(activity);
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        showLoading(null);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        dismissLoading();
    }

    /*显示loadingDialog*/
    public void showLoading(String loadingMsg) {
        if (loadingPopup == null) {
            loadingPopup = new XPopup.Builder(context).asLoading(loadingMsg);
        }
        if (!loadingPopup.isShow()) loadingPopup.show();
    }

    /*隐藏loadingDialog*/
    public void dismissLoading() {
        if (loadingPopup != null && loadingPopup.isShow()) loadingPopup.dismiss();
    }


}
