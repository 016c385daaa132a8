package shop.randian.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reads the current time.
 */
public class TimeUtil {

    /**
     * The current time formatted with a numeric pattern, as a number: "yyyy" gives the year.
     */
    public static int getTimeInt(String pattern) {
        return Integer.parseInt(new SimpleDateFormat(pattern, Locale.CHINA).format(new Date()));
    }

}
