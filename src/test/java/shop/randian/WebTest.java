/*
 * Exercises WebActivity in Robolectric: opening the app's pages from the mine tab, how it treats
 * the links a page follows, and the methods its window.native JavaScript interface offers.
 * MineTest helpers click a link, fetch a page's HTML and reach the page's ShadowWebView. bridge()
 * takes the object registered under the name native, so tests call its methods as the page's
 * script would. Each test starts from a reset backend with the founder logged in, and base holds
 * that backend's origin so the app's own URLs can be told from other sites. Downloads are captured
 * by registering streams for fixed MediaStore URIs with the shadow content resolver.
 */
package shop.randian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static shop.randian.MineTest.chooser;
import static shop.randian.MineTest.fetch;
import static shop.randian.MineTest.link;
import static shop.randian.MineTest.started;
import static shop.randian.MineTest.sys;
import static shop.randian.MineTest.web;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import backend.Shop;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import shop.randian.activity.LoginActivity;
import shop.randian.activity.MainActivity;
import shop.randian.activity.RechargeSmsActivity;
import shop.randian.activity.WebActivity;
import shop.randian.utils.SPStaticUtils;

/** WebActivity: pages with the login query, the links it intercepts and the window.native bridge (J140 to J151). */
@RunWith(RobolectricTestRunner.class)
public class WebTest {
    /**
     * Origin of the fresh backend for each test; links under it get the login query, links to
     * other sites do not.
     */
    private String base;

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Before
    public void clean() {
        Backend.reset();
        base = Backend.fresh().baseUrl();
        Backend.loginFounder();
    }

    /** The page opened from a link of the mine tab. */
    private WebActivity open(String url) {
        // Clicks the link inside the mine tab's view, so the page opens as a user reaches it, then
        // takes the WebActivity that was started.
        link(MineTest.mineTab().requireView(), url);
        return Backend.next(WebActivity.class);
    }

    private static View root(Activity a) {
        // The decor view holds the whole window, so the WebView is found wherever the layout
        // places it.
        return a.getWindow().getDecorView();
    }

    private static WebActivity.WebEvent bridge(WebActivity a) {
        // The cast fails if the page registers an object other than WebActivity.WebEvent under
        // native.
        return (WebActivity.WebEvent) web(root(a)).getJavascriptInterface("native");
    }

    private static String query() {
        // Rebuilt from the saved login each time it is called, so it matches the staff_id and
        // token stored when the assertion runs. A URL without a query gets it after "?&" and one
        // with a query after "&": setting.html becomes
        // setting.html?&platform=android&login_staff_id=..., and cards_id=5 becomes
        // cards_id=5&platform=...
        return "platform=android&login_staff_id=" + SPStaticUtils.getInt("staff_id", 0) + "&login_auth_token="
                + SPStaticUtils.getString("staff_auth_token") + "&version=2.1.1&trade=3";
    }

    @Test
    public void pageAndItsLinksLoadWithTheLoginQuery() throws Exception {
        WebActivity page = open(base + "/html5/user/setting.html");
        String url = web(root(page)).getLastLoadedUrl();
        assertEquals(base + "/html5/user/setting.html?&" + query(), url);
        // The page served with the login query renders for the logged-in shop.
        assertTrue(fetch(url).contains("门店：" + Backend.start().shop().name));
        link(root(page), base + "/html5/vip/vip_cards_record.html?cards_id=5");
        assertEquals(base + "/html5/vip/vip_cards_record.html?cards_id=5&" + query(), web(root(page)).getLastLoadedUrl());
        // A link on the same site loads in place: nothing new is started and the page stays open.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(page.isFinishing());
    }

    @Test
    public void linksToOtherSitesLoadWithoutTheLoginQuery() {
        WebActivity page = open(base + "/html5/user/setting.html");
        link(root(page), "https://help.example.org/guide.html?from=shop");
        // Loaded exactly as given, with no login query added.
        assertEquals("https://help.example.org/guide.html?from=shop", web(root(page)).getLastLoadedUrl());
    }

