/*
 * Shows five PickerView columns in a bottom-anchored dialog and keeps the chosen time in one
 * Calendar, mSelectedTime. show and every column selection go through refresh, which clamps the
 * selection into the begin–end range and rebuilds each column's values. A column keeps the range's
 * limits only while the columns before it sit on the begin or end value. Confirm passes the
 * selected milliseconds to the Callback, and both buttons dismiss the dialog.
 * setCanShowPreciseTime only hides views; the 00:00 reset happens at the next refresh.
 */
package shop.randian.datepicker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import shop.randian.R;
import shop.randian.databinding.DialogDatePickerBinding;

/**
 * A bottom dialog that picks a date, and with setCanShowPreciseTime(true) also the hour and
 * minute, between a begin and an end time ("yyyy-MM-dd HH:mm"). Each column only offers the
 * values that keep the choice inside that range. Confirm hands the chosen time to the Callback.
 */
public class CustomDatePicker implements View.OnClickListener, PickerView.OnSelectListener {

    public interface Callback {
        void onTimeSelected(long timestamp);
    }

    private final Callback mCallback;
    private final Calendar mBeginTime = Calendar.getInstance();
    private final Calendar mEndTime = Calendar.getInstance();
    private final Calendar mSelectedTime = Calendar.getInstance();
    private final Dialog mPickerDialog;
    private final DialogDatePickerBinding mBinding;
    private boolean mCanShowPreciseTime = true;

    public CustomDatePicker(Context context, Callback callback, String beginDateStr, String endDateStr) {
        mCallback = callback;
        mBeginTime.setTimeInMillis(DateFormatUtils.str2Long(beginDateStr));
        mEndTime.setTimeInMillis(DateFormatUtils.str2Long(endDateStr));
        // Bounds are cut to whole minutes, as refresh does to the selection, so the before/after
        // checks compare minute-aligned values.
        mBeginTime.set(Calendar.SECOND, 0);
        mBeginTime.set(Calendar.MILLISECOND, 0);
        mEndTime.set(Calendar.SECOND, 0);
        mEndTime.set(Calendar.MILLISECOND, 0);

        mBinding = DialogDatePickerBinding.inflate(LayoutInflater.from(context));
        mBinding.tvCancel.setOnClickListener(this);
        mBinding.tvConfirm.setOnClickListener(this);
        // Every column reports its selection to onSelect, which tells the columns apart by view
        // identity.
        for (PickerView pickerView : columns()) {
            pickerView.setOnSelectListener(this);
        }
        mPickerDialog = new Dialog(context, R.style.dialog);
        mPickerDialog.setContentView(mBinding.getRoot());
        Window window = mPickerDialog.getWindow();
        // When the dialog has no window, gravity and size are left at their defaults.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * The order must match the fields array in refresh, from year at index 0 to minute at index 4,
     * or columns are filled with the wrong field.
     */
    private PickerView[] columns() {
        return new PickerView[]{mBinding.dpvYear, mBinding.dpvMonth, mBinding.dpvDay, mBinding.dpvHour, mBinding.dpvMinute};
    }

    public void setCancelable(boolean cancelable) {
        mPickerDialog.setCancelable(cancelable);
    }

    /**
     * Without the precise time the hour and minute columns are hidden and the time is 00:00.
     */
    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        mCanShowPreciseTime = canShowPreciseTime;
        int visibility = canShowPreciseTime ? View.VISIBLE : View.GONE;
        mBinding.dpvHour.setVisibility(visibility);
        mBinding.tvHourUnit.setVisibility(visibility);
        mBinding.dpvMinute.setVisibility(visibility);
        mBinding.tvMinuteUnit.setVisibility(visibility);
    }

    public void setScrollLoop(boolean canLoop) {
        for (PickerView pickerView : columns()) {
            pickerView.setCanScrollLoop(canLoop);
        }
    }

    public void setCanShowAnim(boolean canShowAnim) {
        for (PickerView pickerView : columns()) {
            pickerView.setCanShowAnim(canShowAnim);
        }
    }

    /**
     * Opens the picker on the given time; text that is not a date (such as a hint) opens it on
     * the end time.
     */
    public void show(String currentTime) {
        long time = DateFormatUtils.str2Long(currentTime);
        // -1 from str2Long marks text that is not a date.
        mSelectedTime.setTimeInMillis(time == -1 ? mEndTime.getTimeInMillis() : time);
        refresh();
        mPickerDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Cancel also ends here: it dismisses without calling the Callback.
        if (v == mBinding.tvConfirm) {
            mCallback.onTimeSelected(mSelectedTime.getTimeInMillis());
        }
        mPickerDialog.dismiss();
    }

