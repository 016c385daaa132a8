/*
 * Drives MainActivity's bills tab under Robolectric against a freshly seeded backend for each
 * test. Each test makes bills directly in the backend's Shop and opens the tab. It then works the
 * list, filters, search box, swipe buttons and confirm dialogs, and checks both the screen and the
 * Shop. The helpers at the end handle the waiting: settle waits for the app's requests to finish
 * and then idles the looper, and click moves the clock on a second first so debounced listeners
 * accept it. The activity controller is kept in a field so @After can tear it down.
 */
package shop.randian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import backend.Shop;
import backend.Shop.Bill;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import shop.randian.activity.MainActivity;
import shop.randian.fragment.BillFragment;

/** The bills tab: list, paging, search and filters, continue, delete, refund (J51 to J60). */
@RunWith(RobolectricTestRunner.class)
public class BillsTest {
    /**
     * Set by openTab. It stays null in a test that fails before the tab opens, and close checks
     * for that.
     */
    private ActivityController<MainActivity> main;
    private BillFragment bills;

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Before
    public void clean() {
        Backend.reset();
        // fresh restarts the backend from its seed, so bills, funds and card counts from one test
        // don't reach the next.
        Backend.fresh();
        Backend.loginFounder();
    }

    @After
    public void close() {
        // Takes the activity through the rest of its lifecycle after each test that opened the
        // tab.
        if (main != null) main.pause().stop().destroy();
    }

