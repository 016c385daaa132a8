/*
 * Lists count cards as RecyclerView rows built from item_selcards, with no screen scaling, showing
 * each card's name, use count, price and validity. Holder caches the views, and onBindViewHolder
 * fills in the text and hides the two image markers and the discount block in the layout. A
 * listener set before binding receives the tapped row and its SelCardListBean.
 */
package shop.randian.adapter.member;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import shop.randian.R;
import shop.randian.bean.member.SelCardListBean;

/**
 * 类描述：次卡处理
 */
public class SelCardTwoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SelCardListBean> list = new ArrayList<>();
    private Context mContext;

    public SelCardTwoAdapter(Context mContext, List<SelCardListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contactView = LayoutInflater.from(mContext).inflate(R.layout.item_selcards, parent, false);
        return new Holder(contactView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        Holder holder = (Holder) holder1;
        if (mListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemClick(holder.itemView, list.get(position));
                }
            });
        }

        holder.tv_name.setText(list.get(position).getCardsname());
        // Count and price get unit suffixes, e.g. num 10 and price 99 show as "10次" and "99元".
        holder.tv_num.setText(list.get(position).getNum() + "次");
        holder.tv_money.setText(list.get(position).getPrice() + "元");
        //到期时间
        if (list.get(position).getDays() == 0) {
            // A days value of 0 means no expiry limit; any other value, e.g. 30, is shown as
            // "30天".
            holder.tv_funds.setText("不限期");
        } else {
            holder.tv_funds.setText(list.get(position).getDays() + "天");
        }
        // These three views are hidden on every bind, so this list never shows them, whatever the
        // layout default.
        holder.iv_tk.setVisibility(View.GONE);
        holder.iv_gq.setVisibility(View.GONE);
        holder.discount.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return list != null ? list.size() : 0;
    }

    /**
     * Caches the four text views, two image views and the discount block once per inflated row.
     */
    public class Holder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_num, tv_money, tv_funds;
        ImageView iv_tk, iv_gq;
        LinearLayout discount;

        public Holder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_num = itemView.findViewById(R.id.tv_num);
            tv_money = itemView.findViewById(R.id.tv_money);
            tv_funds = itemView.findViewById(R.id.tv_funds);
            iv_tk = itemView.findViewById(R.id.iv_tk);
            iv_gq = itemView.findViewById(R.id.iv_gq);
            discount = itemView.findViewById(R.id.discount);
        }
    }

    /**
     * Tap callback, given the row view and the card record bound at that position.
     */
    public interface MyItemClickListener {
        public void onItemClick(View view, SelCardListBean data);
    }

    private MyItemClickListener mListener;

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mListener = listener;
    }
}
