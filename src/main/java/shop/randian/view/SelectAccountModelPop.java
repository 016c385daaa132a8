/*
 * A bottom XPopup for choosing a checkout method for the bean passed in: a balance row showing the
 * bean's funds, plus a RecyclerView of its cards. Tapping the balance row posts EventBusData with
 * 0 and the bean. Tapping a card posts SelectActModelEvent with that row's position and the bean.
 * Both choices then dismiss, so results reach subscribers only through the default EventBus. The
 * inner adapter renders card type 2 with discount fields and every other type with price,
 * remaining count and deadline.
 */
package shop.randian.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import shop.randian.bean.SelectAccountModelBean;
import shop.randian.car.R;
import shop.randian.event.EventBusData;
import shop.randian.event.SelectActModelEvent;

public class SelectAccountModelPop extends BottomPopupView {

    private Context context;
    private onSelectActListener onSelectActListener;
    private SelectAccountModelBean selectAccountModelBean;

    public SelectAccountModelPop setOnSelectActListener(SelectAccountModelPop.onSelectActListener onSelectActListener) {
        this.onSelectActListener = onSelectActListener;
        return this;
    }

    private interface onSelectActListener {
        void selectAct();
    }

    public SelectAccountModelPop(@NonNull Context context,SelectAccountModelBean selectAccountModelBean) {
        super(context);
        this.context = context;
        this.selectAccountModelBean = selectAccountModelBean;
    }

    @Override
    protected int getMaxHeight() {
        // A zero maxHeight in popupInfo means none was configured, so 40% of the screen height is
        // used. For example, a 2000 px screen gives (int)(2000 * 0.4) = 800 px.
        return popupInfo.maxHeight == 0 ? (int) (XPopupUtils.getScreenHeight(context) * 0.4) : popupInfo.maxHeight;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_money = findViewById(R.id.tv_money);
        tv_title.setText("选择结账方式");
        findViewById(R.id.iv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewById(shop.randian.R.id.rl_acc).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event is posted before the dismiss is started, and it carries the same bean
                // instance that was passed to the constructor.
                EventBus.getDefault().post(new EventBusData<>(0,selectAccountModelBean));
                dismiss();
            }
        });
        // Uses string concatenation, so getFunds is printed exactly as returned; for example,
        // 120.5 becomes "120.5" followed by the unit suffix.
        tv_money.setText(selectAccountModelBean.getFunds()+"元");
        RecyclerView rlv_data = findViewById(R.id.rlv_data);
        rlv_data.setLayoutManager(new LinearLayoutManager(context));
        // The bean's card list is handed over directly; the adapter treats a null list as zero
        // rows.
        rlv_data.setAdapter(new SelectAccountModelAdapter(context,selectAccountModelBean.getCards()));
    }

    @Override
    protected int getImplLayoutId() {
        return shop.randian.R.layout.dialog_ownerthree;
    }

    /**
     * Binds each card row and turns a tap into a SelectActModelEvent whose position indexes the
     * bean's card list.
     */
    private class SelectAccountModelAdapter extends RecyclerView.Adapter {
        private Context context;
        private List<SelectAccountModelBean.Cards> cards;


        public SelectAccountModelAdapter(Context context, List<SelectAccountModelBean.Cards> cards) {
            this.context = context;
            this.cards = cards;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates with the parent but attachToRoot false, so the row gets the RecyclerView's
            // layout params while the RecyclerView itself does the attaching.
            View viewModel = LayoutInflater.from(context).inflate(shop.randian.R.layout.item_selcards, parent, false);
            return new ViewHolderModel(viewModel);

        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever returns ViewHolderModel.
            ViewHolderModel viewHolderModel = (ViewHolderModel) holder;
            viewHolderModel.tv_name.setText(this.cards.get(position).getCardsname());
            //会员卡
            if (this.cards.get(position).getCard_type() == 2) {
                viewHolderModel.gone_price.setVisibility(View.GONE);
                viewHolderModel.discount.setVisibility(View.VISIBLE);
                // The discount strings are compared exactly with "0.0". A value like "8.5" is
                // shown as 8.5 with the suffix, and any string other than "0.0", even "0", also
                // takes the suffix branch.
                if (this.cards.get(position).getDiscount_service().equals("0.0")) {
                    viewHolderModel.discount_service.setText("无折扣");

                } else {
                    viewHolderModel.discount_service.setText(this.cards.get(position).getDiscount_service() + "折");
                }
                if (this.cards.get(position).getDiscount_commodity().equals("0.0")) {
                    viewHolderModel.discount_commodity.setText("无折扣");

                } else {
                    viewHolderModel.discount_commodity.setText(this.cards.get(position).getDiscount_commodity() + "折");
                }
                viewHolderModel.tv_num.setText(this.cards.get(position).getAmount() + "元");
                //次卡
            } else {
                // This branch handles every card_type other than 2, not one particular type.
                viewHolderModel.price.setText("价格:");
                viewHolderModel.tv_money.setText(this.cards.get(position).getPrice() + "元");

                // Visibility is set in both branches because holders are recycled: a holder bound
                // to a type-2 row can later be rebound to another type, and vice versa.
                viewHolderModel.gone_price.setVisibility(View.VISIBLE);
                viewHolderModel.discount.setVisibility(View.GONE);

                viewHolderModel.tv_num.setVisibility(View.VISIBLE);
                viewHolderModel.tv_num.setText(this.cards.get(position).getRemaining_times() + "次");

                viewHolderModel.tv_funds.setText(this.cards.get(position).getDeadline());

            }
            // Both icons are hidden on every bind, whatever the card type.
            viewHolderModel.iv_gq.setVisibility(View.GONE);
            viewHolderModel.iv_tk.setVisibility(View.GONE);
            // A new listener is attached on each bind and captures the position at that moment;
            // that value is what the event reports.
            viewHolderModel.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //选择结账方式
                    EventBus.getDefault().post(new SelectActModelEvent(position,selectAccountModelBean));
                    dismiss();
                }
            });


        }
        @Override
        public int getItemCount() {
            // A null card list yields zero rows instead of a size lookup.
            return this.cards != null ? this.cards.size() : 0;
        }

        /**
         * Caches the row's views once per inflated item; the ids come from the two R classes as
         * written.
         */
        public class ViewHolderModel extends RecyclerView.ViewHolder {
            TextView tv_name;
            TextView tv_num;
            TextView tv_money;
            TextView tv_funds;
            ImageView iv_tk;
            ImageView iv_gq;
            TextView price;
            LinearLayout discount;
            TextView discount_service;
            TextView discount_commodity;
            LinearLayout gone_price;

            public ViewHolderModel(View itemView) {
                super(itemView);
                this.tv_name = itemView.findViewById(R.id.tv_name);
                this.tv_num = itemView.findViewById(shop.randian.R.id.tv_num);
                this.tv_money = itemView.findViewById(R.id.tv_money);
                this.tv_funds = itemView.findViewById(shop.randian.R.id.tv_funds);
                this.iv_tk = itemView.findViewById(shop.randian.R.id.iv_tk);
                this.iv_gq = itemView.findViewById(shop.randian.R.id.iv_gq);
                this.price = itemView.findViewById(shop.randian.R.id.price);
                this.discount = itemView.findViewById(shop.randian.R.id.discount);
                this.discount_service = itemView.findViewById(shop.randian.R.id.discount_service);
                this.discount_commodity = itemView.findViewById(shop.randian.R.id.discount_commodity);
                this.gone_price = itemView.findViewById(shop.randian.R.id.gone_price);
            }
        }
    }
}
