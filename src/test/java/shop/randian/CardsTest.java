/*
 * Tests the member card screens under Robolectric. They cover listing a member's count cards and
 * stored-value cards, opening a card for a member, and adding the templates the card pickers
 * offer. Each test resets the backend, keeps the seeded shop and one member found by mobile
 * number, and logs in. Static helpers lay out a RecyclerView at a fixed size so its rows exist,
 * join the texts of a view tree, return the latest popup window, and wrap the next started
 * activity in a controller. openCard, pickTemplate and payWithFirstType are used in that order to
 * fill in the open-card form before it is saved.
 */
package shop.randian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import shop.randian.activity.WebActivity;
import shop.randian.activity.member.AddCardActivity;
import shop.randian.activity.member.AddChuActivity;
import shop.randian.activity.member.CardNumActivity;
import shop.randian.activity.member.MemberInfoActivity;
import shop.randian.activity.member.OpenCardActivity;
import shop.randian.activity.member.SelCardActivity;
import shop.randian.activity.member.SelChuzhiActivity;

/** A member's cards (J105 to J108), opening a card (J109 to J113) and the card templates (J114 to J121). */
@RunWith(RobolectricTestRunner.class)
public class CardsTest {
    private Shop shop;
    /**
     * The seeded member most tests work on; his count-card and stored-value tabs each start with
     * one seeded card.
     */
    private Shop.Member sun;

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Before
    public void clean() {
        Backend.reset();
        shop = Backend.fresh().shop();
        sun = shop.memberByMobile("13900000003");
        Backend.loginFounder();
    }

    static void tick() {
        // Moves the main looper clock forward one second, so work posted with a delay of up to
        // that long runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static RecyclerView laidOut(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        // An exact 1080 by 20000 measure and layout makes the list bind its rows now, so
        // findViewHolderForAdapterPosition can find them in the test.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    static RecyclerView laidOut(Activity a, int id) {
        return laidOut(a.getWindow().getDecorView(), id);
    }

    static View row(Activity a, int id, int pos) {
        return row(a.getWindow().getDecorView(), id, pos);
    }

    static View row(View root, int id, int pos) {
        // findViewHolderForAdapterPosition returns null for a position that is not bound, so this
        // throws if pos lies beyond the rows laid out.
        return laidOut(root, id).findViewHolderForAdapterPosition(pos).itemView;
    }

    static View popup() {
        // The content of the PopupWindow the app showed most recently, such as the attribution,
        // commission and payment pickers.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    static String texts(View v) {
        // Walks the tree depth first and adds each TextView's text followed by "|", so a row reads
        // like name|count|; an empty text still adds a bare "|", which is why "||" appears in
        // expected strings.
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }

    /** The activity the app started last, with its controller (to pause and resume it). */
    static <T extends Activity> ActivityController<T> nextController(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails straight away if the app started a different screen than the one expected.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        Backend.quiet();
        return c;
    }

    /** Opening a card as the member list's row starts it. */
    OpenCardActivity openCard(Shop.Member m) {
        OpenCardActivity a = Robolectric.buildActivity(OpenCardActivity.class, new Intent().putExtra("vip_id", m.id)
                .putExtra("vip_name", m.name).putExtra("vip_mobile", m.mobile)).setup().get();
        Backend.quiet();
        return a;
    }

    /** Picks row pos of the template picker the screen opens, and hands the picker's result back. */
    static void pickTemplate(OpenCardActivity open, Class<? extends Activity> picker, int list, int pos) {
        // The picker is built from the intent that was started, and the row click must finish it.
        // receiveResult passes the original intent so the request code matches, then gives the
        // picker's result code and intent back to the opening screen.
        open.findViewById(R.id.rl_selcard_name).performClick();
        Activity sel = nextController(picker).get();
        row(sel, list, pos).performClick();
        assertTrue(sel.isFinishing());
        shadowOf(open).receiveResult(sel.getIntent(), shadowOf(sel).getResultCode(), shadowOf(sel).getResultIntent());
    }

