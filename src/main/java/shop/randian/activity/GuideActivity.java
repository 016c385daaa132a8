/*
 * Shows a three-page swipe guide and then hands off to login. A touch-down records the X position,
 * and the matching touch-up compares against it: a swipe to the left moves the ViewFlipper
 * forward, a swipe to the right moves it back, and the 1-based page counter is kept between 1 and
 * pagenum. After every touch-up, showpage redraws a row of HTML dots with the current page
 * highlighted. Tapping the enter button writes firstStart=false to preferences, opens
 * LoginActivity and finishes this screen.
 */
package shop.randian.activity;

import android.content.Intent;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import shop.randian.R;
import shop.randian.base.BaseTwoActivity;
import shop.randian.utils.SPStaticUtils;

public class GuideActivity extends BaseTwoActivity {

    private ViewFlipper viewFlipper;
    private TextView tv_page;
    private float startX;
    private float endX;

    /**
     * The page is 1-based and stays within 1..pagenum, because the swipe branches only move it
     * inside those bounds. showpage relies on this when it matches i+1 against page.
     */
    private int page = 1;
    //引导页图片个数
    private int pagenum = 3;
    private Animation in_lefttoright;
    private Animation out_lefttoright;
    private Animation in_righttoleft;
    private Animation out_righttoleft;
    private TextView tv_goin;

    protected void init() {
        in_lefttoright = AnimationUtils.loadAnimation(this, R.anim.enter_lefttoright);
        out_lefttoright = AnimationUtils.loadAnimation(this, R.anim.out_lefttoright);
        in_righttoleft = AnimationUtils.loadAnimation(this, R.anim.enter_righttoleft);
        out_righttoleft = AnimationUtils.loadAnimation(this, R.anim.out_righttoleft);

        viewFlipper = findViewById(R.id.viewFlipper);
        tv_page = findViewById(R.id.tv_page);
        tv_goin = findViewById(R.id.tv_goin);
        tv_goin.setOnClickListener(this);
        showpage();
    }

    /**
     * Only ACTION_DOWN and ACTION_UP are handled here; moves and other actions go to the
     * superclass. A touch-up with no horizontal change moves no page, but it still redraws the
     * dots and consumes the event.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            startX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            endX = event.getX();
            //从左往右滑动
            if (endX > startX) {
                // On page 1 a rightward swipe is ignored, so the flipper never wraps around to its
                // last child.
                if (page > 1) {
                    viewFlipper.setInAnimation(in_righttoleft);
                    viewFlipper.setOutAnimation(out_righttoleft);
                    viewFlipper.showPrevious();
                    page--;
                }
            } else if (endX < startX) {
                // With pagenum 3, a leftward swipe on page 3 fails this check and the flipper
                // stays put.
                if (page < pagenum) {
                    viewFlipper.setInAnimation(in_lefttoright);
                    viewFlipper.setOutAnimation(out_lefttoright);
                    viewFlipper.showNext();
                    page++;
                }
            }
            showpage();
            return true;
        }
        return super.onTouchEvent(event);
    }

    // 设置页数
    private void showpage() {
        // The indicator is rebuilt from scratch each time. For example, page 2 of 3 gives a pale
        // dot, a bold blue dot and a pale dot, each preceded by a tab.
        String str="";
        for (int i=0;i<pagenum;i++){
            if(i+1==page){
                str+="\t<b><font color=#6666FF>●</font></b>";
            }else{
                str+="\t<font color=#DADAFF>●</font>";
            }
        }
        tv_page.setText(Html.fromHtml(str));
    }

    @Override
    public void initVariable() {
        // The layout must be set before init runs, because init looks up the views with
        // findViewById.
        setContentView(R.layout.activity_guide);
        init();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_goin:
                // The flag is stored before the activity switch, so it is saved even though this
                // screen finishes right after.
                SPStaticUtils.put("firstStart",false);
                startActivity(new Intent(GuideActivity.this,LoginActivity.class));
                finish();
                break;
        }
    }
}
