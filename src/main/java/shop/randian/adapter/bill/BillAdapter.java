/*
 * Renders member bills as swipeable rows in a RecyclerView on top of WeSwipeProxyAdapter. The
 * adapter owns one list of MemberBillListBean that callers replace, extend, shrink or update by
 * position, and each change refreshes through the base class's proxy notify methods.
 * onBindViewHolder picks a row layout from the bill's customer and type: a "散客" walk-in bill, a
 * times-card bill, a stored-value card bill, or any other bill. It then fills a sub-list of
 * services, goods or card services through addview or addviewtwo. It also sets a per-row swipe
 * width in dp that RecViewHolder hands to WeSwipeHelper, and forwards button clicks to a
 * DeletedItemListener by position.
 */
package shop.randian.adapter.bill;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.we.swipe.helper.WeSwipeHelper;
import cn.we.swipe.helper.WeSwipeProxyAdapter;

import java.util.ArrayList;
import java.util.List;

import shop.randian.R;
import shop.randian.bean.member.MemberBillCardsBean;
import shop.randian.bean.member.MemberBillGoodsBean;
import shop.randian.bean.member.MemberBillListBean;
import shop.randian.bean.member.MemberBillServiceBean;

/**
 * Every bind rewrites each view whose visibility or text differs between branches, because holders
 * are recycled and would otherwise keep the last bill's state.
 */
public class BillAdapter extends WeSwipeProxyAdapter<BillAdapter.RecViewHolder> {
    private DeletedItemListener deleteItemListener;
    private LayoutInflater layoutInflater;
    private Context context;
    /**
     * The only list the adapter reads. It is created once and only cleared, appended to or edited,
     * so it is never null here.
     */
    private List<MemberBillListBean> data = new ArrayList<>();

    public BillAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    /**
     * 设置删除item监听
     *
     * @param listener
     */
    public void setDeleteItemListener(DeletedItemListener listener) {
        // The click handlers set in onBindViewHolder call this listener without a null check, so
        // it must be set before any row can be clicked.
        deleteItemListener = listener;
    }

    //设置数据源
    public void setList(List<MemberBillListBean> list) {
        // Clearing and refilling the same list, rather than assigning the argument, keeps any
        // reference obtained from getData pointing at the shown data. The argument must not be
        // null, since addAll rejects null.
        data.clear();
        data.addAll(list);
        proxyNotifyDataSetChanged();
    }

