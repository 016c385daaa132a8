/*
 * Lists preset commissions for the user to pick one. onCreateViewHolder inflates item_dialog into
 * a Holder, and onBindViewHolder writes the row's label and attaches a click handler. That handler
 * passes the bound bean to the listener stored by setOnItemClickListener. The listener is read at
 * tap time, so it may be set before or after binding; a tap while it is unset does nothing.
 */
package shop.randian.adapter.member;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import shop.randian.R;
import shop.randian.bean.member.BounsListBean;

/**
 * 提成: the commission presets (item_dialog), each its amount with 元 (type 1) or %, and the custom
 * entry (bonus_id 0).
 */
public class BounsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<BounsListBean> list;
    private MyItemClickListener mListener;

    public BounsAdapter(Context mContext, List<BounsListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(mContext).inflate(R.layout.item_dialog, parent, false);
        return new Holder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final Holder cHolder = (Holder) holder;
        // The bean is captured as final so the click handler reports the entry this row was bound
        // to; when the row is recycled, the next bind attaches a new handler for the new entry.
        final BounsListBean bean = list.get(position);
        cHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onItemClick(cHolder.itemView, bean);
                }
            }
        });
        // Example: bonus_id 3, amount "10" and type 1 show "10元"; the same amount with type 2
        // shows "10%".
        if (bean.getBonus_id() == 0) {
            cHolder.tv_item.setText("自定义");
        } else {
            cHolder.tv_item.setText(bean.getBonus_amount() + (bean.getBonus_type() == 1 ? "元" : "%"));
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return list != null ? list.size() : 0;
    }

    public class Holder extends RecyclerView.ViewHolder {
        TextView tv_item;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tv_item = itemView.findViewById(R.id.tv_item);
            // The check mark of item_dialog marks no choice here.
            itemView.findViewById(R.id.iv_item).setVisibility(View.GONE);
        }
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mListener = listener;
    }

    public interface MyItemClickListener {
        void onItemClick(View view, BounsListBean bean);
    }
}
