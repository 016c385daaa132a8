/*
 * Lists MemberTypeListBean entries in the item_dialog row as a single-choice picker keyed by
 * getViprank_id(). The constructor takes the list and the id to mark as chosen. Each bind shows
 * the check image and #6666FF text on the matching row, hides the image with #333333 text on all
 * others, and sets the row text from getViprank_name(). A tap passes the row view and its bean to
 * an optional MyItemClickListener. The mark cannot be moved once the adapter is built.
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
import shop.randian.bean.member.MemberTypeListBean;

public class DialogTwoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context mContext;
    private List<MemberTypeListBean> list = new ArrayList<>();
    private MyItemClickListener mListener;
    /**
     * The viprank id shown as selected; a value matching no bean leaves every row plain.
     */
    private int id;

    public DialogTwoAdapter(Context mContext, List<MemberTypeListBean> list, int id) {
        this.mContext = mContext;
        // The caller's list is stored by reference; a notify call is needed for later edits to
        // show.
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
        // The handler is attached only if a listener was already set when this row was bound.
        if (mListener!=null){
            cHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onItemClick(cHolder.itemView,list.get(position));
                }
            });
        }
        // Both branches write visibility and colour so that a reused holder never carries over a
        // previous highlight. With id 2, only the bean with getViprank_id() equal to 2 is marked.
        if (id==list.get(position).getViprank_id()){
            cHolder.iv_item.setVisibility(View.VISIBLE);
            cHolder.tv_item.setTextColor(Color.parseColor("#6666FF"));
        }else {
            cHolder.iv_item.setVisibility(View.GONE);
            cHolder.tv_item.setTextColor(Color.parseColor("#333333"));
        }
        cHolder.tv_item.setText(list.get(position).getViprank_name());
    }

    @Override
    public int getItemCount() {
        // A null list is treated as an empty one.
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
        void onItemClick(View view, MemberTypeListBean bean);
    }
}
