/*
 * Drives the main screen under Robolectric. Each test builds a new MainActivity after the backend
 * is reset and the founder is logged in, so no test sees another's page or cashier state. Tab
 * clicks, posted SwitchEvents and back presses are then checked against the ViewPager position,
 * the tab bar and the cashier page's name field. clickTab is package-visible because the member
 * list tests reuse it to reach the members tab.
 */
package shop.randian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.flyco.tablayout.CommonTabLayout;
import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import shop.randian.activity.MainActivity;
import shop.randian.bean.member.MemberListBean;
import shop.randian.event.SwitchEvent;

/** The main screen: tabs, pages, jumps from other screens, back twice to quit (J19 to J21). */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
    private MainActivity main;

    /**
     * Runs once for the class. Each test's own state comes from the reset in start().
     */
    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Before
    public void start() {
        Backend.reset();
        Backend.loginFounder();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The tab layout's first child is the row that holds the tab views, so its child at index tab
     * is the tab to press. Idling the main looper afterwards lets the work the click posts run,
     * such as the pager move, before callers assert.
     */
    static void clickTab(MainActivity main, int tab) {
        CommonTabLayout tabs = main.findViewById(R.id.tab_nav);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int page() {
        return ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem();
    }

    /**
     * The cashier page is the first entry of getMFragments(), and tv_name on it shows either the
     * chosen member or the walk-in label.
     */
    private String cashierName() {
        return ((TextView) main.getMFragments().get(0).requireView().findViewById(R.id.tv_name)).getText().toString();
    }

    /** utilcode's toast text, in the TextView inside its own view. */
    private static String toast() {
        return text(ShadowToast.getLatestToast().getView());
    }

    /**
     * Depth-first search for the first TextView under v. A TextView with empty text still ends the
     * search with "", and a tree with no TextView gives null.
     */
    private static String text(android.view.View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String t = text(((ViewGroup) v).getChildAt(i));
            if (t != null) return t;
        }
        return null;
    }

    @Test
    public void tabsMoveThePagerAndTheCashierTabStartsAWalkInBill() {
        CommonTabLayout tabs = main.findViewById(R.id.tab_nav);
        // Index 2 must be the members tab, because the test then clicks it and expects pager page
        // 2.
        assertEquals(4, tabs.getTabCount());
        assertEquals(main.getString(R.string.tab_member), tabs.getTitleView(2).getText().toString());
        clickTab(main, 2);
        assertEquals(2, page());
        MemberListBean zhao = new MemberListBean();
        zhao.setVip_id(1);
        zhao.setVip_name("赵一");
        zhao.setVip_mobile("13900000001");
        zhao.setVip_funds("550.00");
        // The first SwitchEvent argument is the page to show, so 0 returns to the cashier with
        // this member picked. The test then leaves the cashier for tab 1 and comes back through
        // tab 0, and the cashier must fall back to the walk-in label instead of keeping the
        // member.
        EventBus.getDefault().post(new SwitchEvent(0, zhao, 0));
        assertEquals("赵一", cashierName());
        clickTab(main, 1);
        clickTab(main, 0);
        assertEquals(0, page());
        assertEquals("散客", cashierName());
    }

    @Test
    public void aSwitchEventMovesThePagerAndTheTabBar() {
        EventBus.getDefault().post(new SwitchEvent(1, null, 0));
        assertEquals(1, page());
        assertEquals(1, ((CommonTabLayout) main.findViewById(R.id.tab_nav)).getCurrentTab());
    }

    @Test
    public void backTwiceQuits() {
        // The first press only warns, and the activity stays open.
        main.onBackPressed();
        assertEquals("再按一次退出程序", toast());
        assertTrue(!main.isFinishing());
        // The second press comes straight after the first, inside the two-second window. The test
        // expects it to throw SecurityException and still leave the activity finishing.
        assertThrows(SecurityException.class, main::onBackPressed);
        assertTrue(main.isFinishing());
    }

    @Test
    public void aSecondBackAfterTwoSecondsOnlyWarnsAgain() throws InterruptedException {
        main.onBackPressed();
        Thread.sleep(2100);   // the app reads the wall clock (utilcode's TimeUtils)
        // The count is taken just before the second press, so exactly one more toast means the
        // late press warned again instead of quitting.
        int shown = ShadowToast.shownToastCount();
        main.onBackPressed();
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        assertTrue(!main.isFinishing());
    }
}
