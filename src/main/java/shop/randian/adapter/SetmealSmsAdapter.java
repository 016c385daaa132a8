/*
 * Binds each SMS package to a box and keeps the selected package's id in selectedId.
 * onBindViewHolder compares each package's id with selectedId to choose the background and the
 * three text colours. A tap only stores the new id and calls the listener, so the highlight moves
 * only when the rows are bound again.
 */
package shop.randian.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import shop.randian.R;
import shop.randian.bean.ShopComboListBean;

/**
 * 短信套餐: one box a package (item_smsrecharge) with its price, number of messages, name and note.
 * The chosen package (first selectedId, then the last tapped) has the item_box look, the others
 * item_boxtwo, in the colours RechargeSmsActivity paints them with.
 */
public class SetmealSmsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<ShopComboListBean> list;
    /**
     * Starts from the constructor's value; a package whose id equals it is drawn as chosen.
     */
    private int selectedId;
    private MyItemClickListener mListener;

    public SetmealSmsAdapter(Context mContext, List<ShopComboListBean> list, int selectedId) {
        this.mContext = mContext;
        this.list = list;
        this.selectedId = selectedId;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(mContext).inflate(R.layout.item_smsrecharge, parent, false);
        return new Holder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final Holder cHolder = (Holder) holder;
        final ShopComboListBean bean = list.get(position);
        cHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap updates selectedId without notifying the adapter, so the boxes show the
                // new choice only after the caller rebinds the list, for example with
                // notifyDataSetChanged.
                selectedId = bean.getId();
                if (mListener != null) {
                    mListener.onItemClick(cHolder.itemView, bean);
                }
            }
        });
        cHolder.tv_money.setText(bean.getPrice() + "元");
        cHolder.tv_smsnum.setText(bean.getNumber() + "条");
        cHolder.tv_price.setText(bean.getName());
        // A null or empty note hides tv_new so that it takes no space.
        boolean hasNote = bean.getNote() != null && !bean.getNote().isEmpty();
        cHolder.tv_new.setText(hasNote ? bean.getNote() : "");
        cHolder.tv_new.setVisibility(hasNote ? View.VISIBLE : View.GONE);
        // When every package id is distinct, at most one box is drawn as chosen; if no id matches,
        // all boxes use the item_boxtwo look.
        boolean selected = bean.getId() == selectedId;
        cHolder.ll_view.setBackgroundResource(selected ? R.drawable.item_box : R.drawable.item_boxtwo);
        cHolder.tv_money.setTextColor(Color.parseColor(selected ? "#6863FE" : "#333333"));
        cHolder.tv_smsnum.setTextColor(Color.parseColor(selected ? "#6863FE" : "#666666"));
        cHolder.tv_price.setTextColor(Color.parseColor(selected ? "#6863FE" : "#999999"));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list != null ? list.size() : 0;
    }

    public class Holder extends RecyclerView.ViewHolder {
        LinearLayout ll_view;
        TextView tv_money, tv_smsnum, tv_price, tv_new;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ll_view = itemView.findViewById(R.id.ll_view);
            tv_money = itemView.findViewById(shop.randian.car.R.id.tv_money);
            tv_smsnum = itemView.findViewById(R.id.tv_smsnum);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_new = itemView.findViewById(R.id.tv_new);
        }
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mListener = listener;
    }

    public interface MyItemClickListener {
        void onItemClick(View view, ShopComboListBean bean);
    }
}
