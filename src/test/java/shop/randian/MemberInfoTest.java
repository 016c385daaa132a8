/*
 * Checks a member's details screen and the screens it opens, with backend data reseeded before
 * every test. open() builds MainActivity, switches to the members tab, waits for the named row,
 * clicks it, takes the MemberInfoActivity that started next, and waits until the name is filled
 * in. menu() opens the action popup and clicks one item. started() and assertStarted() take the
 * next launched intent from the shadow application's queue. Results are checked both on screen and
 * in the Shop model read by mobile, so saves and deletes are verified where the data lives. The
 * last two tests stop the backend so nothing ever loads, and reseed in finally.
 */
package shop.randian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import backend.Shop;
import java.time.Duration;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import shop.randian.activity.MainActivity;
import shop.randian.activity.RechargeSmsActivity;
import shop.randian.activity.WebActivity;
import shop.randian.activity.member.BackMoneyActivity;
import shop.randian.activity.member.BalanceActivity;
import shop.randian.activity.member.CardNumActivity;
import shop.randian.activity.member.DuihuanActivity;
import shop.randian.activity.member.EditMemberActivity;
import shop.randian.activity.member.GetCouponActivity;
import shop.randian.activity.member.MemberCouponActivity;
import shop.randian.activity.member.MemberInfoActivity;
import shop.randian.activity.member.MemberRechargeActivity;
import shop.randian.activity.member.PointActivity;
import shop.randian.activity.member.RechargeActivity;
import shop.randian.fragment.MemberFragment;

/** A member's details, its record tiles and action menu, editing and giving coupons (J76 to J98). */
@RunWith(RobolectricTestRunner.class)
public class MemberInfoTest {
    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    /**
     * Reset, reseed, then log in, so every test starts from the same members, coupons and staff.
     */
    @Before
    public void clean() {
        Backend.reset();
        Backend.fresh();
        Backend.loginFounder();
    }

    /**
     * Reads the shop through Backend.start(), the same call the class setup makes.
     */
    static Shop shop() {
        return Backend.start().shop();
    }

    /**
     * deleteAsksFirstThenRemovesTheMember relies on this giving null once the member is gone.
     */
    static Shop.Member member(String mobile) {
        return shop().memberByMobile(mobile);
    }

