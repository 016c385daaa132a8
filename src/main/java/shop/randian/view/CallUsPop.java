/*
 * Centered contact popup built from a service record: it shows the service's QR image and its
 * messaging ID and offers three actions. Confirm opens the phone dialer with the service number,
 * cancel closes the popup and opens a fixed web page in WebActivity, and the copy action puts the
 * ID label on the clipboard and shows a short toast.
 */
package shop.randian.view;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.CenterPopupView;

import shop.randian.R;
import shop.randian.activity.WebActivity;
import shop.randian.bean.ServicerBean;

public class CallUsPop extends CenterPopupView {
    private Context context;
    private ServicerBean.Service service;
    private ImageView qrCode;

    public CallUsPop(@NonNull Context context, ServicerBean.Service service) {
        super(context);
        this.context = context;
        this.service = service;
    }

    @Override
    protected void onCreate() {
        qrCode = findViewById(R.id.QR_code);
        // Glide loads the QR image asynchronously from the address the service record holds.
        Glide.with(context).load(service.getService_QRcode()).into(qrCode);
        findViewById(R.id.btn_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only fills the number into the dialer, and the user still places the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri uri = Uri.parse("tel:" + service.getService_mobile());
                intent.setData(uri);
                context.startActivity(intent);
                dismiss();
            }
        });
        findViewById(R.id.btn_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                WebActivity.run(context, "https://api.vendor-portal.example/html5/user/set_top_message.html", "");
            }
        });
        TextView tv_wxconde = findViewById(R.id.tv_wxconde);
        tv_wxconde.setText("微信号:  " + service.getService_weixin());
        findViewById(R.id.tv_copy).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the label's full text, prefix included, not only the ID value.
                cm.setText(tv_wxconde.getText().toString());
                Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.call_us_pop;
    }
}