    @Test
    public void listsBillsOnShowingTheTabAndOnPullToRefresh() throws Exception {
        openTab();
        // The bills are added only after the tab has opened, so the first load is empty and shows
        // the placeholder. Only the refresh below picks them up.
        assertEquals(View.VISIBLE, view(R.id.ll_datanull).getVisibility());
        bill(0, 4, "30", "洗车", false);
        bill(zhao().id, 1, "100", "", true);
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) view(R.id.swipe_refresh_layout);
        // The refresh listener is read from SwipeRefreshLayout's private mListener field and
        // called directly, which triggers the same reload a pull would.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        settle();
        assertEquals(View.GONE, view(R.id.ll_datanull).getVisibility());
        assertEquals(2, bills.adapter.getItemCount());
        // The held bill, created second, is row 0, above the walk-in bill created first.
        View held = row(0);
        assertEquals("赵一", text(held, R.id.tv_name));
        assertEquals("账户结账", text(held, R.id.tv_billtype));
        assertEquals(View.VISIBLE, held.findViewById(R.id.iv_gua).getVisibility());
        assertEquals(View.VISIBLE, held.findViewById(R.id.ll_btndiv).getVisibility());
        View walkIn = row(1);
        assertEquals("散客", text(walkIn, R.id.tv_name));
        assertEquals("￥30.00", text(walkIn, R.id.tv_paymoney));
        assertEquals("现金", text(walkIn, R.id.tv_cardname));
        assertEquals("洗车", text(walkIn, R.id.tv_note));
        assertEquals(View.GONE, walkIn.findViewById(R.id.iv_gua).getVisibility());
        assertEquals(View.GONE, walkIn.findViewById(R.id.ll_btndiv).getVisibility());
    }

    @Test
    public void scrollingToTheLastRowLoadsTheNextPageAndMarksTheEnd() {
        // Twelve bills at a page size of ten: the first load shows 10, and scrolling to row 9 asks
        // for page two, which brings the last 2.
        for (int i = 1; i <= 12; i++) bill(0, 4, String.valueOf(i), "单" + i, false);
        openTab();
        assertEquals(10, bills.adapter.getItemCount());
        RecyclerView list = (RecyclerView) view(R.id.rlv_data);
        list.smoothScrollToPosition(9);
        Backend.waitFor(() -> bills.adapter.getItemCount() == 12);
        // The list runs newest first, so the oldest bill, 单1, lands at row 11, the only row
        // showing the end marker.
        assertEquals("单1", text(row(11), R.id.tv_note));
        assertEquals(View.VISIBLE, row(11).findViewById(R.id.ll_end).getVisibility());
        assertEquals(View.GONE, row(10).findViewById(R.id.ll_end).getVisibility());
    }

    @Test
    public void theBackButtonTogglesSearchModeWhichIgnoresTheFilters() {
        bill(0, 4, "30", "", false);
        bill(zhao().id, 1, "100", "", true);
        openTab();
        // The status filter leaves only the held bill, so the test can then show that search mode
        // lists both again.
        pick(R.id.ll_state, "挂单中");
        assertEquals(1, bills.adapter.getItemCount());
        click(view(R.id.ll_back));
        settle();
        assertEquals(View.VISIBLE, view(R.id.rl_search).getVisibility());
        assertEquals(View.GONE, view(R.id.ll_btndiv).getVisibility());
        assertEquals(2, bills.adapter.getItemCount());
        click(view(R.id.ll_back));
        settle();
        assertEquals(View.GONE, view(R.id.rl_search).getVisibility());
        assertEquals(1, bills.adapter.getItemCount());
    }

    @Test
    public void searchesByKeywordShowsThePlaceholderForNoMatchAndClears() {
        bill(0, 4, "30", "", false);
        bill(zhao().id, 1, "100", "", false);
        openTab();
        click(view(R.id.ll_back));
        settle();
        search("赵一");
        assertEquals(1, bills.adapter.getItemCount());
        assertEquals("赵一", text(row(0), R.id.tv_name));
        search("nobody");
        assertEquals(View.VISIBLE, view(R.id.ll_datanull).getVisibility());
        click(view(R.id.iv_close));
        settle();
        assertEquals("", ((EditText) view(R.id.et_search)).getText().toString());
        assertEquals(View.VISIBLE, view(R.id.swipe_refresh_layout).getVisibility());
        assertEquals(2, bills.adapter.getItemCount());
    }

    @Test
    public void filtersByDate() {
        bill(0, 4, "30", "今天的", false);
        // Moves the returned bill's addTime back by Shop.DAY, so only the filter for the day
        // before matches it.
        bill(0, 4, "40", "昨天的", false).addTime -= Shop.DAY;
        openTab();
        pick(R.id.ll_time, "昨天");
        assertEquals(1, bills.adapter.getItemCount());
        assertEquals("昨天的", text(row(0), R.id.tv_note));
        assertEquals("昨天", text(bills.getView(), R.id.tv_time));
    }

    @Test
    public void filtersByType() {
        bill(0, 4, "30", "", false);
        Bill b = new Bill();
        // A count-card bill for the member sun uses 2 of the first seeded card's uses, which
        // leaves 8 shown as surplus.
        b.vipId = sun().id;
        b.cardId = shop().cards.get(0).id;
        b.cardTimes = 2;
        shop().swipe(b, shop().staff.get(0), false);
        openTab();
        pick(R.id.ll_type, "次卡结账");
        assertEquals(1, bills.adapter.getItemCount());
        assertEquals("2次", text(row(0), R.id.tv_paymoney));
        assertEquals("8次", text(row(0), R.id.tv_surplus));
    }

    @Test
    public void filtersByStatus() {
        bill(0, 4, "30", "", false);
        // reverse refunds the 40 bill in the backend, so the status filter has one refunded bill
        // and one settled bill to split.
        shop().reverse(bill(0, 4, "40", "退了", false), false);
        openTab();
        pick(R.id.ll_state, "已退款");
        assertEquals(1, bills.adapter.getItemCount());
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.iv_tk).getVisibility());
    }

    @Test
    public void settlingAHeldBillOpensTheCashierWithIt() {
        bill(zhao().id, 1, "100", "", true);
        openTab();
        row(0).findViewById(R.id.tv_Bill).performClick();
        // Settling switches the ViewPager to page 0, the cashier fragment, which then loads the
        // held bill's member.
        assertEquals(0, ((ViewPager) main.get().findViewById(R.id.view_pager)).getCurrentItem());
        View cashier = main.get().getMFragments().get(0).getView();
        Backend.waitFor(() -> "赵一".equals(text(cashier, R.id.tv_name)));
    }

    @Test
    public void deletesAHeldBill() {
        bill(zhao().id, 1, "100", "", true);
        openTab();
        row(0).findViewById(R.id.tv_delete).performClick();
        confirm("确定要删除该挂单吗？");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, bills.adapter.getItemCount());
        assertTrue(shop().bills.stream().noneMatch(b -> b.type == 2));
    }

    @Test
    public void deletingASettledBillPutsTheMoneyAndPointsBack() {
        bill(zhao().id, 1, "100", "", false);
        // zhao's funds are 450 after the 100 account payment, so 550 after deleting shows the
        // whole amount went back.
        assertEquals(450, zhao().funds, 0.001);
        openTab();
        swipe(0);
        row(0).findViewById(R.id.iv_delete).performClick();
        confirm("账单删除后将查询不到记录，同时结账金额、次卡消耗、员工业绩提成将退回。确定要删除该账单吗？");
        assertEquals(0, bills.adapter.getItemCount());
        assertEquals(550, zhao().funds, 0.001);
        assertEquals(0, zhao().points);
        assertTrue(shop().bills.stream().noneMatch(b -> b.type == 2));
    }

    @Test
    public void refundingPutsTheCardUsesBackAndTheRefundedBillDeletesWithoutASecondReversal() {
        Bill b = new Bill();
        b.vipId = sun().id;
        b.cardId = shop().cards.get(0).id;
        b.cardTimes = 2;
        shop().swipe(b, shop().staff.get(0), false);
        openTab();
        assertTrue(row(0).findViewById(R.id.tv_points).isShown());   // the card bill's 积分 and operator line
        assertEquals(shop().staff.get(0).name, text(row(0), R.id.tv_points));
        swipe(0);
        row(0).findViewById(R.id.iv_refund).performClick();
        confirm("退款后结账金额、次卡消耗、员工业绩提成将退回。确定要退款吗？");
        assertEquals("退款成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.iv_tk).getVisibility());
        // The refunded bill carries status 2 in the Shop, and the card is back at 10 uses.
        assertEquals(2, b.status);
        assertEquals(10, shop().cards.get(0).remaining);
        swipe(0);
        row(0).findViewById(R.id.iv_delete).performClick();
        confirm("确定要删除该账单吗？");
        assertEquals(0, bills.adapter.getItemCount());
        // Deleting the refunded bill leaves the card at 10, so the refund's reversal is not
        // applied a second time.
        assertFalse(shop().bills.contains(b));
        assertEquals(10, shop().cards.get(0).remaining);
    }

    @Test
    public void aBillGoneElsewhereStaysShownWhenRefundOrDeleteFails() {
        Bill b = bill(zhao().id, 1, "100", "", false);
        openTab();
        // Removing the bill from the Shop behind the app's back makes both server calls fail while
        // the row stays on screen.
        shop().bills.remove(b);
        row(0).findViewById(R.id.iv_refund).performClick();
        // null skips the dialog text check, since only the failure toast matters here.
        confirm(null);
        assertEquals("账单不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, row(0).findViewById(R.id.iv_tk).getVisibility());
        row(0).findViewById(R.id.iv_delete).performClick();
        confirm(null);
        assertEquals("账单不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(1, bills.adapter.getItemCount());
        assertEquals(450, zhao().funds, 0.001);
    }

    // ---------------------------------------------------------------- helpers

    private static Shop shop() {
        return Backend.start().shop();
    }

    private static Shop.Member zhao() {
        return shop().memberByMobile("13900000001");
    }

    private static Shop.Member sun() {
        return shop().memberByMobile("13900000003");
    }

    /** A bill the cashier would make: walk-in when vipId is 0 (payType a pay mode), else the member's account (payType 1). */
    private static Bill bill(int vipId, int payType, String amount, String note, boolean hold) {
        Bill b = new Bill();
        b.vipId = vipId;
        b.payType = payType;
        b.realText = amount;
        b.note = note;
        return shop().settle(b, shop().staff.get(0), hold);
    }

    /** Starts logged in and taps the bills tab. */
    private void openTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // The tab bar's first child holds the tab buttons. Child 1 is the bills tab, matching
        // getMFragments().get(1) below.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.get().findViewById(R.id.tab_nav)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        bills = (BillFragment) main.get().getMFragments().get(1);
        settle();
    }

    /** Waits until the app's requests have landed and their results are on screen. */
    private static void settle() {
        Backend.quiet();
        // Once the dispatcher is empty, 300 ms of looper time lets the callbacks post their
        // results and the list lay out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private View view(int id) {
        return bills.getView().findViewById(id);
    }

    private View row(int position) {
        RecyclerView list = (RecyclerView) view(R.id.rlv_data);
        // Scrolling first makes sure a view holder exists for the position, since
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** A debounced click, a second after the last. */
    private static void click(View v) {
        // Moving the clock on a second first lets a debounced listener, which drops clicks that
        // come too soon after the last one, accept this one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        v.performClick();
    }

    private void search(String key) {
        EditText box = (EditText) view(R.id.et_search);
        box.setText(key);
        // Fires the keyboard's search action as the IME would, which is what starts the query.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    /** Opens a filter drop-down and taps one of its entries. */
    private void pick(int filter, String label) {
        click(view(filter));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView options = popup.getContentView().findViewById(R.id.rlv_data);
        // The popup's list is measured at 320 px wide and laid out by hand, so its rows exist as
        // children before they are searched.
        options.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        options.layout(0, 0, 320, options.getMeasuredHeight());
        for (int i = 0; i < options.getChildCount(); i++) {
            // Clicks every child whose tv_item shows the label. The click is expected to close the
            // popup, which is checked below.
            if (label.equals(text(options.getChildAt(i), R.id.tv_item))) options.getChildAt(i).performClick();
        }
        assertFalse(popup.isShowing());
        settle();
    }

    /** Swipes a row left, as a finger would, to uncover its refund and delete buttons. */
    private void swipe(int position) {
        RecyclerView list = (RecyclerView) view(R.id.rlv_data);
        View item = row(position);
        // y aims 20 px inside the row's slide_itemView, in the list's coordinates.
        float y = item.getTop() + item.findViewById(R.id.slide_itemView).getTop() + 20;
        float from = list.getWidth() - 10f;
        long t = SystemClock.uptimeMillis();
        // A down 10 px from the right edge, six moves 50 px apart to 300 px left, then an up at
        // 300 px left, all 10 ms apart, make a quick leftward swipe.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 6; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, from - i * 50, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 70, MotionEvent.ACTION_UP, from - 300, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // A negative translationX on ll_box means the row has slid open.
        assertTrue(item.findViewById(R.id.ll_box).getTranslationX() < 0);
    }

    /** Confirms the dialog now showing (checking its text when given), then waits for the request. */
    private static void confirm(String content) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        if (content != null) assertEquals(content, text(dialog.getWindow().getDecorView(), R.id.tv_dialog_content));
        dialog.findViewById(R.id.tv_dialog_submit).performClick();
        settle();
    }

    @Test
    public void theScrollStatesOfOneFlingLoadOnePage() throws Exception {
        // 25 bills at a page size of 10: after the first page, one simulated fling must bring
        // exactly one more page, 20 rows in all.
        for (int i = 1; i <= 25; i++) bill(0, 4, String.valueOf(i), "单" + i, false);
        openTab();
        RecyclerView list = (RecyclerView) view(R.id.rlv_data);
        list.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();
        // setScrollState is private. Calling it through reflection fires the scroll listener with
        // each state in turn, without a real fling.
        java.lang.reflect.Method state = RecyclerView.class.getDeclaredMethod("setScrollState", int.class);
        state.setAccessible(true);
        // drag, settle and rest, all before the next page lands
        for (int s : new int[] {RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING, RecyclerView.SCROLL_STATE_IDLE}) state.invoke(list, s);
        settle();
        assertEquals(20, bills.adapter.getItemCount());
        // Row 19 holding 单6 confirms that page two, 单15 down to 单6, arrived once and in order.
        assertEquals("单6", text(row(19), R.id.tv_note));
    }
}
