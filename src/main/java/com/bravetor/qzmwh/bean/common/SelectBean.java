/*
 * Selectable list item with an integer id, a display name and a selected flag, filled by
 * constructors or setters.
 */
package com.bravetor.qzmwh.bean.common;

import java.io.Serializable;

/**
 * 选择Bean
 */
public class SelectBean implements Serializable {

    private int id;//ID
    private String Name;


    private boolean isSelect;


    public SelectBean() {
    }

    /**
     * Starts unselected, since isSelect defaults to false.
     */
    public SelectBean(int id, String name) {
        this.id = id;
        Name = name;
    }

    /**
     * Leaves id at 0, so items built this way cannot be told apart by id.
     */
    public SelectBean(String name, boolean isSelect) {
        Name = name;
        this.isSelect = isSelect;
    }

    public SelectBean(int id, String name, boolean isSelect) {
        this.id = id;
        Name = name;
        this.isSelect = isSelect;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
