/*
 * Robolectric tests for the mine tab, a WebFragment in MainActivity, and for the native MyFragment
 * page, both run against the test backend. WebFragment tests select the fourth tab and reach the
 * platform WebView through sys(), so that Robolectric's ShadowWebView exposes the last loaded URL
 * and the installed WebViewClient and WebChromeClient. link() sends a URL straight to
 * shouldOverrideUrlLoading after draining older activity starts, so started() then sees only what
 * that link launched. MyFragment tests attach the fragment to a bare AppCompatActivity, replace
 * the model's bills, and poll until the page's figures and menus have loaded. Each test resets the
 * backend and logs in itself before building a screen.
 */
package shop.randian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import backend.Shop;
import com.flyco.tablayout.CommonTabLayout;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import okhttp3.Request;
import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import shop.randian.activity.LoginActivity;
import shop.randian.activity.MainActivity;
import shop.randian.activity.RechargeSmsActivity;
import shop.randian.activity.RechargeVipActivity;
import shop.randian.activity.WebActivity;
import shop.randian.event.RefreshEvent;
import shop.randian.fragment.MyFragment;
import shop.randian.fragment.WebFragment;
import shop.randian.utils.SPStaticUtils;

/** The mine tab (WebFragment, J126 to J135) and the native mine page MyFragment hosted in an activity (J136 to J139). */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * The founder's mine page without its query; the expected URLs below append the login query to
     * it.
     */
    private static final String MINE = "https://api.storefront.example/html5/user/index_founder.html";

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Before
    public void clean() {
        // Resets and reseeds the backend but leaves login to each test, since some tests log in as
        // staff and not as the founder.
        Backend.reset();
        Backend.fresh();
    }

    /** MainActivity with the mine tab selected. */
    static WebFragment mineTab() {
        // The tab layout's first child holds one view per tab; clicking the one at index 3 selects
        // the mine tab, and idling the main looper runs the fragment switch before the fragment is
        // taken from getMFragments.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CommonTabLayout tabs = main.findViewById(R.id.tab_nav);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (WebFragment) main.getMFragments().get(3);
    }

    /**
     * The cast relies on the web_view's getView() being a platform WebView here, which is the view
     * Robolectric's shadow can inspect.
     */
    static android.webkit.WebView sys(View root) {
        return (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) root.findViewById(R.id.web_view)).getView();
    }

    static ShadowWebView web(View root) {
        return shadowOf(sys(root));
    }

    /** The page navigates to url: the app's WebViewClient decides. */
    static void link(View root, String url) {
        android.webkit.WebView v = sys(root);
        // Drains every activity start recorded so far, so that a later getNextStartedActivity or
        // started() sees only what this link launches.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        // The client must claim the URL by returning true, meaning the app handles this link
        // itself; the idle then runs anything it posted, such as a dialog or an activity start.
        assertTrue(web(root).getWebViewClient().shouldOverrideUrlLoading(v, url));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What a page's <input type=file accept=image/*> hands the chooser. */
    static android.webkit.WebChromeClient.FileChooserParams chooser() {
        // Only the mode, accept types and intent carry values; the title and filename hint are
        // null and capture is off.
        return new android.webkit.WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"); }
        };
    }

    /**
     * Each call takes one start off the application's queue; it fails when there is none or when
     * it targets another class.
     */
    static Intent started(Class<?> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static String fetch(String url) throws Exception {
        // Uses the app's own OkGo OkHttpClient, so the request gets the same client setup as the
        // app's calls; try-with-resources closes the response.
        try (okhttp3.Response r = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return r.body().string();
        }
    }

    @Test
    public void mineTabLoadsTheFounderPageWithTheLoginQuery() throws Exception {
        com.google.gson.JsonObject login = Backend.loginFounder();
        WebFragment mine = mineTab();
        String url = web(mine.requireView()).getLastLoadedUrl();
        // The query appends platform, the login's staff_id and staff_auth_token, the version and
        // trade=3, in this exact order.
        assertEquals(MINE + "?platform=android&login_staff_id=" + login.get("staff_id").getAsInt() + "&login_auth_token="
                + login.get("staff_auth_token").getAsString() + "&version=2.1.1&trade=3", url);
        // The backend's page for this query contains the founder's title, so the query is
        // accepted.
        assertTrue(fetch(url).contains("王店长（店长）"));
        View root = mine.requireView();
        // Progress 100 hides the progress bar.
        web(root).getWebChromeClient().onProgressChanged(sys(root), 100);
        assertEquals(View.GONE, root.findViewById(R.id.pb).getVisibility());
        // shown again: loaded again
        sys(root).loadUrl("about:blank");
        // With about:blank as the last URL, only a new load caused by switching to tab 1 and back
        // can make the last URL equal the mine URL again.
        CommonTabLayout tabs = mine.requireActivity().findViewById(R.id.tab_nav);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(3).performClick();
        assertEquals(url, web(root).getLastLoadedUrl());
    }

    @Test
    public void staffGetTheStaffPage() throws Exception {
        // A staff login selects the staff page, whose served content shows today's commission.
        Backend.login("13800000001", "123456");
        String url = web(mineTab().requireView()).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://api.storefront.example/html5/user/index_staff.html?"));
        assertTrue(fetch(url).contains("今日提成"));
    }

    @Test
    public void linksOpenANewWebWindow() {
        Backend.loginFounder();
        View root = mineTab().requireView();
        String before = web(root).getLastLoadedUrl();
        // Handling this same-host link leaves the tab's page as it was and starts a WebActivity
        // for it.
        link(root, Backend.start().baseUrl() + "/html5/user/setting.html");
        assertEquals(before, web(root).getLastLoadedUrl());
        WebActivity page = Backend.next(WebActivity.class);
        // The link had no query, so the new window adds the login query after "?&".
        assertTrue(web(page.getWindow().getDecorView()).getLastLoadedUrl()
                .startsWith(Backend.start().baseUrl() + "/html5/user/setting.html?&platform=android&login_staff_id="));
    }

    @Test
    public void logoutAsksFirstThenClearsTheLoginButKeepsTheDeviceFlags() {
        Backend.loginFounder();
        View root = mineTab().requireView();
        // The logout link first opens a confirm dialog; cancelling it must start nothing and keep
        // the stored staff_id.
        link(root, "https://api.storefront.example/html5/user/logout");
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定要退出当前帐号吗？", ((TextView) confirm.findViewById(R.id.tv_dialog_content)).getText().toString());
        confirm.findViewById(R.id.tv_dialog_cancel).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(SPStaticUtils.getInt("staff_id", 0) != 0);

        link(root, "https://api.storefront.example/html5/user/logout");
        // Confirming starts LoginActivity as a new, cleared task and empties staff_id and the
        // token, while agreePrivacy and firstStart keep their values.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_submit).performClick();
        Intent login = started(LoginActivity.class);
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertEquals(0, SPStaticUtils.getInt("staff_id", 0));
        assertEquals("", SPStaticUtils.getString("staff_auth_token"));
        assertTrue(SPStaticUtils.getBoolean("agreePrivacy", false));
        assertFalse(SPStaticUtils.getBoolean("firstStart", true));
    }

    @Test
    public void anInvalidSessionLogsOutAtOnce() throws Exception {
        Backend.loginFounder();
        View root = mineTab().requireView();
        // the backend answers a page with a bad token by sending it to logout.html?err=101
        String page = fetch(MINE + "?platform=android&login_staff_id=1&login_auth_token=bad");
        assertTrue(page, page.contains("/html5/user/logout.html?err=101"));
        // Comparing the latest dialog before and after shows that the err=101 link opens no
        // confirm dialog: it goes straight to login and clears the token.
        Dialog before = ShadowDialog.getLatestDialog();
        link(root, "https://api.storefront.example/html5/user/logout.html?err=101");
        assertEquals(before, ShadowDialog.getLatestDialog());
        started(LoginActivity.class);
        assertEquals("", SPStaticUtils.getString("staff_auth_token"));
    }

    @Test
    public void telLinksDialAndPayLinksOpenTheirScreens() {
        Backend.loginFounder();
        View root = mineTab().requireView();
        // A tel: link becomes an ACTION_DIAL intent with the same URI, which opens the dialer
        // without placing the call.
        link(root, "tel:4008001234");
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:4008001234"), dial.getData());
        // These two links start native screens: the pay page opens RechargeSmsActivity, and the
        // set-meal list with type=3 opens RechargeVipActivity.
        link(root, "https://api.storefront.example/html5/order/pay.html");
        started(RechargeSmsActivity.class);
        link(root, "https://api.storefront.example/html5/set/setmeal_list?type=3");
        started(RechargeVipActivity.class);
    }

    @Test
    public void refreshEventsReloadTheMinePage() {
        Backend.loginFounder();
        WebFragment mine = mineTab();
        View root = mine.requireView();
        String url = web(root).getLastLoadedUrl();
        sys(root).loadUrl("about:blank");
        // A link carrying do=refresh reloads the tab's own URL instead of navigating to the link.
        link(root, "https://api.storefront.example/html5/user/x.html?do=refresh");
        assertEquals(url, web(root).getLastLoadedUrl());
        // one naming this tab with a url only records the url
        sys(root).loadUrl("about:blank");
        EventBus.getDefault().post(new RefreshEvent(mine.getMTitle(), "https://api.storefront.example/html5/a.html"));
        assertEquals("about:blank", web(root).getLastLoadedUrl());
        // An addMember event with an empty URL reloads the original mine URL, not the URL recorded
        // by the event above.
        EventBus.getDefault().post(new RefreshEvent("addMember", ""));
        assertEquals(url, web(root).getLastLoadedUrl());
    }

    @Test
    public void fileChooserHandsThePickedImageToThePage() {
        Backend.loginFounder();
        WebFragment mine = mineTab();
        View root = mine.requireView();
        List<Uri[]> got = new ArrayList<>();
        // got::add acts as the page's ValueCallback; returning true means the app takes the
        // request and must answer the callback later.
        assertTrue(web(root).getWebChromeClient().onShowFileChooser(sys(root), got::add, chooser()));
        Activity main = mine.requireActivity();
        // The chooser is started for a result from MainActivity and asks for any content through
        // ACTION_GET_CONTENT.
        Intent asked = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, asked.getAction());
        Intent data = new Intent().setData(Uri.parse("content://media/external/images/media/7"));
        // receiveResult delivers the OK result with a picked image URI through the activity, which
        // must call the page's callback exactly once.
        shadowOf(main).receiveResult(asked, Activity.RESULT_OK, data);
        // the page is answered (the system WebView's parseResult gives no Uris under Robolectric)
        assertEquals(1, got.size());
    }

    @Test
    public void nativeCloseGoesBackInThePageHistory() {
        Backend.loginFounder();
        View root = mineTab().requireView();
        // The object registered under the JavaScript name native is the fragment itself, so
        // close() is called here as a page script would call it.
        Object bridge = web(root).getJavascriptInterface("native");
        web(root).setCanGoBack(true);
        ((WebFragment) bridge).close(0, "");
        assertEquals(1, web(root).getGoBackInvocations());
        // With no history left, close() does not call goBack, so the count stays at 1.
        web(root).setCanGoBack(false);
        ((WebFragment) bridge).close(0, "");
        assertEquals(1, web(root).getGoBackInvocations());
    }

    /** A web page outside the mine tab, hosted in an activity. */
    private static WebFragment hosted(WebFragment page) {
        // A bare AppCompatActivity hosts the fragment without MainActivity's tabs; commitNow runs
        // the transaction at once, so the view exists on return.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    @Test
    public void aPageShownBeforeItsViewExistsLoadsWhenTheViewComes() {
        Backend.loginFounder();
        WebFragment page = WebFragment.newInstance(MINE, "网页", R.color.colorWhite);
        page.setUserVisibleHint(true);   // as a pager does for its first page
        // A visible hint set before the view exists must not be lost: once the page is hosted, it
        // has loaded the URL with the login query.
        String url = web(hosted(page).requireView()).getLastLoadedUrl();
        assertTrue(url, url.startsWith(MINE + "?platform=android&login_staff_id="));
    }

    @Test
    public void aSameHostLinkWithAQueryGetsTheLoginQueryAfterIt() {
        Backend.loginFounder();
        View root = hosted(WebFragment.newInstance(MINE, "网页", R.color.colorWhite)).requireView();
        // A same-host link that already has a query gets the login query appended after cards_id=5
        // and loads in this same view.
        link(root, "https://api.storefront.example/html5/vip/vip_cards_record.html?cards_id=5");
        String url = web(root).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://api.storefront.example/html5/vip/vip_cards_record.html?cards_id=5&platform=android&login_staff_id="));
    }

    // ---------------------------------------------------------------- MyFragment, hosted in an activity

    private static MyFragment myPage() {
        // Same hosting as hosted(): the fragment is committed synchronously into a plain activity.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MyFragment my = MyFragment.newInstance("我的");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, my).commitNow();
        return my;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Builds a model bill with status and type 1, paid amount real, time addTime in epoch
     * milliseconds and one commission of bonus for staffId.
     */
    private static Shop.Bill bill(long addTime, double real, int staffId, double bonus) {
        Shop.Bill b = new Shop.Bill();
        b.status = 1;
        b.type = 1;
        b.real = real;
        b.addTime = addTime;
        Shop.Commission c = new Shop.Commission();
        c.staffId = staffId;
        c.amount = bonus;
        b.bonuses.add(c);
        return b;
    }

    @Test
    public void founderSeesRevenueShopNameAndMenu() throws Exception {
        Backend.loginFounder();
        Shop shop = Backend.start().shop();
        // Only the two bills below remain: one now for 120.50 and one Shop.DAY plus a minute
        // earlier for 30, which gives today's and yesterday's figures.
        shop.bills.clear();
        shop.bills.add(bill(System.currentTimeMillis(), 120.5, 2, 10));
        shop.bills.add(bill(System.currentTimeMillis() - Shop.DAY - 60_000, 30, 2, 3));
        MyFragment my = myPage();
        View root = my.requireView();
        // Polls until both the revenue figure and the menu list have arrived.
        Backend.waitFor(() -> !"0.00".equals(text(root, R.id.todaypay)) && !my.getList().isEmpty());
        assertEquals("今日营收", text(root, R.id.tv_today));
        assertEquals("120.50", text(root, R.id.todaypay));
        assertEquals("30.00", text(root, R.id.yesterdaypay));
        assertEquals(shop.name, text(root, R.id.shop_name));
        // The page stores a menu_hash of 32 characters once the menu is loaded.
        assertEquals(SPStaticUtils.getString("menu_hash").length(), 32);
        RecyclerView menu = root.findViewById(R.id.rv_menu);
        // The nested lists get child views only after layout passes, so the counts are polled: one
        // group, then three entries in it.
        Backend.waitFor(() -> menu.getChildCount() == 1);
        assertEquals("门店服务", text(menu.getChildAt(0), R.id.menu_title));
        RecyclerView small = menu.getChildAt(0).findViewById(R.id.rv_menu_small);
        Backend.waitFor(() -> small.getChildCount() == 3);
        assertEquals("联系客服", text(small.getChildAt(2), R.id.menu_name));
        for (int i = 0; i < 2; i++) {   // each entry opens a page that the backend serves
            small.getChildAt(i).findViewById(R.id.menu_action).performClick();
            WebActivity page = Backend.next(WebActivity.class);
            // A missing page would contain the not-found text, so this checks that each of the
            // first two menu URLs is served.
            assertFalse(fetch(web(page.getWindow().getDecorView()).getLastLoadedUrl()).contains("页面不存在"));
        }
        // The third entry is checked only through the url extra of the activity it starts.
        small.getChildAt(2).findViewById(R.id.menu_action).performClick();
        assertTrue(started(WebActivity.class).getStringExtra("url").endsWith("/html5/user/set_top_message.html"));
    }

    @Test
    public void staffSeeTheirCommission() {
        // After a staff login the labels show commission, and only the 12 credited to this staff
        // member counts; the 50 credited to the first staff member does not.
        Backend.login("13800000001", "123456");
        Shop shop = Backend.start().shop();
        shop.bills.clear();
        shop.bills.add(bill(System.currentTimeMillis(), 100, shop.staff.get(1).id, 12));
        shop.bills.add(bill(System.currentTimeMillis(), 100, shop.staff.get(0).id, 50));
        View root = myPage().requireView();
        Backend.waitFor(() -> !"0.00".equals(text(root, R.id.todaypay)));
        assertEquals("今日提成", text(root, R.id.tv_today));
        assertEquals("前天提成", text(root, R.id.tv_yesterday));
        assertEquals("12.00", text(root, R.id.todaypay));
    }

    @Test
    public void serviceContactPopupCopiesDialsAndOpensTheMessagePage() {
        Backend.loginFounder();
        Shop shop = Backend.start().shop();
        MyFragment my = myPage();
        // The popup and the settings click read the service contact and the setting URL, so both
        // must have loaded first.
        Backend.waitFor(() -> my.getService() != null && !my.getSettingUrl().isEmpty());
        Activity host = my.requireActivity();
        host.findViewById(R.id.ll_service).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The popup is part of the host activity's view hierarchy, which is why host.findViewById
        // finds it.
        View pop = host.findViewById(R.id.tv_wxconde);
        assertEquals("微信号:  " + shop.serviceWeixin, ((TextView) pop).getText().toString());
        // Copy puts the same label-plus-ID text on the clipboard and shows a success toast.
        host.findViewById(R.id.tv_copy).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager cm = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("微信号:  " + shop.serviceWeixin, cm.getText().toString());
        // Confirm opens the dialer with the service mobile.
        host.findViewById(R.id.btn_confirm).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + shop.serviceMobile, dial.getData().toString());
        shadowOf(Looper.getMainLooper()).idle();

        // the popup also opens on RefreshEvent("pop", "pop")
        EventBus.getDefault().post(new RefreshEvent("pop", "pop"));
        shadowOf(Looper.getMainLooper()).idle();
        // In the popup opened by the event, the cancel button reads as a message button and opens
        // the message page in a WebActivity.
        assertEquals("留言", ((TextView) host.findViewById(R.id.btn_cancel)).getText().toString());
        host.findViewById(R.id.btn_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WebActivity message = Backend.next(WebActivity.class);
        assertTrue(web(message.getWindow().getDecorView()).getLastLoadedUrl()
                .startsWith("https://api.vendor-portal.example/html5/user/set_top_message.html?&platform=android"));

        // Idling a second first lets the click debouncing after the message button run out, so the
        // settings click below is not ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        host.findViewById(R.id.ll_setting).performClick();
        assertEquals(my.getSettingUrl(), started(WebActivity.class).getStringExtra("url"));
    }
}
