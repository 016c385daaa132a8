/*
 * Fills the exchange-record rows of a member's details screen from MemberExchangeListBean items,
 * following the same create, bind and click-callback pattern as the coupon adapter. Rows are
 * inflated from item_memberexchange, and a Holder caches three text views. Binding writes the
 * goods name, a state text and a one-line summary into them. The click callback is attached only
 * during binding, so setOnItemClickListener takes effect only for rows bound after it is called.
 */
package shop.randian.adapter.member;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import shop.randian.R;
import shop.randian.bean.member.MemberExchangeListBean;
import shop.randian.utils.SupportMultipleScreensUtil;

/**
 * 会员详情兑换记录
 */
public class MemberExchangeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor replaces this default with the caller's list object itself, so later changes
     * to that list show up here once the adapter is notified.
     */
    private List<MemberExchangeListBean> list = new ArrayList<>();
    private Context mContext;
    public MemberExchangeAdapter(Context mContext, List<MemberExchangeListBean> list){
        this.mContext = mContext;
        this.list = list;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_memberexchange,viewGroup,false);
        SupportMultipleScreensUtil.scale(v);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final Holder holder = (Holder) viewHolder;
        if (mListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands over the bean at the position captured when the row was bound.
                    mListener.onItemClick(holder.itemView, list.get(position));
                }
            });
        }

        holder.tv_name.setText(list.get(position).getExchange_goods_name());
        // The state text comes from the exchange bean's getCoupon_isuse_cn.
        holder.tv_state.setText(list.get(position).getCoupon_isuse_cn());
        // Builds the summary from the add time, goods name and points, and always writes the
        // quantity as 1; for example, 200 points ends the text with "扣除200点积分".
        holder.tv_centent.setText(list.get(position).getExchange_addtime()+" 通过积分商城兑换 "+list.get(position).getExchange_goods_name()+",数量为1,扣除"+list.get(position).getExchange_points()+"点积分");

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of a failure.
        return this.list != null ? this.list.size() : 0;
    }
    public class Holder extends RecyclerView.ViewHolder{
        TextView tv_name,tv_state;
        TextView tv_centent;

        public Holder(View itemView) {
            super(itemView);
            // tv_name and tv_state come from shop.randian.car.R and tv_centent from
            // shop.randian.R, all looked up in the same row.
            tv_name = itemView.findViewById(shop.randian.car.R.id.tv_name);
            tv_state = itemView.findViewById(shop.randian.car.R.id.tv_state);
            tv_centent = itemView.findViewById(R.id.tv_centent);
        }
    }

    // 将点击事件向外释放
    public void setOnItemClickListener(MemberExchangeAdapter.MyItemClickListener mListener) {
        this.mListener = mListener;
    }
    private MemberExchangeAdapter.MyItemClickListener mListener;
    //自定义接口，用于回调点击事件
    public interface MyItemClickListener {
        /**
         * Receives the tapped row's view and its exchange bean.
         */
        void onItemClick(View view, MemberExchangeListBean bean);
    }
}
