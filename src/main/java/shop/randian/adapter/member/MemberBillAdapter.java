/*
 * Binds a member's bill records into a RecyclerView, where every row comes from one layout that
 * holds three alternative sections. onBindViewHolder picks one section by bill_pay_type (1, 8, or
 * any other value), hides the other two and fills only that section's views. The staff-sales JSON
 * is parsed on each bind to get the achievement staff name. Item sub-lists are rebuilt by addview
 * (services then goods) or addviewtwo (card services). The list given to the constructor is kept
 * by reference and read again on every bind.
 */
package shop.randian.adapter.member;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import shop.randian.R;
import shop.randian.bean.member.AchievementBean;
import shop.randian.bean.member.MemberBillCardsBean;
import shop.randian.bean.member.MemberBillGoodsBean;
import shop.randian.bean.member.MemberBillListBean;
import shop.randian.bean.member.MemberBillServiceBean;
import shop.randian.utils.SupportMultipleScreensUtil;

public class MemberBillAdapter extends RecyclerView.Adapter {
    /**
     * The empty initial list is replaced by the constructor argument; if that argument is null,
     * getItemCount reports zero rows.
     */
    private List<MemberBillListBean> list = new ArrayList<>();
    private Context mContext;

    public MemberBillAdapter(Context context, List<MemberBillListBean> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false lets the row's layout params
        // resolve against the RecyclerView, which attaches the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_memberbill, parent, false);
        // Scaling runs once per created holder, before any data is bound; rebinding a recycled
        // holder does not scale it again.
        SupportMultipleScreensUtil.scale(view);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever returns Holder instances.
        Holder holder = (Holder) viewHolder;

        // bill_staff_sales is a JSON string parsed into AchievementBean on every bind. If it is
        // null or "", parsing is skipped and achievementBean stays null, so the achievement text is
        // cleared.
        AchievementBean achievementBean = null;
        if (list.get(position).getBill_staff_sales() != null && !list.get(position).getBill_staff_sales().equals("")) {
            achievementBean = JSON.parseObject(list.get(position).getBill_staff_sales(), AchievementBean.class);
        }
        // Every branch sets the visibility of all three sections because holders are recycled: a
        // holder last bound to a type-8 bill would otherwise keep ll_three visible under a type-1
        // bill.
        if (list.get(position).getBill_pay_type() == 1) {
            holder.ll_one.setVisibility(View.VISIBLE);
            holder.ll_two.setVisibility(View.GONE);
            holder.ll_three.setVisibility(View.GONE);

            holder.tv_date.setText(list.get(position).getBill_addtime());
            holder.tv_time.setText(list.get(position).getBill_time());
            // Points get a leading plus sign, e.g. 5 becomes "+5".
            holder.tv_points.setText("+" + list.get(position).getBill_points());
            holder.tv_operate.setText(list.get(position).getBill_staff_name_add());
            // getBill_note() must not be null here; an empty note hides the whole note row instead
            // of showing an empty label.
            if (list.get(position).getBill_note().isEmpty()){
                holder.ll_note.setVisibility(View.GONE);
            }else {
                holder.ll_note.setVisibility(View.VISIBLE);
                holder.tv_note.setText(list.get(position).getBill_note().isEmpty() ? "无" : list.get(position).getBill_note());
            }
            holder.tv_commission.setText(list.get(position).getBill_staff_name_bonus());
            // The real amount gets a ￥ prefix and the funds a 元 suffix, e.g. funds 120 shows as
            // "120元".
            holder.tv_paymoney.setText("￥" + list.get(position).getBill_amount_real());
            holder.tv_money.setText(list.get(position).getBill_funds() + "元");
            // The item block appears if either list has entries, e.g. 0 services and 2 goods gives
            // two goods rows. Both lists must be non-null because size() is called on each.
            if (list.get(position).getBill_service().size() > 0 || list.get(position).getBill_goods().size() > 0) {
                holder.ll_commodity.setVisibility(View.VISIBLE);
                addview(holder.ll_commodity, list.get(position).getBill_service(), list.get(position).getBill_goods());
            } else {
                holder.ll_commodity.setVisibility(View.GONE);
            }
            // With coupon_val 10 and coupon_minimum 100, the labels read "-￥10元" and "满 100元 减
            // 10元". A null coupon hides the coupon row.
            if (list.get(position).getBill_coupon_list() != null){
                holder.rl_coupon.setVisibility(View.VISIBLE);
                holder.tv_couponval.setText("-￥"+list.get(position).getBill_coupon_list().getCoupon_val()+"元");
                holder.tv_couponname.setText("满 "+list.get(position).getBill_coupon_list().getCoupon_minimum()+"元 减 "+list.get(position).getBill_coupon_list().getCoupon_val()+"元");
            }else {
                holder.rl_coupon.setVisibility(View.GONE);
            }
            // iv_tk lies outside the three sections, so each branch sets it from bill_status: it
            // is shown only for status 2.
            if (list.get(position).getBill_status() == 2) {
                holder.iv_tk.setVisibility(View.VISIBLE);
            } else {
                holder.iv_tk.setVisibility(View.GONE);
            }
            // The achievement text is cleared explicitly when no staff name is available, so a
            // recycled holder doesn't keep the previous bill's name.
            if (achievementBean != null && achievementBean.getStaff_name() != null) {
                holder.tv_achievement.setText(achievementBean.getStaff_name());
            } else {
                holder.tv_achievement.setText("");
            }
        } else if (list.get(position).getBill_pay_type() == 8) {
            holder.ll_one.setVisibility(View.GONE);
            holder.ll_two.setVisibility(View.GONE);
            holder.ll_three.setVisibility(View.VISIBLE);

            holder.tv_redate.setText(list.get(position).getBill_addtime());
            holder.tv_retime.setText(list.get(position).getBill_time());
            holder.tv_repoints.setText("+" + list.get(position).getBill_points());
            holder.tv_reoperate.setText(list.get(position).getBill_staff_name_add());

            if (list.get(position).getBill_status() == 2) {
                holder.iv_tk.setVisibility(View.VISIBLE);
            } else {
                holder.iv_tk.setVisibility(View.GONE);
            }

            if (list.get(position).getBill_note().isEmpty()){
                holder.ll_renote.setVisibility(View.GONE);
            }else {
                holder.ll_renote.setVisibility(View.VISIBLE);
                holder.tv_renote.setText(list.get(position).getBill_note().isEmpty() ? "无" : list.get(position).getBill_note());
            }

            holder.tv_repaynum.setText("￥" + list.get(position).getBill_amount_real());
            if (list.get(position).getBill_coupon_list() != null){
                holder.rl_recoupon.setVisibility(View.VISIBLE);
                holder.tv_recouponval.setText("-￥"+list.get(position).getBill_coupon_list().getCoupon_val()+"元");
                holder.tv_recouponname.setText("满 "+list.get(position).getBill_coupon_list().getCoupon_minimum()+"元 减 "+list.get(position).getBill_coupon_list().getCoupon_val()+"元");
            }else {
                holder.rl_recoupon.setVisibility(View.GONE);
            }

            holder.tv_renum.setText(list.get(position).getBill_vip_cards_name());
            // Funds are shown as plain text with no unit, unlike the 元 suffix used in the type-1
            // section.
            holder.tv_resurplus.setText("" + list.get(position).getBill_funds());
            holder.tv_recommission.setText(list.get(position).getBill_staff_name_bonus());
            if (achievementBean != null && achievementBean.getStaff_name() != null) {
                holder.tv_reachievement.setText(achievementBean.getStaff_name());
            } else {
                holder.tv_reachievement.setText("");
            }
        } else {
            holder.ll_one.setVisibility(View.GONE);
            holder.ll_two.setVisibility(View.VISIBLE);
            holder.ll_three.setVisibility(View.GONE);
            holder.tv_ckdate.setText(list.get(position).getBill_addtime());
            holder.tv_cktime.setText(list.get(position).getBill_time());
            holder.tv_ckpoints.setText("+" + list.get(position).getBill_points());
            holder.tv_ckoperate.setText(list.get(position).getBill_staff_name_add());
            if (list.get(position).getBill_note().isEmpty()){
                holder.ll_cknote.setVisibility(View.GONE);
            }else {
                holder.ll_cknote.setVisibility(View.VISIBLE);
                holder.tv_cknote.setText(list.get(position).getBill_note().isEmpty() ? "无" : list.get(position).getBill_note());
            }

            holder.tv_ckcommission.setText(list.get(position).getBill_staff_name_bonus());
            // Usage and remaining times get a 次 suffix, e.g. 3 becomes "3次".
            holder.tv_paynum.setText(list.get(position).getBill_vip_cards_usage_times() + "次");
            holder.tv_num.setText(list.get(position).getBill_vip_cards_name());
            holder.tv_surplus.setText(list.get(position).getBill_vip_cards_remaining_times() + "次");

            // Only card services are listed in this section. An empty list hides the block, and
            // the list must be non-null.
            if (list.get(position).getBill_cards_service().size() > 0) {
                holder.ll_ckcommodity.setVisibility(View.VISIBLE);
                addviewtwo(holder.ll_ckcommodity, list.get(position).getBill_cards_service());
            } else {
                holder.ll_ckcommodity.setVisibility(View.GONE);
            }
            if (list.get(position).getBill_coupon_list() != null){
                holder.rl_ckcoupon.setVisibility(View.VISIBLE);
                holder.tv_ckcouponval.setText("-￥"+list.get(position).getBill_coupon_list().getCoupon_val()+"元");
                holder.tv_ckcouponname.setText("满 "+list.get(position).getBill_coupon_list().getCoupon_minimum()+"元 减 "+list.get(position).getBill_coupon_list().getCoupon_val()+"元");
            }else {
                holder.rl_ckcoupon.setVisibility(View.GONE);
            }
            if (list.get(position).getBill_status() == 2) {
                holder.iv_tk.setVisibility(View.VISIBLE);
            } else {
                holder.iv_tk.setVisibility(View.GONE);
            }
            if (achievementBean != null && achievementBean.getStaff_name() != null) {
                holder.tv_ckachievement.setText(achievementBean.getStaff_name());
            } else {
                holder.tv_ckachievement.setText("");
            }
        }
    }

