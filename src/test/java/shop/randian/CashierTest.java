/*
 * Robolectric tests that drive the cashier screen inside MainActivity against the local Backend,
 * then check both what the screen shows and the records in the backend's Shop. Before each test
 * the backend is reset, seeded afresh and logged in as the founder, and every test calls open()
 * first, which sets the shared fields main and v that all view helpers read. Pickers run as
 * separate activities: a helper taps a row in them, and back() hands the child's result to main. A
 * member is put on the bill by posting a SwitchEvent on the EventBus, and each settlement ends
 * with a check of the result screen and of lastBill().
 */
package shop.randian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import backend.Shop;
import com.alibaba.fastjson.JSON;
import java.time.Duration;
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
import shop.randian.activity.MainActivity;
import shop.randian.activity.WebActivity;
import shop.randian.activity.settleaccounts.SelDetailsActivity;
import shop.randian.activity.settleaccounts.SelVipActivity;
import shop.randian.activity.settleaccounts.SelectGoodsActivity;
import shop.randian.bean.member.MemberListBean;
import shop.randian.event.SwitchEvent;
import shop.randian.fragment.SettleAccountsFragment;
import shop.randian.view.SelectAccountModelPop;

/** The cashier (tab 0 of MainActivity): walk-in and member bills, cards, coupons, holding and continuing (J22 to J50). */
@RunWith(RobolectricTestRunner.class)
public class CashierTest {
    /**
     * The activity under test; null until open() builds it, so every helper that hands results
     * back or reads the pager needs open() to have run.
     */
    private MainActivity main;
    /**
     * Root view of the SettleAccountsFragment found in open(); text(int) and all cashier clicks
     * read from it.
     */
    private View v;

    @BeforeClass
    public static void backend() {
        // Started once for the class; shop() later goes through Backend.start() again to read the
        // records the app has written.
        Backend.start();
    }

    @Before
    public void clean() {
        // Order matters: the backend is reset, then freshly seeded, and only then is the founder
        // logged in, so each test begins with the seed data and a signed-in staff.
        Backend.reset();
        Backend.fresh();
        Backend.loginFounder();
    }

    private Shop shop() {
        return Backend.start().shop();
    }

