/*
 * Checks under Robolectric that every generated view-binding class inflates against the app theme,
 * and that BaseActivity can also run a screen that gives only a layout id. The first test lists
 * the compiled binding classes in the test classpath directory, loads each one by name and calls
 * its static inflate(LayoutInflater) through reflection. The second test runs a small subclass
 * through the activity lifecycle and reads back the title it set.
 */
package shop.randian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import java.io.File;
import java.lang.reflect.Method;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import shop.randian.base.BaseActivity;

/** Every binding class binds its layout: each id is there with the type the screens expect. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    @Test
    public void everyLayoutInflatesAndBinds() throws Exception {
        // Wrapping the application in the app style lets layouts that use theme attributes resolve
        // as they would on a screen.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // toURI turns the resource URL into a File path, so the binding classes must sit in a
        // plain directory on the classpath for dir.list() to find them.
        File dir = new File(BindingsTest.class.getResource("/shop/randian/databinding").toURI());
        for (String name : dir.list()) {
            // Nested or anonymous classes such as FooBinding$1.class do not end in Binding.class,
            // so only top-level binding classes are inflated.
            if (!name.endsWith("Binding.class")) continue;
            // For FooBinding.class the replace leaves FooBinding, so the loaded name is
            // shop.randian.databinding.FooBinding.
            Class<?> type = Class.forName("shop.randian.databinding." + name.replace(".class", ""));
            Method inflate = type.getMethod("inflate", LayoutInflater.class);
            try {
                assertNotNull(inflate.invoke(null, inflater));
            } catch (java.lang.reflect.InvocationTargetException e) {
                // Reflection wraps whatever inflate threw; unwrapping it and naming the class
                // points the failure at the broken layout rather than at Method.invoke.
                throw new AssertionError(type.getSimpleName(), e.getCause());
            }
        }
    }

    /** A screen on BaseActivity's plain layout path: no binding type, a layout id only. */
    public static class PlainScreen extends BaseActivity<ViewBinding> {
        @Override
        public int getLayoutId() {
            return R.layout.include_header;
        }

        /**
         * The title is looked up in the content view passed in, so the assertion below shows that
         * the layout id became that view.
         */
        @Override
        public void initView(Bundle savedInstanceState, View contentView) {
            ((TextView) contentView.findViewById(R.id.tv_title)).setText("门店");
        }
    }

    @Test
    public void aPlainLayoutScreenShowsTheViewsItSetsUp() {
        // setup() drives create, start and resume, so initView has run before the title is read.
        PlainScreen screen = Robolectric.buildActivity(PlainScreen.class).setup().get();
        assertEquals("门店", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
    }
}
