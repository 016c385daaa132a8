/*
 * Checks what SplashActivity does at launch, with the backend reset before each test so no login
 * or consent carries over. On a first start it fetches the config and shows the consent dialog;
 * once the user agrees, it stores the agreePrivacy flag and moves on to GuideActivity. Cancelling
 * closes the splash without storing consent, and a start that is already logged in routes to
 * MainActivity.
 */
package shop.randian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import shop.randian.activity.GuideActivity;
import shop.randian.activity.MainActivity;
import shop.randian.activity.SplashActivity;
import shop.randian.utils.FuncHelper;
import shop.randian.utils.SPStaticUtils;

/** The start path: config, privacy consent, SDKs, routing (J01 to J04). */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Before
    public void clean() {
        Backend.reset();
    }

    @Test
    public void firstStartFetchesConfigAsksConsentAndOpensTheGuide() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The config key turning non-null marks the fetch as done; the consent dialog is checked
        // only after that.
        Backend.waitFor(() -> FuncHelper.getConfig("app_telephone") != null);
        Dialog agree = ShadowDialog.getLatestDialog();
        assertTrue(agree.isShowing());
        agree.findViewById(R.id.btn_confirm).performClick();
        assertTrue(SPStaticUtils.getBoolean("agreePrivacy", false));
        Backend.waitFor(splash::isFinishing);
        Backend.next(GuideActivity.class);
    }

    @Test
    public void refusingConsentClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        assertTrue(splash.isFinishing());
        // The flag stays at its false default, so refusing records no consent.
        assertEquals(false, SPStaticUtils.getBoolean("agreePrivacy", false));
    }

    @Test
    public void loggedInStartGoesStraightToMain() {
        Backend.loginFounder();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Backend.waitFor(splash::isFinishing);
        Backend.next(MainActivity.class);
    }
}