    @Override
    public void onSelect(View view, String selected) {
        // Values are the numeric strings built in refresh; the month column shows 1–12, hence the
        // minus 1 for Calendar's 0-based month.
        int value = Integer.parseInt(selected);
        if (view == mBinding.dpvYear) {
            setKeepingDay(Calendar.YEAR, value);
        } else if (view == mBinding.dpvMonth) {
            setKeepingDay(Calendar.MONTH, value - 1);
        } else if (view == mBinding.dpvDay) {
            // The day list was built up to the current month's actual maximum, so this cannot roll
            // into the next month.
            mSelectedTime.set(Calendar.DAY_OF_MONTH, value);
        } else if (view == mBinding.dpvHour) {
            mSelectedTime.set(Calendar.HOUR_OF_DAY, value);
        } else if (view == mBinding.dpvMinute) {
            mSelectedTime.set(Calendar.MINUTE, value);
        }
        refresh();
    }

    /**
     * Changes the year or month without rolling over: 31 March to February gives the last day of
     * February.
     */
    private void setKeepingDay(int field, int value) {
        int day = mSelectedTime.get(Calendar.DAY_OF_MONTH);
        // Going to day 1 first stops the lenient Calendar from rolling over: day 31 set to
        // February would land in March. Non-leap example: min(31, 28) gives 28.
        mSelectedTime.set(Calendar.DAY_OF_MONTH, 1);
        mSelectedTime.set(field, value);
        mSelectedTime.set(Calendar.DAY_OF_MONTH, Math.min(day, mSelectedTime.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    /**
     * Brings the selection inside the range and rebuilds every column around it.
     */
    private void refresh() {
        if (!mCanShowPreciseTime) {
            mSelectedTime.set(Calendar.HOUR_OF_DAY, 0);
            mSelectedTime.set(Calendar.MINUTE, 0);
        }
        mSelectedTime.set(Calendar.SECOND, 0);
        mSelectedTime.set(Calendar.MILLISECOND, 0);
        // A selection outside the range snaps to the nearer bound, so a column change past either
        // end lands exactly on it.
        if (mSelectedTime.before(mBeginTime)) {
            mSelectedTime.setTimeInMillis(mBeginTime.getTimeInMillis());
        } else if (mSelectedTime.after(mEndTime)) {
            mSelectedTime.setTimeInMillis(mEndTime.getTimeInMillis());
        }
        boolean atBegin = true;
        boolean atEnd = true;
        int[] fields = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
        // The day maximum is taken after clamping, so it belongs to the month actually selected.
        int[] maxima = {0, 11, mSelectedTime.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59};
        int[] minima = {0, 0, 1, 0, 0};
        PickerView[] columns = columns();
        for (int i = 0; i < fields.length; i++) {
            int field = fields[i];
            // Example: begin 2020-03-15, end 2021-06-10, selected 2020-03-20. Years run 2020–2021.
            // Months run 03–12 because the year equals the begin year. Days run 15–31 because the
            // month equals the begin month. Hours run 00–23 because day 20 is not the begin day.
            int min = i == 0 || atBegin ? mBeginTime.get(field) : minima[i];
            int max = i == 0 || atEnd ? mEndTime.get(field) : maxima[i];
            int selected = mSelectedTime.get(field);
            // Calendar months are 0-based, so the month labels are shifted up by one.
            int shown = field == Calendar.MONTH ? 1 : 0;
            List<String> values = new ArrayList<>();
            for (int value = min; value <= max; value++) {
                // The year is written as is and the other fields in two digits, such as 03 or 07.
                values.add(String.format(Locale.CHINA, i == 0 ? "%d" : "%02d", value + shown));
            }
            columns[i].setDataList(values);
            // setSelected takes an index into the list, so the value is offset by its column's
            // minimum.
            columns[i].setSelected(selected - min);
            // A column with a single value cannot scroll.
            columns[i].setCanScroll(values.size() > 1);
            atBegin = atBegin && selected == mBeginTime.get(field);
            atEnd = atEnd && selected == mEndTime.get(field);
        }
    }

}
