/*
 * Shows MemberListBean entries as member cards built from item_member, each with name, phone,
 * rank, money and count lines, a gender icon, and three action texts. onCreateViewHolder inflates
 * the card and the Holder finds all fourteen views once. onBindViewHolder first wires the four
 * click targets to the listener, then writes every field from the entry at that position. The
 * single MyItemClickListener has one method per target, and each method receives the whole card
 * view plus the bean. Which method is called, not the view argument, tells the caller what was
 * tapped.
 */
package shop.randian.adapter.member;

import android.content.Context;
import android.graphics.Color;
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
import shop.randian.bean.member.MemberListBean;

public class MemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context mContext;
    private List<MemberListBean> list = new ArrayList<>();
    /**
     * Shared by all four click targets; if it is null at bind time, none of them get a handler.
     */
    private MyItemClickListener mListener;

    public MemberAdapter(Context mContext, List<MemberListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(mContext).inflate(R.layout.item_member, parent, false);
        return new Holder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final Holder cHolder = (Holder) holder;
        if (mListener!=null){
            // The bill text, recharge text, whole card and add-card text are each mapped to their
            // own callback. All four pass itemView rather than the tapped child view.
            cHolder.tv_Bill.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onBillClick(cHolder.itemView, list.get(position));
                }
            });
            cHolder.tv_recharge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onRechargeClick(cHolder.itemView, list.get(position));
                }
            });
            // Because the action texts have their own handlers, a tap on one of them triggers only
            // its own callback, not onItemClick.
            cHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onItemClick(cHolder.itemView, list.get(position));
                }
            });
            cHolder.tv_addcard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onAddCardClick(cHolder.itemView, list.get(position));
                }
            });
        }

        // A gender value of 1 shows the smallboy image and 2 shows the smallgirl image. Any other
        // value, such as 0, hides the icon, and setting GONE here clears an icon left by a
        // recycled row.
        if (list.get(position).getVip_gender()==1) {
            cHolder.sex.setVisibility(View.VISIBLE);
            cHolder.sex.setImageResource(R.mipmap.smallboy);
        } else if (list.get(position).getVip_gender()==2) {
            cHolder.sex.setVisibility(View.VISIBLE);
            cHolder.sex.setImageResource(R.mipmap.smallgirl);
        } else{
            cHolder.sex.setVisibility(View.GONE);
        }
        cHolder.tv_name.setText(list.get(position).getVip_name());
        cHolder.tv_mobile.setText(list.get(position).getVip_mobile());
        cHolder.tv_vipname.setText(list.get(position).getVip_rank_cn());
        // The rank colour string must be one Color.parseColor accepts, such as #RRGGBB, or the
        // call throws IllegalArgumentException and the bind fails.
        cHolder.tv_vipname.setTextColor(Color.parseColor(list.get(position).getVip_rank_color()));
        // Each line below adds a fixed Chinese label before the value and a unit after it where
        // one applies. For example, funds of 100 give 账户余额：100元 and 3 coupons give 优惠券：3张.
        cHolder.tv_balance.setText("账户余额："+list.get(position).getVip_funds()+"元");
        cHolder.tv_card.setText("卡项："+list.get(position).getCards_count()+"张");
        cHolder.tv_allrecharge.setText("累计充值："+list.get(position).getVip_funds_sum()+"元");
        cHolder.tv_integral.setText("积分："+list.get(position).getVip_points()+"分");
        cHolder.tv_date.setText("开户日期："+list.get(position).getVip_addtime());
        cHolder.tv_coupon.setText("优惠券："+list.get(position).getVip_coupon()+"张");
        cHolder.tv_remark.setText("备注："+list.get(position).getVip_note());

    }

    @Override
    public int getItemCount() {
        // A null list yields zero cards.
        return list!=null? list.size():0;
    }

    public class Holder extends RecyclerView.ViewHolder{
        /**
         * All fourteen views must exist in item_member; each lookup is done once here so that
         * binding does not repeat it.
         */
        TextView tv_name,tv_mobile,tv_vipname,tv_balance,tv_card,tv_allrecharge,tv_integral,tv_date,tv_coupon,tv_remark,tv_Bill,tv_recharge,tv_addcard;
        ImageView sex;
        public Holder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_mobile = itemView.findViewById(R.id.tv_mobile);
            tv_vipname = itemView.findViewById(R.id.tv_vipname);
            tv_balance = itemView.findViewById(R.id.tv_balance);
            tv_card = itemView.findViewById(R.id.tv_card);
            tv_allrecharge = itemView.findViewById(R.id.tv_allrecharge);
            tv_integral = itemView.findViewById(R.id.tv_integral);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_coupon = itemView.findViewById(R.id.tv_coupon);
            tv_remark = itemView.findViewById(R.id.tv_remark);
            tv_Bill = itemView.findViewById(R.id.tv_Bill);
            tv_recharge = itemView.findViewById(R.id.tv_recharge);
            tv_addcard = itemView.findViewById(R.id.tv_addcard);
            sex = itemView.findViewById(R.id.sex);
        }
    }

    public void setOnItemClickListener(MyItemClickListener listener){
        this.mListener = listener;
    }
    public interface MyItemClickListener{
        void onBillClick(View view, MemberListBean bean);
        void onRechargeClick(View view, MemberListBean bean);
        void onItemClick(View view, MemberListBean bean);
        void onAddCardClick(View view, MemberListBean bean);
    }
}
