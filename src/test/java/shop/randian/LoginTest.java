/*
 * Robolectric tests for the guide pages, the login screen's modes and checks, registration of a
 * new mobile and the shop info screen, run against the local Backend. Each test resets the
 * backend. openLogin() marks the guide as seen and the privacy terms as accepted in preferences,
 * then starts SplashActivity, which finishes and hands over to LoginActivity. Success is judged by
 * toasts, view visibility, the staff values stored through SPStaticUtils, and which activity
 * Backend.next finds started. typeSmsCode() reads the code from the backend's record of the last
 * SMS to that mobile.
 */
package shop.randian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;
import backend.ShopServer;
import com.google.gson.JsonObject;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import shop.randian.activity.GuideActivity;
import shop.randian.activity.LoginActivity;
import shop.randian.activity.MainActivity;
import shop.randian.activity.ShopInfoActivity;
import shop.randian.activity.SplashActivity;
import shop.randian.activity.WebActivity;
import shop.randian.utils.FuncHelper;
import shop.randian.utils.SPStaticUtils;

/** The guide, the login screen's forms, registration and the shop info (J05 to J18). */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * The seeded founder's mobile; logging in with it stores staff number 0 with the founder flag
     * set.
     */
    private static final String FOUNDER = "13800000000";

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Before
    public void clean() {
        Backend.reset();
    }

    /** A later start past the guide and the privacy dialog, not logged in: Splash opens the login screen. */
    private static LoginActivity openLogin() {
        SPStaticUtils.put("firstStart", false);
        SPStaticUtils.put("agreePrivacy", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Splash must have finished and the config must have loaded, because later checks read
        // config values such as the agreement URLs.
        Backend.waitFor(() -> splash.isFinishing() && FuncHelper.getConfig("app_telephone") != null);
        return Backend.next(LoginActivity.class);
    }

    /** A user's tap, a second after the last one (the app drops quicker taps). */
    private static void click(Activity a, int id) {
        // A simulated second passes before each tap so the app does not drop it; idle() then runs
        // what the tap posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static int visibility(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static void waitForToast(String text) {
        Backend.waitFor(() -> text.equals(toast()));
    }

    /** Picks a login mode from the login type popup. */
    private static void chooseLoginType(LoginActivity login, int item) {
        click(login, R.id.btn_login_type);
        // The popup's item is clicked directly, right after the paced click that opened it.
        login.findViewById(item).performClick();
    }

    /** Asks for a code for the mobile and types the one the server texted. */
    private static void typeSmsCode(LoginActivity login, String mobile) {
        type(login, R.id.edit_mobile, mobile);
        click(login, R.id.btn_get_code);
        // The button is disabled once the countdown starts, which happens only after the backend
        // accepted the request and sent the SMS.
        Backend.waitFor(() -> !login.findViewById(R.id.btn_get_code).isEnabled());
        // The first run of six digits in the backend's last SMS to this mobile is taken as the
        // code; the test fails if there is none.
        Matcher m = Pattern.compile("\\d{6}").matcher(Backend.start().lastSms(mobile));
        assertTrue(m.find());
        type(login, R.id.edit_code, m.group());
    }

    private static void swipe(Activity a, float dx) {
        // Both events share the same time and y coordinate. A negative dx is a swipe to the left,
        // which moves to the next page.
        a.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500, 500, 0));
        a.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 500 + dx, 500, 0));
    }

    /** The page the dots mark: the bold dot's place. */
    private static int dotPage(GuideActivity guide) {
        Spanned dots = (Spanned) ((TextView) guide.findViewById(R.id.tv_page)).getText();
        // Position of the first bold span in the dots text; the page is the number of "●" before
        // it plus one. For example, two dots before the bold one give page 3.
        int bold = dots.getSpanStart(dots.getSpans(0, dots.length(), StyleSpan.class)[0]);
        return dots.subSequence(0, bold).toString().replaceAll("[^●]", "").length() + 1;
    }

    @Test
    public void guideSwipesBetweenItsThreePagesAndEntersLogin() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewFlipper flipper = guide.findViewById(R.id.viewFlipper);
        // A right swipe on the first page stays there, and three left swipes stop at the last page
        // (child 2) instead of wrapping around.
        swipe(guide, 200);
        assertEquals(0, flipper.getDisplayedChild());
        for (int i = 0; i < 3; i++) swipe(guide, -200);
        assertEquals(2, flipper.getDisplayedChild());
        assertEquals(3, dotPage(guide));
        swipe(guide, 200);
        assertEquals(1, flipper.getDisplayedChild());
        assertEquals(2, dotPage(guide));

        // Entering clears firstStart, so later starts skip the guide, and opens the login screen.
        guide.findViewById(R.id.tv_goin).performClick();
        assertFalse(SPStaticUtils.getBoolean("firstStart", true));
        assertTrue(guide.isFinishing());
        Backend.next(LoginActivity.class);
    }

    @Test
    public void smsCodeLoginStoresTheStaffAndLaterStartsGoStraightToMain() {
        LoginActivity login = openLogin();
        typeSmsCode(login, FOUNDER);
        assertEquals("验证码已发送", toast());
        Button getCode = login.findViewById(R.id.btn_get_code);
        assertTrue(getCode.getText().toString().endsWith("秒后重新获取"));
        // After 60 simulated seconds the countdown ends and the button is enabled again with its
        // retry text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(getCode.isEnabled());
        assertEquals("重新获取验证码", getCode.getText().toString());

        // ll_check ticks the agreement, which login requires.
        click(login, R.id.ll_check);
        click(login, R.id.btn_login);
        Backend.waitFor(login::isFinishing);
        assertEquals(Backend.start().shop().staff.get(0).id, SPStaticUtils.getInt("staff_id", 0));
        assertEquals(1, SPStaticUtils.getInt("staff_isfounder", 0));
        assertFalse(SPStaticUtils.getString("staff_auth_token").isEmpty());
        // the next requests carry the stored staff and token, and the backend accepts them
        MainActivity main = Backend.next(MainActivity.class);
        TextView payMode = main.findViewById(R.id.tv_paymode);
        // The pay mode loads only if the backend accepts the stored staff and token.
        Backend.waitFor(() -> "微信".equals(payMode.getText().toString()));

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With a staff stored, a new Splash goes straight to MainActivity instead of the login
        // screen.
        Backend.waitFor(splash::isFinishing);
        Backend.next(MainActivity.class);
    }

    @Test
    public void loginRefusesEmptyFieldsAnUntickedAgreementAndAWrongCode() {
        LoginActivity login = openLogin();
        // The checks run in order: mobile, then code, then agreement, and only then the server's
        // code check.
        click(login, R.id.btn_get_code);
        assertEquals("请输入手机号", toast());
        click(login, R.id.btn_login);
        assertEquals("请输入手机号", toast());
        type(login, R.id.edit_mobile, FOUNDER);
        click(login, R.id.btn_login);
        assertEquals("请输入验证码", toast());
        type(login, R.id.edit_code, "000000");
        click(login, R.id.btn_login);
        assertEquals("请您阅读并同意服务条款", toast());

        click(login, R.id.ll_check);
        assertTrue(((CheckBox) login.findViewById(R.id.cb_check)).isChecked());
        click(login, R.id.btn_login);
        waitForToast("验证码错误或已过期");
        assertFalse(login.isFinishing());
        // A refused code leaves no staff stored and keeps the login screen open.
        assertEquals(0, SPStaticUtils.getInt("staff_id", 0));
        click(login, R.id.ll_check);
        assertFalse(((CheckBox) login.findViewById(R.id.cb_check)).isChecked());
    }

    @Test
    public void loginTypePopupSwitchesTheFormWithoutOneKeyLogin() {
        LoginActivity login = openLogin();
        click(login, R.id.btn_login_type);
        // the current mode, and one-key login, which the carrier service cannot give here, are not offered
        assertEquals(View.GONE, visibility(login, R.id.stv_login_sms));
        assertEquals(View.GONE, visibility(login, R.id.stv_login_aliphone));
        assertEquals(View.VISIBLE, visibility(login, R.id.stv_login_pwd));
        // The sub-account form shows the username and password fields and hides the mobile and
        // code fields.
        login.findViewById(R.id.stv_login_sub).performClick();
        assertEquals(View.VISIBLE, visibility(login, R.id.ll_sub_username));
        assertEquals(View.VISIBLE, visibility(login, R.id.ll_pwd));
        assertEquals(View.GONE, visibility(login, R.id.ll_mobile));
        assertEquals(View.GONE, visibility(login, R.id.ll_code));

        click(login, R.id.btn_login_type);
        // The popup never offers the mode already in use; cancelling it keeps the current form.
        assertEquals(View.GONE, visibility(login, R.id.stv_login_sub));
        login.findViewById(R.id.stv_cancel).performClick();
        assertEquals(View.VISIBLE, visibility(login, R.id.ll_sub_username));
        click(login, R.id.btn_login);
        assertEquals("请输入子账号", toast());
    }

    @Test
    public void passwordLoginWithTheEyeAndSubAccountLogin() {
        LoginActivity login = openLogin();
        chooseLoginType(login, R.id.stv_login_pwd);
        assertEquals(View.VISIBLE, visibility(login, R.id.ll_pwd));
        assertEquals(View.GONE, visibility(login, R.id.ll_code));
        EditText pwd = login.findViewById(R.id.edit_pwd);
        // The eye switches the field between plain text and password input each time it is tapped.
        click(login, R.id.iv_looktype);
        assertEquals(InputType.TYPE_CLASS_TEXT, pwd.getInputType());
        click(login, R.id.iv_looktype);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, pwd.getInputType());

        type(login, R.id.edit_mobile, FOUNDER);
        type(login, R.id.edit_pwd, "654321");
        click(login, R.id.ll_check);
        click(login, R.id.btn_login);
        waitForToast("手机号或密码错误");

        chooseLoginType(login, R.id.stv_login_sub);
        type(login, R.id.edit_sub_username, "qiantai");
        type(login, R.id.edit_pwd, "123456");
        click(login, R.id.btn_login);
        Backend.waitFor(login::isFinishing);
        assertEquals(Backend.start().shop().staff.get(2).id, SPStaticUtils.getInt("staff_id", 0));
        // The default of 1 makes this check meaningful: 0 can only come from a stored value saying
        // this sub-account is not the founder.
        assertEquals(0, SPStaticUtils.getInt("staff_isfounder", 1));
        Backend.next(MainActivity.class);
    }

    @Test
    public void unregisteredMobileRegistersAndSavesItsShopInfo() {
        // The seed server is kept so the end of the test can check that its own shop is unchanged.
        ShopServer server = Backend.fresh();
        LoginActivity login = openLogin();
        typeSmsCode(login, "13700000000");
        click(login, R.id.ll_check);
        click(login, R.id.btn_login);
        // The unregistered mobile produces both a confirm dialog and a toast with the same
        // message, the toast without markup.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("手机号未注册", ((TextView) confirm.findViewById(R.id.tv_dialog_title)).getText().toString());
        assertTrue(((TextView) confirm.findViewById(R.id.tv_dialog_content)).getText().toString().contains("13700000000尚未注册"));
        assertTrue(toast().contains("13700000000尚未注册") && !toast().contains("<"));   // the toast shows no tags
        confirm.findViewById(R.id.tv_dialog_submit).performClick();
        Backend.waitFor(login::isFinishing);
        // Confirming registers the mobile as a new founder and leaves the login screen for
        // ShopInfoActivity.
        assertEquals(1, SPStaticUtils.getInt("staff_isfounder", 0));

        ShopInfoActivity info = Backend.next(ShopInfoActivity.class);
        type(info, R.id.edit_shop, "新店");
        type(info, R.id.edit_contact, "刘老板");
        click(info, R.id.btn_reg);
        // Saving is refused until a login password is set.
        assertEquals("请设置登录密码", toast());
        type(info, R.id.edit_set_pwd, "654321");
        click(info, R.id.btn_reg);
        Backend.waitFor(info::isFinishing);
        assertEquals("新店", SPStaticUtils.getString("shop_name"));
        assertEquals("刘老板", SPStaticUtils.getString("group_name"));
        Backend.next(MainActivity.class);
        // the save went through under the new staff's token: the new password logs into the new shop
        JsonObject staff = Backend.login("13700000000", "654321");
        // Logging in with the new password returns the new shop's name and contact, while the
        // seeded shop keeps its own name.
        assertEquals("新店", staff.get("shop_name").getAsString());
        assertEquals("刘老板", staff.get("group_name").getAsString());
        assertEquals("演示门店", server.shop().name);
    }

    @Test
    public void agreementLinksAndCustomerServiceNumber() {
        LoginActivity login = openLogin();
        TextView protocol = login.findViewById(R.id.tv_protocol);
        ClickableSpan[] links = ((Spanned) protocol.getText()).getSpans(0, protocol.getText().length(), ClickableSpan.class);
        // The first link opens the agreement URL from the config, and the second opens the privacy
        // URL.
        links[0].onClick(protocol);
        assertEquals(FuncHelper.getConfig("agreement_url"), Backend.next(WebActivity.class).getIntent().getStringExtra("url"));
        links[1].onClick(protocol);
        assertEquals(FuncHelper.getConfig("secrecy_url"), Backend.next(WebActivity.class).getIntent().getStringExtra("url"));

        click(login, R.id.tv_consultant);
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The consultant number opens the dialer with the service number.
        assertEquals("tel:400-000-0000", dial.getData().toString());
    }

    @Test
    public void shopInfoSkipOpensMainAndShowsTheServiceNumber() {
        // Shop info is opened directly with a founder logged in. Only the form of the dialed
        // number is checked, and skipping finishes the screen and opens MainActivity.
        Backend.loginFounder();
        ShopInfoActivity info = Robolectric.buildActivity(ShopInfoActivity.class).setup().get();
        click(info, R.id.tv_consultant);
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertTrue(dial.getData().toString(), dial.getData().toString().matches("tel:[0-9-]+"));
        click(info, R.id.btn_jump);
        assertTrue(info.isFinishing());
        Backend.next(MainActivity.class);
    }
}
