package shop.randian.bean.member;

/**
 * A preset commission. bonus_type 1 is yuan, any other a percentage; bonus_id 0 is the app's own
 * "custom amount" entry.
 */
public class BounsListBean {

    private int bonus_id;
    private String bonus_amount;
    private int bonus_type;

    public int getBonus_id() {
        return bonus_id;
    }

    public void setBonus_id(int bonus_id) {
        this.bonus_id = bonus_id;
    }

    public String getBonus_amount() {
        return bonus_amount;
    }

    public void setBonus_amount(String bonus_amount) {
        this.bonus_amount = bonus_amount;
    }

    public int getBonus_type() {
        return bonus_type;
    }

    public void setBonus_type(int bonus_type) {
        this.bonus_type = bonus_type;
    }

}
