package shop.randian.utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.Button;

/**
 * Resend countdown of a "get code" button: the button is disabled and shows the seconds left,
 * and comes back with a resend label when the time is up.
 */
public class CountDownTimerUtils extends CountDownTimer {

    private final Button mButton;

    /**
     * The activity is the button's screen; only the button is changed.
     */
    public CountDownTimerUtils(Activity activity, Button button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mButton = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mButton.setEnabled(false);
        mButton.setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        mButton.setEnabled(true);
        mButton.setText("重新获取验证码");
    }

}
