/*
 * Describes one SMS package through plain getters and setters, with no checks. Every field except
 * id is kept as the server's text, and a field the server leaves out stays null.
 */
package shop.randian.bean;

/**
 * One SMS package. price and tips may be null; tips is HTML.
 */
public class ShopComboListBean {

    /**
     * id is the only numeric field and reads as 0 when it is not set.
     */
    private int id;
    private String name;
    private String number;
    /**
     * A null price reaches the caller unchanged, so anything that shows it needs its own fallback
     * text.
     */
    private String price;
    private String status;
    private String type;
    private String note;
    /**
     * Because tips holds HTML markup, showing it as plain text would show the tags; it needs
     * converting or an HTML-aware view.
     */
    private String tips;
    private String expire;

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

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getExpire() {
        return expire;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

}
