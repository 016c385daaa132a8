/*
 * Holds the two RecyclerViews and the plain View of the dialog_list layout, which has a
 * RelativeLayout root. inflate produces the tree and calls bind, which finds each child in a fixed
 * order and either returns the holder or throws, naming the first absent one.
 */
package shop.randian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import shop.randian.R;

public final class DialogListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView rlvData;

    @NonNull
    public final RecyclerView rlvDatatwo;

    @NonNull
    public final View view;

    private DialogListBinding(@NonNull RelativeLayout rootView,
                              @NonNull RecyclerView rlvData,
                              @NonNull RecyclerView rlvDatatwo,
                              @NonNull View view) {
        this.rootView = rootView;
        this.rlvData = rlvData;
        this.rlvDatatwo = rlvDatatwo;
        this.view = view;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogListBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the tree is built detached, with no parent
        // to size its layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogListBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogListBinding bind(@NonNull View rootView) {
        String missingId;
        missingId:
        {
            missingId = "rlvData";
            // The rlv_data id is taken from shop.randian.car.R, unlike the other two lookups. The
            // layout must contain a view with that exact id or binding fails with rlvData.
            RecyclerView rlvData = rootView.findViewById(shop.randian.car.R.id.rlv_data);
            if (rlvData == null) {
                break missingId;
            }

            missingId = "rlvDatatwo";
            RecyclerView rlvDatatwo = rootView.findViewById(R.id.rlv_datatwo);
            if (rlvDatatwo == null) {
                break missingId;
            }

            missingId = "view";
            View view = rootView.findViewById(R.id.view);
            if (view == null) {
                break missingId;
            }

            // Reached only when all three lookups returned non-null, so no field of the result is
            // null.
            return new DialogListBinding((RelativeLayout) rootView, rlvData, rlvDatatwo, view);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
