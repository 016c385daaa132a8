package shop.randian.adapter.settle;

import android.content.Context;

import java.util.List;

import shop.randian.adapter.member.PlayAdapter;
import shop.randian.bean.member.PlayModeListBean;

/**
 * 类描述：支付方式 of the cashier: PlayAdapter's grid (item_play) under the name the cashier uses.
 */
public class PayTypeAdapter extends PlayAdapter {

    public PayTypeAdapter(Context mContext, List<PlayModeListBean> list) {
        super(mContext, list);
    }

    public interface MyItemClickListener extends PlayAdapter.MyItemClickListener {
    }
}
