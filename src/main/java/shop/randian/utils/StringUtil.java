package shop.randian.utils;

import com.blankj.utilcode.util.RegexUtils;

/**
 * Checks on text the user types.
 */
public class StringUtil {

    /**
     * A mainland mobile number: 1 followed by ten digits.
     */
    public static boolean isMobilephone(String mobile) {
        return RegexUtils.isMobileSimple(mobile);
    }

}
