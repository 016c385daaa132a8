package shop.randian.bean.settele;

import java.util.List;
import shop.randian.bean.member.MemberCardsListBean;

/**
 * Whole bill/vip_cards_list body: the member's count cards in a plain data array.
 */
public class SelCardBean {

    private int code;
    private List<MemberCardsListBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<MemberCardsListBean> getData() {
        return data;
    }

    public void setData(List<MemberCardsListBean> data) {
        this.data = data;
    }

}
