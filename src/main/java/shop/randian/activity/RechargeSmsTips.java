/*
 * Fetches the store's SMS configuration with a POST and decides whether to warn about a low
 * balance. The response is parsed as ResultHead, and on code 0 its data string is parsed again as
 * GetSmsBean. The dialog appears only when reminders are on and fewer than 20 messages remain. Any
 * non-zero code is handed to ErrorCodeUtil, and network errors get only the default callback. The
 * dialog's confirm button opens RechargeSmsActivity.
 */
package shop.randian.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import shop.randian.bean.HttpParamsBean;
import shop.randian.bean.head.ResultHead;
import shop.randian.bean.settele.GetSmsBean;
import shop.randian.utils.ErrorCodeUtil;
import shop.randian.view.ConfirmDialog;

public class RechargeSmsTips {
    public static void getSmsNum(Context context) {
        OkGo.<String>post("https://api.store.example/api/group_config/getinfo").params(HttpParamsBean.params())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.t("RechargeSmsTips").e(response.body());
                        ResultHead resultHead = JSON.parseObject(response.body(), ResultHead.class);
                        if (resultHead.getCode() == 0) {
                            GetSmsBean data = JSON.parseObject(resultHead.getData(), GetSmsBean.class);
                            // For example: remind 1 and balance 15 shows the dialog with 15; a
                            // balance of 20 or more shows nothing; remind 0 shows nothing whatever
                            // the balance.
                            if (data.getConfig_sms_remind() == 1 && data.getConfig_sms_balance() < 20) {
                                tipsDialog(context, "您当前短信通知剩余条数为" + data.getConfig_sms_balance() + "条，为了不影响发送通知，建议您立即充值。 ");
                            }

                        } else {
                            ErrorCodeUtil.handleErrorCode(context,resultHead.getCode(),resultHead.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    public static void tipsDialog(Context context, String content) {
        // The same context is used to build the dialog and to start RechargeSmsActivity, so it
        // should be an Activity. Only the confirm button gets a callback here.
        ConfirmDialog tipDialog = new ConfirmDialog(context, new ConfirmDialog.OnClickListener() {


            @Override
            public void onClick(Dialog dialog) {
                context.startActivity(new Intent(context,RechargeSmsActivity.class));
            }
        });
        tipDialog.setTitle("提示");
        tipDialog.setContent(content);
        tipDialog.setPositiveButton("去充值");
        tipDialog.setNegativeButton("取消");
        tipDialog.show();
    }
}
