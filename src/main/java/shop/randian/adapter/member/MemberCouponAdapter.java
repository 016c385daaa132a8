/*
 * Fills the coupon rows of a member's details screen from a list of MemberCouponTwoListBean items.
 * onCreateViewHolder inflates item_membercoupon and wraps it in a Holder, which looks up the row's
 * seven text views once. onBindViewHolder then writes one coupon's amount, state, times, scope and
 * note into them. The click callback is attached to a row only while it is being bound, so
 * setOnItemClickListener must be called before rows are bound, or the rows must be bound again,
 * for them to become clickable.
 */
package shop.randian.adapter.member;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import shop.randian.R;
import shop.randian.bean.member.MemberCouponTwoListBean;
import shop.randian.utils.SupportMultipleScreensUtil;

/**
 * 会员详情会员优惠劵
 */
public class MemberCouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor replaces this empty list with the caller's own list object, not a copy, and
     * that list may be null; getItemCount then reports no rows.
     */
    private List<MemberCouponTwoListBean> list = new ArrayList<>();
    private Context mContext;
    public MemberCouponAdapter(Context mContext, List<MemberCouponTwoListBean> list){
        this.mContext = mContext;
        this.list = list;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_membercoupon,viewGroup,false);
        // Each inflated row is passed to SupportMultipleScreensUtil.scale before the holder is
        // built, as in the other member adapters.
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
                    // The click hands over the bean at the position captured when the row was
                    // bound, read from the list at the moment of the click.
                    mListener.onItemClick(holder.itemView, list.get(position));
                }
            });
        }
        // For example, a coupon value of 20 shows as "￥20元".
        holder.tv_money.setText("￥"+ list.get(position).getCoupon_val()+"元");
        // The state text must be non-null. Only the exact text "已使用" gets the first colour and any
        // other state gets the second. Both branches set a colour, so a recycled row never keeps
        // the previous coupon's colour.
        if(list.get(position).getCoupon_isuse_cn().equals("已使用")){
            holder.tv_state.setTextColor(Color.parseColor("#999999"));
        }else{
            holder.tv_state.setTextColor(Color.parseColor("#ff6501"));
        }
        holder.tv_state.setText(list.get(position).getCoupon_isuse_cn());
        holder.tv_receivetime.setText(list.get(position).getCoupon_obtaintime());
        holder.tv_endtime.setText(list.get(position).getCoupon_deadline());
        holder.tv_usetime.setText(list.get(position).getCoupon_use_time());
        holder.tv_scope.setText(list.get(position).getCoupon_type_cn());
        // Joins the type name and the coupon_minimum_cn text; for example, type "A" gives
        // "适用于A项目，" followed by the minimum text.
        holder.tv_note.setText("适用于"+list.get(position).getCoupon_type_cn()+"项目，"+list.get(position).getCoupon_minimum_cn());
    }

    @Override
    public int getItemCount() {
        return this.list != null ? this.list.size() : 0;
    }
    public class Holder extends RecyclerView.ViewHolder{
        TextView tv_money,tv_state,tv_receivetime,tv_endtime,tv_usetime;
        TextView tv_scope,tv_note;
        public Holder(View itemView) {
            super(itemView);
            // tv_money and tv_state use ids from shop.randian.car.R, while the rest use
            // shop.randian.R; all of them are looked up in the same inflated row.
            tv_money = itemView.findViewById(shop.randian.car.R.id.tv_money);
            tv_state = itemView.findViewById(shop.randian.car.R.id.tv_state);
            tv_receivetime = itemView.findViewById(R.id.tv_receivetime);
            tv_endtime = itemView.findViewById(R.id.tv_endtime);
            tv_usetime = itemView.findViewById(R.id.tv_usetime);
            tv_scope = itemView.findViewById(R.id.tv_scope);
            tv_note = itemView.findViewById(R.id.tv_note);
        }
    }

    // 将点击事件向外释放
    public void setOnItemClickListener(MemberCouponAdapter.MyItemClickListener mListener) {
        this.mListener = mListener;
    }
    private MemberCouponAdapter.MyItemClickListener mListener;
    //自定义接口，用于回调点击事件
    public interface MyItemClickListener {
        /**
         * Receives the tapped row's view together with its coupon bean.
         */
        void onItemClick(View view, MemberCouponTwoListBean bean);
    }
}
