/*
 * Shows DateBean entries as a single-choice list using the shared item_dialog row. The id passed
 * to the constructor marks the chosen entry. On each bind, the row whose bean id matches it shows
 * the check image and highlighted text, and every other row is reset to the plain look. A tap
 * reports the row view and its bean to an optional MyItemClickListener. Because id is set only in
 * the constructor, moving the mark to a different entry means building a new adapter.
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
import shop.randian.bean.member.DateBean;

public class DialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context mContext;
    private List<DateBean> list = new ArrayList<>();
    private MyItemClickListener mListener;
    /**
     * The id of the entry drawn as selected; if no bean carries this id, every row is drawn plain.
     */
    private int id;


    public DialogAdapter(Context mContext, List<DateBean> list, int id) {
        this.mContext = mContext;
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
        // A listener registered after a row is bound reaches that row only once it is bound again.
        if (mListener!=null){
            cHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onItemClick(cHolder.itemView,list.get(position));
                }
            });
        }
        // Both branches set visibility and colour because a recycled holder keeps whatever look
        // its previous entry gave it. With id 3, only the bean whose getId() is 3 shows the image
        // and #6666FF text.
        if (id==list.get(position).getId()){
            cHolder.iv_item.setVisibility(View.VISIBLE);
            cHolder.tv_item.setTextColor(Color.parseColor("#6666FF"));
        }else {
            cHolder.iv_item.setVisibility(View.GONE);
            cHolder.tv_item.setTextColor(Color.parseColor("#333333"));
        }
        cHolder.tv_item.setText(list.get(position).getName());
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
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
        void onItemClick(View view, DateBean bean);
    }
}
