/*
 * Loads one member by the vip_id intent extra, fills a form with the member's name, phone, note,
 * birthday and gender, and posts the edited values back. getdata stores the parsed member in bean,
 * and postsave later reads the member and staff ids from it. vip_gender is set only by the gender
 * popup, and postsave falls back to the loaded gender while it is still 0. The birthday row opens
 * a date picker built in initTimerPicker, whose callback writes into tv_birthday. Save does
 * nothing until bean has loaded and isSave passes.
 */
package shop.randian.activity.member;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import shop.randian.R;
import shop.randian.base.BaseTwoActivity;
import shop.randian.bean.HttpParamsBean;
import shop.randian.bean.head.ResultHead;
import shop.randian.bean.member.MemberDetailsBean;
import shop.randian.datepicker.CustomDatePicker;
import shop.randian.datepicker.DateFormatUtils;
import shop.randian.utils.ErrorCodeUtil;
import shop.randian.utils.StringUtil;
import shop.randian.utils.TimeUtil;
import shop.randian.view.Sexpop;

public class EditMemberActivity extends BaseTwoActivity {
    private LinearLayout ll_back;
    private RelativeLayout rl_right;
    private RelativeLayout rl_birthday,rl_sex;
    private TextView tv_menuname,tv_birthday,tv_save,tv_sex;
    private EditText et_name,et_phone,et_remark;
    private CustomDatePicker mTimerPicker;
    private MemberDetailsBean bean;
    /**
     * 0 means the popup has not been used. The popup sets 1 for male and 2 for female.
     */
    private int vip_gender = 0;
    @Override
    public void initVariable() {
        setContentView(R.layout.activity_editmember);
        mApplication.addActivity(this);
        menu();
        init();
        // The picker is built in the same synchronous setup call as the click listeners, so it
        // exists before the birthday row can be tapped.
        initTimerPicker();
    }
    private void menu() {
        ll_back =  findViewById(shop.randian.car.R.id.ll_back);
        tv_menuname =  findViewById(R.id.tv_menuname);
        tv_menuname.setVisibility(View.VISIBLE);
        rl_right =  findViewById(R.id.rl_right);
        rl_right.setVisibility(View.GONE);
        // rl_sex is bound to the rl_birthdayy view, and onClick opens the gender popup for that
        // id.
        rl_sex =  findViewById(R.id.rl_birthdayy);
        tv_menuname.setText("修改会员");
        ll_back.setOnClickListener(this);
        rl_sex.setOnClickListener(this);
    }
    private void init() {
        et_name = findViewById(R.id.et_name);
        et_phone = findViewById(R.id.et_phone);
        et_remark = findViewById(R.id.et_remark);
        rl_birthday = findViewById(R.id.rl_birthday);
        tv_birthday = findViewById(R.id.tv_birthday);
        tv_save = findViewById(R.id.tv_save);
        tv_sex = findViewById(R.id.tv_sex);
        rl_birthday.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        getdata();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case shop.randian.car.R.id.ll_back:
                finish();
                break;
            case R.id.rl_birthday:
                // The current birthday text is passed to the picker as its starting value.
                mTimerPicker.show(tv_birthday.getText().toString());
                break;
            case R.id.tv_save:
                // postsave needs the loaded member, so nothing is saved before it has arrived.
                if (bean != null && isSave()) {
                    postsave();
                }
                break;
            case R.id.rl_birthdayy:
                // Each tap builds a new popup. The select callback maps 1 to male and any other
                // value to female (2).
                XPopup.Builder popup = new XPopup.Builder(mContext);
                Sexpop sexpop = new Sexpop(mContext);
                sexpop.setSexSelListener(new Sexpop.SexSelListener() {
                    @Override
                    public void select(int sex) {
                        if (sex == 1) {
                            tv_sex.setText("男");
                            vip_gender = 1;
                        } else {
                            tv_sex.setText("女");
                            vip_gender = 2;
                        }
                    }
                });
                popup.asCustom(sexpop).show();
                break;
        }

    }
    /**
     * Name must be non-empty and the phone must pass StringUtil.isMobilephone. The first failure
     * shows a tip and returns false. Birthday and note are not checked.
     */
    private boolean isSave(){
        if (et_name.getText().toString().isEmpty()){
            showTip("请填写会员姓名");
            return false;
        }
        if (!StringUtil.isMobilephone(et_phone.getText().toString())){
            showTip("请正确输入手机号");
            return false;
        }

        return true;
    }
    private void initTimerPicker() {
        String nowTime = DateFormatUtils.long2Str(System.currentTimeMillis(), true);
        // The picker runs from January 1 of the year 100 years before the current one up to now; a
        // current year value Y gives a start of "(Y-100)-01-01 00:00".
        String beginTime = (TimeUtil.getTimeInt("yyyy")-100) + "-01-01 00:00";
        mTimerPicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                tv_birthday.setText(DateFormatUtils.long2Str(timestamp, false));
            }
        }, beginTime, nowTime);
        mTimerPicker.setCancelable(true);
        // Precise time is hidden, so the user picks only a date.
        mTimerPicker.setCanShowPreciseTime(false);
        mTimerPicker.setScrollLoop(true);
        mTimerPicker.setCanShowAnim(true);
    }
    private void getdata(){
        OkGo.<String>post("https://api.store.example/api/vip/info")
                .params(HttpParamsBean.params())
                .params("vip_id", getIntent().getIntExtra("vip_id",0))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The response is parsed into ResultHead, whose data field is itself a
                        // JSON string that is parsed a second time into MemberDetailsBean.
                        ResultHead resultHead = JSON.parseObject(response.body(),ResultHead.class);
                        if (resultHead.getCode() ==0 ) {
                            // When data is null or empty, bean stays null, and the save tap is
                            // then ignored.
                            if (resultHead.getData() != null && !resultHead.getData().isEmpty()) {
                                Log.d("EditMemberActivity",resultHead.getData());
                                bean = JSON.parseObject(resultHead.getData(), MemberDetailsBean.class);
                                et_name.setText(bean.getVip_name());
                                et_phone.setText(bean.getVip_mobile());
                                et_remark.setText(bean.getVip_note());
                                tv_birthday.setText(bean.getVip_birthday());
                                // A gender of 0 shows as unknown, 1 as male, and any other value
                                // as female. vip_gender is left at 0 here so that postsave can
                                // fall back to the loaded value.
                                if (bean.getVip_gender()==0){
                                    tv_sex.setText("未知");
                                }else if (bean.getVip_gender()==1){
                                    tv_sex.setText("男");
                                }else {
                                    tv_sex.setText("女");
                                }

                            }
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }
    /**
     * The member's ids, and the gender while the sex popup has not set one, come from the loaded
     * bean, not from the intent. The other fields come from the current views.
     */
    private void postsave(){
        OkGo.<String>post("https://api.store.example/api/vip/edit")
                .params(HttpParamsBean.params())
                .params("vip_id", bean.getVip_id())
                .params("vip_staff_id", bean.getVip_staff_id())
                .params("vip_name", et_name.getText().toString())
                .params("vip_mobile", et_phone.getText().toString())
                .params("vip_birthday", tv_birthday.getText().toString())
                .params("vip_note", et_remark.getText().toString())
                .params("vip_gender", vip_gender==0? bean.getVip_gender():vip_gender)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ResultHead resultHead = JSON.parseObject(response.body(),ResultHead.class);
                        if (resultHead.getCode() == 0){
                            Log.d("EditMemberActivity",resultHead.getData());
                            // On success the server message is shown and the screen closes.
                            showTip(resultHead.getMsg());
                            finish();
                        }else {
                            // Non-zero codes go to ErrorCodeUtil with this activity as the
                            // context, and the form stays open.
                            ErrorCodeUtil.handleErrorCode(EditMemberActivity.this,resultHead.getCode(),resultHead.getMsg());
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        // Network errors get only the base callback handling, and the edits remain
                        // in the form.
                        super.onError(response);
                    }
                });
    }
}
