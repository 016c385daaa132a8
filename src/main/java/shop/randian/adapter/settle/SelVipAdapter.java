/*
 * Lists members to pick from. Each row, inflated from item_selvip, shows the name, the mobile
 * number, the rank name tinted in the rank's colour and the balance. onBindViewHolder fills these
 * and attaches a click handler that hands the bound member to the listener stored by
 * setOnItemClickListener. While no listener is set, a tap does nothing.
 */
package shop.randian.adapter.settle;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import shop.randian.R;
import shop.randian.bean.member.MemberListBean;

/**
 * 选择会员: one row a member (item_selvip) with name, mobile, rank in its colour and balance.
 */
public class SelVipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<MemberListBean> list;
    private MyItemClickListener mListener;

    public SelVipAdapter(Context mContext, List<MemberListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(mContext).inflate(R.layout.item_selvip, parent, false);
        return new Holder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final Holder cHolder = (Holder) holder;
        final MemberListBean bean = list.get(position);
        cHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onItemClick(cHolder.itemView, bean);
                }
            }
        });
        cHolder.tv_name.setText(bean.getVip_name());
        cHolder.tv_mobile.setText(bean.getVip_mobile());
        cHolder.tv_viptype.setText(bean.getVip_rank_cn());
        // Color.parseColor accepts #RRGGBB, #AARRGGBB or a colour name such as "red" and throws
        // IllegalArgumentException for anything else, so binding a row requires a valid
        // vip_rank_color.
        cHolder.tv_viptype.setTextColor(Color.parseColor(bean.getVip_rank_color()));
        // Example: funds "120.50" shows 账户余额：120.50元.
        cHolder.tv_money.setText("账户余额：" + bean.getVip_funds() + "元");
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return list != null ? list.size() : 0;
    }

    public class Holder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_mobile, tv_viptype, tv_money;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(shop.randian.car.R.id.tv_name);
            tv_mobile = itemView.findViewById(shop.randian.car.R.id.tv_mobile);
            tv_viptype = itemView.findViewById(R.id.tv_viptype);
            tv_money = itemView.findViewById(shop.randian.car.R.id.tv_money);
        }
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mListener = listener;
    }

    public interface MyItemClickListener {
        void onItemClick(View view, MemberListBean bean);
    }
}
