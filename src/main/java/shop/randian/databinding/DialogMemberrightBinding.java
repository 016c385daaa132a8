/*
 * Provides typed handles to the seven TextView children of the dialog_memberright layout. inflate
 * creates the tree and passes it on to bind. bind looks up the seven children one after another
 * and constructs the holder only once all are present, otherwise it throws with the first missing
 * name. getRoot gives the enclosing LinearLayout.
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

public final class DialogMemberrightBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAccountRefund;

    @NonNull
    public final TextView tvCardRefund;

    @NonNull
    public final TextView tvCoupon;

    @NonNull
    public final TextView tvDelmember;

    @NonNull
    public final TextView tvReargeRefund;

    @NonNull
    public final TextView tvRecharge;

    @NonNull
    public final TextView tvUpdinfo;

    /**
     * Private, so instances come only from bind with views already checked. Seven TextView
     * parameters share one type, so their order here and in the call inside bind must line up.
     */
    private DialogMemberrightBinding(@NonNull LinearLayout rootView,
                                     @NonNull TextView tvAccountRefund,
                                     @NonNull TextView tvCardRefund,
                                     @NonNull TextView tvCoupon,
                                     @NonNull TextView tvDelmember,
                                     @NonNull TextView tvReargeRefund,
                                     @NonNull TextView tvRecharge,
                                     @NonNull TextView tvUpdinfo) {
        this.rootView = rootView;
        this.tvAccountRefund = tvAccountRefund;
        this.tvCardRefund = tvCardRefund;
        this.tvCoupon = tvCoupon;
        this.tvDelmember = tvDelmember;
        this.tvReargeRefund = tvReargeRefund;
        this.tvRecharge = tvRecharge;
        this.tvUpdinfo = tvUpdinfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMemberrightBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the tree unattached and without a parent; the caller adds getRoot() wherever it
        // is shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMemberrightBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Passing parent with attachToRoot false lets its layout params apply while keeping the
        // returned view equal to the layout root.
        View root = inflater.inflate(R.layout.dialog_memberright, parent, false);
        // attachToParent true requires a non-null parent; with null, addView throws
        // NullPointerException before any binding.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMemberrightBinding bind(@NonNull View rootView) {
        String missingId;
        // The label lets any failed check jump straight to the throw. Because missingId is
        // reassigned before each lookup, its value at that point is the field whose view was not
        // found.
        missingId:
        {
            missingId = "tvAccountRefund";
            TextView tvAccountRefund = rootView.findViewById(R.id.tv_accountRefund);
            if (tvAccountRefund == null) {
                break missingId;
            }

            missingId = "tvCardRefund";
            TextView tvCardRefund = rootView.findViewById(R.id.tv_cardRefund);
            if (tvCardRefund == null) {
                break missingId;
            }

            missingId = "tvCoupon";
            // tv_coupon is resolved from shop.randian.car.R while its neighbours use
            // shop.randian.R. A layout lacking that id fails with tvCoupon even if the other six
            // exist.
            TextView tvCoupon = rootView.findViewById(shop.randian.car.R.id.tv_coupon);
            if (tvCoupon == null) {
                break missingId;
            }

            missingId = "tvDelmember";
            TextView tvDelmember = rootView.findViewById(R.id.tv_delmember);
            if (tvDelmember == null) {
                break missingId;
            }

            missingId = "tvReargeRefund";
            TextView tvReargeRefund = rootView.findViewById(R.id.tv_reargeRefund);
            if (tvReargeRefund == null) {
                break missingId;
            }

            missingId = "tvRecharge";
            TextView tvRecharge = rootView.findViewById(R.id.tv_recharge);
            if (tvRecharge == null) {
                break missingId;
            }

            missingId = "tvUpdinfo";
            TextView tvUpdinfo = rootView.findViewById(R.id.tv_updinfo);
            if (tvUpdinfo == null) {
                break missingId;
            }

            // The cast expects a LinearLayout root; another root type throws ClassCastException.
            return new DialogMemberrightBinding((LinearLayout) rootView, tvAccountRefund,
                    tvCardRefund, tvCoupon, tvDelmember, tvReargeRefund, tvRecharge, tvUpdinfo);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
