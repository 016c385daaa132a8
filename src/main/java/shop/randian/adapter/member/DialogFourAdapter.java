/*
 * Lists MemberGSNmaeListBean entries in the item_dialog row as a single-choice picker keyed by
 * staff id. The constructor stores the list and the id to mark. Each bind compares that id with
 * the bean's getStaff_id(): a match shows the check image with #6666FF text, and anything else
 * hides it with #333333 text. The row shows getStaff_name(). A tap hands the row view and its bean
 * to an optional MyItemClickListener, which must be set before binding to take effect.
 */
package shop.randian.adapter.member;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import shop.randian.R;
import shop.randian.bean.member.MemberGSNmaeListBean;

public class DialogFourAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context mContext;
    private List<MemberGSNmaeListBean> list = new ArrayList<>();
    private MyItemClickListener mListener;
    /**
     * Staff id drawn as selected; it is fixed once the adapter is built.
     */
    private int id;

    public DialogFourAdapter(Context mContext, List<MemberGSNmaeListBean> list, int id) {
        this.mContext = mContext;
        // The list is kept by reference, so the caller and the adapter share the same object.
        this.list = list;
        this.id = id;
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
        // Rows bound while no listener is set get no click handler of their own.
        if (mListener!=null){
            cHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onItemClick(cHolder.itemView,list.get(position));
                }
            });
        }
        // With id 7, only the bean whose getStaff_id() is 7 gets the image and highlight.
        // Resetting the else branch is what clears a recycled row that was highlighted before.
        if (id==list.get(position).getStaff_id()){
            cHolder.iv_item.setVisibility(View.VISIBLE);
            cHolder.tv_item.setTextColor(Color.parseColor("#6666FF"));
        }else {
            cHolder.iv_item.setVisibility(View.GONE);
            cHolder.tv_item.setTextColor(Color.parseColor("#333333"));
        }
        cHolder.tv_item.setText(list.get(position).getStaff_name());
    }

    @Override
    public int getItemCount() {
        // Returns zero for a null list.
        return list!=null?list.size():0;
    }

    public class Holder extends RecyclerView.ViewHolder{
        TextView tv_item;
        ImageView iv_item;
        public Holder(@NonNull View itemView) {
            super(itemView);
            tv_item = itemView.findViewById(R.id.tv_item);
            iv_item = itemView.findViewById(R.id.iv_item);
        }
    }

    public void setOnItemClickListener(MyItemClickListener listener){
        this.mListener = listener;
    }
    public interface MyItemClickListener{
        void onItemClick(View view, MemberGSNmaeListBean bean);
    }
}
