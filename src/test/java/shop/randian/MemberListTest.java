/*
 * Tests the members tab inside MainActivity against a freshly seeded Shop kept in the shop field.
 * Tests change that Shop directly, adding members or shifting a join time, and expect the tab to
 * show the change. open() builds the activity, switches to tab 2 and waits until the fragment's
 * backing list holds exactly the given names in order. row() scrolls a position into view and
 * returns its bound item, and pick() drives one of the filter drop-downs. Clicks idle the looper
 * before and after, so debounce windows pass and asynchronous answers land before assertions run.
 */
package shop.randian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import backend.Shop;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import shop.randian.activity.MainActivity;
import shop.randian.activity.member.MemberInfoActivity;
import shop.randian.activity.member.MemberRechargeActivity;
import shop.randian.activity.member.OpenCardActivity;
import shop.randian.bean.member.MemberListBean;
import shop.randian.event.RefreshEvent;
import shop.randian.fragment.MemberFragment;

/** The members tab: list, paging, filters, search, row actions (J61 to J70). */
@RunWith(RobolectricTestRunner.class)
public class MemberListTest {
    private MainActivity main;
    private MemberFragment members;
    private Shop shop;

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    /**
     * The Shop comes from the fresh seed, before login, and tests mutate it directly.
     */
    @Before
    public void start() {
        Backend.reset();
        shop = Backend.fresh().shop();
        Backend.loginFounder();
    }