    static void payWithFirstType(OpenCardActivity open, String paid) {
        // Opens the payment-type popup, takes its first row, then types the amount paid; the
        // opening tests later expect that first type to be recorded as payType 2.
        open.findViewById(R.id.rl_play).performClick();
        row(popup(), R.id.rlv_data, 0).performClick();
        ((EditText) open.findViewById(R.id.et_cardmoney_remain)).setText(paid);
    }

    @Test
    public void cardTabsListBothKindsAndOpenEachCardsPage() {
        MemberInfoActivity info = Robolectric.buildActivity(MemberInfoActivity.class, new Intent().putExtra("vip_id", sun.id)).setup().get();
        // Waits for the member's name to load before the card button is clicked.
        Backend.waitFor(() -> ((TextView) info.findViewById(R.id.tv_name)).getText().length() > 0);
        info.findViewById(R.id.card_num).performClick();
        CardNumActivity a = Backend.next(CardNumActivity.class);
        Backend.quiet();
        // The text passed as the message is printed in full when the prefix check fails.
        assertTrue(texts(laidOut(a, R.id.rlv_data)), texts(laidOut(a, R.id.rlv_data)).startsWith("洗车10次卡|10次|"));
        row(a, R.id.rlv_data, 0).performClick();
        // A count-card row opens a web page with that card's usage record, keyed by the card id.
        assertTrue(Backend.next(WebActivity.class).getIntent().getStringExtra("url")
                .endsWith("/html5/vip/vip_cards_record.html?cards_id=" + shop.cards.get(0).id));
        tick();
        // The stored-value tab lists only stored cards, which is the single seeded 500 card for
        // this member.
        a.findViewById(R.id.tv_recharge).performClick();
        Backend.quiet();
        assertEquals(1, laidOut(a, R.id.rlv_data).getAdapter().getItemCount());
        assertTrue(texts(laidOut(a, R.id.rlv_data)).contains("500元储值卡|"));
        row(a, R.id.rlv_data, 0).performClick();
        assertTrue(Backend.next(WebActivity.class).getIntent().getStringExtra("url")
                .endsWith("/html5/vip/vip_recharge_card.html?cards_id=" + shop.storedCards.get(0).id));
    }

    @Test
    public void countCardsLoadTheNextPageAtTheEndOfTheList() throws Exception {
        // Ten more count cards plus the seeded one make eleven, one more than a first page of ten
        // holds.
        for (int i = 0; i < 10; i++) shop.openCard(sun, shop.cardTpls.get(1), 270, 2, shop.staff.get(0), null, "");
        CardNumActivity a = Robolectric.buildActivity(CardNumActivity.class, new Intent().putExtra("vip_id", sun.id)).setup().get();
        Backend.quiet();
        RecyclerView rv = laidOut(a, R.id.rlv_data);
        assertEquals(10, rv.getAdapter().getItemCount());
        // Scrolling to the end fetches the next page, which adds the eleventh card.
        MemberRecordsTest.loadMore(rv);
        assertEquals(11, rv.getAdapter().getItemCount());
        assertTrue(texts(laidOut(a, R.id.rlv_data)).contains("洗车10次卡|"));
    }

