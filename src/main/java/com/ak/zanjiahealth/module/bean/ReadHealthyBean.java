package com.ak.zanjiahealth.module.bean;

import java.util.List;

/**
 * One page of residents for the health-record screen: the total count and this page's rows.
 */
public class ReadHealthyBean {
    private int count;

    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private List<String> memberTypeNameExtend;

        public List<String> getMemberTypeNameExtend() {
            return memberTypeNameExtend;
        }

        public void setMemberTypeNameExtend(List<String> memberTypeNameExtend) {
            this.memberTypeNameExtend = memberTypeNameExtend;
        }
    }
}
