/*
 * Shows a list of CouponListBean entries as coupon rows built from item_coupon. onCreateViewHolder
 * inflates a row, passes it to SupportMultipleScreensUtil.scale and wraps it in a Holder that
 * finds the text views and hides the delete icon. onBindViewHolder then fills those views from the
 * entry at its position. One optional MyItemClickListener receives the tapped row and its bean,
 * but it is attached only while rows are being bound.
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
import shop.randian.utils.SupportMultipleScreensUtil;

public class CouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context mContext;
    /**
     * The constructor replaces this with the caller's own list object, not a copy, so later edits
     * to that list appear only after a notify call.
     */
    private List<CouponListBean> list = new ArrayList<>();
    private MyItemClickListener mListener;

    public CouponAdapter(Context mContext, List<CouponListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attach set to false gives the row the parent's layout params, while
        // RecyclerView stays the one that adds it.
        View layout = LayoutInflater.from(mContext).inflate(R.layout.item_coupon, parent, false);
        SupportMultipleScreensUtil.scale(layout);
        return new Holder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final Holder cHolder = (Holder) holder;
        // With no listener at bind time the row gets no new click handler, and a listener set
        // later reaches only rows bound after it.
        if (mListener!=null){
            cHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onItemClick(cHolder.itemView, list.get(position));
                }
            });
        }
        // Wraps the amount in the yuan sign and the 元 unit, so a coupon value of 20 shows as ￥20元.
        cHolder.tv_money.setText("￥"+list.get(position).getCoupon_val()+"元");
        cHolder.tv_name.setText(list.get(position).getCoupon_type_cn());
        cHolder.tv_use.setText(list.get(position).getCoupon_minimum_cn());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so bind is never asked for an entry from it.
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
            // The delete icon is hidden on every row of this list.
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