    /** MainActivity on the cashier tab, once the pay modes have come (J22). */
    private void open() {
        // setup() takes the activity through create, start and resume, so the fragments exist and
        // have views by the time the loop scans them.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only the SettleAccountsFragment's view is kept; if several were present, the last
            // one listed would win.
            if (f instanceof SettleAccountsFragment) v = f.requireView();
        }
        // The pay mode label reads "微信" only after the pay modes arrive from the backend, so
        // waiting for it makes sure the fragment has loaded before any test clicks.
        Backend.waitFor(() -> "微信".equals(text(R.id.tv_paymode)));
    }

    private String text(int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static void click(View view) {
        // A simulated second passes before each tap so the app's guard against quick repeated taps
        // does not drop it; the idle() afterwards runs the work the click posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that returns the first TextView whose whole text equals the given string;
     * EditTexts are skipped, so typed search text never counts as a match, and null means nothing
     * shows it.
     */
    private static TextView find(View root, String text) {
        if (root instanceof TextView && !(root instanceof EditText) && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Clicks the row or button that shows this text, as a finger on it would. */
    private static void tap(View root, String text) {
        View at = find(root, text);
        assertNotNull(text, at);
        while (!at.hasOnClickListeners()) at = (View) at.getParent();
        click(at);
    }

    private static View laidOut(View root) {
        // Off-screen windows are never measured under Robolectric, so a fixed 1080×1920 measure
        // and layout are forced; without them RecyclerViews bind no rows, and find() or
        // findViewHolderForAdapterPosition() would miss them.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    private static View popup() {
        // The most recent PopupWindow the application shows; the assertion fails the test when it
        // has already been dismissed.
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(p.isShowing());
        return laidOut(p.getContentView());
    }

    /** The picked row of a popup's list. */
    private static void pick(View popup, int row) {
        RecyclerView list = popup.findViewById(R.id.rlv_data);
        // findViewHolderForAdapterPosition() only returns rows that are bound, which is why
        // callers pass in a view that popup() has already laid out.
        click(list.findViewHolderForAdapterPosition(row).itemView);
    }

    /** The picker finished: its result goes back to the cashier, as Android hands it on. */
    private void back(Activity child) {
        assertTrue(child.isFinishing());
        // The child's own start intent goes back with its result code and result intent, so main's
        // onActivityResult sees the same request it sent; idle() then runs whatever that result
        // posts.
        shadowOf(main).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void addItem(String name) {
        click(v.findViewById(R.id.ll_project));
        // The goods picker is opened from ll_project; Backend.next hands over the started
        // SelectGoodsActivity.
        SelectGoodsActivity goods = Backend.next(SelectGoodsActivity.class);
        View root = goods.getWindow().getDecorView();
        // Goods arrive from the backend asynchronously, so the window is laid out again on every
        // check until the named item shows.
        Backend.waitFor(() -> find(laidOut(root), name) != null);
        tap(root, name);
        back(goods);
    }

    private void member(String mobile) {
        // The member is read from the seeded shop by mobile, so ids and funds match what the
        // backend holds.
        Shop.Member m = shop().memberByMobile(mobile);
        // The bean is built by turning a map into JSON and parsing it back, which fills
        // MemberListBean through its JSON field names. The first 0 is the cashier tab, and the
        // last argument is where the held-bill tests pass a bill id; 0 here carries none.
        EventBus.getDefault().post(new SwitchEvent(0, JSON.parseObject(JSON.toJSONString(new java.util.HashMap<String, Object>() {{
            put("vip_id", m.id);
            put("vip_name", m.name);
            put("vip_mobile", m.mobile);
            // Funds are formatted with Shop.money, the same way the backend formats them.
            put("vip_funds", Shop.money(m.funds));
        }}), MemberListBean.class), 0));
    }

    /** Picks a row of the "选择结账方式" sheet: the member's cards, count cards first, or -1 for the account (J31). */
    private void settleMode(int row, String card) {
        click(v.findViewById(R.id.ll_settletype));
        View content = main.findViewById(android.R.id.content);
        // The sheet is added to the activity's content view, not to the fragment, so it is
        // searched for from android.R.id.content by its title.
        Backend.waitFor(() -> find(content, "选择结账方式") != null);
        View sheet = find(content, "选择结账方式");
        while (!(sheet instanceof SelectAccountModelPop)) sheet = (View) sheet.getParent();
        if (row < 0) {
            click(sheet.findViewById(R.id.rl_acc));
            return;
        }
        RecyclerView list = sheet.findViewById(R.id.rlv_data);
        // Scrolling and then laying out the whole content view binds the requested row even when
        // it lies below the visible part of the list.
        list.scrollToPosition(row);
        laidOut(content);
        View at = list.findViewHolderForAdapterPosition(row).itemView;
        // The row's name is checked before the click, so a change in card order fails here instead
        // of settling with the wrong card.
        assertEquals(card, ((TextView) at.findViewById(R.id.tv_name)).getText().toString());
        click(at);
    }

    private SelDetailsActivity settle() {
        // The bill count is taken before the click. It may grow or stay the same, because
        // continuing a held bill settles an existing record.
        int before = shop().bills.size();
        click(v.findViewById(R.id.tv_settle));
        // Settling calls the backend first; the result screen only starts once the answer arrives,
        // so the test waits for that start.
        Backend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertTrue(shop().bills.size() >= before);
        return Backend.next(SelDetailsActivity.class);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private Shop.Bill lastBill() {
        // The most recently added bill; this needs at least one bill in the shop.
        return shop().bills.get(shop().bills.size() - 1);
    }

    @Test
    public void walkInBillWithItemPayModeCommissionAndNoteIsSettledThenTheCashierStartsAnew() {
        open();
        addItem("普通洗车");
        // The amount field fills with the item's price, here 30.0 for one unit.
        Backend.waitFor(() -> "30.0".equals(text(R.id.et_money)));
        assertEquals("数量X1，单价30.00元，总价30.0元", ((TextView) ((ViewGroup) v.findViewById(R.id.ll_projectbox)).getChildAt(0)
                .findViewById(R.id.tv_note)).getText().toString());
        // rl_play opens the "选择收款方式" popup; after tapping "现金", tv_paymode shows that choice.
        click(v.findViewById(R.id.rl_play));
        Backend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View modes = popup();
        assertEquals("选择收款方式", ((TextView) modes.findViewById(R.id.tv_title)).getText().toString());
        tap(modes, "现金");
        assertEquals("现金", text(R.id.tv_paymode));

        click(v.findViewById(R.id.tv_bonus));
        // The commission page is a WebActivity whose URL carries the bill's bonus. Its answer is
        // faked below with a bonus JSON array and a sales JSON object for staff number 1.
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").contains("/html5/bill/setBonus.html?bill_bonus="));
        Shop.Staff tech = shop().staff.get(1);
        shadowOf(main).receiveResult(web, Activity.RESULT_OK, new Intent()
                .putExtra("bonus", "[{\"staff_id\":" + tech.id + ",\"staff_name\":\"李技师\",\"bonus\":\"10\",\"type\":1}]")
                .putExtra("sales", "{\"staff_id\":" + tech.id + ",\"staff_name\":\"李技师\"}"));
        // The label joins each bonus as name(amount元) with the sales staff in brackets, which
        // shows that both extras were read.
        assertEquals("李技师(10元),业绩归[李技师]", text(R.id.tv_bonus));

        ((EditText) v.findViewById(R.id.et_money)).setText("28");
        ((EditText) v.findViewById(R.id.et_note)).setText("老客户");
        // The amount was edited from 30 to 28, so the bill records 28 as the real amount, not the
        // item total.
        SelDetailsActivity done = settle();
        assertEquals("实收金额(元)", text(done, R.id.tv_tisp));
        assertEquals("28.00", text(done, R.id.tv_money));
        // A walk-in result shows neither a member name nor a pay mode row.
        assertFalse(done.findViewById(R.id.tv_vipname).isShown() || done.findViewById(R.id.tv_paymode).isShown());
        Shop.Bill b = lastBill();
        // For this walk-in bill the backend stores type 1, status 1 after settling, and payType 4
        // for the "现金" row picked above.
        assertEquals(1, b.type);
        assertEquals(1, b.status);
        assertEquals(4, b.payType);
        assertEquals(28.0, b.real, 0.001);
        assertEquals("老客户", b.note);
        assertEquals("李技师", b.salesName);
        assertEquals(10.0, b.bonuses.get(0).amount, 0.001);

        click(done.findViewById(R.id.btn_ok));
        assertTrue(done.isFinishing());
        // After btn_ok the cashier clears its rows and note and returns to the walk-in state.
        Backend.waitFor(() -> ((ViewGroup) v.findViewById(R.id.ll_projectbox)).getChildCount() == 0 && text(R.id.et_note).isEmpty());
        assertEquals("散客", text(R.id.tv_name));
    }

    @Test
    public void memberPickedBySearchPaysFromAccountAndSeesTheResultAndFollowQr() {
        open();
        click(v.findViewById(R.id.rl_vipname));
        SelVipActivity pick = Backend.next(SelVipActivity.class);
        View root = pick.getWindow().getDecorView();
        // "孙三" showing means the unfiltered list has loaded; after the search, "钱二" must be gone
        // while "赵一" stays.
        Backend.waitFor(() -> find(laidOut(root), "孙三") != null);
        ((EditText) pick.findViewById(R.id.et_search)).setText("赵一");
        Backend.waitFor(() -> find(laidOut(root), "钱二") == null && find(root, "赵一") != null);
        tap(root, "赵一");
        back(pick);
        assertEquals("赵一", text(R.id.tv_name));
        // Once a member is picked, tv_state offers the way back to walk-in and the pay mode
        // switches to the account, showing the member's 550 in funds.
        assertEquals("设为散客", text(R.id.tv_state));
        assertEquals("账户扣除", text(R.id.tv_paymode));
        assertTrue(text(R.id.tv_money).contains("550"));

        addItem("普通洗车");
        addItem("普通洗车");
        addItem("玻璃水");
        LinearLayout rows = v.findViewById(R.id.ll_projectbox);
        // Three items were added but only two rows appear: the second "普通洗车" joins the first row's
        // quantity instead of adding a row.
        Backend.waitFor(() -> "3项".equals(text(R.id.tv_projectnum)));
        assertEquals(2, rows.getChildCount());
        // Deleting row 1 removes "玻璃水". This leaves two car washes: 2 × 30 = 60.00 at list price
        // and 57.00 after the member's discount, which is 57/60 = 0.95.
        click(rows.getChildAt(1).findViewById(R.id.ll_del));
        Backend.waitFor(() -> "2项".equals(text(R.id.tv_projectnum)));
        assertEquals(1, rows.getChildCount());
        assertEquals("60.00元", text(R.id.tv_allmoney));
        assertEquals("57.00元", text(R.id.tv_discount));
        assertEquals("57.0", text(R.id.et_money));

        SelDetailsActivity done = settle();
        assertEquals("57.00", text(done, R.id.tv_money));
        assertEquals("赵一", text(done, R.id.tv_vipname));
        // The account is debited by the amount paid: 550 − 57 = 493.00, and the points earned
        // equal the 57 paid.
        assertEquals("493.00元", text(done, R.id.tv_usagemoney));
        assertEquals("+57积分", text(done, R.id.tv_point));
        // The member's mobile is shown masked in the middle.
        assertTrue(text(done, R.id.tv_phonetisp).contains("139****01"));
        Shop.Member zhao = shop().memberByMobile("13900000001");
        assertEquals(493.0, zhao.funds, 0.001);
        assertEquals(2, lastBill().type);

        // The click is retried inside the wait because the follow popup shows only once its data
        // has loaded, and a tap made before that may show nothing.
        Backend.waitFor(() -> {
            click(done.findViewById(R.id.tv_follow));
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing();
        });
        assertEquals("演示门店", ((TextView) popup().findViewById(R.id.tv_shopname)).getText().toString());
    }

    /** The cashier's member picker, opened with eleven more members than the seed: two pages. */
    private SelVipActivity memberPicker() {
        // Adds eleven members, from "会员10" to "会员20", with mobiles 13700000010 to 13700000020, all
        // under staff number 0.
        for (int i = 10; i < 21; i++) {
            shop().addMember("会员" + i, "137000000" + i, 1, "", "", shop().staff.get(0).id, shop().staff.get(0));
        }
        open();
        click(v.findViewById(R.id.rl_vipname));
        return Backend.next(SelVipActivity.class);
    }

    @Test
    public void memberPickerLoadsTheNextPageAndGoodsPickerSearches() {
        SelVipActivity pick = memberPicker();
        RecyclerView list = pick.findViewById(R.id.rlv_data);
        // The second page loads when the list is scrolled far past its end. 15 rows are 14 members
        // and the footer, so the seed holds three members before the eleven added.
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 11);   // 10 members and the footer
        list.smoothScrollBy(0, 100000);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 15);

        click(v.findViewById(R.id.ll_project));
        SelectGoodsActivity goods = Backend.next(SelectGoodsActivity.class);
        View root = goods.getWindow().getDecorView();
        Backend.waitFor(() -> find(laidOut(root), "打蜡") != null);
        EditText search = goods.findViewById(R.id.et_search);
        search.setText("洗车");
        // The search runs on the keyboard's search action, not on each keystroke; "洗车" keeps
        // "精致洗车" and drops "打蜡".
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        Backend.waitFor(() -> find(laidOut(root), "打蜡") == null && find(root, "精致洗车") != null);
        // iv_close clears the search box; a search that matches nothing shows the empty-state text
        // instead of the list.
        click(goods.findViewById(R.id.iv_close));
        assertEquals("", search.getText().toString());
        search.setText("没有的");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        Backend.waitFor(() -> find(laidOut(root), "暂无可选消费项目") != null);
    }

    @Test
    public void memberPickerPagesANewSearchAfterAShortOneAndClearsOnARefusedOne() {
        SelVipActivity pick = memberPicker();
        RecyclerView list = pick.findViewById(R.id.rlv_data);
        EditText search = pick.findViewById(R.id.et_search);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 11);
        search.setText("赵一");
        // Two rows are the one matching member and the footer.
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        search.setText("会员");
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 11);
        // After a search that fit on one page, a new search starts from its first page again, and
        // scrolling then loads its second page.
        list.smoothScrollBy(0, 100000);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 12);   // 11 members and the footer

        shop.randian.utils.SPStaticUtils.put("staff_auth_token", "bad");   // answered with code 101
        search.setText("会员1");
        // With the bad token the answer is refused, and the count falls to a single row, so the
        // earlier results are cleared rather than kept.
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void failedSettleTypeRequestClosesTheLoadingDialog() {
        open();
        member("13900000003");
        // With the backend stopped, the settle-type request fails; the test passes only if the
        // loading dialog it opened ends up dismissed.
        Backend.start().stop();
        click(v.findViewById(R.id.ll_settletype));
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof shop.randian.view.LoadingDialog
                && !ShadowDialog.getLatestDialog().isShowing());
        // A fresh backend is brought up again after the stop.
        Backend.fresh();
    }

    @Test
    public void storedValueCardWithCouponTakesTheDiscountedAmountFromTheCard() {
        open();
        member("13900000003");
        // Row 1 is this member's stored-value card, and its name then takes the place of the
        // balance in tv_money.
        settleMode(1, "500元储值卡");
        assertEquals("500元储值卡", text(R.id.tv_money));
        addItem("打蜡");
        // 102.0 is the item's amount for this member. It is 100 or more, so the coupon's condition
        // of at least 100 is met.
        Backend.waitFor(() -> "102.0".equals(text(R.id.et_money)));
        click(v.findViewById(R.id.tv_coupon));
        Backend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View coupons = popup();
        assertEquals("添加优惠券", ((TextView) coupons.findViewById(R.id.tv_title)).getText().toString());
        pick(coupons, 0);
        // The coupon takes 10 off: 102 − 10 = 92.
        Backend.waitFor(() -> "92.0".equals(text(R.id.et_money)));
        assertEquals("-10元 已使用一张优惠卷(满100可用)", text(R.id.tv_coupon));

        SelDetailsActivity done = settle();
        assertEquals("卡项名称", text(done, R.id.pay_type));
        assertEquals("500元储值卡", text(done, R.id.tv_paymode));
        // The card pays the discounted amount: 500 − 92 = 408.00, and the points equal the 92
        // paid. The coupon is marked used, and the bill is stored with type 8.
        assertEquals("408.00元", text(done, R.id.tv_usagemoney));
        assertEquals("+92积分", text(done, R.id.tv_point));
        assertEquals(408.0, shop().storedCards.get(0).amount, 0.001);
        assertTrue(shop().coupons.get(0).used);
        assertEquals(8, lastBill().type);
    }

    @Test
    public void countCardUsesArePickedCountedAndTaken() {
        open();
        member("13900000003");
        settleMode(0, "洗车10次卡");
        // Picking the count card sets one use, so 10 − 1 = 9 uses are left. Reducing below one use
        // is refused with a toast.
        assertEquals("9次", text(R.id.tv_surplusnum));
        click(v.findViewById(R.id.tv_reduce));
        assertEquals("不能再减少了", ShadowToast.getTextOfLatestToast());
        click(v.findViewById(R.id.ll_card));
        Backend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View cards = popup();
        assertEquals("选择次卡", ((TextView) cards.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView rows = cards.findViewById(R.id.rlv_data);
        // Each row of the count-card popup shows the card's deadline, formatted by Shop.date.
        assertEquals(Shop.date(shop().cards.get(0).deadline),
                ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_funds)).getText().toString());
        click(v.findViewById(R.id.tv_add));   // a pick starts the count anew
        pick(cards, 0);
        // Picking the card resets the count to one use, even though the count was raised just
        // before. After two more adds: 3 uses and 10 − 3 = 7 left.
        assertEquals("洗车10次卡(10)", text(R.id.tv_cardname));
        assertEquals("1次", text(R.id.tv_cardnum));
        click(v.findViewById(R.id.tv_add));
        click(v.findViewById(R.id.tv_add));
        assertEquals("3次", text(R.id.tv_cardnum));
        assertEquals("7次", text(R.id.tv_surplusnum));

        SelDetailsActivity done = settle();
        assertEquals("次卡扣除(次)", text(done, R.id.tv_tisp));
        assertEquals("3", text(done, R.id.tv_money));
        assertEquals("7", text(done, R.id.tv_point));
        // The backend takes 3 uses from the card, leaving 7, and stores the bill with type 6.
        assertEquals(7, shop().cards.get(0).remaining);
        assertEquals(6, lastBill().type);
        click(done.findViewById(R.id.btn_ok));   // the walk-in cashier shows no card-use rows
        Backend.waitFor(() -> "散客".equals(text(R.id.tv_name)));
        assertFalse(v.findViewById(R.id.tv_add).isShown() || v.findViewById(R.id.tv_cardnum).isShown());
    }

    @Test
    public void heldMemberBillOpensTheBillsTabAndIsContinuedAndSettled() {
        open();
        member("13900000001");
        assertEquals("赵一", text(R.id.tv_name));
        assertEquals("账户扣除", text(R.id.tv_paymode));
        addItem("精致洗车");
        Backend.waitFor(() -> "57.0".equals(text(R.id.et_money)));
        ((EditText) v.findViewById(R.id.et_note)).setText("等车");
        // tv_entry holds the bill instead of settling it and switches main to the bills tab. The
        // held bill has status 0 and takes no money.
        click(v.findViewById(R.id.tv_entry));
        Backend.waitFor(() -> main.getViewPagerCurrent() == 1);
        Shop.Bill held = lastBill();
        assertEquals(0, held.status);
        assertEquals(550.0, shop().memberByMobile("13900000001").funds, 0.001);

        EventBus.getDefault().post(new SwitchEvent(0, null, held.id));   // the bills tab's "continue"
        // Continuing restores the held bill's note, amount, member and single item row.
        Backend.waitFor(() -> "等车".equals(text(R.id.et_note)) && "57.0".equals(text(R.id.et_money)));
        assertEquals("赵一", text(R.id.tv_name));
        assertEquals(1, ((ViewGroup) v.findViewById(R.id.ll_projectbox)).getChildCount());
        settle();
        // Settling a continued bill updates the held record instead of adding a second one with
        // the same id; the 57 is then taken, leaving 550 − 57 = 493.
        assertEquals(1, shop().bills.stream().filter(b -> b.id == held.id).count());
        assertEquals(1, lastBill().status);
        assertEquals(493.0, shop().memberByMobile("13900000001").funds, 0.001);
    }

    @Test
    public void heldCountCardBillKeepsItsUsesUntilContinuedAndSettled() {
        open();
        member("13900000003");
        settleMode(0, "洗车10次卡");
        // One add after the pick makes 2 uses. Holding takes none, so the card still has 10.
        click(v.findViewById(R.id.tv_add));
        click(v.findViewById(R.id.tv_entry));
        Backend.waitFor(() -> main.getViewPagerCurrent() == 1);
        Shop.Bill held = lastBill();
        assertEquals(6, held.type);
        assertEquals(0, held.status);
        assertEquals(10, shop().cards.get(0).remaining);

        EventBus.getDefault().post(new SwitchEvent(0, null, held.id));
        // Continuing restores the 2 uses, the 10 − 2 = 8 left and the count-card pay mode;
        // settling then takes the 2 uses.
        Backend.waitFor(() -> "2次".equals(text(R.id.tv_cardnum)));
        assertEquals("8次", text(R.id.tv_surplusnum));
        assertEquals("次卡扣除", text(R.id.tv_paymode));
        settle();
        assertEquals(1, lastBill().status);
        assertEquals(8, shop().cards.get(0).remaining);
    }

    @Test
    public void switchingBetweenWalkInAndMemberClearsTheBill() {
        open();
        addItem("普通洗车");
        Backend.waitFor(() -> "30.0".equals(text(R.id.et_money)));
        member("13900000001");   // the members tab's 收银
        // Putting a member on the bill empties the item rows and the amount.
        Backend.waitFor(() -> "0项".equals(text(R.id.tv_projectnum)));
        assertEquals(0, ((ViewGroup) v.findViewById(R.id.ll_projectbox)).getChildCount());
        assertEquals("", text(R.id.et_money));
        addItem("普通洗车");
        // Going back to walk-in likewise empties the rows and brings back the default pay mode.
        click(v.findViewById(R.id.tv_state));
        Backend.waitFor(() -> "微信".equals(text(R.id.tv_paymode)));
        assertEquals("散客", text(R.id.tv_name));
        assertEquals("选择会员", text(R.id.tv_state));
        assertEquals(0, ((ViewGroup) v.findViewById(R.id.ll_projectbox)).getChildCount());
    }

    @Test
    public void shortAccountAndEmptyBillAreRefusedWithTheirMessage() {
        open();
        // An empty bill with no amount is refused before any request is sent.
        click(v.findViewById(R.id.tv_settle));
        Backend.waitFor(() -> "请选择消费项目或输入实收金额".equals(ShadowToast.getTextOfLatestToast()));
        member("13900000003");
        settleMode(1, "500元储值卡");
        try {
            Thread.sleep(2100);   // the sheet opens at most once in 2 s (wall clock)
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // The account holds 0.00, so a 30.0 bill is refused with a toast. No walk-in, account or
        // stored-card bill is recorded, and the card keeps its 500.
        settleMode(-1, null);   // back to the account, which holds nothing
        assertEquals("账户余额0.00元", text(R.id.tv_money));
        addItem("普通洗车");
        Backend.waitFor(() -> "30.0".equals(text(R.id.et_money)));
        click(v.findViewById(R.id.tv_settle));
        Backend.waitFor(() -> "账户余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, shop().bills.stream().filter(b -> b.type == 1 || b.type == 2 || b.type == 8).count());
        assertEquals(500.0, shop().storedCards.get(0).amount, 0.001);
    }

    @Test
    public void lockedAmountCannotBeEdited() {
        // "0" locks the amount. The field then accepts no input, and tapping it shows a toast.
        shop().isEditBillPrice = "0";
        open();
        addItem("普通洗车");
        Backend.waitFor(() -> "30.0".equals(text(R.id.et_money)));
        EditText money = v.findViewById(R.id.et_money);
        assertEquals(InputType.TYPE_NULL, money.getInputType());
        money.performClick();
        assertEquals("不允许修改结账金额", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void usedUpSmsIsWarnedAtStartAndStopsAMemberSettlement() {
        // With no SMS left, a warning dialog appears as soon as the cashier opens.
        shop().smsBalance = 0;
        open();
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_content)).getText().toString()
                .startsWith("您当前短信通知剩余条数为0条"));
        // Clearing the shadow's dialogs means the next wait can only succeed on a new dialog.
        ShadowDialog.reset();
        member("13900000001");
        addItem("普通洗车");
        // 28.5 is 30 at the same member ratio as 57 of 60.
        Backend.waitFor(() -> "28.5".equals(text(R.id.et_money)));
        click(v.findViewById(R.id.tv_settle));
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // The member settlement stops at the SMS dialog, and the account keeps its 550.
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_content)).getText().toString()
                .startsWith("短信余额不足"));
        assertEquals(550.0, shop().memberByMobile("13900000001").funds, 0.001);
    }
}
