/*
 * Tests adding members through AddNewMemberActivity and AddMemberActivity under Robolectric, each
 * against a freshly seeded backend logged in as the founder. Each test fills the form through
 * type, opens pickers and popups, and presses save. It then waits on the app's requests with
 * Backend.waitFor and reads the result back from the backend's Shop. addNew and addOld build the
 * two activities, and coupon and pick wrap the popup selections. The click, row, dialog, member
 * and shop helpers come from MemberInfoTest.
 */
package shop.randian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static shop.randian.MemberInfoTest.click;
import static shop.randian.MemberInfoTest.dialog;
import static shop.randian.MemberInfoTest.member;
import static shop.randian.MemberInfoTest.row;
import static shop.randian.MemberInfoTest.shop;
import static shop.randian.MemberInfoTest.started;
import static shop.randian.MemberInfoTest.text;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import backend.Shop;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import shop.randian.activity.member.AddMemberActivity;
import shop.randian.activity.member.MemberRechargeActivity;
import shop.randian.activity.member.OpenCardActivity;
import shop.randian.activity.member.SelCardActivity;
import shop.randian.fragment.MemberFragment;

/** Adding a member: AddNewMemberActivity with its pickers and DepositPop (J71 to J75), AddMemberActivity (J122 to J125). */
@RunWith(RobolectricTestRunner.class)
public class AddMemberTest {
    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    /**
     * Runs before each test. reset clears the settings and the click debounce flag, and fresh
     * reseeds the backend so members added by one test don't clash with the next. loginFounder
     * stores the login so that activities start signed in.
     */
    @Before
    public void clean() {
        Backend.reset();
        Backend.fresh();
        Backend.loginFounder();
    }

    /**
     * setText stands in for typing into the field.
     */
    static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    static AddNewMemberActivity addNew(String name, String mobile) {
        // setup takes the activity to resumed, so its startup requests have been sent when this
        // returns, but they may not have been answered yet.
        AddNewMemberActivity add = Robolectric.buildActivity(AddNewMemberActivity.class).setup().get();
        type(add, R.id.et_name, name);
        type(add, R.id.et_phone, mobile);
        return add;
    }

    /** Picks the coupon of that value in a fresh CouponPop. */
    static void coupon(AddNewMemberActivity add, String money) {
        click(add.findViewById(R.id.tv_coupon));
        RecyclerView rv = add.findViewById(R.id.rv_coupon);
        // Clicks the row whose tv_money shows that value. The popup then dismisses itself, so
        // rv_coupon is gone from the activity's view tree, which the assert checks.
        click(row(rv, R.id.tv_money, money));
        assertNull(add.findViewById(R.id.rv_coupon));
    }

    /** Opens one of AddMemberActivity's picker PopupWindows and clicks the row showing text. */
    static void pick(Activity a, int opener, int rowText, String text) {
        click(a.findViewById(opener));
        // The picker is a PopupWindow, not a view in the activity, so it is reached as the
        // application shadow's latest popup window.
        PopupWindow pop = shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(row(pop.getContentView().findViewById(R.id.rlv_data), rowText, text));
        // A pick is expected to close the popup.
        assertFalse(pop.isShowing());
    }

