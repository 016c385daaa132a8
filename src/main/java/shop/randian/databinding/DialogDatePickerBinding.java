/*
 * Binds the dialog_date_picker layout: five PickerView wheels for year, month, day, hour and
 * minute, unit labels for hour and minute, a title, and confirm and cancel text views. inflate
 * creates the view tree and delegates to bind, which resolves all ten children in turn and builds
 * the holder only when every one is found. Because the constructor is private, bind is the one
 * path to an instance. getRoot returns the LinearLayout that contains all of them.
 */
package shop.randian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import shop.randian.R;
import shop.randian.datepicker.PickerView;

public final class DialogDatePickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The five picker fields are exposed separately, and nothing in this class ties their values
     * to one another.
     */
    @NonNull
    public final PickerView dpvDay;

    @NonNull
    public final PickerView dpvHour;

    @NonNull
    public final PickerView dpvMinute;

    @NonNull
    public final PickerView dpvMonth;

    @NonNull
    public final PickerView dpvYear;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvHourUnit;

    @NonNull
    public final TextView tvMinuteUnit;

    @NonNull
    public final TextView tvTitle;

    private DialogDatePickerBinding(@NonNull LinearLayout rootView,
                                    @NonNull PickerView dpvDay,
                                    @NonNull PickerView dpvHour,
                                    @NonNull PickerView dpvMinute,
                                    @NonNull PickerView dpvMonth,
                                    @NonNull PickerView dpvYear,
                                    @NonNull TextView tvCancel,
                                    @NonNull TextView tvConfirm,
                                    @NonNull TextView tvHourUnit,
                                    @NonNull TextView tvMinuteUnit,
                                    @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.dpvDay = dpvDay;
        this.dpvHour = dpvHour;
        this.dpvMinute = dpvMinute;
        this.dpvMonth = dpvMonth;
        this.dpvYear = dpvYear;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvHourUnit = tvHourUnit;
        this.tvMinuteUnit = tvMinuteUnit;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attaching, leaving the caller to place getRoot()
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_date_picker, parent, false);
        // A true attachToParent with a null parent fails here with NullPointerException, before
        // bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDatePickerBinding bind(@NonNull View rootView) {
        String missingId;
        // Each check records the field name first, then breaks on null. With ten lookups, a layout
        // lacking both dpv_hour and tv_title reports only dpvHour, since the block exits at the
        // first failure.
        missingId:
        {
            missingId = "dpvDay";
            PickerView dpvDay = rootView.findViewById(R.id.dpv_day);
            if (dpvDay == null) {
                break missingId;
            }

            missingId = "dpvHour";
            PickerView dpvHour = rootView.findViewById(R.id.dpv_hour);
            if (dpvHour == null) {
                break missingId;
            }

            missingId = "dpvMinute";
            PickerView dpvMinute = rootView.findViewById(R.id.dpv_minute);
            if (dpvMinute == null) {
                break missingId;
            }

            missingId = "dpvMonth";
            PickerView dpvMonth = rootView.findViewById(R.id.dpv_month);
            if (dpvMonth == null) {
                break missingId;
            }

            missingId = "dpvYear";
            PickerView dpvYear = rootView.findViewById(R.id.dpv_year);
            if (dpvYear == null) {
                break missingId;
            }

            missingId = "tvCancel";
            TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
            if (tvCancel == null) {
                break missingId;
            }

            missingId = "tvConfirm";
            TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
            if (tvConfirm == null) {
                break missingId;
            }

            missingId = "tvHourUnit";
            TextView tvHourUnit = rootView.findViewById(R.id.tv_hour_unit);
            if (tvHourUnit == null) {
                break missingId;
            }

            missingId = "tvMinuteUnit";
            TextView tvMinuteUnit = rootView.findViewById(R.id.tv_minute_unit);
            if (tvMinuteUnit == null) {
                break missingId;
            }

            missingId = "tvTitle";
            // The layout must contain a view whose id equals shop.randian.car.R.id.tv_title, or
            // binding fails with tvTitle even if every other child is present.
            TextView tvTitle = rootView.findViewById(shop.randian.car.R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            // Argument order must match the private constructor: pickers day to year, then cancel,
            // confirm, the unit labels and title. Swapping two PickerView or two TextView
            // arguments would still compile but would put views in the wrong fields.
            return new DialogDatePickerBinding((LinearLayout) rootView, dpvDay, dpvHour, dpvMinute,
                    dpvMonth, dpvYear, tvCancel, tvConfirm, tvHourUnit, tvMinuteUnit, tvTitle);
        }
        // Thrown only after a break, carrying the name recorded last.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
