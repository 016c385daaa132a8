/*
 * Turns each stored-value card template into one row and passes a tapped row's template to the
 * listener given to setOnItemClickListener. ViewHolder blanks the balance text and hides the two
 * state icons once per row view. onBindViewHolder fills in the name, price, days and discounts,
 * and sets the click handler again on every bind.
 */
package shop.randian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import shop.randian.R;
import shop.randian.bean.member.ChuZhiBean;
import shop.randian.utils.SupportMultipleScreensUtil;

/**
 * 选择储值卡: the stored-value card templates in VipChuZhiAdapter's row (item_chuzhi), each its
 * name, price, discounts and valid days; a tap reports the template.
 */
public class MemberChuzhiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<ChuZhiBean.Chuzhi> list;
    private MyItemClickListener mListener;

    public MemberChuzhiAdapter(Context context, ArrayList<ChuZhiBean.Chuzhi> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_chuzhi, parent, false);
        SupportMultipleScreensUtil.scale(itemView);//适配代码
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final ChuZhiBean.Chuzhi chuzhi = list.get(position);
        // The listener is set anew on each bind, so a tap reports this position's template and not
        // one that the recycled view showed before. With no listener set, the tap does nothing.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onItemClick(viewHolder.itemView, chuzhi);
                }
            }
        });
        viewHolder.tv_name.setText(chuzhi.getCardname());
        viewHolder.tv_money.setText(chuzhi.getPrice() + "元");
        // 0 days means no time limit; 30 days shows 30天.
        viewHolder.tv_funds.setText(chuzhi.getDays() == 0 ? "不限期" : chuzhi.getDays() + "天");
        // Only the exact text 0.0 counts as no discount; a value of 8.5 shows 8.5折.
        viewHolder.discount_service.setText("0.0".equals(chuzhi.getDiscount_service()) ? "无折扣" : chuzhi.getDiscount_service() + "折");
        viewHolder.discount_commodity.setText("0.0".equals(chuzhi.getDiscount_commodity()) ? "无折扣" : chuzhi.getDiscount_commodity() + "折");
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are drawn.
        return list != null ? list.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_money, tv_funds, discount_service, discount_commodity;

        public ViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            tv_money = view.findViewById(R.id.tv_money);
            tv_funds = view.findViewById(R.id.tv_funds);
            discount_service = view.findViewById(R.id.discount_service);
            discount_commodity = view.findViewById(R.id.discount_commodity);
            // A template has no balance or state of its own.
            ((TextView) view.findViewById(R.id.tv_num)).setText("");
            view.findViewById(R.id.iv_tk).setVisibility(View.GONE);
            view.findViewById(R.id.iv_gq).setVisibility(View.GONE);
        }
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mListener = listener;
    }

    public interface MyItemClickListener {
        void onItemClick(View view, ChuZhiBean.Chuzhi chuzhi);
    }
}
