/*
 * Shows staff grouped by job. Each outer row, inflated from content_layout, shows the job name and
 * hosts a nested vertical list that a new DialogFourAdapter fills with that job's staff. A tap in
 * the nested list is forwarded together with the outer row's view, so the receiver learns both the
 * group and the staff row that was tapped. The outer listener is read only when a tap happens, so
 * setting it after binding still takes effect.
 */
package shop.randian.adapter.member;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import shop.randian.R;
import shop.randian.bean.member.MemberGSNmaeListBean;
import shop.randian.bean.member.StaffListBean;
import shop.randian.bean.member.StaffListItemBean;

/**
 * 业绩归属人: one row a job (content_layout) with its staff listed under it as DialogFourAdapter
 * lists them. A tap on a staff member reports the job row, the staff row and the staff member.
 */
public class StaffAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<StaffListBean> list;
    private MyItemClickListener mListener;

    public StaffAdapter(Context mContext, List<StaffListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(mContext).inflate(R.layout.content_layout, parent, false);
        return new Holder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final Holder cHolder = (Holder) holder;
        cHolder.content_title.setText(list.get(position).getJob_name());
        // No staff id is 0, so no row is marked as chosen.
        DialogFourAdapter staffAdapter = new DialogFourAdapter(mContext, list.get(position).getStaff_list(), 0);
        // The nested adapter and its handler are created anew on each bind, so a recycled outer
        // row shows this job's staff and reports this row's itemView, not those of the job it
        // showed before.
        staffAdapter.setOnItemClickListener(new DialogFourAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, MemberGSNmaeListBean bean) {
                if (mListener != null) {
                    mListener.onItemClick(cHolder.itemView, view, bean);
                }
            }
        });
        cHolder.rv_statistics.setAdapter(staffAdapter);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero job rows instead of failing.
        return list != null ? list.size() : 0;
    }

    public class Holder extends RecyclerView.ViewHolder {
        TextView content_title;
        RecyclerView rv_statistics;

        public Holder(@NonNull View itemView) {
            super(itemView);
            content_title = itemView.findViewById(R.id.content_title);
            rv_statistics = itemView.findViewById(R.id.rv_statistics);
            // Each nested list gets its own layout manager, once, when the holder is built: a
            // RecyclerView needs one to lay out its items, and one manager cannot be attached to
            // two lists.
            rv_statistics.setLayoutManager(new LinearLayoutManager(mContext));
        }
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mListener = listener;
    }

    public interface MyItemClickListener {
        void onItemClick(View itemView, View view, StaffListItemBean bean);
    }
}
