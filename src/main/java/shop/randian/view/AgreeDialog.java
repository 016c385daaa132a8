package shop.randian.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import shop.randian.R;
import shop.randian.utils.ProtocolString;

/**
 * Modal agreement dialog. It can only be created through Builder and closed through its two
 * buttons.
 */
public class AgreeDialog extends Dialog {

    private final String TITLE;
    private final String MESSAGE;
    private final String CONFIRMTEXT;
    private final String CANCELTEXT;
    private final onConfirmClickListener ONCONFIRMCLICKLISTENER;
    private final onCancelClickListener ONCANCELCLICKLISTENER;

    private AgreeDialog(Context context,
                        String title,
                        String message,
                        String confirmText,
                        String cancelText,
                        onConfirmClickListener onConfirmClickListener,
                        onCancelClickListener onCancelClickListener) {
        super(context, R.style.MyUsualDialog);
        TITLE = title;
        MESSAGE = message;
        CONFIRMTEXT = confirmText;
        CANCELTEXT = cancelText;
        ONCONFIRMCLICKLISTENER = onConfirmClickListener;
        ONCANCELCLICKLISTENER = onCancelClickListener;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_protocol);
        // With outside taps and back presses disabled, the user must pick confirm or cancel.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initView();
    }

    /**
     * Static factory named like the class; chain setters, then build() and shown().
     */
    public static Builder Builder(Context context) {
        return new Builder(context);
    }

    private void initView() {
        Button btnConfirm = (Button) findViewById(R.id.btn_confirm);
        Button btnCancel = (Button) findViewById(R.id.btn_cancel);
        // The title id comes from a different R class than the other views.
        TextView tvTitle = (TextView) findViewById(shop.randian.car.R.id.tv_title);
        TextView tvMessage = (TextView) findViewById(R.id.tv_message);
        // Protocol text is set up before the message check, so a non-empty builder message is
        // applied after it.
        ProtocolString protocolString = new ProtocolString();
        protocolString.initProtocolView(tvMessage, getContext());
        // Null or empty builder values keep whatever the layout defines.
        if (!TextUtils.isEmpty(TITLE)) {
            tvTitle.setText(TITLE);
        }
        if (!TextUtils.isEmpty(MESSAGE)) {
            tvMessage.setText(MESSAGE);
        }
        if (!TextUtils.isEmpty(CONFIRMTEXT)) {
            btnConfirm.setText(CONFIRMTEXT);
        }
        if (!TextUtils.isEmpty(CANCELTEXT)) {
            btnCancel.setText(CANCELTEXT);
        }

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss runs before the listener, so the dialog closes even without one. A
                // missing listener only prints a stack trace.
                try {
                    dismiss();
                    if (ONCONFIRMCLICKLISTENER != null) {
                        ONCONFIRMCLICKLISTENER.onClick(v);
                    } else {
                        throw new NullPointerException("clicklistener is not null");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dismiss();
                    if (ONCANCELCLICKLISTENER != null) {
                        ONCANCELCLICKLISTENER.onClick(v);
                    } else {
                        throw new NullPointerException("clicklistener is not null");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    public interface onConfirmClickListener {

        public void onClick(View view);
    }

    public interface onCancelClickListener {

        public void onClick(View view);
    }

    public static class Builder {

        private String mTitle;
        private String mMessage;
        private String mConfirmText;
        private String mCancelText;
        private Context mContext;
        private onConfirmClickListener mOnConfirmClickListener;
        private onCancelClickListener mOnCancelClickListener;

        private Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setMessage(String message) {
            mMessage = message;
            return this;
        }

        /**
         * The String argument becomes the confirm button text, not the title.
         */
        public Builder setOnConfirmClickListener(String mTitle,
                                                 onConfirmClickListener listener) {
            mConfirmText = mTitle;
            mOnConfirmClickListener = listener;
            return this;
        }

        public Builder setOnCancelClickListener(String mTitle,
                                                onCancelClickListener listener) {
            this.mCancelText = mTitle;
            this.mOnCancelClickListener = listener;
            return this;
        }

        /**
         * Creates the dialog without showing it.
         */
        public AgreeDialog build() {
            return new AgreeDialog(mContext, mTitle, mMessage, mConfirmText,
                    mCancelText,
                    mOnConfirmClickListener, mOnCancelClickListener);
        }
    }

    /**
     * Shows the dialog and returns it for chaining.
     */
    public AgreeDialog shown() {

        show();
        return this;
    }
}
