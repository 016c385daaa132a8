/*
 * Robolectric tests for the member record screens that open from the member info page, run against
 * the test backend's Shop model. Each test first changes the model by settling bills, granting
 * points or adding refunds, then open() starts MemberInfoActivity for a member, taps one tile and
 * returns the record activity that tap started. The helpers lay out the RecyclerView at a fixed
 * size so that rows get views. They flatten a row's text into a pipe-separated string for
 * substring checks, and they use reflection on private listener fields to fire load-more and
 * pull-to-refresh. clean() resets the backend and logs in before every test, so shop always refers
 * to the current model.
 */
package shop.randian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import backend.Shop;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import shop.randian.activity.member.BackMoneyActivity;
import shop.randian.activity.member.BalanceActivity;
import shop.randian.activity.member.DuihuanActivity;
import shop.randian.activity.member.MemberCouponActivity;
import shop.randian.activity.member.MemberInfoActivity;
import shop.randian.activity.member.PointActivity;
import shop.randian.activity.member.RechargeActivity;

/** The record lists the member page opens (J99 to J104): rows from the backend, refresh, load more, empty placeholder. */
@RunWith(RobolectricTestRunner.class)
public class MemberRecordsTest {
    /**
     * The backend's model for the current test; replaced in clean() and again whenever a test
     * restarts the backend, so a reference taken before that point is stale.
     */
    private Shop shop;

    /**
     * Starts the backend once for the whole class; the per-test reset happens in clean().
     */
    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Before
    public void clean() {
        // Reset comes before fresh() so each test starts from the same seeded members, staff and
        // records; the founder login follows, before any screen is built.
        Backend.reset();
        shop = Backend.fresh().shop();
        Backend.loginFounder();
    }

    /** Opens the member page of mobile and taps the tile; returns the record screen it starts. */
    <T extends Activity> T open(String mobile, int tile, Class<T> type) {
        // The member is found by mobile in the model and passed by id as the vip_id extra; setup()
        // takes the activity through create, start and resume.
        MemberInfoActivity info = Robolectric.buildActivity(MemberInfoActivity.class,
                new Intent().putExtra("vip_id", shop.memberByMobile(mobile).id)).setup().get();
        // Waiting for a non-empty name shows that the member's data has arrived before a tile is
        // tapped.
        Backend.waitFor(() -> ((TextView) info.findViewById(R.id.tv_name)).getText().length() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // past the click debouncing
        info.findViewById(tile).performClick();
        // Backend.next yields the activity of the given type that the tap started.
        T a = Backend.next(type);
        // The screen's first load is settled here, since callers count rows straight after open()
        // without refreshing.
        Backend.quiet();
        return a;
    }

    /**
     * Without a measure and layout pass, a RecyclerView has no child views, so
     * findViewHolderForAdapterPosition and texts() would see nothing; the 40000-pixel height lets
     * many rows be laid out at once.
     */
    static RecyclerView list(Activity a) {
        RecyclerView rv = a.findViewById(R.id.rlv_data);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 40000);
        return rv;
    }

    /**
     * Counts adapter items, not laid-out children, so a row outside the laid-out area still
     * counts.
     */
    static int rows(Activity a) {
        return list(a).getAdapter().getItemCount();
    }

