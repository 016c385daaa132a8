/*
 * Gives typed access to the four text views of the dialog_confirm layout: title, content, submit
 * and cancel. Either inflate a fresh tree, which then goes through bind, or call bind on a tree
 * already inflated. bind checks that each view exists before any instance is made, so a built
 * object never holds a null field. The outer LinearLayout is exposed through getRoot.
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

public final class DialogConfirmBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvDialogCancel;

    @NonNull
    public final TextView tvDialogContent;

    @NonNull
    public final TextView tvDialogSubmit;

    @NonNull
    public final TextView tvDialogTitle;

    private DialogConfirmBinding(@NonNull LinearLayout rootView,
                                 @NonNull TextView tvDialogCancel,
                                 @NonNull TextView tvDialogContent,
                                 @NonNull TextView tvDialogSubmit,
                                 @NonNull TextView tvDialogTitle) {
        this.rootView = rootView;
        this.tvDialogCancel = tvDialogCancel;
        this.tvDialogContent = tvDialogContent;
        this.tvDialogSubmit = tvDialogSubmit;
        this.tvDialogTitle = tvDialogTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets default layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout root itself rather than the parent,
        // which is what bind expects; the optional addView then attaches it.
        View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogConfirmBinding bind(@NonNull View rootView) {
        String missingId;
        // The labeled block turns every failed lookup into a jump to the single throw after it.
        // Lookups run in the order cancel, content, submit, title, so only the earliest missing
        // one is named.
        missingId:
        {
            missingId = "tvDialogCancel";
            TextView tvDialogCancel = rootView.findViewById(R.id.tv_dialog_cancel);
            if (tvDialogCancel == null) {
                break missingId;
            }

            missingId = "tvDialogContent";
            TextView tvDialogContent = rootView.findViewById(R.id.tv_dialog_content);
            if (tvDialogContent == null) {
                break missingId;
            }

            missingId = "tvDialogSubmit";
            TextView tvDialogSubmit = rootView.findViewById(R.id.tv_dialog_submit);
            if (tvDialogSubmit == null) {
                break missingId;
            }

            missingId = "tvDialogTitle";
            TextView tvDialogTitle = rootView.findViewById(R.id.tv_dialog_title);
            if (tvDialogTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so bind accepts only trees whose top view is one.
            return new DialogConfirmBinding((LinearLayout) rootView, tvDialogCancel,
                    tvDialogContent, tvDialogSubmit, tvDialogTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
