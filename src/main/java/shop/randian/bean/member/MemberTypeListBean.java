/*
 * Holds one member rank as an id and a name with plain getters and setters.
 */
package shop.randian.bean.member;

/**
 * A member rank.
 */
public class MemberTypeListBean {

    /**
     * Integer, so a rank without an id stays null; unboxing it then throws.
     */
    private Integer viprank_id;
    private String viprank_name;

    public Integer getViprank_id() {
        return viprank_id;
    }

    public void setViprank_id(Integer viprank_id) {
        this.viprank_id = viprank_id;
    }

    public String getViprank_name() {
        return viprank_name;
    }

    public void setViprank_name(String viprank_name) {
        this.viprank_name = viprank_name;
    }

}
