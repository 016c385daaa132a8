package shop.randian;

import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import java.io.File;
import java.lang.reflect.Method;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every binding class binds its layout: each id is there with the type the screens expect. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    @Test
    public void everyLayoutInflatesAndBinds() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        File dir = new File(BindingsTest.class.getResource("/shop/randian/databinding").toURI());
        for (String name : dir.list()) {
            if (!name.endsWith("Binding.class")) continue;
            Class<?> type = Class.forName("shop.randian.databinding." + name.replace(".class", ""));
            Method inflate = type.getMethod("inflate", LayoutInflater.class);
            try {
                assertNotNull(inflate.invoke(null, inflater));
            } catch (java.lang.reflect.InvocationTargetException e) {
                throw new AssertionError(type.getSimpleName(), e.getCause());
            }
        }
    }
}
