/*
 * A bottom XPopup with two choices, the boy and girl views, reported through selectType.select as
 * 1 and 2 respectively, after which the popup dismisses. The close button only dismisses. Height
 * is fixed at 40% of the screen, ignoring popupInfo.maxHeight.
 */
package shop.randian.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import shop.randian.car.R;

public class SelectCardTypePop extends BottomPopupView {

    private Context context;

    /**
     * The callback is read only when boy or girl is tapped, so it only needs to be set before the
     * first tap; returns this for chaining.
     */
    public SelectCardTypePop setSelectType(SelectCardTypePop.selectType selectType) {
        this.selectType = selectType;
        return this;
    }

    public interface selectType {
        void select(int type);
    }

    private selectType selectType;

    public SelectCardTypePop(@NonNull Context context) {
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
                // The callback runs before the dismiss starts, with 1 for the boy view.
                selectType.select(1);
                dismiss();
            }
        });
        findViewById(shop.randian.R.id.girl).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                selectType.select(2);
                dismiss();
            }
        });
    }


    @Override
    protected int getMaxHeight() {
        // Always 40% of the screen height; for example, a 1920 px screen gives (int)(1920 * 0.4) =
        // 768 px.
        return (int) (XPopupUtils.getScreenHeight(context) * 0.4);
    }

    @Override
    protected int getImplLayoutId() {
        return shop.randian.R.layout.select_card_type;
    }
}
