package shop.randian.bean.member;

/**
 * A payment method. alias picks the icon (weixin, alipay, cash, bankCard, other, acc, card).
 */
public class PlayModeListBean {

    private int id;
    private String name;
    private String alias;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

}
