package shop.randian.bean.member;

/**
 * An option of a list filter: the code sent to the server and the name shown.
 */
public class DateBean {

    private final int id;
    private final String name;

    public DateBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

}
