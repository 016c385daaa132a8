/*
 * Holds one goods category with its items; the items are CategoryGoodsBean, the same type the
 * bill's lines use.
 */
package shop.randian.bean.settele;

import java.util.List;

/**
 * A goods category with its items (goods/bill_select_goods).
 */
public class SelectGoodsBean {

    private String category_name;
    /**
     * Null until set, so iterate it only after a null check; the getter returns the list as held,
     * not a copy.
     */
    private List<CategoryGoodsBean> goods_list;

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public List<CategoryGoodsBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<CategoryGoodsBean> goods_list) {
        this.goods_list = goods_list;
    }

}
