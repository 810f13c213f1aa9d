/*
 * Serializable model of one menu entry with its creator, timing, grouping, icon and URL metadata,
 * plus a typed list of child entries. Each child repeats the parent's fields and adds a red-dot
 * flag, a real-name verification flag and an availability string. The child also has getters and
 * setters for a few fields.
 */
package com.ak.zanjiahealth.module.bean.pharmacybean;

import java.io.Serializable;
import java.util.List;

public class MenuByRoleBean implements Serializable {
    /**
     * createBy, tableName, updateBy and the second and third icon fields are typed Object, so any
     * JSON value type can be held without a fixed shape.
     */
    public Object createBy;

    public String createTime;

    public String menuParent;

    public Object tableName;

    public String id;

    public String menuGroup;

    /**
     * appVersion and menuSort are primitive ints, so a missing value reads as 0 rather than null.
     */
    public int appVersion;

    public Object updateBy;

    public String menuName;

    public String orgCode;

    public String updateTime;

    public String prodCode;

    public Object menuIcon2;

    public Object menuIcon3;

    public String updateUser;

    public String menuType;

    public String menuIcon;

    public String remark;

    public String menuExtend;

    public String appCode;

    public int menuSort;

    public String createUser;

    public String enabledFlag;

    public String menuUrl;

    public String menuCode;

    /**
     * Only this level is typed as ChildMenuListBean, because the child's own childMenuList is a
     * plain Object, so typed nesting stops one level down.
     */
    public List<ChildMenuListBean> childMenuList;

    public static class ChildMenuListBean implements Serializable {
        public Object createBy;

        public String createTime;

        public String menuParent;

        public Object tableName;

        public String id;

        public String menuGroup;

        public int appVersion;

        public Object updateBy;

        public String menuName;

        public String orgCode;

        public String updateTime;

        public String prodCode;

        public Object menuIcon2;

        public Object menuIcon3;

        public String updateUser;

        public String menuType;

        public String menuIcon;

        public String remark;

        public String menuExtend;

        public String appCode;

        public int menuSort;

        public String createUser;

        public String enabledFlag;

        public String menuUrl;

        public String menuCode;

        /**
         * needRed and is_ok are primitive booleans, so both read false unless set.
         */
        public boolean needRed;//是否需要红点

        public boolean is_ok;//是否通过实名认证

        public Object childMenuList;


        public boolean isIs_ok() {
            return is_ok;
        }

        public void setIs_ok(boolean is_ok) {
            this.is_ok = is_ok;
        }

        /**
         * available starts as "1", so a child counts as usable until it is set to "0".
         */
        public String available = "1";//是否可用 0 不可用 1 可用

        public String getMenuCode() {
            return menuCode;
        }

        public void setMenuCode(String menuCode) {
            this.menuCode = menuCode;
        }

        public String getmenuIcon() {
            return menuIcon;
        }

        public void setmenuIcon(String menuIcon) {
            this.menuIcon = menuIcon;
        }

        public String getMenuName() {
            return menuName;
        }

        public void setMenuName(String menuName) {
            this.menuName = menuName;
        }

        public boolean getNeedRed() {
            return needRed;
        }

        public void setNeedRed(boolean needRed) {
            this.needRed = needRed;
        }


        public String getMenuUrl() {
            return menuUrl;
        }

        public void setMenuUrl(String menuUrl) {
            this.menuUrl = menuUrl;
        }
    }
}