    @Override
    public int getItemCount() {
        // Guards against a null list passed to the constructor.
        return list != null ? list.size() : 0;
    }


    /**
     * Looks up every view of all three sections once, at creation, so each bind can fill whichever
     * section the bill's pay type selects without further lookups.
     */
    public class Holder extends RecyclerView.ViewHolder {
        LinearLayout ll_three;
        ImageView iv_tk;
        LinearLayout ll_one;
        LinearLayout ll_two;
        TextView tv_date;
        TextView tv_time;
        TextView tv_billtype;
        TextView tv_points;
        TextView tv_operate;
        TextView tv_note;
        TextView tv_achievement;
        TextView tv_commission;
        LinearLayout ll_commodity;

        TextView tv_ckdate;
        TextView tv_cktime;
        TextView tv_ckbilltype;
        TextView tv_ckpoints;
        TextView tv_ckoperate;
        TextView tv_cknote;
        TextView tv_ckachievement;
        TextView tv_ckcommission;
        LinearLayout ll_ckcommodity;
        LinearLayout ll_renote;
        RelativeLayout rl_coupon;
        RelativeLayout rl_ckcoupon;
        TextView tv_couponval;
        TextView tv_ckcouponval;
        TextView tv_couponname;
        TextView tv_ckcouponname;

