/*
 * Holds typed references to the views of the activity_add_chu layout: a LinearLayout root with six
 * text fields, a card container, a save label and an included top bar. inflate builds the layout
 * and hands it to bind. bind looks up each view by id in a fixed order and either returns a
 * complete instance or throws, naming the first view it did not find. Because the constructor is
 * private, bind is the only way to create an instance, so every field is non-null.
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

public final class ActivityAddChuBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etCardmoney;

    @NonNull
    public final EditText etCardname;

    @NonNull
    public final EditText etRemark;

    @NonNull
    public final EditText etService;

    @NonNull
    public final EditText etShop;

    @NonNull
    public final EditText etTime;

    @NonNull
    public final LinearLayout llCard;

    /**
     * Wraps the included top bar, bound through TopBinding.bind rather than held as a raw View.
     */
    @NonNull
    public final TopBinding top;

    @NonNull
    public final TextView tvSave;

    private ActivityAddChuBinding(@NonNull LinearLayout rootView, @NonNull EditText etCardmoney,
                                  @NonNull EditText etCardname, @NonNull EditText etRemark,
                                  @NonNull EditText etService, @NonNull EditText etShop,
                                  @NonNull EditText etTime, @NonNull LinearLayout llCard, @NonNull TopBinding top,
                                  @NonNull TextView tvSave) {
        this.rootView = rootView;
        this.etCardmoney = etCardmoney;
        this.etCardname = etCardname;
        this.etRemark = etRemark;
        this.etService = etService;
        this.etShop = etShop;
        this.etTime = etTime;
        this.llCard = llCard;
        this.top = top;
        this.tvSave = tvSave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddChuBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddChuBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false and then adds the view itself; passing parent
        // still lets the inflater build layout params for it. When attachToParent is true, parent
        // must not be null.
        View root = inflater.inflate(R.layout.activity_add_chu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddChuBinding bind(@NonNull View rootView) {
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

            missingId = "etRemark";
            EditText etRemark = rootView.findViewById(R.id.et_remark);
            if (etRemark == null) {
                break missingId;
            }

            missingId = "etService";
            EditText etService = rootView.findViewById(R.id.et_service);
            if (etService == null) {
                break missingId;
            }

            missingId = "etShop";
            EditText etShop = rootView.findViewById(R.id.et_shop);
            if (etShop == null) {
                break missingId;
            }

            missingId = "etTime";
            EditText etTime = rootView.findViewById(R.id.et_time);
            if (etTime == null) {
                break missingId;
            }

            missingId = "llCard";
            // This id is taken from the shop.randian.car R class, unlike the other lookups, which
            // use shop.randian.R.
            LinearLayout llCard = rootView.findViewById(shop.randian.car.R.id.ll_card);
            if (llCard == null) {
                break missingId;
            }

            missingId = "top";
            View top = rootView.findViewById(R.id.top);
            if (top == null) {
                break missingId;
            }
            // The top view is wrapped in its own binding right away, before the remaining lookups
            // run.
            TopBinding binding_top = TopBinding.bind(top);

            missingId = "tvSave";
            TextView tvSave = rootView.findViewById(R.id.tv_save);
            if (tvSave == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; binding any other root view
            // fails here with ClassCastException.
            return new ActivityAddChuBinding((LinearLayout) rootView, etCardmoney, etCardname,
                    etRemark, etService, etShop, etTime, llCard, binding_top, tvSave);
        }
        // Reached only after a break; e.g. if et_remark is absent, the message ends in etRemark
        // and the views after it are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
