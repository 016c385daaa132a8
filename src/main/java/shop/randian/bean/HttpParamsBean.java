package shop.randian.bean;

import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.lzy.okgo.model.HttpParams;

import shop.randian.utils.SPStaticUtils;

/**
 * The common params of the StringCallback requests, which JsonCallback.onStart does not reach:
 * the same set that JsonCallback adds, with the login pair only while a staff member is logged in.
 */
public class HttpParamsBean {

    public static HttpParams params() {
        HttpParams params = new HttpParams();
        params.put("platform", "android");
        params.put("version", AppUtils.getAppVersionName());
        params.put("trade", 3);
        int staffId = SPStaticUtils.getInt("staff_id", 0);
        String authToken = SPStaticUtils.getString("staff_auth_token");
        if (staffId != 0 && !TextUtils.isEmpty(authToken)) {
            params.put("login_staff_id", staffId);
            params.put("login_auth_token", authToken);
        }
        return params;
    }

}
