/*
 * Drives the member recharge screen in Robolectric against the test backend, which starts once per
 * class and is reset before each test with the founder logged in. Each test reaches
 * MemberRechargeActivity from the member page's menu or from the member list tab. It then uses
 * fill() to pick the account or a card, the first pay type and the amounts, taps save, and checks
 * the balances, the bill and the SMS, or the error shown. The helpers lean on popups: popup()
 * reads whichever PopupWindow was shown last, so it has to run right after the click that opens
 * one.
 */
package shop.randian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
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
import shop.randian.activity.PlaySuccessActivity;
import shop.randian.activity.member.MemberInfoActivity;
import shop.randian.activity.member.MemberRechargeActivity;
import shop.randian.activity.member.RechargeActivity;

/** A member's recharge: MemberRechargeActivity from the member list and the member page (J67, J87, J159). */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {
    private Shop shop;

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Before
    public void clean() {
        Backend.reset();
        shop = Backend.fresh().shop();
        Backend.loginFounder();
    }

    static void tick() {
        // Moves the paused main looper's clock on by one second, running every task posted with a
        // delay up to that point.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Lays out a popup's list and clicks its row. */
    static void clickRow(View root, int list, int pos) {
        RecyclerView rv = root.findViewById(list);
        // RecyclerView makes no view holders until it has been measured and laid out; without
        // these two calls findViewHolderForAdapterPosition gives null and reading itemView throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
    }

    static View popup() {
        // Robolectric keeps the last PopupWindow the app showed; before any popup this is null and
        // getContentView throws.
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p.getContentView();
    }

    Shop.Member member(String mobile) {
        return shop.memberByMobile(mobile);
    }

    /** The recharge screen as the member page's menu "充值" opens it. */
    static MemberRechargeActivity fromMemberPage(Shop.Member m) {
        MemberInfoActivity info = Robolectric.buildActivity(MemberInfoActivity.class,
                new Intent().putExtra("vip_id", m.id)).setup().get();
        // The name view fills in only once the member has loaded, so the menu is not opened before
        // that.
        Backend.waitFor(() -> ((TextView) info.findViewById(R.id.tv_name)).getText().length() > 0);
        info.findViewById(R.id.ll_action).performClick();
        // The menu is a popup, so tv_recharge is looked up in popup() rather than in the activity.
        popup().findViewById(R.id.tv_recharge).performClick();
        MemberRechargeActivity a = Backend.next(MemberRechargeActivity.class);
        Backend.quiet();
        return a;
    }

    /** Picks the account (row -1) or a card row in AddMoneyPop, the first pay type, and types the amounts. */
    static void fill(MemberRechargeActivity a, int account, String amount, String give) {
        // Opens the account chooser; rl_acc and the card list are clicked only after this.
        a.findViewById(R.id.rl_account).performClick();
        Backend.quiet();
        // A negative index picks the member's own account; zero or more clicks that row of the
        // rlv_data list found in the same parent view as rl_acc.
        if (account < 0) a.findViewById(R.id.rl_acc).performClick();
        else clickRow((View) a.findViewById(R.id.rl_acc).getParent(), R.id.rlv_data, account);
        a.findViewById(R.id.rl_play).performClick();
        // Pay types show in a second popup, and row 0 is whichever pay type that list puts first.
        clickRow(popup(), R.id.rlv_data, 0);
        ((EditText) a.findViewById(R.id.et_addmoney)).setText(amount);
        ((EditText) a.findViewById(R.id.et_givemoney)).setText(give);
    }

    @Test
    public void rechargeFromTheMemberPageTopsUpTheBalanceAndShowsSuccess() {
        Shop.Member zhao = member("13900000001");
        MemberRechargeActivity a = fromMemberPage(zhao);
        assertEquals("赵一", ((TextView) a.findViewById(R.id.tv_name)).getText().toString());
        fill(a, -1, "100", "10");
        // The label still shows the balance from before the recharge.
        assertEquals("账户余额550.00元", ((TextView) a.findViewById(R.id.tv_account)).getText().toString());
        a.findViewById(R.id.tv_save).performClick();
        Backend.waitFor(a::isFinishing);
        // Given money counts on the balance, so 550 + 100 paid + 10 given = 660. The recharge
        // total counts only the 100 paid, so it goes from 500 to 600.
        assertEquals(660, zhao.funds, 0.001);
        assertEquals(600, zhao.fundsSum, 0.001);
        // The member's SMS quotes the new balance.
        assertTrue(Backend.start().lastSms("13900000001").contains("账户余额660.00元"));
        PlaySuccessActivity ok = Backend.next(PlaySuccessActivity.class);
        ok.findViewById(R.id.btn_ok).performClick();
        assertTrue(ok.isFinishing());
        // the recharge records list it
        RechargeActivity list = Robolectric.buildActivity(RechargeActivity.class,
                new Intent().putExtra("vip_id", zhao.id).putExtra("name", "yue")).setup().get();
        Backend.quiet();
        // Two rows: the recharge just made and one already on record for this member.
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.rlv_data)).getAdapter().getItemCount());
    }

    @Test
    public void rechargeFromTheMemberListTopsUpAStoredValueCard() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 2 of the main pager is the tab with the member list and its recharge buttons.
        main.setViewPagerCurrent(2);
        // Waits until the list has rows; findViewById then gives the first row's recharge button.
        Backend.waitFor(() -> main.findViewById(R.id.tv_recharge) != null);
        Backend.quiet();
        main.findViewById(R.id.tv_recharge).performClick();   // the newest member first: 孙三
        MemberRechargeActivity a = Backend.next(MemberRechargeActivity.class);
        Backend.quiet();
        Shop.Member sun = member("13900000003");
        // The first row's button must have opened the screen for the member looked up on the line
        // above.
        assertEquals(sun.id, a.getIntent().getIntExtra("vip_id", 0));
        // Card row 0 with no gift, so the money should go onto the card and not the account.
        fill(a, 0, "100", "");
        assertEquals("500元储值卡", ((TextView) a.findViewById(R.id.tv_account)).getText().toString());
        a.findViewById(R.id.tv_save).performClick();
        Backend.waitFor(a::isFinishing);
        Shop.StoredCard card = shop.storedCards.get(0);
        // The card's 500 plus the 100 paid. The member's own balance stays 0, while the 100 still
        // counts in the recharge total.
        assertEquals(600, card.amount, 0.001);
        assertEquals(100, sun.fundsSum, 0.001);
        assertEquals(0, sun.funds, 0.001);
        Shop.Bill b = shop.bills.get(shop.bills.size() - 1);
        // Type 9 is the stored-value card top-up in backend.Shop's bill table, and the bill must
        // point at the card that was topped up.
        assertEquals(9, b.type);
        assertEquals(card.id, b.cardId);
        Backend.next(PlaySuccessActivity.class);
    }

    @Test
    public void noPayTypeOrNoSmsLeftKeepsTheScreenAndTheMoney() {
        Shop.Member zhao = member("13900000001");
        MemberRechargeActivity a = fromMemberPage(zhao);
        ((EditText) a.findViewById(R.id.et_addmoney)).setText("100");
        // An amount with no pay type chosen is refused with a toast, and the screen stays open.
        a.findViewById(R.id.tv_save).performClick();
        assertEquals("请选择收款方式", ShadowToast.getTextOfLatestToast());
        // With no SMS left, the test expects the save to stop: the screen stays, the balance is
        // untouched and a dialog appears.
        shop.smsBalance = 0;
        fill(a, -1, "100", "");
        a.findViewById(R.id.tv_save).performClick();
        Backend.quiet();
        assertFalse(a.isFinishing());
        assertEquals(550, zhao.funds, 0.001);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());   // the SMS recharge tip
    }
}
