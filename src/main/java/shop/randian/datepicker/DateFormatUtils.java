package shop.randian.datepicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text of the date picker: "yyyy-MM-dd HH:mm" with the time, "yyyy-MM-dd" without.
 */
public class DateFormatUtils {

    private static final String DATE_FORMAT_PATTERN_YMD = "yyyy-MM-dd";
    private static final String DATE_FORMAT_PATTERN_YMD_HM = "yyyy-MM-dd HH:mm";

    public static String long2Str(long timestamp, boolean isPreciseTime) {
        return new SimpleDateFormat(isPreciseTime ? DATE_FORMAT_PATTERN_YMD_HM : DATE_FORMAT_PATTERN_YMD, Locale.CHINA)
                .format(new Date(timestamp));
    }

    /**
     * Reads text in either form, with or without the time; -1 when it is neither.
     */
    public static long str2Long(String dateStr) {
        if (dateStr == null) {
            return -1;
        }
        for (String pattern : new String[]{DATE_FORMAT_PATTERN_YMD_HM, DATE_FORMAT_PATTERN_YMD}) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            format.setLenient(false);
            try {
                return format.parse(dateStr).getTime();
            } catch (ParseException ignored) {
                // try the next form
            }
        }
        return -1;
    }

}
