package shop.randian.bean;

import java.util.List;

/**
 * The "mine" page of a founder (user/index_founder): shop name, settings page and the menu, which
 * is rebuilt only when menu_hash changes.
 */
public class MenuBean {

    private String shop_name;
    private String setting_url;
    private String menu_hash;
    private List<MenuData> menu;

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getSetting_url() {
        return setting_url;
    }

    public void setSetting_url(String setting_url) {
        this.setting_url = setting_url;
    }

    public String getMenu_hash() {
        return menu_hash;
    }

    public void setMenu_hash(String menu_hash) {
        this.menu_hash = menu_hash;
    }

    public List<MenuData> getMenu() {
        return menu;
    }

    public void setMenu(List<MenuData> menu) {
        this.menu = menu;
    }

}
