/*
 * Fills the points-log rows of a member's details screen from MemberPointListBean items. Rows are
 * inflated from item_memberpoint into a Holder with three text views. Binding shows the signed
 * change in points, in a colour chosen by the log mark, along with the remaining balance and the
 * log note. As in the other member adapters, the click callback is attached only during binding,
 * so it applies to rows bound after setOnItemClickListener is called.
 */
package shop.randian.adapter.member;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import shop.randian.R;
import shop.randian.bean.member.MemberPointListBean;
import shop.randian.utils.SupportMultipleScreensUtil;

/**
 * 会员详情会员积分
 */
public class MemberPointAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MemberPointListBean> list = new ArrayList<>();
    private Context mContext;
    public MemberPointAdapter(Context mContext, List<MemberPointListBean> list){
        this.mContext = mContext;
        this.list = list;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The inflated row is scaled by SupportMultipleScreensUtil before the Holder caches its
        // views.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_memberpoint,viewGroup,false);
        SupportMultipleScreensUtil.scale(v);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final Holder holder = (Holder) viewHolder;
        if (mListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the bean at the position captured when this row was bound.
                    mListener.onItemClick(holder.itemView, list.get(position));
                }
            });
        }

        // Only a mark of exactly 1 is shown as a gain; every other mark is shown as a deduction.
        // With 50 points, mark 1 gives "+50 积分" and mark 0 gives "-50 积分". Each branch sets both
        // the text and the colour, so a recycled row keeps no stale styling.
        if(list.get(position).getLog_mark()==1){
            holder.tv_addpoint.setText("+"+list.get(position).getLog_points()+" 积分");
            holder.tv_addpoint.setTextColor(Color.parseColor("#009999"));
        }else{
            holder.tv_addpoint.setText("-"+list.get(position).getLog_points()+" 积分");
            holder.tv_addpoint.setTextColor(Color.parseColor("#ff6600"));
        }
        // For example, a remainder of 320 reads "剩余： 320积分".
        holder.tv_point.setText("剩余： "+list.get(position).getLog_remainder_points()+"积分");
        holder.tv_content.setText(list.get(position).getLog_note());
    }

    @Override
    public int getItemCount() {
        // The size is read straight from the list, with no null check, so the list passed to the
        // constructor must not be null.
        return list.size();
    }
    public class Holder extends RecyclerView.ViewHolder{
        TextView tv_addpoint,tv_point;
        TextView tv_content;
        public Holder(View itemView) {
            super(itemView);
            tv_addpoint = itemView.findViewById(R.id.tv_addpoint);
            tv_point = itemView.findViewById(R.id.tv_point);
            tv_content = itemView.findViewById(R.id.tv_content);
        }
    }

    // 将点击事件向外释放
    public void setOnItemClickListener(MemberPointAdapter.MyItemClickListener mListener) {
        // Only rows bound after this call get the click handler, because onBindViewHolder is where
        // it is attached.
        this.mListener = mListener;
    }
    private MemberPointAdapter.MyItemClickListener mListener;
    //自定义接口，用于回调点击事件
    public interface MyItemClickListener {
        /**
         * Receives the tapped row's view and its points-log bean.
         */
        void onItemClick(View view, MemberPointListBean bean);
    }
}
