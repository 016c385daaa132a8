/*
 * Wraps the dialog_ownertwo layout, a RelativeLayout with the ivClose image, the llDatanull
 * LinearLayout, a RecyclerView, two text views and a plain View. inflate builds the tree and hands
 * it to bind, which resolves the six children in declared order. bind constructs the holder only
 * when none is null, otherwise it throws naming the first absent one. Since the fields are final
 * and set once, a binding always refers to the views of the tree it was built from.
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

public final class DialogOwnertwoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llDatanull;

    @NonNull
    public final RecyclerView rlvData;

    @NonNull
    public final TextView tvTisp;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed as View, so bind accepts any widget with R.id.view here and offers only the base View
     * API.
     */
    @NonNull
    public final View view;

    private DialogOwnertwoBinding(@NonNull RelativeLayout rootView,
                                  @NonNull ImageView ivClose,
                                  @NonNull LinearLayout llDatanull,
                                  @NonNull RecyclerView rlvData,
                                  @NonNull TextView tvTisp,
                                  @NonNull TextView tvTitle,
                                  @NonNull View view) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.llDatanull = llDatanull;
        this.rlvData = rlvData;
        this.tvTisp = tvTisp;
        this.tvTitle = tvTitle;
        this.view = view;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOwnertwoBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false: nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOwnertwoBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root, which bind casts.
        // parent still shapes the layout params when given.
        View root = inflater.inflate(R.layout.dialog_ownertwo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOwnertwoBinding bind(@NonNull View rootView) {
        String missingId;
        // The labeled block exits on the first null. For a tree missing both tv_tisp and view,
        // missingId is tvTisp when the throw runs.
        missingId:
        {
            missingId = "ivClose";
            // Four lookups here, ivClose, llDatanull, rlvData and tvTitle, use ids from
            // shop.randian.car.R, while tvTisp and view use shop.randian.R.
            ImageView ivClose = rootView.findViewById(shop.randian.car.R.id.iv_close);
            if (ivClose == null) {
                break missingId;
            }

            missingId = "llDatanull";
            LinearLayout llDatanull = rootView.findViewById(shop.randian.car.R.id.ll_datanull);
            if (llDatanull == null) {
                break missingId;
            }

            missingId = "rlvData";
            RecyclerView rlvData = rootView.findViewById(shop.randian.car.R.id.rlv_data);
            if (rlvData == null) {
                break missingId;
            }

            missingId = "tvTisp";
            TextView tvTisp = rootView.findViewById(R.id.tv_tisp);
            if (tvTisp == null) {
                break missingId;
            }

            missingId = "tvTitle";
            TextView tvTitle = rootView.findViewById(shop.randian.car.R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            missingId = "view";
            View view = rootView.findViewById(R.id.view);
            if (view == null) {
                break missingId;
            }

            // RelativeLayout cast: a root of any other type raises ClassCastException.
            return new DialogOwnertwoBinding((RelativeLayout) rootView, ivClose, llDatanull, rlvData,
                    tvTisp, tvTitle, view);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
