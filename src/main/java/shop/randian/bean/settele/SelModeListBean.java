package shop.randian.bean.settele;

/**
 * A settle mode: 7 the account, 8 a count card.
 */
public class SelModeListBean {

    private int id;
    private String name;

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

}
