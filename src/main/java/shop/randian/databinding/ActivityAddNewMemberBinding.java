/*
 * Gives typed access to the views of the activity_add_new_member layout. Its LinearLayout root
 * holds an included top bar, name, phone and remark fields, birthday and sex rows with their
 * labels, a coupon row and label, and a save label. inflate creates the layout and passes it to
 * bind, which resolves the views by id in a fixed order. bind either returns a complete instance
 * or throws, naming the first view not found. The constructor is private, so bind is the only way
 * to create an instance and each field is non-null.
 */
package shop.randian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import shop.randian.R;

public final class ActivityAddNewMemberBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Binding for the included top bar, created through TopBinding.bind from the view with id
     * add_top.
     */
    @NonNull
    public final TopBinding addTop;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final EditText etRemark;

    @NonNull
    public final LinearLayout llCoupon;

    /**
     * Container rows for birthday and sex; the matching tvBirthday and tvSex labels are looked up
     * separately.
     */
    @NonNull
    public final RelativeLayout rlBirthday;

    @NonNull
    public final RelativeLayout rlSex;

    @NonNull
    public final TextView tvBirthday;

    @NonNull
    public final TextView tvCoupon;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvSex;

    private ActivityAddNewMemberBinding(@NonNull LinearLayout rootView, @NonNull TopBinding addTop,
                                        @NonNull EditText etName, @NonNull EditText etPhone,
                                        @NonNull EditText etRemark, @NonNull LinearLayout llCoupon,
                                        @NonNull RelativeLayout rlBirthday, @NonNull RelativeLayout rlSex,
                                        @NonNull TextView tvBirthday, @NonNull TextView tvCoupon,
                                        @NonNull TextView tvSave, @NonNull TextView tvSex) {
        this.rootView = rootView;
        this.addTop = addTop;
        this.etName = etName;
        this.etPhone = etPhone;
        this.etRemark = etRemark;
        this.llCoupon = llCoupon;
        this.rlBirthday = rlBirthday;
        this.rlSex = rlSex;
        this.tvBirthday = tvBirthday;
        this.tvCoupon = tvCoupon;
        this.tvSave = tvSave;
        this.tvSex = tvSex;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddNewMemberBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut that inflates with no parent and does not attach the result.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddNewMemberBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; when attachToParent is true the view is added below,
        // which needs a non-null parent, and otherwise the caller must add it.
        View root = inflater.inflate(R.layout.activity_add_new_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddNewMemberBinding bind(@NonNull View rootView) {
        String missingId;
        // Each lookup sets missingId before searching. A null result breaks out of this
        // labelled block, carrying the name of the view that was not found.
        missingId:
        {
            missingId = "addTop";
            View addTop = rootView.findViewById(R.id.add_top);
            if (addTop == null) {
                break missingId;
            }
            // The top bar is bound first, so a missing add_top id fails before any other view is
            // looked up.
            TopBinding binding_addTop = TopBinding.bind(addTop);

            missingId = "etName";
            EditText etName = rootView.findViewById(R.id.et_name);
            if (etName == null) {
                break missingId;
            }

            missingId = "etPhone";
            EditText etPhone = rootView.findViewById(R.id.et_phone);
            if (etPhone == null) {
                break missingId;
            }

            missingId = "etRemark";
            EditText etRemark = rootView.findViewById(R.id.et_remark);
            if (etRemark == null) {
                break missingId;
            }

            missingId = "llCoupon";
            LinearLayout llCoupon = rootView.findViewById(R.id.ll_coupon);
            if (llCoupon == null) {
                break missingId;
            }

            missingId = "rlBirthday";
            RelativeLayout rlBirthday = rootView.findViewById(R.id.rl_birthday);
            if (rlBirthday == null) {
                break missingId;
            }

            missingId = "rlSex";
            RelativeLayout rlSex = rootView.findViewById(R.id.rl_sex);
            if (rlSex == null) {
                break missingId;
            }

            missingId = "tvBirthday";
            TextView tvBirthday = rootView.findViewById(R.id.tv_birthday);
            if (tvBirthday == null) {
                break missingId;
            }

            missingId = "tvCoupon";
            // This id comes from the shop.randian.car R class; every other lookup here uses
            // shop.randian.R.
            TextView tvCoupon = rootView.findViewById(shop.randian.car.R.id.tv_coupon);
            if (tvCoupon == null) {
                break missingId;
            }

            missingId = "tvSave";
            TextView tvSave = rootView.findViewById(R.id.tv_save);
            if (tvSave == null) {
                break missingId;
            }

            missingId = "tvSex";
            TextView tvSex = rootView.findViewById(R.id.tv_sex);
            if (tvSex == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded; the root is cast to LinearLayout, so
            // a different root type fails with ClassCastException.
            return new ActivityAddNewMemberBinding((LinearLayout) rootView, binding_addTop, etName,
                    etPhone, etRemark, llCoupon, rlBirthday, rlSex, tvBirthday, tvCoupon, tvSave,
                    tvSex);
        }
        // Only reached by a break; e.g. a layout without tv_birthday ends the message with
        // tvBirthday, and tvCoupon, tvSave and tvSex are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
