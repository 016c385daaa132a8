/*
 * Collects a new card's name, price, validity days, use count and note from text fields, checks
 * the required ones when save is tapped, and posts them to the card-add endpoint. initVariable
 * sets the layout and then runs menu and init, which bind the views and register this activity as
 * their click listener; onClick routes the back and save taps. A zero response code shows the
 * server message and closes the screen, and any other code goes to ErrorCodeUtil.
 */
package shop.randian.activity.member;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import shop.randian.R;
import shop.randian.base.BaseTwoActivity;
import shop.randian.bean.CommonResponse;
import shop.randian.bean.HttpParamsBean;
import shop.randian.callback.JsonCallback;
import shop.randian.utils.ErrorCodeUtil;

public class AddCardActivity extends BaseTwoActivity {
    private LinearLayout ll_back;
    private RelativeLayout rl_right;
    private TextView tv_menuname,tv_save;
    private EditText et_cardname,et_cardmoney,et_cardtime,et_cardnum,et_remark;

    @Override
    public void initVariable() {
        setContentView(R.layout.activity_addcard);
        mApplication.addActivity(this);
        menu();
        init();
    }

    private void menu() {
        // The back button id comes from shop.randian.car.R rather than this package's R, and
        // onClick matches against that same class, so both sides must keep using it.
        ll_back =  findViewById(shop.randian.car.R.id.ll_back);
        tv_menuname =  findViewById(R.id.tv_menuname);
        tv_menuname.setVisibility(View.VISIBLE);
        rl_right =  findViewById(R.id.rl_right);
        // The right-hand header area is hidden because this screen has no header action.
        rl_right.setVisibility(View.GONE);
        tv_menuname.setText("添加次卡");
        ll_back.setOnClickListener(this);
    }

    private void init() {
        et_cardname = findViewById(R.id.et_cardname);
        et_cardmoney = findViewById(R.id.et_cardmoney);
        et_cardtime = findViewById(R.id.et_cardtime);
        et_cardnum = findViewById(R.id.et_cardnum);
        et_remark = findViewById(R.id.et_remark);
        tv_save =  findViewById(R.id.tv_save);
        tv_save.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case shop.randian.car.R.id.ll_back:
                finish();
                break;
            case R.id.tv_save:
                // The checks run in order (name, then price, then count), and only the first
                // failing one shows a toast. Days and note may stay empty.
                if (et_cardname.getText().toString().isEmpty()){
                    showToast("次卡名称不能为空");
                }else if (et_cardmoney.getText().toString().isEmpty()){
                    showToast("请填写价格");
                }else if (et_cardnum.getText().toString().isEmpty()||et_cardnum.getText().toString().equals("0")){
                    showToast("次卡次数必须大于0");
                }else {
                    postsave();
                }

                break;

        }
    }
    /**
     * The request carries the shared parameters from HttpParamsBean.params() plus the form fields.
     * An empty days field is sent as "0". num gets the same fallback, although onClick has already
     * refused an empty count.
     */
    private void postsave(){
        OkGo.<CommonResponse<Object>>post("https://api.store.example/api/Cards/add")
                .params(HttpParamsBean.params())
                .params("cardsname", et_cardname.getText().toString())
                .params("price", et_cardmoney.getText().toString())
                .params("days", et_cardtime.getText().toString().isEmpty()?"0":et_cardtime.getText().toString())
                .params("num", et_cardnum.getText().toString().isEmpty()?"0":et_cardnum.getText().toString())
                .params("note", et_remark.getText().toString())
                .execute(new JsonCallback<CommonResponse<Object>>(this) {
                    @Override
                    public void onSuccess(Response<CommonResponse<Object>> response) {
                        super.onSuccess(response);
                        // Code 0 is treated as success. The activity finishes only on this branch,
                        // so the form stays open after any failure.
                        if (response.body().code == 0) {
                            showTip(response.body().msg);
                            finish();
                        } else {
                            ErrorCodeUtil.handleErrorCode(mContext, response.body().code, response.body().msg);
                        }
                    }

                    @Override
                    public void onError(Response<CommonResponse<Object>> response) {
                        // Network failures get only the JsonCallback base handling, and the form
                        // keeps its input for another try.
                        super.onError(response);
                    }
                });
    }
}
