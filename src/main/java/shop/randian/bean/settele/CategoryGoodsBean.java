/*
 * Holds one goods or service item, shared by the category picker lists and the bill's service and
 * goods lines, as an id, name, price and chosen quantity.
 */
package shop.randian.bean.settele;

/**
 * A goods or service item. goods_sum is the quantity the cashier picked.
 */
public class CategoryGoodsBean {

    private Integer goods_id;
    private String goods_name;
    /**
     * Price as text; a line total needs it parsed, e.g. "12.50" with goods_sum 2 gives 25.00.
     */
    private String goods_price;
    /**
     * Integer, so an item not yet picked can hold null; unboxing it then throws.
     */
    private Integer goods_sum;

    public Integer getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(Integer goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public Integer getGoods_sum() {
        return goods_sum;
    }

    public void setGoods_sum(Integer goods_sum) {
        this.goods_sum = goods_sum;
    }

}
