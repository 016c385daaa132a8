/*
 * Modal dialog for showing protocol text with a confirm button and a cancel button, assembled
 * through the nested Builder. The Builder collects an optional title, message, button texts and
 * listeners and passes them to the private constructor; onCreate then inflates the layout and
 * initView applies them. Back press and outside taps are disabled, so only the two buttons close
 * it, and each button dismisses first and then calls its listener. Typical use is
 * AgreeDialog.Builder(context)...build().shown().
 */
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

public class AgreeDialog extends Dialog {

    private final String mTitle;
    private final String mMessage;
    private final String mConfirmText;
    private final String mCancelText;
    /**
     * Either listener may be null; its button then only dismisses and prints a stack trace.
     */
    private final onConfirmClickListener mOnConfirmClickListener;
    private final onCancelClickListener mOnCancelClickListener;

    private AgreeDialog(Context context,
                        String title,
                        String message,
                        String confirmText,
                        String cancelText,
                        onConfirmClickListener onConfirmClickListener,
                        onCancelClickListener onCancelClickListener) {
        super(context, R.style.MyUsualDialog);
        mTitle = title;
        mMessage = message;
        mConfirmText = confirmText;
        mCancelText = cancelText;
        mOnConfirmClickListener = onConfirmClickListener;
        mOnCancelClickListener = onCancelClickListener;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_protocol);
        // With both flags off, the user must choose one of the two buttons to close the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initView();
    }

    /**
     * Static factory with the same name as the nested class; it is the only way to get a Builder,
     * because the Builder's constructor is private.
     */
    public static Builder Builder(Context context) {
        return new Builder(context);
    }

    private void initView() {
        Button btnConfirm = findViewById(R.id.btn_confirm);
        Button btnCancel = findViewById(R.id.btn_cancel);
        TextView tvTitle = findViewById(shop.randian.car.R.id.tv_title);
        TextView tvMessage = findViewById(R.id.tv_message);
        ProtocolString protocolString = new ProtocolString();
        // ProtocolString prepares the message view first; a non-empty mMessage is set afterwards
        // and so replaces any text that call put there.
        protocolString.initProtocolView(tvMessage, getContext());
        // TextUtils.isEmpty is true for both null and "", so any value never set keeps the text
        // from the layout.
        if (!TextUtils.isEmpty(mTitle)) {
            tvTitle.setText(mTitle);
        }
        if (!TextUtils.isEmpty(mMessage)) {
            tvMessage.setText(mMessage);
        }
        if (!TextUtils.isEmpty(mConfirmText)) {
            btnConfirm.setText(mConfirmText);
        }
        if (!TextUtils.isEmpty(mCancelText)) {
            btnCancel.setText(mCancelText);
        }

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal comes before the callback, so the listener runs with the dialog
                // already closed. Any exception from the listener, and the one thrown when no
                // listener is set, is caught and only printed.
                try {
                    dismiss();
                    if (mOnConfirmClickListener != null) {
                        mOnConfirmClickListener.onClick(v);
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
                // Same order and exception handling as the confirm button.
                try {
                    dismiss();
                    if (mOnCancelClickListener != null) {
                        mOnCancelClickListener.onClick(v);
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

    /**
     * Every setting is optional; fields never set stay null and are passed on as null to the
     * dialog.
     */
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
         * The button text and its listener are set together; a null or empty text keeps the
         * layout's label.
         */
        public Builder setOnConfirmClickListener(String confirmText,
                                                 onConfirmClickListener listener) {
            mConfirmText = confirmText;
            mOnConfirmClickListener = listener;
            return this;
        }

        public Builder setOnCancelClickListener(String cancelText,
                                                onCancelClickListener listener) {
            this.mCancelText = cancelText;
            this.mOnCancelClickListener = listener;
            return this;
        }

        /**
         * Builds the dialog without showing it; call shown() or show() on the result.
         */
        public AgreeDialog build() {
            return new AgreeDialog(mContext, mTitle, mMessage, mConfirmText,
                    mCancelText,
                    mOnConfirmClickListener, mOnCancelClickListener);
        }
    }

    /**
     * Shows the dialog and returns it, so build().shown() works in one expression.
     */
    public AgreeDialog shown() {

        show();
        return this;
    }
}