    @Test
    public void openingACountCardGivesTheMemberTheCardAndRecordsThePayment() {
        Shop.Member qian = shop.memberByMobile("13900000002");
        OpenCardActivity open = openCard(qian);
        pickTemplate(open, SelCardActivity.class, R.id.rlv_card, 0);   // newest first: 精洗5次卡
        // The picked template is shown by name with its count in parentheses.
        assertEquals("精洗5次卡(5次)", ((TextView) open.findViewById(R.id.tv_selectcard_name)).getText().toString());
        open.findViewById(R.id.rl_attribution).performClick();
        // The first row of the popup holds its own staff list, and the first row of that inner
        // list is the staff member picked.
        row(row(popup(), R.id.rlv_data, 0), R.id.rv_statistics, 0).performClick();   // 店长: 王店长
        open.findViewById(R.id.rl_commission).performClick();
        row(popup(), R.id.rlv_data, 0).performClick();   // the preset 10元
        // 250 paid with the first payment type becomes the bill's real amount and payType 2.
        payWithFirstType(open, "250");
        open.findViewById(R.id.tv_save).performClick();
        // The screen finishes only after a successful save, so the records below exist by then.
        Backend.waitFor(open::isFinishing);
        Shop.Card c = shop.cards.get(shop.cards.size() - 1);
        assertEquals(qian.id, c.vipId);
        // The new card carries the template's 5 uses, the bill has the preset 10 as its first
        // bonus, and the member receives an SMS that names the card.
        assertEquals(5, c.remaining);
        Shop.Bill b = shop.bills.get(shop.bills.size() - 1);
        assertEquals(250, b.real, 0.001);
        assertEquals(2, b.payType);
        assertEquals(10, b.bonuses.get(0).amount, 0.001);
        assertTrue(Backend.start().lastSms(qian.mobile).contains("精洗5次卡"));
    }

    @Test
    public void openingAStoredValueCardNeedsTheKindTheTemplateAndSmsLeft() {
        OpenCardActivity open = openCard(sun);
        // Saving with no card picked is refused with the count-card prompt before the kind has
        // been changed.
        open.findViewById(R.id.tv_save).performClick();
        assertEquals("请选择次卡", ShadowToast.getTextOfLatestToast());
        open.findViewById(R.id.rl_selcard).performClick();
        open.findViewById(R.id.girl).performClick();   // 储值卡
        assertEquals("储值卡", ((TextView) open.findViewById(R.id.tv_selcard)).getText().toString());
        pickTemplate(open, SelChuzhiActivity.class, R.id.rlv_card, 0);   // 1000元储值卡
        payWithFirstType(open, "1000");
        // With the SMS balance at 0 the save stops at a dialog instead of finishing, and the
        // stored cards stay at the seeded one; raising the balance to 5 lets the same form save.
        shop.smsBalance = 0;
        open.findViewById(R.id.tv_save).performClick();
        Backend.quiet();
        assertFalse(open.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, shop.storedCards.size());
        shop.smsBalance = 5;
        open.findViewById(R.id.tv_save).performClick();
        Backend.waitFor(open::isFinishing);
        // Index 1 is the new card after the seeded one; its service discount is copied from the
        // template as the string 8.0.
        Shop.StoredCard c = shop.storedCards.get(1);
        assertEquals(sun.id, c.vipId);
        assertEquals(1000, c.amount, 0.001);
        assertEquals("8.0", c.discountService);
    }

