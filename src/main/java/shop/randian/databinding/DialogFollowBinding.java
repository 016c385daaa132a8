/*
 * Keeps typed references to the parts of the dialog_follow layout: the ivQrcode image, the
 * tvShopname label, the llClose and llContent containers and a plain View. Instances come only
 * from bind, reached directly or through inflate, and bind refuses to build one unless all five
 * children are found. The root returned by getRoot is a RelativeLayout rather than a LinearLayout.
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
import androidx.viewbinding.ViewBinding;

import shop.randian.R;

public final class DialogFollowBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivQrcode;

    @NonNull
    public final LinearLayout llClose;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final TextView tvShopname;

    /**
     * Declared as plain View, so any widget type carrying R.id.view satisfies the lookup in bind.
     */
    @NonNull
    public final View view;

    private DialogFollowBinding(@NonNull RelativeLayout rootView,
                                @NonNull ImageView ivQrcode,
                                @NonNull LinearLayout llClose,
                                @NonNull LinearLayout llContent,
                                @NonNull TextView tvShopname,
                                @NonNull View view) {
        this.rootView = rootView;
        this.ivQrcode = ivQrcode;
        this.llClose = llClose;
        this.llContent = llContent;
        this.tvShopname = tvShopname;
        this.view = view;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFollowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFollowBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // attachToRoot is false, so the returned View is the layout's own root, the RelativeLayout
        // that bind casts. Attaching happens only through addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_follow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFollowBinding bind(@NonNull View rootView) {
        String missingId;
        // A failed lookup breaks out of this block to the throw below. missingId holds the name
        // set just before that lookup, for instance tvShopname when tv_shopname is absent.
        missingId:
        {
            missingId = "ivQrcode";
            ImageView ivQrcode = rootView.findViewById(R.id.iv_qrcode);
            if (ivQrcode == null) {
                break missingId;
            }

            missingId = "llClose";
            LinearLayout llClose = rootView.findViewById(R.id.ll_close);
            if (llClose == null) {
                break missingId;
            }

            missingId = "llContent";
            LinearLayout llContent = rootView.findViewById(R.id.ll_content);
            if (llContent == null) {
                break missingId;
            }

            missingId = "tvShopname";
            TextView tvShopname = rootView.findViewById(R.id.tv_shopname);
            if (tvShopname == null) {
                break missingId;
            }

            missingId = "view";
            View view = rootView.findViewById(R.id.view);
            if (view == null) {
                break missingId;
            }

            // ClassCastException results if the view handed to bind is not a RelativeLayout.
            return new DialogFollowBinding((RelativeLayout) rootView, ivQrcode, llClose, llContent,
                    tvShopname, view);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
