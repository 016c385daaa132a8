/*
 * Shows a bottom sheet for choosing what to top up: the account itself, with its funds, or one of
 * its cards listed below it. The bean passed to the constructor feeds both the header and the list
 * adapter. Each choice is reported over the default EventBus and then closes the popup, so code
 * elsewhere reacts to the posted event rather than to a return value. Tapping the account row
 * posts an EventBusData with code 100 and the whole bean; tapping a card row posts an
 * AddMoneyEvent with code 1 and that card.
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
import shop.randian.event.AddMoneyEvent;
import shop.randian.event.EventBusData;

public class AddMoneyPop extends BottomPopupView {
    private Context context;
    /**
     * Source of every value shown; it is read in onCreate, so it must be non-null by the time the
     * popup is shown.
     */
    private SelectAccountModelBean selectAccountModelBean;

    public AddMoneyPop(@NonNull Context context, SelectAccountModelBean selectAccountModelBean) {
        super(context);
        this.context = context;
        this.selectAccountModelBean = selectAccountModelBean;
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 40 percent of the screen height unless the popup options give a
        // nonzero maxHeight; on a 2000 px tall screen that is (int)(2000 * .4) = 800 px.
        return popupInfo.maxHeight == 0 ? (int) (XPopupUtils.getScreenHeight(context) * .4) : popupInfo.maxHeight;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText("选择充值账户");
        TextView tv_money = findViewById(R.id.tv_money);
        ImageView iv_close = findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(shop.randian.R.id.rl_acc).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is posted before dismiss, so subscribers receive it while the popup is
                // closing.
                EventBus.getDefault().post(new EventBusData(100, selectAccountModelBean));
                dismiss();
            }
        });
        // Funds are shown as the bean returns them with the currency unit appended; no formatting
        // or rounding is done here.
        tv_money.setText(selectAccountModelBean.getFunds() + "元");
        RecyclerView rlv_data = findViewById(R.id.rlv_data);
        rlv_data.setLayoutManager(new LinearLayoutManager(context));
        // The adapter keeps the bean's card list itself, so a null list gives an empty list (see
        // getItemCount).
        rlv_data.setAdapter(new SelectAccountModelAdapter(context, selectAccountModelBean.getCards()));

    }

    @Override
    protected int getImplLayoutId() {
        return shop.randian.R.layout.dialog_ownerthree;
    }

    /**
     * Non-static inner class, so a card click can call the enclosing popup's dismiss() and close
     * the whole sheet.
     */
    private class SelectAccountModelAdapter extends RecyclerView.Adapter {
        private List<SelectAccountModelBean.Cards> cards;
        private Context context;

        public SelectAccountModelAdapter(Context context, List<SelectAccountModelBean.Cards> cards) {
            this.context = context;
            this.cards = cards;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(shop.randian.R.layout.item_selcards, parent, false);
            return new ViewHolderModel(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
            final ViewHolderModel viewHolderModel = (ViewHolderModel) holder;
            viewHolderModel.tv_name.setText(cards.get(position).getCardsname());
            // Card type 2 is laid out as a stored-value card: the discount rows are shown, the
            // price row is hidden, and the amount goes in tv_num. Every other type is laid out as
            // a count card with remaining uses, price and deadline.
            if (cards.get(position).getCard_type() == 2) {
                viewHolderModel.gone_price.setVisibility(View.GONE);
                viewHolderModel.discount.setVisibility(View.VISIBLE);
                // Only the exact string "0.0" counts as no discount; any other value, such as
                // "8.5", is shown with the discount unit appended.
                if (cards.get(position).getDiscount_service().equals("0.0")) {
                    viewHolderModel.discount_service.setText("无折扣");
                } else {
                    viewHolderModel.discount_service.setText(cards.get(position).getDiscount_service() + "折");
                }
                if (cards.get(position).getDiscount_commodity().equals("0.0")) {
                    viewHolderModel.discount_commodity.setText("无折扣");
                } else {
                    viewHolderModel.discount_commodity.setText(cards.get(position).getDiscount_commodity() + "折");
                }
                viewHolderModel.tv_num.setText(cards.get(position).getAmount() + "元");
            } else {
                viewHolderModel.gone_price.setVisibility(View.VISIBLE);
                viewHolderModel.discount.setVisibility(View.GONE);
                viewHolderModel.tv_num.setVisibility(View.VISIBLE);
                viewHolderModel.tv_num.setText(cards.get(position).getRemaining_times() + "次");
                viewHolderModel.price.setText("价格:");
                viewHolderModel.tv_money.setText(cards.get(position).getPrice() + "元");
                viewHolderModel.tv_funds.setText(cards.get(position).getDeadline());
            }
            // Both status icons are hidden on every row of this picker, whatever the card type.
            viewHolderModel.iv_gq.setVisibility(View.GONE);
            viewHolderModel.iv_tk.setVisibility(View.GONE);
            // The listener captures the bind-time position; the card at that index is posted under
            // code 1, and then the popup closes.
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new AddMoneyEvent(1, cards.get(position)));
                    dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null card list counts as zero rows.
            return cards != null ? cards.size() : 0;
        }

        /**
         * Looks up the row views once per inflated item, so binding does not repeat findViewById.
         */
        public class ViewHolderModel extends RecyclerView.ViewHolder {
            TextView tv_name, tv_num, tv_money, price, tv_funds, discount_service,
                    discount_commodity;
            ImageView iv_tk, iv_gq;
            LinearLayout discount, gone_price;

            public ViewHolderModel(View itemView) {
                super(itemView);
                tv_name = itemView.findViewById(R.id.tv_name);
                tv_num = itemView.findViewById(shop.randian.R.id.tv_num);
                tv_money = itemView.findViewById(R.id.tv_money);
                tv_funds = itemView.findViewById(shop.randian.R.id.tv_funds);
                iv_tk = itemView.findViewById(shop.randian.R.id.iv_tk);
                iv_gq = itemView.findViewById(shop.randian.R.id.iv_gq);
                discount = itemView.findViewById(shop.randian.R.id.discount);
                discount_service = itemView.findViewById(shop.randian.R.id.discount_service);
                discount_commodity = itemView.findViewById(shop.randian.R.id.discount_commodity);
                price = itemView.findViewById(shop.randian.R.id.price);
                gone_price = itemView.findViewById(shop.randian.R.id.gone_price);
            }
        }
    }
}
