/*
 * Binds a list of member refund records into RecyclerView rows, one scaled item_memberrefund view
 * per record. onCreateViewHolder inflates and scales the row, and Holder caches its child views.
 * onBindViewHolder fills in the amount and date, then uses numeric codes on each record to pick
 * the refund-method labels, the staff shown and which detail sections are visible.
 */
package shop.randian.adapter.member;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import shop.randian.R;
import shop.randian.bean.member.MemberRefundListBean;
import shop.randian.utils.SupportMultipleScreensUtil;

/**
 * 类描述：退款记录
 */
public class MemberRefundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing records, indexed by adapter position; the constructor replaces this default with the
     * caller's list.
     */
    private List<MemberRefundListBean> list = new ArrayList<>();
    private Context mContext;

    public MemberRefundAdapter(Context mContext, List<MemberRefundListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contactView = LayoutInflater.from(mContext).inflate(R.layout.item_memberrefund, parent, false);
        SupportMultipleScreensUtil.scale(contactView);//适配代码
        return new Holder(contactView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        Holder holder = (Holder) holder1;
        // The listener is captured only if one is set when the row is bound, so
        // setOnItemClickListener must run before binding; rows bound earlier get it only after
        // they are rebound.
        if (mListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemClick(holder.itemView, list.get(position));
                }
            });
        }

        holder.tv_date.setText(list.get(position).getRefund_addtime());
        holder.tv_time.setText("");
        holder.tv_paymoney.setText("￥" + list.get(position).getRefund_amount());
        //退款方式
        if (list.get(position).getRefund_operating_account() == 1) {
            // Method code 1 is a balance refund and shows the deducted account amount. Code 2 is a
            // count-card refund. Any other value, e.g. 3 or 0, gets the stored-value card label;
            // both card cases show the card name.
            holder.tv_mode.setText("余额退款");
            holder.tv_two.setText("账户扣除：");
            holder.tv_money.setText(list.get(position).getRefund_vip_account());
        } else if (list.get(position).getRefund_operating_account() == 2) {
            holder.tv_mode.setText("次卡退款");
            holder.tv_two.setText("次卡：");
            holder.tv_money.setText(list.get(position).getCardsname());
        } else {
            holder.tv_mode.setText("储值卡退款");
            holder.tv_two.setText("储值卡：");
            holder.tv_money.setText(list.get(position).getCardsname());
        }
        //退款信息
        if (list.get(position).getRefund_bonus_staff_id() == 0) {//不退
            // A bonus staff id of 0 means sales and commission are not reversed: tv_staff shows
            // the refund operator and both detail rows are hidden. Any other id puts that staff
            // member in tv_staff, shows the reversed amounts, and moves the operator to
            // tv_operation.
            holder.tv_achievement.setText("不退");
            holder.tv_one.setText("操作：");
            holder.tv_staff.setText(list.get(position).getRefund_staff_name());
            // Both branches set the visibility of both rows because holders are reused, and a row
            // bound earlier in the other state would otherwise keep its old layout.
            holder.ll_one.setVisibility(View.GONE);
            holder.ll_two.setVisibility(View.GONE);
        } else {//退
            holder.tv_achievement.setText("退");
            holder.tv_one.setText("员工：");
            holder.tv_staff.setText(list.get(position).getRefund_bonus_staff_name());
            holder.ll_one.setVisibility(View.VISIBLE);
            holder.tv_achievementback.setText(list.get(position).getRefund_sales_amount());
            holder.tv_commissionback.setText(list.get(position).getRefund_bonus_amount());
            holder.ll_two.setVisibility(View.VISIBLE);
            holder.tv_operation.setText(list.get(position).getRefund_staff_name());
        }
        //退款原因
        if (list.get(position).getRefund_note().isEmpty()) {
            // An empty note hides the reason row; the note must be non-null because isEmpty is
            // called on it directly.
            holder.ll_note.setVisibility(View.GONE);
        } else {
            holder.ll_note.setVisibility(View.VISIBLE);
            holder.tv_note.setText(list.get(position).getRefund_note().isEmpty() ? "无" : list.get(position).getRefund_note());
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return list != null ? list.size() : 0;
    }

    /**
     * Caches the row's child views once per inflated layout, so binding does not look them up
     * again.
     */
    public class Holder extends RecyclerView.ViewHolder {
        TextView tv_date, tv_time, tv_paymoney, tv_mode, tv_money, tv_achievement, tv_one, tv_staff, tv_achievementback, tv_commissionback, tv_operation, tv_note, tv_two;
        LinearLayout ll_one, ll_two, ll_note;

        public Holder(View itemView) {
            super(itemView);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_paymoney = itemView.findViewById(R.id.tv_paymoney);
            tv_mode = itemView.findViewById(R.id.tv_mode);
            tv_money = itemView.findViewById(R.id.tv_money);
            tv_achievement = itemView.findViewById(R.id.tv_achievement);
            tv_one = itemView.findViewById(R.id.tv_one);
            tv_staff = itemView.findViewById(R.id.tv_staff);
            tv_achievementback = itemView.findViewById(R.id.tv_achievementback);
            tv_commissionback = itemView.findViewById(R.id.tv_commissionback);
            tv_operation = itemView.findViewById(R.id.tv_operation);
            tv_note = itemView.findViewById(R.id.tv_note);
            ll_one = itemView.findViewById(R.id.ll_one);
            ll_two = itemView.findViewById(R.id.ll_two);
            ll_note = itemView.findViewById(R.id.ll_note);
            tv_two = itemView.findViewById(R.id.tv_two);
        }
    }

    /**
     * Tap callback, given the row view and the record at the position captured when that row was
     * bound.
     */
    public interface MyItemClickListener {
        public void onItemClick(View view, MemberRefundListBean data);
    }

    private MyItemClickListener mListener;

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mListener = listener;
    }
}