    /**
     * Depth-first join of every TextView's text, each followed by a pipe, in child order;
     * visibility is not checked, so hidden text is included, and non-text leaves such as images
     * add nothing.
     */
    static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }

    /**
     * Both must hold: the placeholder is VISIBLE and the list is GONE; a list that is only
     * INVISIBLE does not count as empty.
     */
    static boolean empty(Activity a) {
        return a.findViewById(R.id.ll_datanull).getVisibility() == View.VISIBLE && a.findViewById(R.id.rlv_data).getVisibility() == View.GONE;
    }

    /**
     * Lays the list out first, so the scroll listeners see a measured list with its rows in place.
     */
    static void loadMore(Activity a) throws Exception {
        loadMore(list(a));
    }

    /** Scrolls the list to its end as a user would, which asks for the next page. */
    @SuppressWarnings("unchecked")
    static void loadMore(RecyclerView rv) throws Exception {
        // mScrollListeners is RecyclerView's private listener list; calling each listener directly
        // replays a downward scroll of 50 pixels and its settling without touch events, which
        // serves listeners that react in either callback.
        Field f = RecyclerView.class.getDeclaredField("mScrollListeners");
        f.setAccessible(true);
        for (RecyclerView.OnScrollListener l : (List<RecyclerView.OnScrollListener>) f.get(rv)) {
            l.onScrolled(rv, 0, 50);
            l.onScrollStateChanged(rv, RecyclerView.SCROLL_STATE_IDLE);
        }
        Backend.quiet();
    }

    /**
     * SwipeRefreshLayout keeps its OnRefreshListener in the private mListener field; calling
     * onRefresh directly does what a completed pull gesture would, without the gesture or spinner.
     */
    static void pullToRefresh(Activity a) throws Exception {
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(a.findViewById(R.id.fresh))).onRefresh();
        Backend.quiet();
    }

    /** An account bill of 20 yuan for the member, settled through the model. */
    void accountBill(Shop.Member m) {
        // payType 1 with realText 20 makes the settled bill appear as a 20.00 row in the bill list
        // and as an extra entry in the balance history, as the tests below rely on.
        Shop.Bill b = new Shop.Bill();
        b.vipId = m.id;
        b.payType = 1;
        b.realText = "20";
        // Going through settle rather than adding a bill to the model directly lets the model
        // create the records that the history screens list.
        shop.settle(b, shop.staff.get(0), false);
    }

    @Test
    public void couponsListTheMembersCoupons() {
        // This member is seeded with exactly one unused coupon of 10 yuan.
        MemberCouponActivity a = open("13900000003", R.id.coupon_num, MemberCouponActivity.class);
        assertEquals("优惠券", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(1, rows(a));
        assertTrue(texts(list(a)), texts(list(a)).contains("￥10元|未使用|"));
    }

    @Test
    public void billsListAccountConsumption() {
        // The bill is settled before the screen opens because the count below is taken without a
        // refresh.
        accountBill(shop.memberByMobile("13900000001"));
        BalanceActivity a = open("13900000001", R.id.bill_info, BalanceActivity.class);
        assertEquals(1, rows(a));
        assertTrue(texts(list(a)), texts(list(a)).contains("￥20.00|"));
    }

    @Test
    public void rechargeRecordsAndBalanceHistoryShowTheirOwnKinds() {
        accountBill(shop.memberByMobile("13900000001"));
        // RechargeActivity serves both tiles: the recharge tile lists only the account opening,
        // while the balance tile also lists the account bill, giving 2 rows.
        RechargeActivity recharges = open("13900000001", R.id.addmoney_info, RechargeActivity.class);
        assertEquals("充值", ((TextView) recharges.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(1, rows(recharges));   // 开户
        RechargeActivity balance = open("13900000001", R.id.balance, RechargeActivity.class);
        assertEquals("余额", ((TextView) balance.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(2, rows(balance));   // 账户结账 and 开户
    }

    @Test
    public void pointsLoadMoreAndRefresh() throws Exception {
        Shop.Member zhao = shop.memberByMobile("13900000001");
        // Grants of 1 to 12 points; 1+2+…+12 = 78 and the newest row shows 78 remaining, so the
        // member starts with 0 points.
        for (int i = 1; i <= 12; i++) shop.points(zhao, 1, i, "赠送" + i);
        BackMoneyActivity a = open("13900000001", R.id.point_num, BackMoneyActivity.class);
        // The first page holds 10 rows, newest first, so the grant of 12 is at the top.
        assertEquals(10, rows(a));
        assertTrue(texts(list(a)), texts(list(a)).startsWith("赠送12|+12 积分|剩余： 78积分|"));
        // The second page holds the remaining 2 grants: 10 + 2 = 12.
        loadMore(a);
        assertEquals(12, rows(a));
        // An exchange of 8 is made after both pages are loaded; the refresh reloads from page one,
        // so the count returns to 10 and the top row shows 78 − 8 = 70 remaining.
        shop.points(zhao, 2, 8, "兑换");
        pullToRefresh(a);
        assertEquals(10, rows(a));
        assertTrue(texts(list(a)), texts(list(a)).startsWith("兑换|-8 积分|剩余： 70积分|"));
    }

    @Test
    public void refundsListTheMembersRefundsElseThePlaceholder() {
        // With no refund in the model, the refund screen shows the placeholder instead of the
        // list.
        PointActivity none = open("13900000001", R.id.back_money_info, PointActivity.class);
        assertTrue(empty(none));
        // The refund is added straight to the model's list with account 1 and amount 30; a second
        // open lists it as a balance refund.
        Shop.Refund f = new Shop.Refund();
        f.vipId = shop.memberByMobile("13900000001").id;
        f.account = 1;
        f.amount = 30;
        shop.refunds.add(f);
        PointActivity a = open("13900000001", R.id.back_money_info, PointActivity.class);
        assertEquals(1, rows(a));
        assertTrue(texts(list(a)), texts(list(a)).contains("余额退款"));
    }

    @Test
    public void exchangesListThePointsMallExchanges() {
        // The first member is seeded with one points-mall exchange and the second with none, which
        // the placeholder check below relies on.
        DuihuanActivity a = open("13900000001", R.id.buyshop_info, DuihuanActivity.class);
        assertEquals(1, rows(a));
        assertTrue(texts(list(a)), texts(list(a)).contains("通过积分商城兑换 普通洗车券,数量为1,扣除100点积分"));
        assertTrue(empty(open("13900000002", R.id.buyshop_info, DuihuanActivity.class)));
    }

    static String textOf(RecyclerView.ViewHolder h, int id) {
        return ((TextView) h.itemView.findViewById(id)).getText().toString();
    }

    /** Binds the row at position into holder h, as the list does when it recycles a row. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static void rebind(RecyclerView rv, RecyclerView.ViewHolder h, int position) {
        ((RecyclerView.Adapter) rv.getAdapter()).bindViewHolder(h, position);
    }

    @Test
    public void billRowsShowTheirOwnCommissionAndAchievement() {
        // Three bills are settled in this order; in the list they appear newest first: the card
        // bill at 0, the plain account bill at 1 and the bill with sales at 2.
        Shop.Member zhao = shop.memberByMobile("13900000001");
        Shop.Staff boss = shop.staff.get(0), tech = shop.staff.get(1);
        Shop.Bill sold = new Shop.Bill();
        sold.vipId = zhao.id;
        sold.payType = 1;
        sold.realText = "20";
        // The sales JSON names the first staff member, whose name the row shows as its
        // achievement.
        sold.salesJson = "{\"staff_id\":" + boss.id + ",\"staff_name\":\"王店长\"}";
        shop.settle(sold, boss, false);
        accountBill(zhao);
        Shop.Bill stored = new Shop.Bill();
        stored.vipId = zhao.id;
        stored.payType = 8;
        stored.realText = "20";
        // payType 8 together with cardId charges this bill to a stored-value card just opened for
        // the member from the first template.
        stored.cardId = shop.openStored(zhao, shop.storedTpls.get(0), 500, 3, boss, null, "").id;
        // The bonus JSON credits the second staff member, whose name the card bill's row shows in
        // the commission column.
        stored.bonusJson = "[{\"staff_id\":" + tech.id + ",\"bonus\":\"5\",\"type\":1}]";
        shop.settle(stored, boss, false);
        BalanceActivity a = open("13900000001", R.id.bill_info, BalanceActivity.class);
        RecyclerView rv = list(a);
        assertEquals("李技师", textOf(rv.findViewHolderForAdapterPosition(0), R.id.tv_recommission));   // the stored-value card bill
        // Rebinding this holder with position 1 checks that a row without sales clears the
        // achievement text and does not keep the name from the row it showed before.
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(2);
        assertEquals("王店长", textOf(h, R.id.tv_achievement));
        rebind(rv, h, 1);   // the account bill without sales
        assertEquals("", textOf(h, R.id.tv_achievement));
    }

    @Test
    public void rechargeRowsShowTheCardTimesAndBindABillWithoutATypeName() {
        RechargeActivity a = open("13900000003", R.id.addmoney_info, RechargeActivity.class);
        RecyclerView rv = list(a);
        // For this member, position 1 is a card-opening row, whose one-line block shows the card's
        // 10 times.
        RecyclerView.ViewHolder card = rv.findViewHolderForAdapterPosition(1);   // 开卡, below 储值卡开卡
        assertEquals(View.VISIBLE, card.itemView.findViewById(R.id.ll_one).getVisibility());
        assertTrue(texts(card.itemView), texts(card.itemView).contains("次数: |10次|"));
        // A null bill type name is set in the activity's own backing list and then rebound; the
        // row must show an empty type.
        a.getList().get(1).setBill_type_cn(null);
        rebind(rv, card, 1);
        assertEquals("", textOf(card, R.id.tv_type));
    }

    @Test
    public void aFailedLoadMoreOfTheBalanceHistoryAsksForThatPageAgain() throws Exception {
        // Eleven account bills plus the account opening make 12 history rows, so the first page
        // holds 10.
        for (int i = 0; i < 11; i++) accountBill(shop.memberByMobile("13900000001"));
        RechargeActivity a = open("13900000001", R.id.balance, RechargeActivity.class);
        assertEquals(10, rows(a));
        Backend.start().stop();   // the network fails
        // While the backend is down, load-more fails and the list keeps its 10 rows.
        loadMore(a);
        // After the restart the model is new, so login and the 11 bills are repeated; the retried
        // load-more must ask for page two again, giving 10 + 2 = 12.
        shop = Backend.fresh().shop();
        Backend.loginFounder();
        for (int i = 0; i < 11; i++) accountBill(shop.memberByMobile("13900000001"));
        loadMore(a);
        assertEquals(12, rows(a));
    }
}