    /**
     * Moving the looper clock a second first clears any click debounce left by the previous click.
     * performClick returning true proves a listener took the click, and the final idle lets the
     * work it posted finish.
     */
    static void click(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * A RecyclerView that is never measured and laid out has no child rows, so the exact 720 by
     * 4000 size makes it bind every row a short list needs before row() reads them.
     */
    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 720, 4000);
    }

    /** The row of a RecyclerView whose TextView id shows text, or null. */
    static View row(RecyclerView rv, int id, String text) {
        // The layout runs again on every call, so rows bound after an asynchronous load are seen
        // when waitFor polls this.
        layout(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(id);
            if (t != null && text.equals(t.getText().toString())) return rv.getChildAt(i);
        }
        return null;
    }

    /** MainActivity's member tab, its list loaded. */
    static MemberFragment memberTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_nav)).getChildAt(0);
        tabs.getChildAt(2).performClick();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MemberFragment) return (MemberFragment) f;
        }
        throw new AssertionError("no member tab");
    }

    /** From the member tab, the named member's details, loaded. */
    static MemberInfoActivity open(String name) {
        // Both waits are needed: the list rows arrive asynchronously, and so do the details once
        // the screen opens.
        RecyclerView rv = memberTab().getView().findViewById(R.id.rlv_data);
        Backend.waitFor(() -> row(rv, R.id.tv_name, name) != null);
        row(rv, R.id.tv_name, name).performClick();
        MemberInfoActivity info = Backend.next(MemberInfoActivity.class);
        Backend.waitFor(() -> name.equals(text(info.getWindow().getDecorView(), R.id.tv_name)));
        return info;
    }

    /**
     * Each call takes one intent off the queue, so two calls in a row read two launches. With
     * nothing started it gives null, which detailsNotLoadedOpenNothingButBackStillCloses checks.
     */
    static Intent started() {
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static Intent assertStarted(Class<?> type, int vipId) {
        Intent i = started();
        assertEquals(type.getName(), i.getComponent().getClassName());
        // The default of -1 makes a missing vip_id extra fail the comparison with the real member
        // id.
        assertEquals(vipId, i.getIntExtra("vip_id", -1));
        return i;
    }

    /** Opens the action menu and clicks one of its items. */
    static void menu(MemberInfoActivity info, int item) {
        click(info.findViewById(R.id.ll_action));
        PopupWindow pop = shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        click(pop.getContentView().findViewById(item));
        // The popup must close itself once an item is chosen.
        assertFalse(pop.isShowing());
    }

    /**
     * Fails unless the most recent dialog is still on screen.
     */
    static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return d;
    }

    @Test
    public void detailsShowTheMembersProfileAndFigures() {
        View v = open("赵一").getWindow().getDecorView();
        // The expected values are the seeded profile of the member with mobile ending 0001: rank,
        // note, balance 550.00, total 500.00, no cards, birthday, no consumption yet and the staff
        // member who added them.
        assertEquals("银卡会员", text(v, R.id.tv_viptype));
        assertEquals("13900000001", text(v, R.id.tv_mobile));
        assertEquals("备注：常客", text(v, R.id.tv_note));
        assertEquals("550.00元", text(v, R.id.tv_money));
        assertEquals("500.00元", text(v, R.id.tv_allmoney));
        assertEquals("0张", text(v, R.id.tv_card));
        assertEquals("1990-05-01", text(v, R.id.tv_birthday));
        assertEquals("暂无消费", text(v, R.id.tv_staff));
        assertEquals("王店长", text(v, R.id.tv_addstaff));
    }

    @Test
    public void callDialsWhenAllowedAndExplainsWhenRefused() {
        MemberInfoActivity info = open("赵一");
        Application app = RuntimeEnvironment.getApplication();
        // With the permission denied, the click starts an RxPermissions request that Robolectric
        // never answers. The test therefore finds the library's fragment by its tag and hands it a
        // denial directly.
        shadowOf(app).denyPermissions(Manifest.permission.CALL_PHONE);
        click(info.findViewById(R.id.ll_actionone));
        Fragment asker = info.getSupportFragmentManager().findFragmentByTag("RxPermissions");
        asker.onRequestPermissionsResult(42, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        Dialog tip = dialog();
        assertEquals("请开启app拨打电话权限", text(tip.getWindow().getDecorView(), R.id.tv_dialog_content));
        click(tip.findViewById(R.id.tv_dialog_submit));
        assertEquals(RechargeSmsActivity.class.getName(), started().getComponent().getClassName());

        // Once granted, a second click places the call straight away as an ACTION_CALL intent with
        // a tel: URI for the member's mobile.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        click(info.findViewById(R.id.ll_actionone));
        Intent call = started();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000001", call.getDataString());
    }

    @Test
    public void tilesOpenTheMembersRecords() {
        MemberInfoActivity info = open("孙三");
        int id = member("13900000003").id;
        // tiles, screens and names are parallel arrays. For index 0 the balance tile must open
        // RechargeActivity with name "chongzhi", and index 1 opens the same screen with "yue". The
        // other six tiles pass no name extra, so getStringExtra gives null. Every launch must
        // carry the member's id.
        int[] tiles = {R.id.balance, R.id.addmoney_info, R.id.card_num, R.id.coupon_num, R.id.point_num, R.id.bill_info,
                R.id.buyshop_info, R.id.back_money_info};
        Class<?>[] screens = {RechargeActivity.class, RechargeActivity.class, CardNumActivity.class, MemberCouponActivity.class,
                BackMoneyActivity.class, BalanceActivity.class, DuihuanActivity.class, PointActivity.class};
        String[] names = {"chongzhi", "yue", null, null, null, null, null, null};
        for (int i = 0; i < tiles.length; i++) {
            click(info.findViewById(tiles[i]));
            assertEquals(names[i], assertStarted(screens[i], id).getStringExtra("name"));
        }
    }

    @Test
    public void menuOpensRechargeAndTheThreeRefundPages() {
        MemberInfoActivity info = open("孙三");
        Shop.Member sun = member("13900000003");
        menu(info, R.id.tv_recharge);
        Intent recharge = assertStarted(MemberRechargeActivity.class, sun.id);
        assertEquals("孙三", recharge.getStringExtra("vip_name"));
        assertEquals("13900000003", recharge.getStringExtra("vip_mobile"));
        // items and pages pair by index. The first item's url must end in
        // /html5/vip/refund_account.html?vip_id= followed by the member's id. The url is the
        // assertion message, so a failure prints it.
        int[] items = {R.id.tv_accountRefund, R.id.tv_cardRefund, R.id.tv_reargeRefund};
        String[] pages = {"refund_account", "refund_card", "refund_rechargecard"};
        for (int i = 0; i < items.length; i++) {
            menu(info, items[i]);
            Intent web = started();
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            assertTrue(web.getStringExtra("url"), web.getStringExtra("url").endsWith("/html5/vip/" + pages[i] + ".html?vip_id=" + sun.id));
        }
    }

    @Test
    public void deleteAsksFirstThenRemovesTheMember() {
        MemberInfoActivity info = open("钱二");
        menu(info, R.id.tv_delmember);
        // Cancel must leave the member in the shop. Only the second attempt, confirmed, deletes
        // the member and closes the screen.
        click(dialog().findViewById(R.id.tv_dialog_cancel));
        assertNotNull(member("13900000002"));
        menu(info, R.id.tv_delmember);
        click(dialog().findViewById(R.id.tv_dialog_submit));
        Backend.waitFor(info::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(member("13900000002"));
    }

    @Test
    public void editLoadsChangesAndSavesTheMember() {
        MemberInfoActivity info = open("赵一");
        menu(info, R.id.tv_updinfo);
        EditMemberActivity edit = Backend.next(EditMemberActivity.class);
        View v = edit.getWindow().getDecorView();
        Backend.waitFor(() -> "赵一".equals(text(v, R.id.et_name)));
        assertEquals("13900000001", text(v, R.id.et_phone));
        assertEquals("常客", text(v, R.id.et_remark));
        assertEquals("1990-05-01", text(v, R.id.tv_birthday));
        assertEquals("男", text(v, R.id.tv_sex));

        // The control under rl_birthdayy is clicked before girl is picked. After that, opening the
        // date dialog and confirming it unchanged must keep 1990-05-01.
        click(edit.findViewById(R.id.rl_birthdayy));
        click(edit.findViewById(R.id.girl));
        assertEquals("女", text(v, R.id.tv_sex));
        click(edit.findViewById(R.id.rl_birthday));
        click(dialog().findViewById(R.id.tv_confirm));
        assertEquals("1990-05-01", text(v, R.id.tv_birthday));
        ((TextView) edit.findViewById(R.id.et_name)).setText("赵大");
        ((TextView) edit.findViewById(R.id.et_remark)).setText("");
        click(edit.findViewById(R.id.tv_save));
        Backend.waitFor(edit::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        Shop.Member m = member("13900000001");
        assertEquals("赵大", m.name);
        // Picking girl is stored as gender 2.
        assertEquals(2, m.gender);
        // An emptied remark is saved as "" and does not keep the old note.
        assertEquals("", m.note);
        assertEquals("1990-05-01", m.birthday);
    }

    @Test
    public void editRefusesABadMobileAndOneOfAnotherMember() {
        MemberInfoActivity info = open("钱二");
        menu(info, R.id.tv_updinfo);
        EditMemberActivity edit = Backend.next(EditMemberActivity.class);
        Backend.waitFor(() -> "钱二".equals(text(edit.getWindow().getDecorView(), R.id.et_name)));
        assertEquals("女", text(edit.getWindow().getDecorView(), R.id.tv_sex));
        ((TextView) edit.findViewById(R.id.et_phone)).setText("1390000");
        click(edit.findViewById(R.id.tv_save));
        assertEquals("请正确输入手机号", ShadowToast.getTextOfLatestToast());
        ((TextView) edit.findViewById(R.id.et_phone)).setText("13900000001");
        click(edit.findViewById(R.id.tv_save));
        Backend.waitFor(() -> "该手机号已是会员".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isFinishing());
        assertEquals("13900000002", shop().member(member("13900000002").id).mobile);
    }

    @Test
    public void getCouponListsTicksAndGivesTheTickedCoupons() {
        MemberInfoActivity info = open("钱二");
        menu(info, R.id.tv_coupon);
        GetCouponActivity get = Backend.next(GetCouponActivity.class);
        ViewGroup rows = get.findViewById(R.id.ll_data);
        // The second seeded member is offered three coupons, one row each.
        Backend.waitFor(() -> rows.getChildCount() == 3);
        View first = rows.getChildAt(0);
        assertEquals("￥10元 满100减10 满100元可用 全部 剩：99张", text(first, R.id.tv_money) + " " + text(first, R.id.tv_name) + " "
                + text(first, R.id.tv_use) + " " + text(first, R.id.tv_class) + " " + text(first, R.id.tv_num));
        // Saving with nothing ticked only shows a toast.
        click(get.findViewById(R.id.tv_save));
        Backend.waitFor(() -> "请选择优惠券".equals(ShadowToast.getTextOfLatestToast()));

        // Each click toggles a row: 0 on, 2 on, 0 off, 1 on. That leaves rows 1 and 2 ticked, so
        // two coupons are given, as the dialog text says.
        click(rows.getChildAt(0));
        click(rows.getChildAt(2));
        click(rows.getChildAt(0));
        click(rows.getChildAt(1));
        assertFalse(((android.widget.CheckBox) rows.getChildAt(0).findViewById(R.id.cb_check)).isChecked());
        click(get.findViewById(R.id.tv_save));
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("已成功为钱二发放2张优惠券", text(dialog().getWindow().getDecorView(), R.id.tv_dialog_content));
        click(dialog().findViewById(R.id.tv_dialog_submit));
        assertTrue(get.isFinishing());
        Shop.Member qian = member("13900000002");
        StringBuilder given = new StringBuilder();
        // Collects the given coupons' template names in the order they sit in shop().coupons, for
        // this member only.
        for (Shop.Coupon c : shop().coupons) if (c.vipId == qian.id) given.append(c.tpl.name).append(';');
        assertEquals("服务满50减15;无门槛5元券;", given.toString());
        // The second template's stock must be left at 49 after one of its coupons is given.
        assertEquals(49, shop().couponTpls.get(1).surplus);
    }

    @Test
    public void editWithTheMemberNotLoadedDoesNotSave() {
        // With the backend stopped the member is never loaded. The finally block reseeds even when
        // an assertion fails, so later tests still start from data.
        Backend.start().stop();
        try {
            EditMemberActivity edit = Robolectric.buildActivity(EditMemberActivity.class,
                    new Intent().putExtra("vip_id", member("13900000001").id)).setup().get();
            Backend.quiet();
            ((TextView) edit.findViewById(R.id.et_name)).setText("赵大");
            ((TextView) edit.findViewById(R.id.et_phone)).setText("13900000001");
            click(edit.findViewById(R.id.tv_save));
            // With nothing loaded, save must not close the screen, even though the name and mobile
            // fields are filled.
            assertFalse(edit.isFinishing());
        } finally {
            Backend.fresh();
        }
    }

    @Test
    public void detailsNotLoadedOpenNothingButBackStillCloses() {
        Backend.start().stop();
        try {
            MemberInfoActivity info = Robolectric.buildActivity(MemberInfoActivity.class,
                    new Intent().putExtra("vip_id", member("13900000001").id)).setup().get();
            Backend.quiet();
            // Without loaded details, neither a tile nor the menu may start anything. The null
            // from started() covers both clicks, and back must still close the screen.
            click(info.findViewById(R.id.balance));
            click(info.findViewById(R.id.ll_action));
            assertNull(started());
            click(info.findViewById(R.id.ll_back));
            assertTrue(info.isFinishing());
        } finally {
            Backend.fresh();
        }
    }
}
