/*
 * Holds one count-card template as plain get/set fields: ints for id, num and days, strings for
 * name and price.
 */
package shop.randian.bean.member;

/**
 * A count-card template (cards/get_cards_list). days 0 means no time limit.
 */
public class SelCardListBean {

    private int id;
    private String cardsname;
    private int num;
    private String price;
    /**
     * Because days is an int, a missing value also reads 0 and so looks the same as no time limit.
     */
    private int days;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCardsname() {
        return cardsname;
    }

    public void setCardsname(String cardsname) {
        this.cardsname = cardsname;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

}
