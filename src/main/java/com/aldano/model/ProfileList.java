/*
 * Mutable list of profile strings plus a selected index that stays -1 until set; setSelected
 * accepts any int without checking it against the list.
 */
package com.aldano.model;

import java.util.ArrayList;
import java.util.List;

public final class ProfileList {
    private final List<String> list = new ArrayList<>();
    private int selected = -1;

    public final List<String> getList() {
        return list;
    }

    public final int getSelected() {
        return selected;
    }

    public final void setSelected(int selected) {
        this.selected = selected;
    }
}
