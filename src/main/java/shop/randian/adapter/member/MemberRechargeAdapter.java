/*
 * Fills a member's bill rows from MemberBillListBean items, with each bill type laying out the
 * same row differently. onCreateViewHolder inflates item_memberrecharge, and the Holder caches all
 * of its text views and four optional sections. onBindViewHolder first writes the shared fields. A
 * switch on the bill type text then picks the labels, values, colours, background and visible
 * sections, and finally the note section and the card-service section are shown or hidden. addview
 * rebuilds the card-service section from the bean's service list each time a row with services is
 * bound. As in the other member adapters, the click callback is attached only during binding.
 */
package shop.randian.adapter.member;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import shop.randian.R;
import shop.randian.bean.member.MemberBillListBean;
import shop.randian.bean.member.MemberRechargeCardsBean;
import shop.randian.utils.SupportMultipleScreensUtil;

/**
 * 会员消费记录
 */
public class MemberRechargeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor keeps the caller's list by reference; a null list yields zero rows in
     * getItemCount.
     */
    private List<MemberBillListBean> list = new ArrayList<>();
    private Context mContext;
    public MemberRechargeAdapter(Context mContext, List<MemberBillListBean> list){
        this.mContext = mContext;
        this.list = list;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_memberrecharge,viewGroup,false);
        // Rows are scaled right after inflation, and addview does the same for each service line
        // it adds.
        SupportMultipleScreensUtil.scale(v);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder ,final int position) {
        final Holder holder = (Holder) viewHolder;
        if (mListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the bean at the position captured when the row was bound.
                    mListener.onItemClick(holder.itemView, list.get(position));
                }
            });
        }
        // Date, time and type fall back to an empty string when null, so a recycled row shows
        // nothing rather than another bill's value.
        holder.tv_date.setText(list.get(position).getBill_addtime()!= null
                ?
                list.get(position).getBill_addtime():"");
        holder.tv_time.setText(list.get(position).getBill_time()!= null
                ?
                list.get(position).getBill_time():"");
        holder.tv_type.setText(list.get(position).getBill_type_cn()!= null
                ?
                list.get(position).getBill_type_cn():"");
        holder.tv_paymode.setText(list.get(position).getBill_pay_type_cn());
        // Points always get a "+" prefix; for example, 15 points shows "+15".
        holder.tv_integral.setText("+" + list.get(position).getBill_points());

        // Rows are recycled, so each case sets the labels, values, colours and row visibility it
        // depends on. A bill type not listed here, or a missing one, changes none of them, and the
        // row keeps what it showed before.
        switch (list.get(position).getBill_type_cn() != null ? list.get(position).getBill_type_cn() : ""){
            // "开户" shows the amount with no sign and the balance in tv_money. It puts the bonus
            // staff names in tv_givemone and the adding staff in tv_achievement, and hides both
            // the ll_one and ll_recharge sections.
            case "开户":
                holder.tv_paymoney.setText("￥"+list.get(position).getBill_amount_real());
                holder.ll_recharge.setVisibility(View.GONE);
                // Backgrounds by type: "开户" uses member_rechargeone; "开卡", "储值卡开卡" and "账户结账" use
                // member_rechargetwo; "充值" and "储值卡充值" use member_rechargethree.
                holder.tv_type.setBackgroundResource(R.drawable.member_rechargeone);//循环时设置背景
                holder.tv_one.setText("账户余额：");
                holder.tv_money.setText(list.get(position).getBill_funds()+"元");
                holder.tv_two.setText("提成业绩：");
                // getBill_staff_name_bonus must be non-null, and an empty value shows "无". Here
                // the bonus names sit in tv_givemone, so that view takes the bonus colour and
                // tv_achievement the plain one; the cases that move the bonus into tv_achievement
                // swap the colours with it.
                holder.tv_givemone.setText(list.get(position).getBill_staff_name_bonus().isEmpty()?"无"
                        :list.get(position).getBill_staff_name_bonus());
                holder.tv_givemone.setTextColor(Color.parseColor("#0066CC"));
                holder.tv_three.setText(("操作："));
                holder.tv_achievement.setText(list.get(position).getBill_staff_name_add());
                holder.tv_achievement.setTextColor(Color.parseColor("#666666"));
                holder.ll_one.setVisibility(View.GONE);
                break;
            // "开卡" shows the card name where the balance would be and fills the ll_one row with
            // the card's times; for example, 10 becomes "10次".
            case "开卡":
                holder.tv_paymoney.setText("￥"+list.get(position).getBill_amount_real());
                holder.ll_recharge.setVisibility(View.GONE);
                holder.tv_type.setBackgroundResource(R.drawable.member_rechargetwo);//循环时设置背景
                holder.tv_one.setText("次卡：");
                holder.tv_money.setText(list.get(position).getBill_vip_cards_name());
                holder.tv_two.setText("提成业绩：");
                holder.tv_givemone.setText(list.get(position).getBill_staff_name_bonus().isEmpty()?"无"
                        :list.get(position).getBill_staff_name_bonus());
                holder.tv_givemone.setTextColor(Color.parseColor("#0066CC"));
                holder.tv_three.setText(("操作："));
                holder.tv_achievement.setText(list.get(position).getBill_staff_name_add());
                holder.tv_achievement.setTextColor(Color.parseColor("#666666"));
                holder.num.setText("次数: ");
                holder.tv_operation.setText(list.get(position).getBill_cards_times()+ "次");
                holder.ll_one.setVisibility(View.VISIBLE);
                break;
            // "储值卡开卡" shows ll_recharge with the card name. From this case on, the gift amount
            // goes into tv_givemone, the bonus names into tv_achievement, and the operator into
            // tv_operation inside ll_one.
            case "储值卡开卡":
                holder.tv_paymoney.setText("￥"+list.get(position).getBill_amount_real());
                holder.tv_type.setBackgroundResource(R.drawable.member_rechargetwo);//循环时设置背景
                holder.ll_recharge.setVisibility(View.VISIBLE);
                holder.recharge_name.setText(list.get(position).getBill_vip_cards_name());
                holder.tv_one.setText("余额：");
                holder.tv_money.setText(list.get(position).getBill_funds()+"元");
                holder.tv_two.setText("赠送金额：");
                holder.tv_givemone.setText(list.get(position).getBill_give_amount()+"元");
                holder.tv_givemone.setTextColor(Color.parseColor("#666666"));
                holder.tv_three.setText("提成业绩：");
                // The same non-null requirement and "无" fallback as above apply, now in
                // tv_achievement, which therefore takes the bonus colour.
                holder.tv_achievement.setText(list.get(position).getBill_staff_name_bonus().isEmpty()?"无"
                        :list.get(position).getBill_staff_name_bonus());
                holder.tv_achievement.setTextColor(Color.parseColor("#0066CC"));
                holder.num.setText("操作: ");
                holder.tv_operation.setText(list.get(position).getBill_staff_name_add());
                holder.ll_one.setVisibility(View.VISIBLE);
                break;
            // "充值" prefixes the amount with "+￥", so 100 gives "+￥100"; it matches "储值卡充值" except
            // that ll_recharge stays hidden and the balance label is "账户余额：".
            case "充值":
                holder.tv_paymoney.setText("+￥"+list.get(position).getBill_amount_real());
                holder.ll_recharge.setVisibility(View.GONE);
                holder.tv_type.setBackgroundResource(R.drawable.member_rechargethree);//循环时设置背景
                holder.tv_one.setText("账户余额：");
                holder.tv_money.setText(list.get(position).getBill_funds()+"元");
                holder.tv_two.setText("赠送金额：");
                holder.tv_givemone.setText(list.get(position).getBill_give_amount()+"元");
                holder.tv_givemone.setTextColor(Color.parseColor("#666666"));
                holder.tv_three.setText("提成业绩：");
                holder.tv_achievement.setText(list.get(position).getBill_staff_name_bonus().isEmpty()?"无"
                        :list.get(position).getBill_staff_name_bonus());
                holder.tv_achievement.setTextColor(Color.parseColor("#0066CC"));
                holder.num.setText("操作: ");
                holder.tv_operation.setText(list.get(position).getBill_staff_name_add());
                holder.ll_one.setVisibility(View.VISIBLE);
                break;
            // Shows ll_recharge with the card name and otherwise fills the same fields as "充值",
            // with the shorter balance label "余额：".
            case "储值卡充值":
                holder.tv_paymoney.setText("+￥"+list.get(position).getBill_amount_real());
                holder.ll_recharge.setVisibility(View.VISIBLE);
                holder.recharge_name.setText(list.get(position).getBill_vip_cards_name());
                holder.tv_type.setBackgroundResource(R.drawable.member_rechargethree);//循环时设置背景
                holder.tv_one.setText("余额：");
                holder.tv_money.setText(list.get(position).getBill_funds()+"元");
                holder.tv_two.setText("赠送金额：");
                holder.tv_givemone.setText(list.get(position).getBill_give_amount()+"元");
                holder.tv_givemone.setTextColor(Color.parseColor("#666666"));
                holder.tv_three.setText("提成业绩：");
                holder.tv_achievement.setText(list.get(position).getBill_staff_name_bonus().isEmpty()?"无"
                        :list.get(position).getBill_staff_name_bonus());
                holder.tv_achievement.setTextColor(Color.parseColor("#0066CC"));
                holder.num.setText("操作: ");
                holder.ll_one.setVisibility(View.VISIBLE);
                holder.tv_operation.setText(list.get(position).getBill_staff_name_add());
                break;
            // "账户结账" prefixes "-￥", so 80 gives "-￥80", and otherwise matches the "开户" layout,
            // hiding both ll_one and ll_recharge.
            case "账户结账":
                holder.tv_paymoney.setText("-￥"+list.get(position).getBill_amount_real());
                holder.ll_recharge.setVisibility(View.GONE);
                holder.tv_type.setBackgroundResource(R.drawable.member_rechargetwo);//循环时设置背景
                holder.tv_one.setText("账户余额：");
                holder.tv_money.setText(list.get(position).getBill_funds()+"元");
                holder.tv_two.setText("提成业绩：");
                holder.tv_givemone.setText(list.get(position).getBill_staff_name_bonus().isEmpty()?"无"
                        :list.get(position).getBill_staff_name_bonus());
                holder.tv_givemone.setTextColor(Color.parseColor("#0066CC"));
                holder.tv_three.setText("操作：");
                holder.tv_achievement.setText(list.get(position).getBill_staff_name_add());
                holder.tv_achievement.setTextColor(Color.parseColor("#666666"));
                holder.ll_one.setVisibility(View.GONE);
                break;
        }
        // getBill_note must be non-null. An empty note hides the whole note section, and any other
        // note is written into tv_note and shown.
        if(list.get(position).getBill_note().isEmpty()){
            holder.ll_note.setVisibility(View.GONE);
        }else{
            holder.ll_note.setVisibility(View.VISIBLE);
            holder.tv_note.setText(!list.get(position).getBill_note().isEmpty()?list.get(position).getBill_note():"无");
        }
        // A null service list hides the section. A non-null list, even an empty one, shows the
        // section and rebuilds its children through addview.
        if(list.get(position).getBill_vip_cards_serviceinfo() != null){
            holder.ll_commodity.setVisibility(View.VISIBLE);
            addview(holder.ll_commodity,list.get(position).getBill_vip_cards_serviceinfo());
        }else{
            holder.ll_commodity.setVisibility(View.GONE);
        }
    }
    /**
     * 动态加载卡内服务项目布局
     * */
    private void addview(LinearLayout ll, List<MemberRechargeCardsBean> services) {
        // Clears the lines left from the bill this recycled row showed before; without this step,
        // service lines would pile up on every rebind.
        ll.removeAllViews();
        // Adds one line per service in list order; for example, three services give three child
        // views.
        for (int i= 0;i<services.size();i++){
            // Each line is inflated with no parent, then scaled and attached to ll.
            View v = LayoutInflater.from(mContext).inflate(R.layout.view_commoditytwo, null, false);
            TextView tv_name = v.findViewById(shop.randian.car.R.id.tv_name);
            TextView tv_class = v.findViewById(R.id.tv_class);
            TextView tv_money = v.findViewById(shop.randian.car.R.id.tv_money);
            tv_name.setText(services.get(i).getService_name());
            // The class label is always the fixed text "服务类", and the remaining times read "5次"
            // for 5.
            tv_class.setText("服务类");
            tv_money.setText(services.get(i).getService_remaining_times()+"次");
            SupportMultipleScreensUtil.scale(v);
            ll.addView(v);
        }
    }

    @Override
    public int getItemCount() {
        return this.list != null ? this.list.size() : 0;
    }
    public class Holder extends RecyclerView.ViewHolder{
        TextView tv_date,tv_time,tv_type;
        /**
         * tv_givemone, tv_achievement and tv_operation hold different fields depending on the bill
         * type, as set in the switch.
         */
        TextView tv_paymoney,tv_one,tv_money,tv_paymode,tv_two,tv_givemone,tv_integral,tv_three,tv_achievement,tv_operation,tv_note;
        /**
         * ll_one is shown in exactly the cases that fill num and tv_operation, and ll_recharge in
         * exactly those that fill recharge_name. ll_commodity holds the lines built by addview,
         * and ll_note is toggled by the note check.
         */
        LinearLayout ll_one,ll_commodity,ll_note,ll_recharge;
        TextView recharge_name,num;
        public Holder(View itemView) {
            super(itemView);
            tv_date = itemView.findViewById(R.id.tv_date);
            // Some ids come from shop.randian.car.R and others from shop.randian.R, all looked up
            // in the same inflated row.
            tv_time = itemView.findViewById(shop.randian.car.R.id.tv_time);
            tv_type = itemView.findViewById(shop.randian.car.R.id.tv_type);
            tv_paymoney = itemView.findViewById(R.id.tv_paymoney);
            tv_one = itemView.findViewById(R.id.tv_one);
            tv_money = itemView.findViewById(shop.randian.car.R.id.tv_money);
            tv_paymode = itemView.findViewById(shop.randian.car.R.id.tv_paymode);
            tv_two = itemView.findViewById(R.id.tv_two);
            tv_givemone = itemView.findViewById(R.id.tv_givemone);
            tv_integral = itemView.findViewById(R.id.tv_integral);
            tv_three = itemView.findViewById(R.id.tv_three);
            tv_achievement = itemView.findViewById(R.id.tv_achievement);
            tv_operation = itemView.findViewById(R.id.tv_operation);
            tv_note = itemView.findViewById(R.id.tv_note);
            ll_one = itemView.findViewById(R.id.ll_one);
            ll_commodity = itemView.findViewById(R.id.ll_commodity);
            ll_note = itemView.findViewById(R.id.ll_note);
            ll_recharge = itemView.findViewById(R.id.ll_recharge);
            recharge_name = itemView.findViewById(R.id.recharge_name);
            num = itemView.findViewById(R.id.num);
        }
    }

    // 将点击事件向外释放
    public void setOnItemClickListener(MemberRechargeAdapter.MyItemClickListener mListener) {
        // Affects only rows bound after this call, since the listener is attached in
        // onBindViewHolder.
        this.mListener = mListener;
    }

    private MemberRechargeAdapter.MyItemClickListener mListener;
    //自定义接口，用于回调点击事件
    public interface MyItemClickListener {
        /**
         * Receives the tapped row's view and its bill bean.
         */
        void onItemClick(View view, MemberBillListBean bean);
    }

}