    /** Starts the app's main screen and clicks the members tab; waits for the list to show these names. */
    private void open(String... names) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainTest.clickTab(main, 2);
        members = (MemberFragment) main.getMFragments().get(2);
        expect(names);
    }

    /**
     * The match is exact and ordered, so a page that is partly loaded or sorted differently keeps
     * waitFor polling.
     */
    private void expect(String... names) {
        Backend.waitFor(() -> names().equals(Arrays.asList(names)));
    }

    /**
     * Reads the fragment's data list rather than the views, so it also counts rows that are not
     * laid out.
     */
    private List<String> names() {
        List<String> out = new ArrayList<String>();
        for (MemberListBean m : members.getList()) out.add(m.getVip_name());
        return out;
    }

    private View view(int id) {
        return members.requireView().findViewById(id);
    }

    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** A debounced click, after the clock has moved past the last one. */
    private void click(int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The short idle after scrolling lets the list bind the row. If the position never gets a view
     * holder, the itemView access throws.
     */
    private View row(int position) {
        RecyclerView list = (RecyclerView) view(R.id.rlv_data);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens a filter drop-down, checks its choices and picks one by name. */
    private void pick(int dropDown, List<String> choices, String choice) {
        click(dropDown);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView list = popup.getContentView().findViewById(R.id.rlv_data);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        List<String> shown = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++) shown.add(text(list.getChildAt(i), R.id.tv_item));
        assertEquals(choices, shown);
        list.getChildAt(shown.indexOf(choice)).performClick();
        assertTrue(!popup.isShowing());
    }

    private Intent started(Class<?> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void theMembersTabListsTheShopsMembersNewestFirst() {
        // The seed order is reversed on screen: the first seeded member is row 2 and the last is
        // row 0, which shows two cards and one coupon.
        open("孙三", "钱二", "赵一");
        View zhao = row(2);
        assertEquals("13900000001", text(zhao, R.id.tv_mobile));
        assertEquals("银卡会员", text(zhao, R.id.tv_vipname));
        assertEquals("账户余额：550.00元", text(zhao, R.id.tv_balance));
        assertEquals("卡项：2张", text(row(0), R.id.tv_card));
        assertEquals("优惠券：1张", text(row(0), R.id.tv_coupon));
        assertEquals(View.GONE, view(R.id.ll_datanull).getVisibility());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageAndEachRefreshStartsFromTheTopWithPagingOn() {
        // Adds twelve members, for example i = 10 gives mobile 13900000010, making fifteen in all.
        // The first page shows the ten newest. Scrolling to the end loads the other five, and the
        // oldest seeded member lands at index 14, with the footer row at 15.
        for (int i = 10; i < 22; i++) shop.addMember("会员" + i, "139000000" + i, 1, "", "", 0, shop.staff.get(0));
        open("会员21", "会员20", "会员19", "会员18", "会员17", "会员16", "会员15", "会员14", "会员13", "会员12");
        ((RecyclerView) view(R.id.rlv_data)).smoothScrollBy(0, 100000);
        Backend.waitFor(() -> names().size() == 15);
        assertEquals("赵一", names().get(14));
        assertEquals(Arrays.asList("—— 没有更多了 ——"), shown(row(15)));   // the footer shows one state
        // After one more member is added, a refresh must start again at page 1 with ten rows and
        // the new member first. Scrolling then loads the remaining six, giving 16. A RefreshEvent
        // posted while on page 2 must also fall back to ten rows with the newest first.
        shop.addMember("新会员", "13900000099", 2, "", "", 0, shop.staff.get(0));
        ((RecyclerView) view(R.id.rlv_data)).scrollToPosition(0);   // a pull starts at the top
        members.onRefresh();
        Backend.waitFor(() -> names().size() == 10 && names().get(0).equals("新会员"));
        ((RecyclerView) view(R.id.rlv_data)).smoothScrollBy(0, 100000);
        Backend.waitFor(() -> names().size() == 16);
        shop.addMember("周四", "13900000004", 2, "", "", 0, shop.staff.get(0));
        EventBus.getDefault().post(new RefreshEvent("addMember", ""));   // on page 2
        Backend.waitFor(() -> names().size() == 10 && names().get(0).equals("周四"));
    }

    /**
     * A TextView counts only if isShown, meaning it and all its ancestors are visible, so only the
     * footer's visible state text is collected.
     */
    private static List<String> shown(View root) {
        List<String> out = new ArrayList<String>();
        if (root instanceof TextView && root.isShown()) out.add(((TextView) root).getText().toString());
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) out.addAll(shown(((android.view.ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    @Test
    public void theDropDownsFilterByRankStaffAndJoinDate() {
        // Moves the second seeded member's join time back one day, 86,400,000 ms, so the date
        // filter can tell it apart.
        shop.members.get(1).addTime -= 86_400_000L;
        open("孙三", "钱二", "赵一");
        pick(R.id.ll_type, Arrays.asList("不限", "普通会员", "银卡会员", "金卡会员"), "银卡会员");
        expect("赵一");
        assertEquals("银卡会员", text(members.requireView(), R.id.tv_type));
        pick(R.id.ll_type, Arrays.asList("不限", "普通会员", "银卡会员", "金卡会员"), "不限");
        // Filters combine. Rank is back to no limit, the staff filter leaves two members, and
        // adding the yesterday filter leaves none, so the empty view replaces the list. Switching
        // staff while yesterday is still picked brings back only the member moved a day back.
        pick(R.id.ll_attribution, Arrays.asList("不限", "王店长", "李技师", "张前台"), "李技师");
        expect("孙三", "赵一");
        pick(R.id.ll_time, Arrays.asList("不限", "今天", "昨天", "前天", "近三天", "本月", "上月"), "昨天");
        Backend.waitFor(() -> view(R.id.ll_datanull).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(R.id.swipe_refresh_layout).getVisibility());
        pick(R.id.ll_attribution, Arrays.asList("不限", "王店长", "李技师", "张前台"), "王店长");
        expect("钱二");
        assertEquals(View.VISIBLE, view(R.id.swipe_refresh_layout).getVisibility());
    }

    @Test
    public void searchModeFindsByNameOrMobileIgnoringFiltersAndClearShowsAll() {
        open("孙三", "钱二", "赵一");
        pick(R.id.ll_type, Arrays.asList("不限", "普通会员", "银卡会员", "金卡会员"), "银卡会员");
        expect("赵一");
        // ll_back switches into search mode. The search bar shows, the filter bar hides and the
        // list shows every member even though a rank filter was picked. Searching matches a full
        // mobile or part of a name. Closing the search clears the text, and leaving search mode
        // brings the rank filter back.
        click(R.id.ll_back);
        assertEquals(View.VISIBLE, view(R.id.rl_search).getVisibility());
        assertEquals(View.GONE, view(R.id.ll_btndiv).getVisibility());
        expect("孙三", "钱二", "赵一");
        EditText search = (EditText) view(R.id.et_search);
        search.setText("13900000002");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        expect("钱二");
        search.setText("孙");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        expect("孙三");
        click(R.id.iv_close);
        assertEquals("", search.getText().toString());
        expect("孙三", "钱二", "赵一");
        click(R.id.ll_back);
        assertEquals(View.VISIBLE, view(R.id.ll_btndiv).getVisibility());
        expect("赵一");
    }

    @Test
    public void addOpensTheNewMemberScreen() {
        open("孙三", "钱二", "赵一");
        click(R.id.tv_right);
        started(AddNewMemberActivity.class);
    }

    @Test
    public void aRowOpensTheMembersDetails() {
        open("孙三", "钱二", "赵一");
        row(2).performClick();
        // Row 2 is the oldest member, index 0 in the shop.
        assertEquals(shop.members.get(0).id, started(MemberInfoActivity.class).getIntExtra("vip_id", 0));
    }

    @Test
    public void rechargeOpensTheRechargeScreenForThatMember() {
        open("孙三", "钱二", "赵一");
        row(1).findViewById(R.id.tv_recharge).performClick();
        Intent intent = started(MemberRechargeActivity.class);
        assertEquals(shop.members.get(1).id, intent.getIntExtra("vip_id", 0));
        assertEquals("钱二", intent.getStringExtra("vip_name"));
        assertEquals("13900000002", intent.getStringExtra("vip_mobile"));
    }

    @Test
    public void addCardOpensTheCardScreenForThatMember() {
        open("孙三", "钱二", "赵一");
        row(0).findViewById(R.id.tv_addcard).performClick();
        Intent intent = started(OpenCardActivity.class);
        assertEquals(shop.members.get(2).id, intent.getIntExtra("vip_id", 0));
        assertEquals("孙三", intent.getStringExtra("vip_name"));
        assertEquals("13900000003", intent.getStringExtra("vip_mobile"));
    }

    @Test
    public void billGoesToTheCashierWithThatMember() {
        open("孙三", "钱二", "赵一");
        row(2).findViewById(R.id.tv_Bill).performClick();
        // Billing from a row moves the pager to the cashier at page 0 with that member's name and
        // balance filled in.
        assertEquals(0, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
        View cashier = main.getMFragments().get(0).requireView();
        assertEquals("赵一", text(cashier, R.id.tv_name));
        assertEquals("余额550.00元", text(cashier, R.id.tv_money));
    }

    @Test
    public void anAddedMemberShowsAfterTheAddMemberRefresh() {
        open("孙三", "钱二", "赵一");
        shop.addMember("周四", "13900000004", 2, "", "", 0, shop.staff.get(0));
        EventBus.getDefault().post(new RefreshEvent("addMember", ""));
        expect("周四", "孙三", "钱二", "赵一");
    }

    @Test
    public void anAnswerLandingAfterTheScreenClosedIsLeftAlone() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        MainTest.clickTab(main, 2);
        members = (MemberFragment) main.getMFragments().get(2);
        expect("孙三", "钱二", "赵一");
        Backend.quiet();
        // The refresh starts only after earlier answers have landed, so its answer is still
        // pending when the activity is torn down. The list must keep its three rows and nothing
        // may throw.
        members.onRefresh();
        controller.pause().stop().destroy();
        Backend.quiet();   // the answer is delivered to the closed tab
        assertEquals(3, members.getList().size());
    }
}
