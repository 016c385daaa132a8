/*
 * Provides typed access to the views of the activity_addcard layout: a LinearLayout root with five
 * card text fields, a card container and a save label. inflate builds the layout and passes it to
 * bind. bind finds each view by id in a fixed order and either returns a full instance or throws,
 * naming the first missing view. With the constructor private, every instance comes from bind and
 * has no null fields.
 */
package shop.randian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import shop.randian.R;

public final class ActivityAddcardBinding implements ViewBinding {

    /**
     * Returned by getRoot; it is the inflated view itself, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etCardmoney;

    @NonNull
    public final EditText etCardname;

    @NonNull
    public final EditText etCardnum;

    @NonNull
    public final EditText etCardtime;

    @NonNull
    public final EditText etRemark;

    @NonNull
    public final LinearLayout llCard;

    @NonNull
    public final TextView tvSave;

    private ActivityAddcardBinding(@NonNull LinearLayout rootView, @NonNull EditText etCardmoney,
                                   @NonNull EditText etCardname, @NonNull EditText etCardnum,
                                   @NonNull EditText etCardtime, @NonNull EditText etRemark,
                                   @NonNull LinearLayout llCard, @NonNull TextView tvSave) {
        this.rootView = rootView;
        this.etCardmoney = etCardmoney;
        this.etCardname = etCardname;
        this.etCardnum = etCardnum;
        this.etCardtime = etCardtime;
        this.etRemark = etRemark;
        this.llCard = llCard;
        this.tvSave = tvSave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddcardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the result unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddcardBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; the view is added here only when attachToParent is true, which
        // then requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_addcard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddcardBinding bind(@NonNull View rootView) {
        String missingId;
        // Each lookup sets missingId first. The first absent view breaks out of this block,
        // and its field name ends up in the exception.
        missingId:
        {
            missingId = "etCardmoney";
            EditText etCardmoney = rootView.findViewById(R.id.et_cardmoney);
            if (etCardmoney == null) {
                break missingId;
            }

            missingId = "etCardname";
            EditText etCardname = rootView.findViewById(R.id.et_cardname);
            if (etCardname == null) {
                break missingId;
            }

            missingId = "etCardnum";
            EditText etCardnum = rootView.findViewById(R.id.et_cardnum);
            if (etCardnum == null) {
                break missingId;
            }

            missingId = "etCardtime";
            EditText etCardtime = rootView.findViewById(R.id.et_cardtime);
            if (etCardtime == null) {
                break missingId;
            }

            missingId = "etRemark";
            EditText etRemark = rootView.findViewById(R.id.et_remark);
            if (etRemark == null) {
                break missingId;
            }

            missingId = "llCard";
            // The only lookup that reads its id from the shop.randian.car R class instead of
            // shop.randian.R.
            LinearLayout llCard = rootView.findViewById(shop.randian.car.R.id.ll_card);
            if (llCard == null) {
                break missingId;
            }

            missingId = "tvSave";
            TextView tvSave = rootView.findViewById(R.id.tv_save);
            if (tvSave == null) {
                break missingId;
            }

            // All seven lookups found their views; the root is cast to LinearLayout, so another
            // root type fails with ClassCastException.
            return new ActivityAddcardBinding((LinearLayout) rootView, etCardmoney, etCardname,
                    etCardnum, etCardtime, etRemark, llCard, tvSave);
        }
        // Reached only via break; e.g. if et_cardnum is absent, the message ends in etCardnum and
        // the four later views are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