    public void addList(List<MemberBillListBean> list) {
        // Appends after the current rows but still refreshes the whole list rather than only the
        // inserted range.
        data.addAll(list);
        proxyNotifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so callers that edit it directly must also trigger a refresh
     * themselves.
     */
    public List<MemberBillListBean> getData() {
        return data;
    }

    /**
     * 根据位置移除数据
     *
     * @param position 数据源位置
     */
    public void removeDataByPosition(int position) {
        // Positions outside the list are ignored without a refresh. Removal refreshes the whole
        // list, so positions captured by earlier binds are rebound.
        if (position >= 0 && position < data.size()) {
            data.remove(position);
            proxyNotifyDataSetChanged();
        }
    }

    /**
     * 根据位置修改数据
     *
     * @param position 数据源位置
     */
    public void updDataByPosition(int position, int status) {
        // status is the new bill status. Rebinding this row reapplies the status-dependent swipe
        // width, icons and button row.
        if (position >= 0 && position < data.size()) {
            // The bean is changed in place, so the list entry and any other reference to the same
            // bean both see the new status.
            data.get(position).setBill_status(status);
            proxyNotifyItemChanged(position);
        }
    }

    /**
     * Holder for one bill row. It hands the swipe helper slideItem as the layout to swipe and
     * ll_box as the on-screen view, with a width taken from swipeWidth.
     */
    public class RecViewHolder extends RecyclerView.ViewHolder implements WeSwipeHelper.SwipeLayoutTypeCallBack {

        public RelativeLayout slideItem, ll_box;
        ImageView iv_gua, iv_delete, iv_refund, iv_tk;
        public LinearLayout slide;
        LinearLayout ll_note, ll_one, ll_two, ll_three, ll_four, ll_end, ll_commodity, ll_btndiv, ll_five;
        TextView tv_Bill, tv_delete, tv_name, tv_billtype, tv_paymoney, tv_phone, tv_couponval, tv_couponname, tv_operate,
                tv_note, tv_one, tv_two, tv_three, tv_four, tv_cardname, tv_surplus, tv_money, tv_points, tv_date, tv_achievement,
                tv_commission;
        /**
         * Width in dp, not pixels. It is boxed and stays null until the holder's first bind.
         */
        Integer swipeWidth;
        View view;
        RelativeLayout rl_coupon;

        public RecViewHolder(View itemView) {
            super(itemView);
            iv_tk = itemView.findViewById(R.id.iv_tk);
            ll_box = itemView.findViewById(R.id.ll_box);
            slide = itemView.findViewById(R.id.slide);
            slideItem = itemView.findViewById(R.id.slide_itemView);
            iv_gua = itemView.findViewById(R.id.iv_gua);
            tv_name = itemView.findViewById(shop.randian.car.R.id.tv_name);
            tv_billtype = itemView.findViewById(R.id.tv_billtype);
            tv_paymoney = itemView.findViewById(R.id.tv_paymoney);
            tv_phone = itemView.findViewById(R.id.tv_phone);
            tv_one = itemView.findViewById(R.id.tv_one);
            tv_cardname = itemView.findViewById(shop.randian.car.R.id.tv_cardname);
            tv_two = itemView.findViewById(R.id.tv_two);
            tv_surplus = itemView.findViewById(R.id.tv_surplus);
            tv_three = itemView.findViewById(R.id.tv_three);
            tv_money = itemView.findViewById(shop.randian.car.R.id.tv_money);
            tv_four = itemView.findViewById(R.id.tv_four);
            tv_points = itemView.findViewById(R.id.tv_points);
            tv_note = itemView.findViewById(R.id.tv_note);
            tv_couponval = itemView.findViewById(R.id.tv_couponval);
            tv_couponname = itemView.findViewById(R.id.tv_couponname);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_achievement = itemView.findViewById(R.id.tv_achievement);
            tv_commission = itemView.findViewById(R.id.tv_commission);
            tv_operate = itemView.findViewById(R.id.tv_operate);
            ll_one = itemView.findViewById(R.id.ll_one);
            ll_two = itemView.findViewById(R.id.ll_two);
            ll_three = itemView.findViewById(R.id.ll_three);
            ll_commodity = itemView.findViewById(R.id.ll_commodity);
            ll_four = itemView.findViewById(R.id.ll_four);
            ll_five = itemView.findViewById(R.id.ll_five);
            rl_coupon = itemView.findViewById(R.id.rl_coupon);
            iv_delete = itemView.findViewById(R.id.iv_delete);
            iv_refund = itemView.findViewById(R.id.iv_refund);
            view = itemView.findViewById(R.id.view);
            ll_btndiv = itemView.findViewById(shop.randian.car.R.id.ll_btndiv);
            tv_Bill = itemView.findViewById(R.id.tv_Bill);
            tv_delete = itemView.findViewById(R.id.tv_delete);
            ll_end = itemView.findViewById(R.id.ll_end);
            ll_note = itemView.findViewById(R.id.ll_note);
        }

        /**
         * Example: a stored-value bill with status 1 stores 120 dp, and at a density of 3.0 this
         * returns (int)(360 + 0.5) = 360 pixels.
         */
        @Override
        public float getSwipeWidth() {
            // Converts the dp width stored by onBindViewHolder into pixels, so swipeWidth must be set by
            // a bind before the helper asks for the width.
            return dip2px(context, swipeWidth);
        }

        @Override
        public View needSwipeLayout() {
            return slideItem;
        }

        @Override
        public View onScreenView() {
            return ll_box;
        }
    }

    @Override
    public RecViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the item's layout params come from the RecyclerView, while
        // attachToRoot is false because the RecyclerView attaches the view itself.
        View view = layoutInflater.inflate(R.layout.item_bill, parent, false);
        return new RecViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecViewHolder holder, final int position) {
        // A null flag is treated the same as false, hiding ll_end.
        if (data.get(position).getFla() != null && data.get(position).getFla()) {
            holder.ll_end.setVisibility(View.VISIBLE);
        } else {
            holder.ll_end.setVisibility(View.GONE);
        }
        // Status 0 shows the marker icon, divider and button row and sets a swipe width of 0 dp.
        // Any other status hides them and starts from 120 dp.
        if (data.get(position).getBill_status() == 0) {
            holder.iv_gua.setVisibility(View.VISIBLE);
            holder.view.setVisibility(View.VISIBLE);
            holder.ll_btndiv.setVisibility(View.VISIBLE);
            holder.swipeWidth = 0;
        } else {
            holder.swipeWidth = 120;
            holder.iv_gua.setVisibility(View.GONE);
            holder.view.setVisibility(View.GONE);
            holder.ll_btndiv.setVisibility(View.GONE);
        }
        // Runs after the status-0 check and overrides its width. Status 0 gives 0 dp, status 2
        // gives 60 dp with the iv_tk icon instead of the refund icon, and every other status gives
        // 120 dp.
        if (data.get(position).getBill_status() == 2) {
            holder.swipeWidth = 60;
            holder.iv_tk.setVisibility(View.VISIBLE);
            holder.iv_refund.setVisibility(View.GONE);
        } else {
            holder.iv_tk.setVisibility(View.GONE);
            holder.iv_refund.setVisibility(View.VISIBLE);
        }
        holder.tv_name.setText(data.get(position).getBill_vip_name());
        // Reset to gray on every bind because the walk-in branch below turns the amount orange,
        // and a recycled row would otherwise keep that color.
        holder.tv_paymoney.setTextColor(Color.parseColor("#666666"));
        // Both checks must hold: vip id 0 and the exact name "散客". The name must be non-null here,
        // as equals is called on it. Walk-in rows hide the type badge, phone row and ll_five, and
        // reuse ll_two for pay type and operator.
        if (data.get(position).getBill_vip_id() == 0 && data.get(position).getBill_vip_name().equals("散客")) {
            holder.tv_paymoney.setText("￥" + data.get(position).getBill_amount_real());
            holder.tv_paymoney.setTextColor(Color.parseColor("#F2711C"));
            holder.tv_billtype.setVisibility(View.GONE);
            holder.ll_one.setVisibility(View.GONE);
            holder.ll_two.setVisibility(View.VISIBLE);
            holder.tv_one.setText("支付：");
            holder.tv_cardname.setText(data.get(position).getBill_pay_type_cn());
            holder.tv_two.setText("操作：");
            holder.tv_surplus.setText(data.get(position).getBill_staff_name_add());
            holder.ll_five.setVisibility(View.GONE);
            holder.ll_three.setVisibility(View.GONE);
            // Both the service and goods lists must be non-null. The section is shown when either
            // list has an entry.
            if (data.get(position).getBill_service().size() > 0 || data.get(position).getBill_goods().size() > 0) {
                holder.ll_commodity.setVisibility(View.VISIBLE);
                addview(holder.ll_commodity, data.get(position).getBill_service(), data.get(position).getBill_goods());
            } else {
                holder.ll_commodity.setVisibility(View.GONE);
            }
        } else {
            // The type name must be non-null, since the checks below call equals on it.
            holder.tv_billtype.setVisibility(View.VISIBLE);
            holder.tv_billtype.setText(data.get(position).getBill_type_cn());
            holder.ll_five.setVisibility(View.VISIBLE);
            // 储值卡结账、次卡结账
            if (data.get(position).getBill_type_cn().equals("次卡结账") || data.get(position).getBill_type_cn().equals("储值卡结账")) {
                if (!data.get(position).getBill_type_cn().equals("次卡结账") && !data.get(position).getBill_type_cn().equals("账户结账")) {
                    holder.tv_paymoney.setText("￥" + data.get(position).getBill_amount_real());
                    holder.tv_billtype.setBackgroundResource(R.drawable.member_billthree);
                    holder.ll_one.setVisibility(View.VISIBLE);
                    holder.tv_phone.setText(data.get(position).getBill_vip_mobile());
                    holder.ll_two.setVisibility(View.VISIBLE);
                    holder.tv_one.setText("储值卡：");
                    holder.tv_cardname.setText(data.get(position).getBill_vip_cards_name());
                    holder.tv_two.setText("积分：");
                    holder.tv_surplus.setText("+" + data.get(position).getBill_points());
                    holder.tv_three.setText("余额：");
                    holder.tv_money.setText(data.get(position).getBill_funds() + "元");
                    holder.tv_four.setText("操作：");
                    holder.tv_points.setText(data.get(position).getBill_staff_name_add());
                    holder.ll_three.setVisibility(View.GONE);
                    // Hidden first and then decided again just below, so the final state depends
                    // only on the two lists.
                    holder.ll_commodity.setVisibility(View.GONE);
                    if (data.get(position).getBill_service().size() > 0 || data.get(position).getBill_goods().size() > 0) {
                        holder.ll_commodity.setVisibility(View.VISIBLE);
                        addview(holder.ll_commodity, data.get(position).getBill_service(), data.get(position).getBill_goods());
                    } else {
                        holder.ll_commodity.setVisibility(View.GONE);
                    }
                } else {
                    // A times-card bill shows the used times instead of a money amount, and
                    // remaining times and points move into the ll_two rows.
                    holder.tv_paymoney.setText(data.get(position).getBill_vip_cards_usage_times() + "次");
                    holder.tv_billtype.setBackgroundResource(R.drawable.member_billone);
                    holder.ll_one.setVisibility(View.VISIBLE);
                    holder.tv_phone.setText(data.get(position).getBill_vip_mobile());
                    holder.ll_two.setVisibility(View.VISIBLE);
                    holder.tv_one.setText("次卡：");
                    holder.tv_cardname.setText(data.get(position).getBill_vip_cards_name());
                    holder.tv_two.setText("剩余：");
                    holder.tv_surplus.setText(data.get(position).getBill_vip_cards_remaining_times() + "次");
                    holder.tv_three.setText("积分：");
                    holder.tv_money.setText("+" + data.get(position).getBill_points());
                    holder.tv_four.setText("操作：");
                    holder.tv_points.setText(data.get(position).getBill_staff_name_add());
                    holder.ll_three.setVisibility(View.GONE);
                    // Card services come from a separate list, which is null-checked here, unlike
                    // the service and goods lists used by the other branches.
                    if (data.get(position).getBill_cards_service() != null && data.get(position).getBill_cards_service().size() > 0) {
                        holder.ll_commodity.setVisibility(View.VISIBLE);
                        addviewtwo(holder.ll_commodity, data.get(position).getBill_cards_service());
                    } else {
                        holder.ll_commodity.setVisibility(View.GONE);
                    }
                }
            } else {
                // Covers every other type, including top-ups. It shows balance and points in
                // ll_two's place, and shows the operator in ll_three, which the card branches
                // hide.
                holder.tv_paymoney.setText("￥" + data.get(position).getBill_amount_real());
                holder.tv_billtype.setBackgroundResource(R.drawable.member_billtwo);
                holder.ll_one.setVisibility(View.VISIBLE);
                holder.tv_phone.setText(data.get(position).getBill_vip_mobile());
                holder.ll_two.setVisibility(View.GONE);
                holder.tv_three.setText("余额：");
                holder.tv_money.setText(data.get(position).getBill_funds() + "元");
                holder.tv_four.setText("积分：");
                holder.tv_points.setText("+" + data.get(position).getBill_points());
                holder.ll_three.setVisibility(View.VISIBLE);
                holder.tv_operate.setText(data.get(position).getBill_staff_name_add());
                if (data.get(position).getBill_service().size() > 0 || data.get(position).getBill_goods().size() > 0) {
                    holder.ll_commodity.setVisibility(View.VISIBLE);
                    addview(holder.ll_commodity, data.get(position).getBill_service(), data.get(position).getBill_goods());
                } else {
                    holder.ll_commodity.setVisibility(View.GONE);
                }
            }
        }
        // The note must be non-null. An empty note hides the whole note row, so the "无" fallback
        // below applies only when the row is shown.
        if (data.get(position).getBill_note().isEmpty()) {
            holder.ll_note.setVisibility(View.GONE);
        } else {
            holder.ll_note.setVisibility(View.VISIBLE);
            holder.tv_note.setText(data.get(position).getBill_note().isEmpty() ? "无" : data.get(position).getBill_note());
        }
        // A null coupon hides the coupon row. Otherwise it shows the coupon value as a deduction
        // and its name.
        if (data.get(position).getBill_coupon_list() != null) {
            holder.rl_coupon.setVisibility(View.VISIBLE);
            holder.tv_couponval.setText("-￥" + data.get(position).getBill_coupon_list().getCoupon_val());
            holder.tv_couponname.setText(data.get(position).getBill_coupon_list().getCoupon_name() + "(优惠券)");
        } else {
            holder.rl_coupon.setVisibility(View.GONE);
        }
        holder.tv_date.setText(data.get(position).getBill_addtime());
        // The bonus row is hidden when the bonus string is null or empty, but its text is still
        // set below either way.
        if (data.get(position).getBill_staff_id_bonus() == null ||
                data.get(position).getBill_staff_id_bonus().isEmpty()) {
            holder.ll_four.setVisibility(View.GONE);
        } else {
            holder.ll_four.setVisibility(View.VISIBLE);
        }
        // 提成
        holder.tv_commission.setText(data.get(position).getBill_staff_id_bonus());
        holder.tv_achievement.setText("业绩归TA：" + data.get(position).getBill_staff_sales_name());
        // The listeners capture the position at bind time and are replaced on each bind. Both
        // tv_delete and iv_delete report onDeleteClick for the same position.
        holder.tv_Bill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteItemListener.onBillClick(position);
            }
        });
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteItemListener.onDeleteClick(position);
            }
        });
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteItemListener.onDeleteClick(position);
            }
        });
        holder.iv_refund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteItemListener.onRefundClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (data != null) {
            return data.size();
        } else {
            return 0;
        }
    }
    /**
     * Adding 0.5 before the int cast rounds positive results to the nearest pixel. For example, 60
     * dp at density 1.5 gives 90 + 0.5, which truncates to 90.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
    /**
     * 删除Item监听
     */
    public interface DeletedItemListener {
        /**
         * Receives the adapter position captured when the row was last bound. It is raised by both
         * the text and the icon delete controls.
         */
        void onDeleteClick(int position);

        /**
         * Raised from tv_Bill with the row's bound position.
         */
        void onBillClick(int position);

        /**
         * Raised from iv_refund, which is visible for every status except 2.
         */
        void onRefundClick(int position);
    }

    /**
     * Fills the commodity section with one row per service followed by one row per goods entry.
     * Each row shows name, a fixed category label, "X" plus quantity, and the amount. Empty lists
     * add nothing.
     */
    private void addview(LinearLayout layout, List<MemberBillServiceBean> services, List<MemberBillGoodsBean> goods) {
        // The same LinearLayout is reused when a holder is rebound, so old rows must be removed
        // first or they would accumulate across binds.
        layout.removeAllViews();
        for (int i = 0; i < services.size(); i++) {
            View view;
            // With a null root, the inflated root's own layout attributes are not turned into
            // layout params, so addView gives the row the LinearLayout's default params.
            view = LayoutInflater.from(context).inflate(R.layout.view_commoditythree, null, false);
            TextView tv_name = view.findViewById(shop.randian.car.R.id.tv_name);
            TextView tv_class = view.findViewById(R.id.tv_class);
            TextView tv_num = view.findViewById(R.id.tv_num);
            TextView tv_money = view.findViewById(shop.randian.car.R.id.tv_money);
            tv_name.setText(services.get(i).getGoods_name());
            tv_class.setText("服务类");
            tv_num.setText("X" + services.get(i).getGoods_sum());
            tv_money.setText("￥" + services.get(i).getGoods_amount());
            layout.addView(view);
        }
        // Goods rows always come after all service rows, using the same item layout and a
        // different category label.
        for (int i = 0; i < goods.size(); i++) {
            View view;
            view = LayoutInflater.from(context).inflate(R.layout.view_commoditythree, null, false);
            TextView tv_name = view.findViewById(shop.randian.car.R.id.tv_name);
            TextView tv_class = view.findViewById(R.id.tv_class);
            TextView tv_num = view.findViewById(R.id.tv_num);
            TextView tv_money = view.findViewById(shop.randian.car.R.id.tv_money);
            tv_name.setText(goods.get(i).getGoods_name());
            tv_class.setText("商品类");
            tv_num.setText("X" + goods.get(i).getGoods_sum());
            tv_money.setText("￥" + goods.get(i).getGoods_amount());
            layout.addView(view);
        }
    }

    /**
     * Used only for times-card bills. Each card service becomes one row showing its name, a
     * service category label and its times with "次", without a quantity or price field.
     */
    private void addviewtwo(LinearLayout layout, List<MemberBillCardsBean> cardServices) {
        // Cleared for the same recycling reason as in addview.
        layout.removeAllViews();
        for (int i = 0; i < cardServices.size(); i++) {
            View view;
            view = LayoutInflater.from(context).inflate(R.layout.view_commodityfour, null, false);
            TextView tv_name = view.findViewById(shop.randian.car.R.id.tv_name);
            TextView tv_class = view.findViewById(R.id.tv_class);
            TextView tv_money = view.findViewById(shop.randian.car.R.id.tv_money);
            tv_name.setText(cardServices.get(i).getService_name());
            tv_class.setText("服务类");
            // The times value is shown as given, followed by the times unit.
            tv_money.setText(cardServices.get(i).getService_times() + "次");
            layout.addView(view);
        }
    }
}
