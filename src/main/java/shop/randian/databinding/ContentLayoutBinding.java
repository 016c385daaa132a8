/*
 * Holds direct references to the title text, statistics container and statistics list inside the
 * content_layout view tree. inflate builds that tree and passes it to bind, which looks up each
 * required child and either returns a filled instance or throws. bind can also be called on a tree
 * that already exists. getRoot hands back the outer LinearLayout to place on screen.
 */
package shop.randian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import shop.randian.R;

public final class ContentLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView contentTitle;

    @NonNull
    public final LinearLayout llStatistics;

    @NonNull
    public final RecyclerView rvStatistics;

    private ContentLayoutBinding(@NonNull LinearLayout rootView,
                                 @NonNull TextView contentTitle,
                                 @NonNull LinearLayout llStatistics,
                                 @NonNull RecyclerView rvStatistics) {
        this.rootView = rootView;
        this.contentTitle = contentTitle;
        this.llStatistics = llStatistics;
        this.rvStatistics = rvStatistics;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can give the root layout params that suit it.
        // Attaching is left to the addView below, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.content_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentLayoutBinding bind(@NonNull View rootView) {
        // missingId is set to each field name before its lookup, so a break reports the first view
        // not found: with content_title present but ll_statistics absent, the message ends in
        // llStatistics.
        String missingId;
        missingId:
        {
            missingId = "contentTitle";
            TextView contentTitle = rootView.findViewById(R.id.content_title);
            if (contentTitle == null) {
                break missingId;
            }

            missingId = "llStatistics";
            LinearLayout llStatistics = rootView.findViewById(R.id.ll_statistics);
            if (llStatistics == null) {
                break missingId;
            }

            missingId = "rvStatistics";
            RecyclerView rvStatistics = rootView.findViewById(R.id.rv_statistics);
            if (rvStatistics == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout, else ClassCastException is
            // thrown.
            return new ContentLayoutBinding((LinearLayout) rootView, contentTitle, llStatistics,
                    rvStatistics);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
