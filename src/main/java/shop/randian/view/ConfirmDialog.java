/*
 * Builds a modal confirmation dialog with a title, HTML content and two buttons, all set through
 * chainable setters. The setter values are copied onto the inflated views only when onCreate runs
 * initView, which happens once, on the first show. Setters called after that change the fields but
 * not the views already bound. Cancel only dismisses. Submit dismisses and then calls the
 * constructor's listener with this dialog; when that listener is null, it calls the optional
 * dissMissDialog callback instead and then dismisses.
 */
package shop.randian.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import shop.randian.R;

public class ConfirmDialog extends Dialog implements View.OnClickListener {

    private String mTitle;
    private String mContent;
    /**
     * LEFT is the default, and initView calls setGravity only when another value was set, so
     * otherwise the layout's own gravity stays in effect.
     */
    private int mContentGravity = Gravity.LEFT;
    private String mPositiveName;
    private String mNegativeName;
    private Context mContext;
    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTvCancel;
    private TextView mTvSubmit;
    private OnClickListener mListener;
    /**
     * Set only through setHideNegative; no method clears it again, so once hidden the cancel
     * button stays hidden for this instance.
     */
    private boolean mHideNegative = false;
    private dissMissDialog dissMissDialog;

    public ConfirmDialog(Context context, int themeResId, OnClickListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.mListener = listener;
    }
    /**
     * Optional callback, consulted only on submit when the constructor listener is null; returns
     * this for chaining.
     */
    public ConfirmDialog setDissMissDialog(ConfirmDialog.dissMissDialog dissMissDialog) {
        this.dissMissDialog = dissMissDialog;
        return this;
    }
    public interface dissMissDialog{
        void onClick();
    }

    /**
     * Convenience constructor that applies the R.style.dialog theme.
     */
    public ConfirmDialog(Context context, OnClickListener listener) {
        this(context, R.style.dialog, listener);
    }

    public interface OnClickListener {
        void onClick(Dialog dialog);
    }

    public ConfirmDialog setTitle(String title) {
        mTitle = title;
        return this;
    }

    public ConfirmDialog setContent(String content) {
        mContent = content;
        return this;
    }

    public ConfirmDialog setContentGravity(int gravity) {
        mContentGravity = gravity;
        return this;
    }

    public ConfirmDialog setPositiveButton(String name) {
        mPositiveName = name;
        return this;
    }

    public ConfirmDialog setNegativeButton(String name) {
        mNegativeName = name;
        return this;
    }

    public ConfirmDialog setHideNegative() {
        mHideNegative = true;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        // Only outside touches are blocked; setCancelable is left at its default, so the back key
        // can still cancel the dialog.
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        mTvTitle = findViewById(R.id.tv_dialog_title);
        mTvContent = findViewById(R.id.tv_dialog_content);
        mTvCancel = findViewById(R.id.tv_dialog_cancel);
        mTvSubmit = findViewById(R.id.tv_dialog_submit);
        mTvCancel.setOnClickListener(this);
        mTvSubmit.setOnClickListener(this);

        // Each text is applied only when non-empty, so a null or empty value keeps whatever text
        // the layout defines.
        if (!TextUtils.isEmpty(mTitle))
            mTvTitle.setText(mTitle);
        if (mContentGravity != Gravity.LEFT)
            mTvContent.setGravity(mContentGravity);
        // Content is parsed as HTML, so tags such as <b> render as styling, and a literal '<' or
        // '&' in plain text must be escaped by the caller.
        if (!TextUtils.isEmpty(mContent))
            mTvContent.setText(Html.fromHtml(mContent));
        if (!TextUtils.isEmpty(mPositiveName))
            mTvSubmit.setText(mPositiveName);
        if (!TextUtils.isEmpty(mNegativeName))
            mTvCancel.setText(mNegativeName);
        if (mHideNegative)
            mTvCancel.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Only the two button ids are handled; clicks from any other view fall through and do
        // nothing.
        switch (v.getId()) {
            case R.id.tv_dialog_cancel:
                dismiss();
                break;
            case R.id.tv_dialog_submit:
                if(mListener!=null) {
                    // The dialog starts dismissing before the listener runs, and the listener
                    // receives this dialog as its argument.
                    dismiss();
                    mListener.onClick(this);
                }else{
                    // AddMemberActivity's info dialog sets neither callback.
                    if (dissMissDialog != null) dissMissDialog.onClick();
                    dismiss();
                }
                break;
        }
    }

}