    @Test
    public void addNewMemberFromTheMemberTabWithBirthdaySexAndCoupons() {
        MemberFragment tab = MemberInfoTest.memberTab();
        View list = tab.getView();
        // The test presses ll_back before tv_right; that order brings up AddNewMemberActivity,
        // which Backend.next then checks.
        click(list.findViewById(R.id.ll_back));
        click(list.findViewById(R.id.tv_right));
        AddNewMemberActivity add = Backend.next(AddNewMemberActivity.class);
        // Three coupons come from the backend seed. Waiting for them keeps the coupon popup from
        // opening before its list has loaded.
        Backend.waitFor(() -> add.getCouponListBeans().size() == 3);
        type(add, R.id.et_name, "周五");
        type(add, R.id.et_phone, "13900000005");
        type(add, R.id.et_remark, "朋友介绍");
        click(add.findViewById(R.id.rl_sex));
        // Checks the girl option's icon, the drawable of its first child, before selecting it.
        assertEquals(R.mipmap.smallgirl, shadowOf(((android.widget.ImageView) ((android.view.ViewGroup) add.findViewById(R.id.girl))
                .getChildAt(0)).getDrawable()).getCreatedFromResId());
        click(add.findViewById(R.id.girl));
        assertEquals("女", text(add.getWindow().getDecorView(), R.id.tv_sex));
        assertEquals("选填", text(add.getWindow().getDecorView(), R.id.tv_birthday));
        click(add.findViewById(R.id.rl_birthday));
        // Confirming the date dialog without changing anything gives today's date, which is
        // formatted yyyy-MM-dd like the birthday field.
        click(dialog().findViewById(R.id.tv_confirm));
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, text(add.getWindow().getDecorView(), R.id.tv_birthday));
        // The same 5 coupon is picked twice, so chosen coupons may repeat; three picks give three
        // rows in ll_coupon.
        coupon(add, "￥5元");
        coupon(add, "￥5元");
        coupon(add, "￥15元");
        ViewGroup chosen = add.findViewById(R.id.ll_coupon);
        assertEquals(3, chosen.getChildCount());
        assertEquals("服务", text(chosen.getChildAt(2), R.id.tv_name));
        assertEquals("满50元可用", text(chosen.getChildAt(2), R.id.tv_use));
        // Deleting the middle row, one of the two 5 coupons, leaves 2 rows. These match the two
        // coupons the backend records below.
        click(chosen.getChildAt(1).findViewById(R.id.iv_del));
        assertEquals(2, chosen.getChildCount());

