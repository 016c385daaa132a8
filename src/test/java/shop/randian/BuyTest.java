/*
 * Drives the SMS and VIP recharge screens end to end under Robolectric against the in-process
 * Backend. A test reaches a screen as a user would, through a link on the mine tab's web page or
 * through the cashier's low-balance tip. Each test resets the backend and logs in first. It adds
 * every activity it opens to a list, so the @After step can unregister any that are left on the
 * default EventBus. The checks cover both the screen text and the order records the backend kept.
 * A finished payment is simulated by marking the order paid on the backend and then sending a
 * WeChat pay response through the SDK's own message channel.
 */
package shop.randian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import backend.Shop;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import shop.randian.activity.MainActivity;
import shop.randian.activity.RechargeSmsActivity;
import shop.randian.activity.RechargeVipActivity;
import shop.randian.car.wxapi.WXPayEntryActivity;
import shop.randian.fragment.WebFragment;
import shop.randian.utils.SPStaticUtils;

/** Buying SMS and VIP packages from the mine page (J152 to J158); WeChat and Alipay are not on this machine. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")   // a phone-sized screen: every package row is laid out
public class BuyTest {
    /**
     * Expected text of the not-paid popup. These tests reach it both when a launch is refused and
     * when a WeChat cancel reply arrives.
     */
    private static final String NOT_PAID = "订单未支付，请重新支付";
    /**
     * The default EventBus is static, so an activity left registered would go on receiving events
     * posted by later tests; close() unregisters everything listed here.
     */
    private final List<Object> opened = new ArrayList<>();
    private Shop shop;

    @BeforeClass
    public static void backend() {
        // Started once per class; the reset in clean() is what returns the data to its seeded
        // state for each test.
        Backend.start();
    }

    @Before
    public void clean() {
        // shop is taken after the reset, so assertions read the same Shop that this test's
        // requests change; the login comes last so screens send an accepted token.
        Backend.reset();
        shop = Backend.fresh().shop();
        Backend.loginFounder();
    }

    @After
    public void close() {
        // The isRegistered guard skips objects that never subscribed or that already unregistered
        // themselves while being destroyed.
        for (Object o : opened) if (EventBus.getDefault().isRegistered(o)) EventBus.getDefault().unregister(o);
    }

    @Test
    public void smsScreenShowsBalanceAndPackagesAndPaysWithAlipayUnpaid() {
        RechargeSmsActivity sms = fromMine("order/pay.html", RechargeSmsActivity.class);
        RecyclerView grid = sms.findViewById(R.id.rlv_data);
        // Setup returns before the asynchronous requests finish, so the test waits until three
        // package rows are bound and the seeded balance of 200 shows.
        Backend.waitFor(() -> items(grid) == 3 && text(sms, R.id.tv_smsnum).equals("200"));
        assertEquals("立即支付￥25", text(sms, R.id.btn_play));
        assertTrue(text(sms, R.id.tv_tisp).startsWith("短信永久有效"));
        assertEquals("500条", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_smsnum)).getText().toString());
        // The first package starts selected; chosen() tells this from the row's price colour.
        assertTrue(chosen(grid.getChildAt(0)));

        // Clicking the second row moves the selection, so the button price and the colours of both
        // rows change together.
        grid.getChildAt(1).performClick();
        assertEquals("立即支付￥45", text(sms, R.id.btn_play));
        assertFalse(chosen(grid.getChildAt(0)));
        assertTrue(chosen(grid.getChildAt(1)));
        sms.findViewById(R.id.rl_Alipay).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));   // Alipay refuses a call within 3 s of the last
        sms.findViewById(R.id.btn_play).performClick();
        // With no Alipay app present the payment cannot finish, so the order is created and the
        // not-paid popup appears.
        Backend.waitFor(() -> NOT_PAID.equals(popup()));
        Shop.Order order = lastOrder();
        // The order records Alipay as payType 2 (WeChat is 1 in the next test) and the SMS kind as
        // type 1 (VIP orders are 5). The balance stays at 200 because nothing was paid.
        assertEquals(2, order.payType);
        assertEquals(1, order.type);
        assertEquals("1000条", order.setmeal.name);
        assertFalse(order.paid);
        assertEquals(200, shop.smsBalance);
    }

    @Test
    public void weChatPaySmsPackageIsCreditedOnlyWhenWeChatReportsItPaid() {
        RechargeSmsActivity sms = fromMine("order/pay.html", RechargeSmsActivity.class);
        RecyclerView grid = sms.findViewById(R.id.rlv_data);
        // No payment method is clicked, so the default method is used, and the order below shows
        // it as payType 1.
        Backend.waitFor(() -> items(grid) == 3);
        sms.findViewById(R.id.btn_play).performClick();
        Backend.waitFor(() -> NOT_PAID.equals(popup()));   // WeChat refuses the request here
        Shop.Order order = lastOrder();
        assertEquals(1, order.payType);
        assertEquals("500条", order.setmeal.name);
        assertEquals(200, shop.smsBalance);

        // Backend.start() is called again only to reach the running backend. The order is marked
        // paid before the reply arrives, and that lets the reply end in the success popup.
        Backend.start().markPaid(order.no);
        weChatReplies(BaseResp.ErrCode.ERR_OK);
        assertEquals("您已成功购买500条", popup());
        // 200 seeded plus the 500 bought gives 700.
        Backend.waitFor(() -> text(sms, R.id.tv_smsnum).equals("700"));
    }

    @Test
    public void smsScreenStaysOpenWhenTheServerRefusesTheLogin() {
        // A token the server rejects, so the screen's requests fail.
        SPStaticUtils.put("staff_auth_token", "expired");
        RechargeSmsActivity sms = Robolectric.buildActivity(RechargeSmsActivity.class).setup().get();
        opened.add(sms);
        // Whatever the balance showed before the failed requests settled must stay, and the screen
        // must not close itself.
        String before = text(sms, R.id.tv_smsnum);
        Backend.quiet();
        assertEquals(before, text(sms, R.id.tv_smsnum));
        assertFalse(sms.isFinishing());
    }

    @Test
    public void lowBalanceTipFromTheCashierLeadsToSmsRecharge() {
        // The balance is lowered to 10 before the cashier opens; tip() finds the low-balance tip
        // by that remaining count in its text.
        shop.smsBalance = 10;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        opened.add(main);
        Backend.waitFor(() -> tip() != null);
        // The tip's submit button leads to the SMS screen, which must then show the same balance
        // of 10.
        tip().findViewById(R.id.tv_dialog_submit).performClick();
        RechargeSmsActivity sms = open(RechargeSmsActivity.class);
        Backend.waitFor(() -> text(sms, R.id.tv_smsnum).equals("10"));
    }

    @Test
    public void vipScreenShowsLevelAndPackagesAndWeChatPaymentExtendsTheShop() {
        // The same mine page, followed through a different link, leads to the VIP screen.
        RechargeVipActivity vip = fromMine("set/setmeal_list", RechargeVipActivity.class);
        RecyclerView list = vip.findViewById(R.id.recycler_view);
        // Two packages and the free level make up the seeded VIP state.
        Backend.waitFor(() -> items(list) == 2 && text(vip, R.id.tv_vip).equals("免费版"));
        assertEquals("到期时间：未开通", text(vip, R.id.tv_expire));
        assertEquals("￥39", text(vip, R.id.tv_amount));
        assertEquals("年度VIP", ((TextView) list.getChildAt(1).findViewById(R.id.tv_setmeal_name)).getText().toString());

        // Selecting the second package, the yearly one, switches the amount from 39 to its own
        // 399.
        list.getChildAt(1).performClick();
        assertEquals("￥399", text(vip, R.id.tv_amount));
        vip.findViewById(R.id.btn_pay).performClick();
        Backend.waitFor(() -> NOT_PAID.equals(popup()));
        Shop.Order order = lastOrder();
        // VIP orders have type 5 and keep WeChat as payType 1; the level stays free until payment
        // is confirmed.
        assertEquals(5, order.type);
        assertEquals(1, order.payType);
        assertEquals("年度VIP", order.setmeal.name);
        assertEquals("免费版", shop.levelCn);

        Backend.start().markPaid(order.no);
        weChatReplies(BaseResp.ErrCode.ERR_OK);
        assertEquals("您已成功购买年度VIP", popup());
        Backend.waitFor(() -> text(vip, R.id.tv_vip).equals("年度VIP"));
        // Only the first digits of the year are checked, so the expected value does not depend on
        // today's date.
        assertTrue(text(vip, R.id.tv_expire).startsWith("到期时间：20"));
    }

    @Test
    public void vipAlipayOrderStaysUnpaidAndAWeChatCancelShowsNotPaid() {
        RechargeVipActivity vip = fromMine("set/setmeal_list", RechargeVipActivity.class);
        RecyclerView list = vip.findViewById(R.id.recycler_view);
        Backend.waitFor(() -> items(list) == 2);
        // Alipay is chosen and the looper idles past its repeat-call guard, as in the SMS test.
        vip.findViewById(R.id.stv_alipay).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        vip.findViewById(R.id.btn_pay).performClick();
        // Here the test waits for the order record itself rather than for a popup.
        Backend.waitFor(() -> !shop.orders.isEmpty());
        assertEquals(2, lastOrder().payType);
        assertEquals("月度VIP", lastOrder().setmeal.name);

        // A cancel reply from WeChat also ends in the not-paid popup, even though this order used
        // Alipay; the order and the level stay unchanged.
        weChatReplies(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals(NOT_PAID, popup());
        assertFalse(lastOrder().paid);
        assertEquals("免费版", shop.levelCn);
    }

    /** Opens the mine tab and follows one of its page's links, as the page would. */
    private <T extends Activity> T fromMine(String link, Class<T> screen) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fourth button in the nav bar's first child and the fourth fragment in
        // getMFragments() are taken to be the mine tab and its WebFragment.
        opened.add(main);
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_nav)).getChildAt(0)).getChildAt(3).performClick();
        WebFragment mine = (WebFragment) main.getMFragments().get(3);
        com.tencent.smtt.sdk.WebView web = mine.requireView().findViewById(R.id.web_view);
        // The started-activity queue is cleared first, so open() gets the screen this link starts
        // and not one that MainActivity started during setup.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The link is added to the html5 base path and passed straight to the WebViewClient, as if
        // the page had navigated; the client must then start the native screen.
        web.getWebViewClient().shouldOverrideUrlLoading(web, "https://api.storefront.example/html5/" + link);
        return open(screen);
    }

    private <T extends Activity> T open(Class<T> screen) {
        // Backend.next returns the next started activity of the given class; it is recorded so its
        // EventBus registration can be removed after the test.
        T a = Backend.next(screen);
        opened.add(a);
        return a;
    }

    /** What WeChat does when a pay ends: it starts the app's pay-result activity with its signed response. */
    private void weChatReplies(int errCode) {
        // The PayResp fields and a token extra are packed into a send-response message addressed
        // to WXPayEntryActivity in this package, so the app receives it as it would from WeChat.
        Application app = RuntimeEnvironment.getApplication();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.flags = MMessageActV2.Args.INVALID_FLAGS;
        args.bundle = extras;
        // A false return from send means the message was not delivered, so a wrong target fails
        // here.
        assertTrue(MMessageActV2.send(app, args));
        // The entry activity must handle the response and finish at once; the result popup is then
        // read from the screen below it.
        assertTrue(Backend.next(WXPayEntryActivity.class).isFinishing());
    }

    private static int items(RecyclerView list) {
        // A list with no adapter yet counts as empty, so wait conditions can check it before the
        // data arrives.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private Shop.Order lastOrder() {
        // Throws if no order exists, so tests call it only after they have waited for one.
        return shop.orders.get(shop.orders.size() - 1);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean chosen(View row) {
        // A row counts as chosen when its price text has the highlight colour #6863FE; every other
        // colour counts as not chosen.
        return ((TextView) row.findViewById(R.id.tv_money)).getCurrentTextColor() == Color.parseColor("#6863FE");
    }

    /** The content of the pay result popup on screen, or "". */
    private static String popup() {
        // An empty string stands for no showing dialog or no content view, so wait conditions can
        // compare strings without null checks.
        Dialog d = ShadowDialog.getLatestDialog();
        View content = d != null && d.isShowing() ? d.findViewById(R.id.tv_content) : null;
        return content instanceof TextView ? ((TextView) content).getText().toString() : "";
    }

    /** The low-SMS tip the cashier shows, if shown. */
    private static Dialog tip() {
        // Every dialog shown so far is searched, not only the latest, because another dialog may
        // have opened after the tip.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View content = d.isShowing() ? d.findViewById(R.id.tv_dialog_content) : null;
            if (content instanceof TextView && ((TextView) content).getText().toString().contains("剩余条数为10条")) return d;
        }
        return null;
    }
}