        TextView tv_paymoney;
        TextView tv_money;

        TextView tv_paynum;
        TextView tv_num;
        TextView tv_surplus;
        LinearLayout ll_note;
        LinearLayout ll_cknote;

        TextView tv_redate;
        TextView tv_retime;
        TextView tv_repaynum;
        TextView tv_renum;
        TextView tv_resurplus;
        TextView tv_repoints;
        TextView tv_reoperate;
        TextView tv_renote;
        RelativeLayout rl_recoupon;
        TextView tv_recouponval;
        TextView tv_recouponname;

        TextView tv_reachievement;
        TextView tv_recommission;


        public Holder(View inflate) {
            super(inflate);
            ll_three = inflate.findViewById(R.id.ll_three);
            iv_tk = inflate.findViewById(R.id.iv_tk);
            ll_one = inflate.findViewById(R.id.ll_one);
            ll_two = inflate.findViewById(R.id.ll_two);
            tv_date = inflate.findViewById(R.id.tv_date);
            tv_time = inflate.findViewById(R.id.tv_time);
            tv_billtype = inflate.findViewById(R.id.tv_billtype);
            tv_points = inflate.findViewById(R.id.tv_points);
            tv_operate = inflate.findViewById(R.id.tv_operate);
            tv_note = inflate.findViewById(R.id.tv_note);
            tv_achievement = inflate.findViewById(R.id.tv_achievement);
            tv_commission = inflate.findViewById(R.id.tv_commission);
            ll_commodity = inflate.findViewById(R.id.ll_commodity);
            tv_ckdate = inflate.findViewById(R.id.tv_ckdate);
            tv_cktime = inflate.findViewById(R.id.tv_cktime);
            tv_ckbilltype = inflate.findViewById(R.id.tv_ckbilltype);
            tv_ckpoints = inflate.findViewById(R.id.tv_ckpoints);
            tv_ckoperate = inflate.findViewById(R.id.tv_ckoperate);
            tv_cknote = inflate.findViewById(R.id.tv_cknote);
            tv_ckachievement = inflate.findViewById(R.id.tv_ckachievement);
            tv_ckcommission = inflate.findViewById(R.id.tv_ckcommission);
            ll_ckcommodity = inflate.findViewById(R.id.ll_ckcommodity);
            ll_renote = inflate.findViewById(R.id.ll_renote);
            rl_coupon = inflate.findViewById(R.id.rl_coupon);
            rl_ckcoupon = inflate.findViewById(R.id.rl_ckcoupon);
            tv_couponval = inflate.findViewById(R.id.tv_couponval);
            tv_ckcouponval = inflate.findViewById(R.id.tv_ckcouponval);
            tv_couponname = inflate.findViewById(R.id.tv_couponname);
            tv_ckcouponname = inflate.findViewById(R.id.tv_ckcouponname);
            tv_paymoney = inflate.findViewById(R.id.tv_paymoney);
            tv_money = inflate.findViewById(R.id.tv_money);
            tv_paynum = inflate.findViewById(R.id.tv_paynum);
            tv_num = inflate.findViewById(R.id.tv_num);
            tv_surplus = inflate.findViewById(R.id.tv_surplus);
            ll_note = inflate.findViewById(R.id.ll_note);
            ll_cknote = inflate.findViewById(R.id.ll_cknote);


            tv_redate = inflate.findViewById(R.id.tv_redate);
            tv_retime = inflate.findViewById(R.id.tv_retime);
            tv_repaynum = inflate.findViewById(R.id.tv_repaynum);
            tv_renum = inflate.findViewById(R.id.tv_renum);
            tv_resurplus = inflate.findViewById(R.id.tv_resurplus);
            tv_repoints = inflate.findViewById(R.id.tv_repoints);
            tv_reoperate = inflate.findViewById(R.id.tv_reoperate);
            tv_renote = inflate.findViewById(R.id.tv_renote);
            rl_recoupon = inflate.findViewById(R.id.rl_recoupon);
            tv_recouponval = inflate.findViewById(R.id.tv_recouponval);
            tv_recouponname = inflate.findViewById(R.id.tv_recouponname);
            tv_reachievement = inflate.findViewById(R.id.tv_reachievement);
            tv_recommission = inflate.findViewById(R.id.tv_recommission);
        }
    }