        click(add.findViewById(R.id.tv_save));
        // The newcard button appears only after saving, so its presence means the save request has
        // been answered.
        Backend.waitFor(() -> add.findViewById(R.id.newcard) != null);
        Shop.Member m = member("13900000005");
        assertEquals("周五", m.name);
        // gender 2 matches the girl choice made above.
        assertEquals(2, m.gender);
        assertEquals(today, m.birthday);
        assertEquals("朋友介绍", m.note);
        StringBuilder given = new StringBuilder();
        // Joins the template names of the coupons given to this member, in Shop order, so one
        // assert checks both how many there are and which kinds.
        for (Shop.Coupon c : shop().coupons) if (c.vipId == m.id) given.append(c.tpl.name).append(';');
        assertEquals("无门槛5元券;服务满50减15;", given.toString());
        click(add.findViewById(R.id.iv_close));
        assertTrue(add.isFinishing());
        RecyclerView rv = list.findViewById(R.id.rlv_data);
        // Closing finishes the activity, and the member tab's list then reloads to include the new
        // member.
        Backend.waitFor(() -> row(rv, R.id.tv_name, "周五") != null);
    }

    @Test
    public void afterSavingDepositPopLeadsToRechargeOrToOpeningACard() {
        AddNewMemberActivity add = addNew("吴六", "13900000006");
        click(add.findViewById(R.id.tv_save));
        // The deposit button shows after a successful save. Clicking it starts the recharge screen
        // with the new member's id and mobile as extras, and finishes this screen.
        Backend.waitFor(() -> add.findViewById(R.id.deposit) != null);
        click(add.findViewById(R.id.deposit));
        Intent recharge = started();
        assertEquals(MemberRechargeActivity.class.getName(), recharge.getComponent().getClassName());
        assertEquals(member("13900000006").id, recharge.getIntExtra("vip_id", -1));
        assertEquals("13900000006", recharge.getStringExtra("vip_mobile"));
        assertTrue(add.isFinishing());

        AddNewMemberActivity other = addNew("郑七", "13900000007");
        click(other.findViewById(R.id.tv_save));
        Backend.waitFor(() -> other.findViewById(R.id.newcard) != null);
        // newcard passes only vip_id to OpenCardActivity, and it too finishes the screen.
        click(other.findViewById(R.id.newcard));
        Intent open = started();
        assertEquals(OpenCardActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(member("13900000007").id, open.getIntExtra("vip_id", -1));
        assertTrue(other.isFinishing());
    }

    @Test
    public void addNewMemberChecksNameAndMobileAndShowsTheServersRefusals() {
        AddNewMemberActivity add = addNew("", "13900000008");
        click(add.findViewById(R.id.tv_save));
        // An empty name is refused before any request is sent, so the toast is checked right away
        // without waiting.
        assertEquals("请填写会员姓名", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_name, "王八");
        // A 10-digit mobile fails the local format check, also without a request.
        type(add, R.id.et_phone, "1390000000");
        click(add.findViewById(R.id.tv_save));
        assertEquals("请正确输入手机号", ShadowToast.getTextOfLatestToast());
        // 13900000001 is already a seeded member, so this refusal comes from the server, hence the
        // wait.
        type(add, R.id.et_phone, "13900000001");
        click(add.findViewById(R.id.tv_save));
        Backend.waitFor(() -> "该手机号已是会员".equals(ShadowToast.getTextOfLatestToast()));
        // With no SMS balance the server refuses the save. The app shows a dialog rather than a
        // toast, no member is created, and the screen stays open.
        shop().smsBalance = 0;
        type(add, R.id.et_phone, "13900000008");
        click(add.findViewById(R.id.tv_save));
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(text(dialog().getWindow().getDecorView(), R.id.tv_dialog_content).startsWith("短信余额不足"));
        assertNull(member("13900000008"));
        assertFalse(add.isFinishing());
    }

    @Test
    public void bulkImportExplainsThatServiceDoesIt() {
        AddNewMemberActivity add = addNew("", "");
        AddMemberActivity old = Robolectric.buildActivity(AddMemberActivity.class).setup().get();
        // Both add screens answer rl_right with the same info dialog, which its submit button
        // closes.
        for (Activity a : new Activity[]{add, old}) {
            click(a.findViewById(R.id.rl_right));
            Dialog info = dialog();
            assertTrue(text(info.getWindow().getDecorView(), R.id.tv_dialog_content).contains("批量导入需联系客服"));
            click(info.findViewById(R.id.tv_dialog_submit));
            assertFalse(info.isShowing());
        }
    }

    static AddMemberActivity addOld(String name, String mobile) {
        AddMemberActivity add = Robolectric.buildActivity(AddMemberActivity.class).setup().get();
        // The form is filled in only once ll_recharge is visible, so every test starts from the
        // loaded screen.
        Backend.waitFor(() -> add.findViewById(R.id.ll_recharge).getVisibility() == View.VISIBLE);
        type(add, R.id.et_name, name);
        type(add, R.id.et_phone, mobile);
        return add;
    }

    @Test
    public void addMemberWithABalanceRecharge() {
        AddMemberActivity add = addOld("冯九", "13900000009");
        type(add, R.id.et_addmoney, "100");
        type(add, R.id.et_givemoney, "20");
        click(add.findViewById(R.id.tv_save));
        // Amounts without a pay mode are refused locally.
        assertEquals("请选择收款方式", ShadowToast.getTextOfLatestToast());
        pick(add, R.id.rl_play, R.id.tv_item, "现金");
        assertEquals("现金", text(add.getWindow().getDecorView(), R.id.tv_play));
        click(add.findViewById(R.id.rl_attribution));
        RecyclerView jobs = shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.rlv_data);
        assertNotNull(row(jobs, R.id.content_title, "技师"));
        // The staff picker is nested: each job title row holds its own rv_statistics list of staff
        // names.
        click(row(row(jobs, R.id.content_title, "技师").findViewById(R.id.rv_statistics), R.id.tv_item, "李技师"));
        assertEquals("李技师", text(add.getWindow().getDecorView(), R.id.tv_attribution));
        pick(add, R.id.rl_commission, R.id.tv_item, "10元");
        pick(add, R.id.tv_coupon, R.id.tv_money, "￥10元");
        click(add.findViewById(R.id.tv_save));
        Backend.waitFor(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        Shop.Member m = member("13900000009");
        // funds 120 is the recharge of 100 plus the gift of 20, while fundsSum counts only the 100
        // actually paid.
        assertEquals(120, m.funds, 0.001);
        assertEquals(100, m.fundsSum, 0.001);
        assertEquals("李技师", shop().staffName(m.staffId));
        Shop.Bill open = shop().bills.get(shop().bills.size() - 1);
        // The newest bill is the recharge: type 3, pay mode 4 from the cash pick, and one
        // commission of 10.
        assertEquals(3, open.type);
        assertEquals(4, open.payType);
        assertEquals(10, open.bonuses.get(0).amount, 0.001);
        // The picked 10 coupon goes to the new member as the Shop's last coupon.
        assertEquals("满100减10", shop().coupons.get(shop().coupons.size() - 1).tpl.name);
        assertEquals(m.id, shop().coupons.get(shop().coupons.size() - 1).vipId);
    }

    @Test
    public void addMemberWithAPickedCountCard() {
        AddMemberActivity add = addOld("陈十", "13900000010");
        pick(add, R.id.rl_play, R.id.tv_item, "微信");
        click(add.findViewById(R.id.tv_card));
        // tv_card switches the form to the count-card section. Saving without a chosen card is
        // then refused locally.
        assertEquals(View.VISIBLE, add.findViewById(R.id.ll_selcard).getVisibility());
        click(add.findViewById(R.id.tv_save));
        assertEquals("请选择次卡", ShadowToast.getTextOfLatestToast());
        click(add.findViewById(R.id.rl_selcard));
        Intent request = started();
        assertEquals(SelCardActivity.class.getName(), request.getComponent().getClassName());
        SelCardActivity sel = Robolectric.buildActivity(SelCardActivity.class, request).setup().get();
        RecyclerView cards = sel.findViewById(R.id.rlv_card);
        Backend.waitFor(() -> row(cards, R.id.tv_name, "洗车10次卡") != null);
        click(row(cards, R.id.tv_name, "洗车10次卡"));
        assertTrue(sel.isFinishing());
        // Hands SelCardActivity's result back to the waiting AddMemberActivity, as Android would
        // once it finishes.
        shadowOf(add).receiveResult(request, shadowOf(sel).getResultCode(), shadowOf(sel).getResultIntent());
        // The chosen card shows as its name, with its total uses in brackets.
        assertEquals("洗车10次卡(10次)", text(add.getWindow().getDecorView(), R.id.tv_selcard));
        type(add, R.id.et_cardmoneytwo, "240");
        click(add.findViewById(R.id.tv_save));
        Backend.waitFor(add::isFinishing);
        Shop.Member m = member("13900000010");
        Shop.Card card = null;
        for (Shop.Card c : shop().cards) if (c.vipId == m.id) card = c;
        assertNotNull(card);
        assertEquals("洗车10次卡", card.name);
        // A new card starts with all 10 uses remaining.
        assertEquals(10, card.remaining);
        // The 240 typed into et_cardmoneytwo becomes the newest bill's real amount.
        assertEquals(240, shop().bills.get(shop().bills.size() - 1).real, 0.001);
    }

    @Test
    public void withNoCardTemplatesTheCardIsTypedAndChecked() {
        // With no card templates, the screen shows typed fields in ll_card instead of the picker.
        shop().cardTpls.clear();
        AddMemberActivity add = addOld("褚一", "13900000011");
        pick(add, R.id.rl_play, R.id.tv_item, "现金");
        click(add.findViewById(R.id.tv_card));
        assertEquals(View.VISIBLE, add.findViewById(R.id.ll_card).getVisibility());
        click(add.findViewById(R.id.tv_save));
        assertEquals("次卡名称不能为空", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_cardname, "打蜡3次卡");
        type(add, R.id.et_cardmoney, "300");
        // A count of 0 is refused; the count must be above zero.
        type(add, R.id.et_cardnum, "0");
        click(add.findViewById(R.id.tv_save));
        assertEquals("次卡次数必须大于0", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_cardnum, "3");
        click(add.findViewById(R.id.tv_save));
        Backend.waitFor(add::isFinishing);
        Shop.Member m = member("13900000011");
        Shop.Card card = shop().cards.get(shop().cards.size() - 1);
        assertEquals(m.id, card.vipId);
        assertEquals("打蜡3次卡", card.name);
        // The typed count becomes the card's total.
        assertEquals(3, card.total);
    }
}
