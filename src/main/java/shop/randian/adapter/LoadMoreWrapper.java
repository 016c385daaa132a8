/*
 * Adds one footer row after the wrapped adapter's rows and forwards every other position, view
 * type and holder to that adapter. The footer has two parts, a loading view and an end view, which
 * FooterHolder builds once. On each bind, loadState decides which part shows; setLoadState changes
 * it and rebinds only the footer.
 */
package shop.randian.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import shop.randian.databinding.LayoutLoadingBinding;
import shop.randian.databinding.LayoutLoadingEndBinding;
import shop.randian.databinding.LayoutLoadingFooterBinding;

/**
 * Shows the rows of the wrapped adapter and one footer under them, which tells the load state:
 * loading, loaded (empty), or the end of the list. Call notifyDataSetChanged on the wrapper.
 */
public class LoadMoreWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int LOADING = 1;
    public final int LOADING_COMPLETE = 2;
    public final int LOADING_END = 3;
    /**
     * Integer.MIN_VALUE is used as the footer type to keep it apart from the wrapped adapter's
     * view types, as long as that adapter does not use the same value.
     */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE;

    @SuppressWarnings("rawtypes")
    private final RecyclerView.Adapter adapter;
    /**
     * The state starts as LOADING_COMPLETE, so a new list shows an empty footer.
     */
    private int loadState = LOADING_COMPLETE;

    @SuppressWarnings("rawtypes")
    public LoadMoreWrapper(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits at the position just past the inner rows. With 10 rows, positions 0 to 9
        // go to the wrapped adapter and position 10 is the footer.
        return position == adapter.getItemCount() ? TYPE_FOOTER : adapter.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new FooterHolder(LayoutInflater.from(parent.getContext()), parent);
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterHolder) {
            FooterHolder footer = (FooterHolder) holder;
            footer.loading.getRoot().setVisibility(loadState == LOADING ? View.VISIBLE : View.GONE);
            footer.end.getRoot().setVisibility(loadState == LOADING_END ? View.VISIBLE : View.GONE);
        } else {
            adapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the footer, so it shows even when the inner list is empty.
        return adapter.getItemCount() + 1;
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyItemChanged(adapter.getItemCount());
    }

    private static class FooterHolder extends RecyclerView.ViewHolder {
        final LayoutLoadingBinding loading;
        final LayoutLoadingEndBinding end;

        FooterHolder(LayoutInflater inflater, ViewGroup parent) {
            this(inflater, LayoutLoadingFooterBinding.inflate(inflater, parent, false));
        }

        private FooterHolder(LayoutInflater inflater, LayoutLoadingFooterBinding footer) {
            super(footer.getRoot());
            // Both parts attach to the same container. onBindViewHolder shows at most one of them,
            // and LOADING_COMPLETE hides both.
            loading = LayoutLoadingBinding.inflate(inflater, footer.rlLoadingFooter, true);
            end = LayoutLoadingEndBinding.inflate(inflater, footer.rlLoadingFooter, true);
        }
    }
}
