package shop.randian.bean;

import java.util.List;

/**
 * Paged list wrapper {"list": [...]} that list endpoints put in data. list may be null.
 */
public class CommonBean<T> {

    private List<T> list;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

}
