/*
 * Mutable snapshot of the filter choices, all private with getters and setters. Because the class
 * is Serializable, every value it holds must be serializable too. The String fields are, but the
 * lists and the set are declared by interface, so the objects assigned must be serializable
 * implementations such as ArrayList or HashSet, or writing the bean fails.
 */
package com.ak.zanjiahealth.module.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

/**
 * The filters of the health-record screen, saved when it closes and passed back when it reopens.
 */
public class ReadHealthyConditionBean implements Serializable {
    /**
     * Null, not empty, when no search text has been set.
     */
    private String searchText;

    private String povertyFlag;

    private String povertyType;

    private String createCardFlag;

    private List<String> lists;

    /**
     * lists and listCodes are set separately; nothing here keeps the names and the codes
     * consistent with each other.
     */
    private String listCodes;

    /**
     * tagLists and tagCodeLists are parallel by name, but the class does not check that their
     * lengths or orders match.
     */
    private List<String> tagLists;

    private List<String> tagCodeLists;

    /**
     * A Set, so adding the same Integer twice leaves a single entry.
     */
    private Set<Integer> sets;

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public String getPovertyFlag() {
        return povertyFlag;
    }

    public void setPovertyFlag(String povertyFlag) {
        this.povertyFlag = povertyFlag;
    }

    public String getPovertyType() {
        return povertyType;
    }

    public void setPovertyType(String povertyType) {
        this.povertyType = povertyType;
    }

    public String getCreateCardFlag() {
        return createCardFlag;
    }

    public void setCreateCardFlag(String createCardFlag) {
        this.createCardFlag = createCardFlag;
    }

    public List<String> getLists() {
        return lists;
    }

    public void setLists(List<String> lists) {
        this.lists = lists;
    }

    public String getListCodes() {
        return listCodes;
    }

    public void setListCodes(String listCodes) {
        this.listCodes = listCodes;
    }

    public List<String> getTagLists() {
        return tagLists;
    }

    public void setTagLists(List<String> tagLists) {
        this.tagLists = tagLists;
    }

    public List<String> getTagCodeLists() {
        return tagCodeLists;
    }

    public void setTagCodeLists(List<String> tagCodeLists) {
        this.tagCodeLists = tagCodeLists;
    }

    public Set<Integer> getSets() {
        return sets;
    }

    public void setSets(Set<Integer> sets) {
        this.sets = sets;
    }
}
