/*
 * Lists a member's cards in a RecyclerView. Each bind fills the card name, remaining and total
 * times, price, deadline and add time. The click handler opens WebActivity with the card's id
 * appended as a query parameter. A status badge in iv_tk is chosen from the card's status and its
 * remaining times.
 */
package shop.randian.adapter.member;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import shop.randian.R;
import shop.randian.activity.WebActivity;
import shop.randian.bean.member.CardInfoBean;
import shop.randian.utils.SupportMultipleScreensUtil;

public class MemberCardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CardInfoBean.CardBean.bean> list = new ArrayList<>();
    private Context mContext;
    private MyItemClickListener mListener;

    public MemberCardsAdapter(Context context, List<CardInfoBean.CardBean.bean> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_membercards, parent, false);
        SupportMultipleScreensUtil.scale(view);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Holder holder = (Holder) viewHolder;
        // A new listener is set on each bind, so a recycled row opens the card it currently shows
        // rather than an earlier one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebActivity.run(mContext,"https://api.vipcards.example/html5/vip/vip_cards_record.html?cards_id="+list.get(position).getId(),"");
            }
        });
        holder.tv_name.setText(list.get(position).getCardsname());
        holder.tv_num.setText(list.get(position).getRemaining_times() + "次");
        holder.tv_money.setText(list.get(position).getPrice() + "元");
        holder.tv_funds.setText(list.get(position).getDeadline());
        // The badge and total row are made visible before the status checks because some branches
        // hide iv_tk. Without this reset, a recycled row that was hidden would stay hidden.
        holder.iv_tk.setVisibility(View.VISIBLE);
        holder.total.setVisibility(View.VISIBLE);
        holder.tv_total.setText(list.get(position).getTotal_times() + "次");
        holder.time.setText(list.get(position).getAddtime());
        // Status "1" shows icon_tktwo and "2" shows icon_gq. Any other status, or null, shows
        // icon_sx only when remaining times equal exactly the string "0", and otherwise hides the
        // badge. E.g. status "3" with remaining "2" shows no badge.
        if (list.get(position).getStatus() != null){
            if (list.get(position).getStatus().equals("1")){
                holder.iv_tk.setImageResource(R.mipmap.icon_tktwo);
            }else if (list.get(position).getStatus().equals("2")){
                holder.iv_tk.setImageResource(R.mipmap.icon_gq);
            }else {
                if (list.get(position).getRemaining_times().equals("0")) {
                    holder.iv_tk.setImageResource(R.mipmap.icon_sx);
                } else {
                    holder.iv_tk.setVisibility(View.GONE);
                }
            }
        }else{
            // Remaining times are compared as a string, so getRemaining_times() must be non-null
            // here, and only the exact text "0" counts as used up.
            if (list.get(position).getRemaining_times().equals("0")) {
                holder.iv_tk.setImageResource(R.mipmap.icon_sx);
            } else {
                holder.iv_tk.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mListener = listener;
    }

    public interface MyItemClickListener {
        void onItemClick(View view, CardInfoBean.CardBean.bean bean);
    }

    public class Holder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_num;
        TextView tv_money;
        TextView tv_funds;
        ImageView iv_tk;
        TextView time;
        LinearLayout total;
        TextView tv_total;

        public Holder(View inflate) {
            super(inflate);
            tv_name = inflate.findViewById(R.id.tv_name);
            tv_num = inflate.findViewById(R.id.tv_num);
            tv_money = inflate.findViewById(R.id.tv_money);
            tv_funds = inflate.findViewById(R.id.tv_funds);
            iv_tk = inflate.findViewById(R.id.iv_tk);
            time = inflate.findViewById(R.id.time);
            total = inflate.findViewById(R.id.total);
            tv_total = inflate.findViewById(R.id.tv_total);
        }
    }
}
