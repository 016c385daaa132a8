/*
 * Lists a member's count cards to choose from at checkout. Each row, inflated from item_selcards,
 * shows the card name, the uses left with 次, a fixed 总次数: label, the total uses with 次 and the
 * deadline. The holder hides the discount and badge views once when it is created, and
 * onBindViewHolder fills the texts. It also attaches a click handler that hands the bound card to
 * the listener from setOnItemClickListener. A tap does nothing while no listener is set.
 */
package shop.randian.adapter.settle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import shop.randian.R;
import shop.randian.bean.member.MemberCardsListBean;

/**
 * 次卡: the member's count cards at checkout (item_selcards), each its name, the uses left, the
 * uses in all and the deadline.
 */
public class SelCardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<MemberCardsListBean> list;
    private MyItemClickListener mListener;

    public SelCardsAdapter(Context mContext, List<MemberCardsListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(mContext).inflate(R.layout.item_selcards, parent, false);
        return new Holder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final Holder cHolder = (Holder) holder;
        // Captured as final so the handler reports the card this row shows now; a recycled row
        // gets a fresh handler on its next bind.
        final MemberCardsListBean bean = list.get(position);
        cHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onItemClick(cHolder.itemView, bean);
                }
            }
        });
        cHolder.tv_name.setText(bean.getCardsname());
        // Example: remaining_times 3 and times 10 show "3次" under the name and "10次" after the
        // 总次数: label.
        cHolder.tv_num.setText(bean.getRemaining_times() + "次");
        // The view with id price holds a label here, not an amount.
        cHolder.price.setText("总次数:");
        cHolder.tv_money.setText(bean.getTimes() + "次");
        // The deadline is shown exactly as the bean holds it, with no date formatting.
        cHolder.tv_funds.setText(bean.getDeadline());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return list != null ? list.size() : 0;
    }

    public class Holder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_num, price, tv_money, tv_funds;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(shop.randian.car.R.id.tv_name);
            tv_num = itemView.findViewById(R.id.tv_num);
            price = itemView.findViewById(R.id.price);
            tv_money = itemView.findViewById(shop.randian.car.R.id.tv_money);
            tv_funds = itemView.findViewById(R.id.tv_funds);
            // Only count cards are listed: no discounts, and none refunded or expired.
            itemView.findViewById(R.id.discount).setVisibility(View.GONE);
            itemView.findViewById(R.id.iv_tk).setVisibility(View.GONE);
            itemView.findViewById(R.id.iv_gq).setVisibility(View.GONE);
        }
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mListener = listener;
    }

    public interface MyItemClickListener {
        void onItemClick(View view, MemberCardsListBean bean);
    }
}
