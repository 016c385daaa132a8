/*
 * A bottom XPopup listing login-method buttons plus a cancel button. Ids in the list given to the
 * constructor are hidden in onCreate. Cancel only dismisses. Any other button dismisses with a
 * Runnable that hands the clicked view to the listener once the dismiss completes. The caller
 * tells the chosen method apart by v.getId().
 */
package shop.randian.view;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

import shop.randian.R;

public class LoginTypePopup extends BottomPopupView implements View.OnClickListener {

    private Context mContext;
    private OnClickListener mListener;
    private List<Integer> mListHidden;

    /**
     * The raw List is iterated as int in onCreate, so it must contain Integer view ids that exist
     * in pop_login_type.
     */
    public LoginTypePopup(Context context, List listHidden, OnClickListener listener) {
        super(context);
        this.mContext = context;
        this.mListHidden = listHidden;
        this.mListener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.stv_login_sms).setOnClickListener(this);
        findViewById(R.id.stv_login_pwd).setOnClickListener(this);
        findViewById(R.id.stv_login_sub).setOnClickListener(this);
        findViewById(R.id.stv_login_aliphone).setOnClickListener(this);
        findViewById(R.id.stv_cancel).setOnClickListener(this);
        // Hiding happens after the listeners are attached; a hidden button keeps its listener but
        // cannot be tapped while GONE.
        for (int id : mListHidden) {
            findViewById(id).setVisibility(GONE);
        }
    }


    @Override
    protected void onShow() {
        super.onShow();

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_login_type;
    }

    private void callBackListener(View v) {
        // With no listener, a button tap only dismisses the popup.
        if (mListener != null)
            mListener.onClick(v);
    }

    @Override
    public void onClick(final View v) {
        if (v.getId() == R.id.stv_cancel) {
            dismiss();
        } else {

            // The view is captured as final so the Runnable can pass it on after the dismiss
            // completes.
            dismissWith(new Runnable() {
                @Override
                public void run() {
                    callBackListener(v);
                }
            });
        }
    }

    public interface OnClickListener {
        void onClick(View v);
    }
}
