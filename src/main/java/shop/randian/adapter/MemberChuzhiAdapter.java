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
 * name and price; a tap reports the template.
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
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_money;

        public ViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            tv_money = view.findViewById(R.id.tv_money);
            // A template has no balance, deadline, discounts or state of its own yet.
            ((TextView) view.findViewById(R.id.tv_num)).setText("");
            ((TextView) view.findViewById(R.id.tv_funds)).setText("");
            ((TextView) view.findViewById(R.id.discount_service)).setText("");
            ((TextView) view.findViewById(R.id.discount_commodity)).setText("");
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