    @Test
    public void aNewCountCardTemplateShowsInThePickerOnReturn() {
        ActivityController<SelCardActivity> sel = Robolectric.buildActivity(SelCardActivity.class).setup();
        Backend.quiet();
        assertTrue(texts(laidOut(sel.get(), R.id.rlv_card)).startsWith("精洗5次卡|"));
        sel.get().findViewById(R.id.rl_right).performClick();
        AddCardActivity add = Backend.next(AddCardActivity.class);
        // The picker is paused while the add screen is in front, as on a device, so that the
        // resume below reloads it.
        sel.pause();
        ((EditText) add.findViewById(R.id.et_cardname)).setText("打蜡3次卡");
        ((EditText) add.findViewById(R.id.et_cardmoney)).setText("300");
        add.findViewById(R.id.tv_save).performClick();
        // A missing count is refused with a toast, and the screen stays open.
        assertEquals("次卡次数必须大于0", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_cardnum)).setText("3");
        add.findViewById(R.id.tv_save).performClick();
        Backend.waitFor(add::isFinishing);
        // The new template is the third one, after the two seeded templates.
        assertEquals(3, shop.cardTpls.get(2).num);
        // Resuming the picker refreshes its list; the new template, being the newest, comes first.
        sel.resume();
        Backend.quiet();
        assertTrue(texts(laidOut(sel.get(), R.id.rlv_card)).startsWith("打蜡3次卡|"));
    }

    @Test
    public void aNewStoredValueTemplateRefreshesThePicker() {
        SelChuzhiActivity sel = Robolectric.buildActivity(SelChuzhiActivity.class).setup().get();
        Backend.quiet();
        sel.findViewById(R.id.rl_right).performClick();
        AddChuActivity add = Backend.next(AddChuActivity.class);
        ((EditText) add.findViewById(R.id.et_cardname)).setText("300元储值卡");
        ((EditText) add.findViewById(R.id.et_cardmoney)).setText("300");
        ((EditText) add.findViewById(R.id.et_service)).setText("9");
        tick();
        add.findViewById(R.id.tv_save).performClick();
        Backend.waitFor(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        Backend.quiet();
        // The picker is never paused or resumed here, yet it lists three templates. The new one is
        // first, with its price shown to two decimals and the discount of 9 shown as 9.0.
        assertEquals(3, laidOut(sel, R.id.rlv_card).getAdapter().getItemCount());
        assertTrue(texts(laidOut(sel, R.id.rlv_card)).startsWith("300元储值卡||价格：|300.00元|服务折扣：|9.0折|商品折扣：|无折扣|有效期：|不限期|"));
        assertEquals("9.0", shop.storedTpls.get(2).discountService);
    }

    @Test
    public void switchingTheCardKindDropsTheCardPickedBefore() {
        OpenCardActivity open = openCard(sun);
        pickTemplate(open, SelCardActivity.class, R.id.rlv_card, 0);
        // Changing the kind drops the count card picked before, so the save must fail even with a
        // payment filled in, and no card may be created.
        open.findViewById(R.id.rl_selcard).performClick();
        open.findViewById(R.id.girl).performClick();   // 储值卡, none picked yet
        payWithFirstType(open, "270");
        int cards = shop.cards.size();
        open.findViewById(R.id.tv_save).performClick();
        Backend.quiet();
        assertEquals("请选择次卡", ShadowToast.getTextOfLatestToast());
        assertFalse(open.isFinishing());
        assertEquals(cards, shop.cards.size());
    }

    @Test
    public void theStoredValuePickerStopsListeningOnceClosed() {
        ActivityController<SelChuzhiActivity> sel = Robolectric.buildActivity(SelChuzhiActivity.class).setup();
        Backend.quiet();
        // After destroy the picker must no longer be subscribed to the default EventBus, or later
        // posts would reach a closed screen.
        sel.pause().stop().destroy();
        assertFalse(org.greenrobot.eventbus.EventBus.getDefault().isRegistered(sel.get()));
    }

    @Test
    public void theCountCardPickerPagesAgainWhenMoreCardsAreAddedAfterItsEnd() throws Exception {
        ActivityController<SelCardActivity> sel = Robolectric.buildActivity(SelCardActivity.class).setup();
        Backend.quiet();   // two templates: paging ends
        // Nine templates added straight to the shop make eleven in all, more than one page of ten;
        // each gets its id from shop.next().
        for (int i = 0; i < 9; i++) {
            Shop.CardTpl t = new Shop.CardTpl();
            t.id = shop.next();
            t.name = "打蜡" + i + "次卡";
            t.num = 1;
            shop.cardTpls.add(t);
        }
        // Pausing and then resuming reloads from the first page, which now fills ten rows and adds
        // a footer because more remain.
        sel.pause().resume();
        Backend.quiet();
        RecyclerView rv = laidOut(sel.get(), R.id.rlv_card);
        assertEquals(11, rv.getAdapter().getItemCount());   // ten rows and the footer
        MemberRecordsTest.loadMore(rv);
        // Loading more adds the eleventh template, so the count is twelve including the footer.
        assertEquals(12, laidOut(sel.get(), R.id.rlv_card).getAdapter().getItemCount());
    }
}
