/*
 * Shows payment methods as RecyclerView rows, each a scaled item_play view with the method's name
 * and an icon chosen from its alias. onCreateViewHolder inflates the row and Holder caches its
 * text and image views. onBindViewHolder fills them and, if a listener was registered beforehand,
 * makes a tap report the row and its PlayModeListBean.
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
import java.util.List;

import shop.randian.R;
import shop.randian.bean.member.PlayModeListBean;
import shop.randian.utils.SupportMultipleScreensUtil;

/**
 * 类描述：支付方式
 */
public class PlayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<PlayModeListBean> list = new ArrayList<>();
    private Context mContext;

    public PlayAdapter(Context mContext, List<PlayModeListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contactView = LayoutInflater.from(mContext).inflate(R.layout.item_play, parent, false);
        SupportMultipleScreensUtil.scale(contactView);//适配代码
        return new Holder(contactView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        Holder holder = (Holder) holder1;
        // Attached only when a listener exists at bind time, so register it before the list is
        // shown.
        if (mListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemClick(holder.itemView, list.get(position));
                }
            });
        }

        holder.tv_item.setText(list.get(position).getName());
        //按支付方式别名设置图标
        if (list.get(position).getAlias().equals("weixin")) {
            holder.iv_item.setBackgroundResource(R.mipmap.pay2);
        }
        if (list.get(position).getAlias().equals("alipay")) {
            holder.iv_item.setBackgroundResource(R.mipmap.pay3);
        }
        if (list.get(position).getAlias().equals("cash")) {
            holder.iv_item.setBackgroundResource(R.mipmap.pay4);
        }
        if (list.get(position).getAlias().equals("bankCard")) {
            holder.iv_item.setBackgroundResource(R.mipmap.pay5);
        }
        if (list.get(position).getAlias().equals("other")) {
            holder.iv_item.setBackgroundResource(R.mipmap.pay6);
        }
        if (list.get(position).getAlias().equals("acc")) {
            holder.iv_item.setBackgroundResource(R.mipmap.pay1);
        }
        if (list.get(position).getAlias().equals("card")) {
            holder.iv_item.setBackgroundResource(R.mipmap.pay7);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list != null ? list.size() : 0;
    }

    /**
     * Holds the name text and icon image views, looked up once per inflated row.
     */
    public class Holder extends RecyclerView.ViewHolder {
        TextView tv_item;
        ImageView iv_item;

        public Holder(View itemView) {
            super(itemView);
            tv_item = itemView.findViewById(R.id.tv_item);
            iv_item = itemView.findViewById(R.id.iv_item);
        }
    }

    /**
     * Tap callback, given the row view and its payment method record.
     */
    public interface MyItemClickListener {
        public void onItemClick(View view, PlayModeListBean data);
    }

    private MyItemClickListener mListener;

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mListener = listener;
    }
}
