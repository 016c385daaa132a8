/*
 * Renders a two-level menu. The outer adapter gives each MenuData group one row with its title,
 * and that row holds a nested four-column grid whose SmallMenuAdapter lists the group's items.
 * Tapping an item's menu_action area calls WebActivity.run with the item's url and name, and Glide
 * loads each icon.
 */
package shop.randian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import shop.randian.R;
import shop.randian.activity.WebActivity;
import shop.randian.bean.MenuData;

/**
 * The "mine" menu: one row a group (item_menu) with its title and a grid of its entries
 * (small_menu_layout); an entry opens its page in a WebActivity.
 */
public class MineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private ArrayList<MenuData> list;

    public MineAdapter(Context mContext, ArrayList<MenuData> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(mContext).inflate(R.layout.item_menu, parent, false);
        return new Holder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Holder cHolder = (Holder) holder;
        cHolder.menu_title.setText(list.get(position).getTitle());
        // A new inner adapter is made on every bind, so a recycled row always lists the items of
        // its current group.
        cHolder.rv_menu_small.setAdapter(new SmallMenuAdapter(list.get(position).getList()));
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    public class Holder extends RecyclerView.ViewHolder {
        TextView menu_title;
        RecyclerView rv_menu_small;

        public Holder(@NonNull View itemView) {
            super(itemView);
            menu_title = itemView.findViewById(R.id.menu_title);
            rv_menu_small = itemView.findViewById(R.id.rv_menu_small);
            // The grid layout manager is set once, when the holder is created, so rebinding only
            // swaps the adapter.
            rv_menu_small.setLayoutManager(new GridLayoutManager(mContext, 4));
        }
    }

    /**
     * This is an inner class and not a static one, so it can use mContext for inflating, for Glide
     * and for opening the web page.
     */
    private class SmallMenuAdapter extends RecyclerView.Adapter<SmallHolder> {
        private List<MenuData.Item> items;

        SmallMenuAdapter(List<MenuData.Item> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public SmallHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new SmallHolder(LayoutInflater.from(mContext).inflate(R.layout.small_menu_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull SmallHolder holder, int position) {
            final MenuData.Item item = items.get(position);
            holder.menu_name.setText(item.getName());
            // Glide loads the icon from the item's getIcon value into iv_menu.
            Glide.with(mContext).load(item.getIcon()).into(holder.iv_menu);
            holder.menu_action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click handler is on menu_action, not on the whole cell.
                    WebActivity.run(mContext, item.getUrl(), item.getName());
                }
            });
        }

        @Override
        public int getItemCount() {
            // A group with a null item list shows an empty grid.
            return items != null ? items.size() : 0;
        }
    }

    private static class SmallHolder extends RecyclerView.ViewHolder {
        ImageView iv_menu;
        LinearLayout menu_action;
        TextView menu_name;

        SmallHolder(@NonNull View itemView) {
            super(itemView);
            iv_menu = itemView.findViewById(R.id.iv_menu);
            menu_action = itemView.findViewById(R.id.menu_action);
            menu_name = itemView.findViewById(R.id.menu_name);
        }
    }
}
