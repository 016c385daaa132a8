// Stand-in for WeSwipe's WeSwipeProxyAdapter (cn.we.swipe.helper), not served by any registry: an adapter whose refreshes first close open rows.
package cn.we.swipe.helper;

import androidx.recyclerview.widget.RecyclerView;

public abstract class WeSwipeProxyAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private WeSwipe weSwipe;

    public void setWeSwipe(WeSwipe weSwipe) {
        this.weSwipe = weSwipe;
    }

    public void proxyNotifyDataSetChanged() {
        if (weSwipe != null) weSwipe.closeAll();
        notifyDataSetChanged();
    }

    public void proxyNotifyItemChanged(int position) {
        if (weSwipe != null) weSwipe.closeAll();
        notifyItemChanged(position);
    }
}
