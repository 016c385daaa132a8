package shop.randian.view;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Bottom popup for picking a member's sex: SelectCardTypePop on the layout sex, where boy reports 1
 * and girl reports 2.
 */
public class Sexpop extends SelectCardTypePop {

    public Sexpop(@NonNull Context context) {
        super(context);
    }

    public Sexpop setSexSelListener(SexSelListener sexSelListener) {
        setSelectType(sexSelListener);
        return this;
    }

    public interface SexSelListener extends SelectCardTypePop.selectType {
    }

    @Override
    protected int getImplLayoutId() {
        return shop.randian.R.layout.sex;
    }
}