    /**
     * Fills the commodity block with service rows first, then goods rows, each in list order.
     * Service rows are labelled "服务类" and goods rows "商品类".
     */
    private void addview(LinearLayout ll_commodity, List<MemberBillServiceBean> services, List<MemberBillGoodsBean> goods) {
        // Clearing comes first because the container belongs to a recycled holder. Without it,
        // each rebind would append rows after those of earlier bills.
        ll_commodity.removeAllViews();
        for (int i = 0; i < services.size(); i++) {
            // Rows are inflated without a parent, so their root layout attributes aren't resolved
            // against the container; addView then gives them the container's default params.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_subject, null, false);
            TextView tv_name = view.findViewById(R.id.tv_name);
            TextView tv_class = view.findViewById(R.id.tv_class);
            TextView tv_num = view.findViewById(R.id.tv_num);
            TextView tv_money = view.findViewById(R.id.tv_money);
            tv_name.setText(services.get(i).getGoods_name());
            tv_class.setText("服务类");
            // Quantity is prefixed with "X", e.g. goods_sum 2 shows as "X2".
            tv_num.setText("X" + services.get(i).getGoods_sum());
            tv_money.setText("￥" + services.get(i).getGoods_amount());
            SupportMultipleScreensUtil.scale(view);
            ll_commodity.addView(view);
        }
        for (int i = 0; i < goods.size(); i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_subject, null, false);
            TextView tv_name = view.findViewById(R.id.tv_name);
            TextView tv_class = view.findViewById(R.id.tv_class);
            TextView tv_num = view.findViewById(R.id.tv_num);
            TextView tv_money = view.findViewById(R.id.tv_money);
            tv_name.setText(goods.get(i).getGoods_name());
            tv_class.setText("商品类");
            tv_num.setText("X" + goods.get(i).getGoods_sum());
            tv_money.setText("￥" + goods.get(i).getGoods_amount());
            SupportMultipleScreensUtil.scale(view);
            ll_commodity.addView(view);
        }
    }

    /**
     * Clears the container, then adds one view_commoditytwo row per card service, labelled "服务类",
     * with times instead of price, e.g. service_times 4 shows "4次". This layout has no quantity
     * column.
     */
    private void addviewtwo(LinearLayout ll_ckcommodity, List<MemberBillCardsBean> list) {
        ll_ckcommodity.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.view_commoditytwo, null, false);
            TextView tv_name = view.findViewById(R.id.tv_name);
            TextView tv_class = view.findViewById(R.id.tv_class);
            TextView tv_money = view.findViewById(R.id.tv_money);
            tv_name.setText(list.get(i).getService_name());
            tv_class.setText("服务类");
            tv_money.setText(list.get(i).getService_times() + "次");
            SupportMultipleScreensUtil.scale(view);
            ll_ckcommodity.addView(view);
        }
    }
}
