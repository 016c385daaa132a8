/*
 * Gives typed access to six children of the dialog_ownerthree layout, which sit inside a
 * LinearLayout root: two ImageViews, a RelativeLayout, a RecyclerView and two TextViews. inflate
 * creates the tree, and bind checks each required child in turn and only then builds the holder.
 * getRoot returns the root for placing on screen.
 */
package shop.randian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import shop.randian.R;

public final class DialogOwnerthreeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * iv and ivClose are both ImageView, so their constructor positions, not their types, decide
     * which field gets which view.
     */
    @NonNull
    public final ImageView iv;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RelativeLayout rlAcc;

    @NonNull
    public final RecyclerView rlvData;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvTitle;

    private DialogOwnerthreeBinding(@NonNull LinearLayout rootView,
                                    @NonNull ImageView iv,
                                    @NonNull ImageView ivClose,
                                    @NonNull RelativeLayout rlAcc,
                                    @NonNull RecyclerView rlvData,
                                    @NonNull TextView tvMoney,
                                    @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.iv = iv;
        this.ivClose = ivClose;
        this.rlAcc = rlAcc;
        this.rlvData = rlvData;
        this.tvMoney = tvMoney;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOwnerthreeBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut that inflates with no parent and attaches nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOwnerthreeBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_ownerthree, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOwnerthreeBinding bind(@NonNull View rootView) {
        String missingId;
        // Each null lookup breaks to the single throw, which names the field set just before. A
        // layout missing rl_acc, for example, fails with rlAcc after iv and ivClose were found.
        missingId:
        {
            missingId = "iv";
            ImageView iv = rootView.findViewById(R.id.iv);
            if (iv == null) {
                break missingId;
            }

            missingId = "ivClose";
            // ivClose, rlvData, tvMoney and tvTitle use ids from shop.randian.car.R, while iv and
            // rlAcc use shop.randian.R; the layout must match each.
            ImageView ivClose = rootView.findViewById(shop.randian.car.R.id.iv_close);
            if (ivClose == null) {
                break missingId;
            }

            missingId = "rlAcc";
            RelativeLayout rlAcc = rootView.findViewById(R.id.rl_acc);
            if (rlAcc == null) {
                break missingId;
            }

            missingId = "rlvData";
            RecyclerView rlvData = rootView.findViewById(shop.randian.car.R.id.rlv_data);
            if (rlvData == null) {
                break missingId;
            }

            missingId = "tvMoney";
            TextView tvMoney = rootView.findViewById(shop.randian.car.R.id.tv_money);
            if (tvMoney == null) {
                break missingId;
            }

            missingId = "tvTitle";
            TextView tvTitle = rootView.findViewById(shop.randian.car.R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast needs a LinearLayout root; a different root type throws ClassCastException
            // instead of the missing-view error.
            return new DialogOwnerthreeBinding((LinearLayout) rootView, iv, ivClose, rlAcc, rlvData,
                    tvMoney, tvTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
