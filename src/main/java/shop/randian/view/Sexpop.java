package shop.randian.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import shop.randian.car.R;

/**
 * Bottom popup for picking a member's sex: boy reports 1, girl reports 2, and the popup then
 * dismisses. The same popup as SelectCardTypePop, on the layout sex.
 */
public class Sexpop extends BottomPopupView {

    private Context context;

    public Sexpop setSexSelListener(SexSelListener sexSelListener) {
        this.sexSelListener = sexSelListener;
        return this;
    }

    public interface SexSelListener {
        void select(int sex);
    }

    private SexSelListener sexSelListener;

    public Sexpop(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate() {
        findViewById(R.id.iv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewById(shop.randian.R.id.boy).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                sexSelListener.select(1);
                dismiss();
            }
        });
        findViewById(shop.randian.R.id.girl).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                sexSelListener.select(2);
                dismiss();
            }
        });
    }

    @Override
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getScreenHeight(context) * 0.4);
    }

    @Override
    protected int getImplLayoutId() {
        return shop.randian.R.layout.sex;
    }
}
