/*
 * Shows CouponListBean entries as coupon rows built from the item_selcoupon layout. Holders are
 * created and filled the same way as in CouponAdapter, except that the inflated row is not passed
 * through any scaling call. Each bind writes the amount, type text and minimum-spend text from the
 * entry at that position. An optional MyItemClickListener gets the row view and its bean on a tap,
 * as long as it was set before that row was bound.
 */
package shop.randian.adapter.member;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import shop.randian.R;
import shop.randian.bean.member.CouponListBean;

public class CouponTwoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context mContext;
    private List<CouponListBean> list = new ArrayList<>();
    private MyItemClickListener mListener;

    public CouponTwoAdapter(Context mContext, List<CouponListBean> list) {
        this.mContext = mContext;
        // The caller's list is stored by reference, so the adapter always reads the current
        // contents of that same object.
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The item_selcoupon layout must contain tv_money, tv_name, tv_use and iv_del, or the
        // Holder constructor fails when it touches them.
        View layout = LayoutInflater.from(mContext).inflate(R.layout.item_selcoupon, parent, false);
        return new Holder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final Holder cHolder = (Holder) holder;
        // The handler is attached only when a listener already exists, so rows bound before
        // setOnItemClickListener stay without one until rebound.
        if (mListener!=null){
            cHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onItemClick(cHolder.itemView, list.get(position));
                }
            });
        }
        // For example, a coupon value of 50 is shown as ￥50元.
        cHolder.tv_money.setText("￥"+list.get(position).getCoupon_val()+"元");
        cHolder.tv_name.setText(list.get(position).getCoupon_type_cn());
        cHolder.tv_use.setText(list.get(position).getCoupon_minimum_cn());
    }

    @Override
    public int getItemCount() {
        // Gives zero for a null list, so RecyclerView draws nothing.
        return list!=null? list.size():0;
    }

    public class Holder extends RecyclerView.ViewHolder{
        TextView tv_money,tv_name,tv_use;
        ImageView iv_del;
        public Holder(@NonNull View itemView) {
            super(itemView);
            tv_money = itemView.findViewById(R.id.tv_money);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_use = itemView.findViewById(R.id.tv_use);
            iv_del = itemView.findViewById(R.id.iv_del);
            // The delete icon is hidden on every row.
            iv_del.setVisibility(View.GONE);
        }
    }

    public void setOnItemClickListener(MyItemClickListener listener){
        this.mListener = listener;
    }
    public interface MyItemClickListener{
        void onItemClick(View view, CouponListBean bean);
    }
}
