package shop.randian.bean;

import java.util.List;

/**
 * Whole set/setmeal_list body read for its data: the SMS packages.
 */
public class ShopComboBean {

    private List<ShopComboListBean> data;

    public List<ShopComboListBean> getData() {
        return data;
    }

    public void setData(List<ShopComboListBean> data) {
        this.data = data;
    }

}
