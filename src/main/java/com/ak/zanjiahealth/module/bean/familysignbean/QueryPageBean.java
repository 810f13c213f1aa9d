/*
 * Lists the resident's service packages; each package carries its config id, price terms and a
 * nested list of services with their times, all read through getters.
 */
package com.ak.zanjiahealth.module.bean.familysignbean;

import java.util.List;

/**
 * 居民已有服务包列表.
 */
public class QueryPageBean {
    /**
     * Null when the response omits it.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String servicePackCfgId;
        private String servicePackName;
        /**
         * 1 means free.
         */
        private int freeFlag;
        /**
         * In thousandths of a yuan, as text (e.g. "12500" is 12.5元).
         */
        private String referencePrice;
        /**
         * May be null when the response gives no services for the package.
         */
        private List<ServiceListBean> serviceList;

        public String getId() {
            return id;
        }

        public String getServicePackCfgId() {
            return servicePackCfgId;
        }

        public String getServicePackName() {
            return servicePackName;
        }

        /**
         * An int flag, so a missing value reads as 0, which means not free.
         */
        public int getFreeFlag() {
            return freeFlag;
        }

        /**
         * For example "3000" is 3元; the string must be parsed to a number before dividing by 1000.
         */
        public String getReferencePrice() {
            return referencePrice;
        }

        public List<ServiceListBean> getServiceList() {
            return serviceList;
        }

        /**
         * One service of the package, shown in the package detail pop-up.
         */
        public static class ServiceListBean {
            private String serviceName;
            /**
             * serviceTimes is text, not a count, so no arithmetic is done on it here.
             */
            private String serviceTimes;

            public String getServiceName() {
                return serviceName;
            }

            public String getServiceTimes() {
                return serviceTimes;
            }
        }
    }
}
