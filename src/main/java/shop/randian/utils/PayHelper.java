package shop.randian.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import shop.randian.R;
import shop.randian.bean.WxPayBean;
import shop.randian.databinding.PopPayFailBinding;
import shop.randian.databinding.PopPaySuccessBinding;
import shop.randian.event.EventBusData;

/**
 * Hands an order to WeChat Pay or Alipay and shows the outcome. WeChat answers through its pay
 * entry activity (EventBusData id 4); Alipay answers on the caller's Handler as Message what 1
 * with the result map.
 */
public class PayHelper {

    /**
     * Sends the prepaid order to WeChat. When WeChat cannot take it (not installed, or the request
     * refused), the order stays unpaid and the fail popup shows.
     */
    public static void wxPay(Context context, WxPayBean bean) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp(bean.getAppId());
        PayReq req = new PayReq();
        req.appId = bean.getAppId();
        req.partnerId = bean.getPartnerId();
        req.prepayId = bean.getPrepayId();
        req.nonceStr = bean.getNonceStr();
        req.timeStamp = bean.getTimestamp();
        req.packageValue = bean.getPackageValue();
        req.sign = bean.getSign();
        if (!api.sendReq(req)) {
            popPayFail(context);
        }
    }

    /**
     * Pays the signed order string with Alipay on a worker thread, since PayTask blocks, and posts
     * the result map to handler as Message what 1.
     */
    public static void aliPay(final Context context, final String orderInfo, final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask((Activity) context);
                Map<String, String> result = payTask.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Tells the user the package is paid, and asks the open screens to reload their balances
     * (EventBusData id 1).
     */
    public static void popPaySuccess(Context context, String setmealName) {
        PopPaySuccessBinding binding = PopPaySuccessBinding.inflate(LayoutInflater.from(context));
        binding.tvTitle.setText("支付成功");
        binding.tvContent.setText("您已成功购买" + (setmealName == null ? "套餐" : setmealName));
        binding.tvCancel.setText("关闭");
        binding.tvConfirm.setText("确定");
        showPop(context, binding.getRoot(), binding.tvCancel, binding.tvConfirm);
        EventBus.getDefault().post(new EventBusData<Object>(1));
    }

    /**
     * Tells the user the order was not paid.
     */
    public static void popPayFail(Context context) {
        PopPayFailBinding binding = PopPayFailBinding.inflate(LayoutInflater.from(context));
        binding.tvTitle.setText("支付失败");
        binding.tvContent.setText("订单未支付，请重新支付");
        binding.tvCancel.setText("关闭");
        binding.tvConfirm.setText("确定");
        showPop(context, binding.getRoot(), binding.tvCancel, binding.tvConfirm);
    }

    private static void showPop(Context context, View root, View cancel, View confirm) {
        final Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(root);
        View.OnClickListener dismiss = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        };
        cancel.setOnClickListener(dismiss);
        confirm.setOnClickListener(dismiss);
        dialog.show();
    }

}
