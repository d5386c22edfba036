/*
 * Serializable option model holding a type key, a display name, separate icon and text colour
 * values for the selected and unselected looks, and a selection flag. Callers choose which icon
 * and colour pair to show from isSelected.
 */
package com.evlenor.guanjia.module.plus.crmorder.bean;

import java.io.Serializable;

public class TypeBean implements Serializable {

    private String type;
    private String name;
    private int selectedIcon;
    private int unSelectedIcon;
    private int selectedTextColor;
    private int unSelectedTextColor;
    /**
     * The constructor does not set this flag, so every new instance starts unselected until
     * setSelected(true) is called.
     */
    private boolean isSelected;

    /**
     * Icon and colour values are stored as plain ints, with no check on whether they are resource
     * ids or colour values.
     */
    public TypeBean(String type, String name, int selectedIcon, int unSelectedIcon, int selectedTextColor, int unSelectedTextColor) {
        this.type = type;
        this.name = name;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
        this.selectedTextColor = selectedTextColor;
        this.unSelectedTextColor = unSelectedTextColor;
    }

    public String getName() {
        return name;
    }

    public int getSelectedIcon() {
        return selectedIcon;
    }

    public int getSelectedTextColor() {
        return selectedTextColor;
    }

    public String getType() {
        return type;
    }

    public int getUnSelectedIcon() {
        return unSelectedIcon;
    }

    public int getUnSelectedTextColor() {
        return unSelectedTextColor;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSelectedIcon(int selectedIcon) {
        this.selectedIcon = selectedIcon;
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnSelectedIcon(int unSelectedIcon) {
        this.unSelectedIcon = unSelectedIcon;
    }

    public void setUnSelectedTextColor(int unSelectedTextColor) {
        this.unSelectedTextColor = unSelectedTextColor;
    }
}