    @Test
    public void gobackAndBillListLinksCloseThePage() {
        WebActivity page = open(base + "/html5/user/setting.html");
        ShadowWebView shadow = web(root(page));
        // The shadow WebView answers canGoBack from this flag, letting the test choose which
        // goback path runs.
        shadow.setCanGoBack(true);
        link(root(page), base + "/html5/user/goback.html");
        // With history, goback steps back once and keeps the page.
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(page.isFinishing());
        shadow.setCanGoBack(false);
        link(root(page), base + "/html5/user/goback.html");
        // With no history, the same link closes the page.
        assertTrue(page.isFinishing());

        WebActivity other = open(base + "/html5/user/setting.html");
        // The bill list link closes the page without any history check.
        link(root(other), base + "/html5/bill/list.html");
        assertTrue(other.isFinishing());
    }

    @Test
    public void logoutConfirmedOrForcedClearsTheLogin() {
        WebActivity page = open(base + "/html5/user/setting.html");
        link(root(page), base + "/html5/user/logout");
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_title);
        assertEquals("退出帐号", title.getText().toString());
        // Confirming starts LoginActivity as the root of a new task and clears the saved staff id,
        // but keeps the privacy consent.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_submit).performClick();
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, started(LoginActivity.class).getFlags());
        assertEquals(0, SPStaticUtils.getInt("staff_id", 0));
        assertTrue(SPStaticUtils.getBoolean("agreePrivacy", false));

        Backend.loginFounder();
        WebActivity again = open(base + "/html5/user/setting.html");
        // err=101 logs out with no dialog: LoginActivity starts at once and the token is emptied.
        link(root(again), base + "/html5/user/logout.html?err=101");
        started(LoginActivity.class);
        assertEquals("", SPStaticUtils.getString("staff_auth_token"));
    }

    @Test
    public void telDialsAndPayOpensSmsRecharge() {
        WebActivity page = open(base + "/html5/user/setting.html");
        link(root(page), "tel:400-000-0000");
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // tel: links go to the dialer with the same URI instead of being loaded.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getData().toString());
        link(root(page), base + "/html5/order/pay.html");
        // The order pay page opens the SMS recharge screen instead of loading.
        started(RechargeSmsActivity.class);
    }

    @Test
    public void fileChooserResultGoesToThePage() {
        WebActivity page = open(base + "/html5/user/setting.html");
        final List<Uri[]> got = new ArrayList<>();
        // got::add collects what the page would receive; a true return means the activity took
        // over the request.
        assertTrue(web(root(page)).getWebChromeClient().onShowFileChooser(sys(root(page)), got::add,
                chooser()));
        ShadowActivity shadow = shadowOf(page);
        Intent asked = shadow.getNextStartedActivityForResult().intent;
        // A cancelled pick with no data must still answer the callback exactly once, and with
        // null.
        shadow.receiveResult(asked, Activity.RESULT_CANCELED, null);
        assertEquals(1, got.size());
        assertEquals(null, got.get(0));
    }

    @Test
    public void nativeCloseGoesBackOrCloses() {
        WebActivity page = open(base + "/html5/user/setting.html");
        web(root(page)).setCanGoBack(true);
        bridge(page).close(0, "");
        // The two-argument close does its work in a task posted to the main thread, so the looper
        // is idled before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, web(root(page)).getGoBackInvocations());
        assertFalse(page.isFinishing());
        // The no-argument close finishes the page with no idling in between.
        bridge(page).close();
        assertTrue(page.isFinishing());
    }

    @Test
    public void refundPageDoneClosesTheWindow() throws Exception {
        Shop.Member zhao = Backend.start().shop().members.get(0);
        double before = zhao.funds;
        // as MemberInfoActivity starts it (J89)
        WebActivity.run(Robolectric.buildActivity(Activity.class).setup().get(),
                "https://api.member-shop.example/html5/vip/refund_account.html?vip_id=" + zhao.id, "");
        WebActivity page = Backend.next(WebActivity.class);
        String url = web(root(page)).getLastLoadedUrl();
        // the page's form, then its script calls window.native.refundSuccess()
        assertTrue(fetch(url + "&amount=50&note=x").contains("window.native.refundSuccess()"));
        // Submitting the refund form took 50 off the member's balance.
        assertEquals(before - 50, zhao.funds, 0.001);
        // The call the page's script makes after the refund closes the window.
        bridge(page).refundSuccess();
        assertTrue(page.isFinishing());
    }

    @Test
    public void bonusPageHandsStaffAndSalesBackToTheCashier() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView label = main.findViewById(R.id.tv_bonus);
        // Drains every activity MainActivity started during setup, so the lookup below finds only
        // the page the click opens.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        label.performClick();
        WebActivity page = Backend.next(WebActivity.class);
        // Both fields are empty because no commission or sales owner has been chosen yet.
        assertEquals("https://api.cashier.example/html5/bill/setBonus.html?bill_bonus=&bill_sales=&" + query(),
                web(root(page)).getLastLoadedUrl());
        // The first argument lists the commissions and the second names the sales owner, in the
        // JSON the bonus page sends.
        bridge(page).bonus("[{\"staff_id\":2,\"staff_name\":\"李技师\",\"bonus\":\"10\",\"type\":1},"
                + "{\"staff_id\":3,\"staff_name\":\"张前台\",\"bonus\":\"5\",\"type\":2}]", "{\"staff_id\":1,\"staff_name\":\"王店长\"}");
        assertTrue(page.isFinishing());
        ShadowActivity result = shadowOf(page);
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        // Robolectric does not pass results between activities, so the test hands the page's
        // result to MainActivity against the intent it started for result.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, result.getResultCode(), result.getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // Type 1 shows the bonus in yuan and type 2 as a percent, so bonus 10 with type 1 reads
        // (10元) and bonus 5 with type 2 reads (5%). The sales owner follows in brackets.
        assertEquals("李技师(10元),张前台(5%),业绩归[王店长]", label.getText().toString());
    }

    /**
     * The fixed MediaStore URIs the download tests register streams for; writes to any other URI
     * are not captured.
     */
    private static final Uri IMAGE = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1");
    private static final Uri DOWNLOAD = Uri.parse(MediaStore.Downloads.EXTERNAL_CONTENT_URI + "/1");

    /** What the download writes to the MediaStore entry it makes (and UriUtils reads back for the name). */
    private static ByteArrayOutputStream storage(Uri uri) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Whatever the app writes to this URI lands in out.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStream(uri, out);
        // Each open for reading gets a new stream over the bytes written so far.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri,
                () -> new ByteArrayInputStream(out.toByteArray()));
        return out;
    }

    @Test
    public void downImgSavesThePictureWithStoragePermission() throws Exception {
        // Granted up front, so downImg saves without asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ByteArrayOutputStream saved = storage(IMAGE);
        WebActivity page = open(base + "/html5/user/setting.html");
        bridge(page).downImg(base + "/static/qrcode.png");
        Backend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().toString().startsWith("图片已保存到 Pictures/"));
        // Bytes 1 to 3 of a PNG file's signature spell PNG, which shows the saved bytes are a PNG
        // image.
        assertEquals("PNG", new String(saved.toByteArray(), 1, 3, "US-ASCII"));
    }

    @Test
    public void downExcelSavesTheMembersBackup() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ByteArrayOutputStream saved = storage(DOWNLOAD);
        WebActivity page = open(base + "/html5/user/setting.html");
        // the settings page's backup button: location.origin + '/api/vip/members.csv' + location.search
        bridge(page).downExcel(base + "/api/vip/members.csv?&" + query());
        Backend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().toString().startsWith("备份文件已保存到 Download/"));
        // The CSV holds a member row with name, mobile and the 550.00 balance.
        assertTrue(saved.toString().contains("赵一,13900000001,550.00"));
    }

    @Test
    public void downloadsWithoutPermissionOrStorageFail() {
        WebActivity page = open(base + "/html5/user/setting.html");
        bridge(page).downImg(base + "/static/qrcode.png");
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        // -1 is PackageManager.PERMISSION_DENIED, here given for both requested permissions.
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1, -1});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请允许读写外部存储权限", ShadowToast.getTextOfLatestToast());

        // granted, but the storage refuses the file
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Clears the permission toast so waitFor below only sees the toast from the new attempt.
        ShadowToast.reset();
        bridge(page).downExcel(base + "/api/vip/members.csv?&" + query());
        Backend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // This test registers no stream for the download URI, so writing the file fails and the
        // page shows the failure toast.
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
    }
}
