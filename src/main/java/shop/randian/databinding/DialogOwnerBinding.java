/*
 * Binds the dialog_owner layout, a RelativeLayout holding the ivClose image, a RecyclerView, a
 * title and a plain View. bind is the single path to an instance: it resolves each child, then
 * returns the holder or throws with the first missing field name. inflate just builds the tree
 * before delegating to it.
 */
package shop.randian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import shop.randian.R;

public final class DialogOwnerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RecyclerView rlvData;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View view;

    private DialogOwnerBinding(@NonNull RelativeLayout rootView,
                               @NonNull ImageView ivClose,
                               @NonNull RecyclerView rlvData,
                               @NonNull TextView tvTitle,
                               @NonNull View view) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rlvData = rlvData;
        this.tvTitle = tvTitle;
        this.view = view;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOwnerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the root is created detached with default layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOwnerBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_owner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOwnerBinding bind(@NonNull View rootView) {
        String missingId;
        // Lookup order is ivClose, rlvData, tvTitle, view. If both iv_close and view are absent,
        // only ivClose is reported, because the block exits at the first null.
        missingId:
        {
            missingId = "ivClose";
            // Three of the four ids here come from shop.randian.car.R and only view comes from
            // shop.randian.R. The layout must define each under those exact values.
            ImageView ivClose = rootView.findViewById(shop.randian.car.R.id.iv_close);
            if (ivClose == null) {
                break missingId;
            }

            missingId = "rlvData";
            RecyclerView rlvData = rootView.findViewById(shop.randian.car.R.id.rlv_data);
            if (rlvData == null) {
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

            // Casting to RelativeLayout ties bind to trees whose top-level view has that type.
            return new DialogOwnerBinding((RelativeLayout) rootView, ivClose, rlvData, tvTitle,
                    view);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
