/*
 * Holds one count card of a member for checkout as get/set fields, and SelCardBean carries a list
 * of these. Most values are strings, while id and usage_times are Integers that stay null until
 * set.
 */
package shop.randian.bean.member;

/**
 * A member's count card chosen at checkout. usage_times is set by the app.
 */
public class MemberCardsListBean {

    private Integer id;
    private String cardsname;
    /**
     * Text, so checking it against usage_times needs a parse first, e.g. remaining "5" and usage 2
     * leave 3.
     */
    private String remaining_times;
    /**
     * Null until the app sets it, so code that unboxes it must set or check it first.
     */
    private Integer usage_times;
    private String times;
    private String deadline;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCardsname() {
        return cardsname;
    }

    public void setCardsname(String cardsname) {
        this.cardsname = cardsname;
    }

    public String getRemaining_times() {
        return remaining_times;
    }

    public void setRemaining_times(String remaining_times) {
        this.remaining_times = remaining_times;
    }

    public Integer getUsage_times() {
        return usage_times;
    }

    public void setUsage_times(Integer usage_times) {
        this.usage_times = usage_times;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

}
