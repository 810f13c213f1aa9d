/*
 * Holds a total and a list of per-state entries, each with a state code kept as text, a count and
 * a display name; FjieheTypeCountAdapter shows each entry's count and name.
 */
package com.garridor;

import java.util.List;

public class TypeCountBean {

    /**
     * Stored as given; nothing here derives it from the entries' counts.
     */
    private int sum;
    private List<ToDoTypeCountDTOListBean> toDoTypeCountDTOList;

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    public List<ToDoTypeCountDTOListBean> getToDoTypeCountDTOList() {
        return toDoTypeCountDTOList;
    }

    public void setToDoTypeCountDTOList(List<ToDoTypeCountDTOListBean> toDoTypeCountDTOList) {
        this.toDoTypeCountDTOList = toDoTypeCountDTOList;
    }

    public static class ToDoTypeCountDTOListBean {

        /**
         * Kept as a string, like the state fields on list items, and never parsed in this class.
         */
        private String eventState;
        private int num;
        private String stateName;


        public String getEventState() {
            return eventState;
        }

        public void setEventState(String eventState) {
            this.eventState = eventState;
        }

        public String getStateName() {
            return stateName;
        }

        public void setStateName(String stateName) {
            this.stateName = stateName;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
