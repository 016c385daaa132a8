/*
 * Renders a member's stored-value cards as scaled item_chuzhi rows showing price, bonus amount,
 * deadline text, service and goods discounts, and a status marker. onBindViewHolder reads the
 * MemberRCardBean at each position and maps its string discounts and numeric status onto labels
 * and image visibility. Tapping a row opens WebActivity on a recharge-card page whose query
 * carries that card's id.
 */
package shop.randian.adapter.member;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import shop.randian.R;
import shop.randian.activity.WebActivity;
import shop.randian.bean.member.MemberRCardBean;
import shop.randian.utils.SupportMultipleScreensUtil;

/**
 * 会员详情-卡项 储值卡Adapter
 */
public class VipChuZhiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<MemberRCardBean> list;

    public VipChuZhiAdapter(Context context, ArrayList<MemberRCardBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(context).inflate(R.layout.item_chuzhi, parent, false);
        SupportMultipleScreensUtil.scale(itemView);//适配代码
        // Scaling happens here only, once per inflated row, not on each rebind.
        return new VipChuZhiAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tv_money.setText(list.get(position).getPrice() + "元");
        viewHolder.tv_name.setText(list.get(position).getCardname());
        viewHolder.tv_funds.setText(list.get(position).getDeadline_cn());

        // Always attached, with no listener needed; the captured position selects the card id
        // appended to the query, e.g. id 12 ends it with cards_id=12.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebActivity.run(context, "https://api.shop.example/html5/vip/vip_recharge_card.html?cards_id=" + list.get(position).getId(), "");
            }
        });
        //赠送金额
        viewHolder.tv_num.setText(list.get(position).getAmount() + "元");
        //服务折扣
        if ("0.0".equals(list.get(position).getDiscount_service())) {
            // Discounts arrive as strings, and only the exact text "0.0" counts as no discount;
            // "8.5" shows as "8.5折", and "0" or "0.00" would also get the suffix.
            viewHolder.discount_service.setText("无折扣");
        } else {
            viewHolder.discount_service.setText(list.get(position).getDiscount_service() + "折");
        }
        //商品折扣
        if ("0.0".equals(list.get(position).getDiscount_commodity())) {
            // Same exact-string rule as the service discount above.
            viewHolder.discount_commodity.setText("无折扣");
        } else {
            viewHolder.discount_commodity.setText(list.get(position).getDiscount_commodity() + "折");
        }
        // Status 1 shows only iv_tk, 2 shows only iv_gq, and any other value hides both. Each
        // branch sets both views because recycled rows keep their earlier visibility.
        if (list.get(position).getStatus() == 1) {
            viewHolder.iv_gq.setVisibility(View.GONE);
            viewHolder.iv_tk.setVisibility(View.VISIBLE);
        } else if (list.get(position).getStatus() == 2) {
            viewHolder.iv_tk.setVisibility(View.GONE);
            viewHolder.iv_gq.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iv_tk.setVisibility(View.GONE);
            viewHolder.iv_gq.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // There is no null check here, so the list given to the constructor must be non-null.
        return list.size();
    }

    /**
     * Looks up the card's text and image views once per inflated row for reuse on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_money, tv_funds, discount_service, discount_commodity;
        ImageView iv_tk, iv_gq;
        TextView tv_num;

        public ViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            tv_money = view.findViewById(R.id.tv_money);
            tv_funds = view.findViewById(R.id.tv_funds);
            discount_service = view.findViewById(R.id.discount_service);
            discount_commodity = view.findViewById(R.id.discount_commodity);
            iv_tk = view.findViewById(R.id.iv_tk);
            iv_gq = view.findViewById(R.id.iv_gq);
            tv_num = view.findViewById(R.id.tv_num);
        }
    }

    public interface myClick {
        void success();
    }

    private myClick myClick;

    /**
     * Stores the no-argument callback in the myClick field.
     */
    public void setMyClick(VipChuZhiAdapter.myClick myClick) {
        this.myClick = myClick;
    }
}
