/*
 * Holds the reply of the entry-list query: a public list of entries, each with a name, an ID, a
 * link and a picture link, read only through getters.
 */
package com.ak.zanjiahealth.view.main.chat.selhostial;

import java.io.Serializable;
import java.util.List;

/** The mini-programs (internet hospitals) a doctor can send in a chat (fdsAppletsConf/query). */
public class SelHostialBean {
    public List<ListBean> list;

    /**
     * Serializable so SelHostialActivity can return a whole entry as an Intent extra.
     */
    public static class ListBean implements Serializable {
        private String appletsName;
        private String appletsId;
        private String appletsUrl;
        private String appletsPictureUrl;

        public String getAppletsName() {
            return appletsName;
        }

        public String getAppletsId() {
            return appletsId;
        }

        public String getAppletsUrl() {
            return appletsUrl;
        }

        public String getAppletsPictureUrl() {
            return appletsPictureUrl;
        }
    }
}
