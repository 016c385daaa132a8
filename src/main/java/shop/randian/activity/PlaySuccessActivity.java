/*
 * Shows a recharge-success page with the title set and the title bar's right section hidden. The
 * back area and the OK button both simply finish the activity.
 */
package shop.randian.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import shop.randian.R;
import shop.randian.base.BaseTwoActivity;

public class PlaySuccessActivity extends BaseTwoActivity {

    private LinearLayout ll_back;
    private TextView tv_menuname;
    private RelativeLayout rl_right;
    private TextView btn_ok;

    @Override
    public void initVariable() {
        // The content view has to exist before init and initView look up their views. Both lookup
        // methods attach this activity as the click listener that onClick dispatches on.
        setContentView(R.layout.activity_playsuccess);
        init();
        initView();
    }

    private void init() {
        ll_back = findViewById(shop.randian.car.R.id.ll_back);
        tv_menuname = findViewById(R.id.tv_menuname);
        rl_right = findViewById(R.id.rl_right);
        rl_right.setVisibility(View.GONE);
        tv_menuname.setText("充值成功");
        ll_back.setOnClickListener(this);
    }

    private void initView() {
        btn_ok = findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case shop.randian.car.R.id.ll_back:
                finish();
                break;
            case R.id.btn_ok:
                finish();
                break;
        }
    }
}
