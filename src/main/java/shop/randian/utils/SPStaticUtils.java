package shop.randian.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's settings, kept in utilcode's default SharedPreferences. clearExceptWhiteList is the logout:
 * it clears everything but the flags that belong to the device rather than to the account.
 */
public class SPStaticUtils {

    /**
     * Kept through a logout: the guide has been seen and the privacy terms accepted.
     */
    private static final String[] WHITE_LIST = {"firstStart", "agreePrivacy"};

    public static int getInt(String key, int defaultValue) {
        return com.blankj.utilcode.util.SPStaticUtils.getInt(key, defaultValue);
    }

    /**
     * Returns "" when the key is absent.
     */
    public static String getString(String key) {
        return com.blankj.utilcode.util.SPStaticUtils.getString(key);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return com.blankj.utilcode.util.SPStaticUtils.getBoolean(key, defaultValue);
    }

    public static void put(String key, int value) {
        com.blankj.utilcode.util.SPStaticUtils.put(key, value);
    }

    public static void put(String key, String value) {
        com.blankj.utilcode.util.SPStaticUtils.put(key, value);
    }

    public static void put(String key, boolean value) {
        com.blankj.utilcode.util.SPStaticUtils.put(key, value);
    }

    /**
     * Clears every setting except those of WHITE_LIST, which keep their values.
     */
    public static void clearExceptWhiteList() {
        Map<String, ?> all = com.blankj.utilcode.util.SPStaticUtils.getAll();
        Map<String, Boolean> kept = new HashMap<>();
        for (String key : WHITE_LIST) {
            Object value = all.get(key);
            if (value instanceof Boolean) {
                kept.put(key, (Boolean) value);
            }
        }
        com.blankj.utilcode.util.SPStaticUtils.clear(true);
        for (Map.Entry<String, Boolean> entry : kept.entrySet()) {
            com.blankj.utilcode.util.SPStaticUtils.put(entry.getKey(), entry.getValue(), true);
        }
    }

}
