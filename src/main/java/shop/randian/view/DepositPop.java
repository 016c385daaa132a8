/*
 * A centered XPopup with three tappable views: deposit, new card and close. Each callback is
 * supplied through a chainable setter and is read from its field only when its view is clicked.
 * The setters therefore only need to run before the first click, not before onCreate. Deposit and
 * new card do not dismiss the popup themselves; that is left to the callbacks. Close dismisses
 * first and then notifies.
 */
package shop.randian.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

import shop.randian.R;

public class DepositPop extends CenterPopupView {
    private Context context;
    private closeListener closeListener;
    private selectMemberOpenCardListener selectMemberOpenCardListener;
    private selectMemberRechargeListener selectMemberRechargeListener;

    public DepositPop setcloseListener(DepositPop.closeListener closeListener) {
        this.closeListener = closeListener;
        return this;
    }

    public interface closeListener {
        void close();
    }


    public DepositPop setSelectMemberOpenCardListener(DepositPop.selectMemberOpenCardListener selectMemberOpenCardListener) {
        this.selectMemberOpenCardListener = selectMemberOpenCardListener;
        return this;
    }

    public interface selectMemberOpenCardListener {
        void selectOpenCard();

    }


    public DepositPop setSelectMemberRechargeListener(DepositPop.selectMemberRechargeListener selectMemberRechargeListener) {
        this.selectMemberRechargeListener = selectMemberRechargeListener;
        return this;
    }

    public interface selectMemberRechargeListener {
        void selectMemberRecharge();

    }

    public DepositPop(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate() {
        // The click handlers look up the ids in the view inflated from pop_deposit, the layout
        // returned by getImplLayoutId.
        findViewById(R.id.deposit).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                selectMemberRechargeListener.selectMemberRecharge();
            }
        });
        findViewById(R.id.newcard).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                selectMemberOpenCardListener.selectOpenCard();
            }
        });
        findViewById(shop.randian.car.R.id.iv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dismiss is started before closeListener.close runs, so the callback sees the
                // popup already closing.
                dismiss();
                closeListener.close();
            }
        });
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_deposit;
    }
}
