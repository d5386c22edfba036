package com.evlenor.guanjia.corelib.common.entity;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A tab of a CommonTabLayout: its title, and optionally the value it filters by and the source
 * (statistics) name of its page. Tabs have no icons.
 */
public class TabEntity implements CustomTabEntity {

    private final String title;
    private final String value;
    private final String source;

    public TabEntity(String title) {
        this(title, null, null);
    }

    public TabEntity(String title, String value, String source) {
        this.title = title;
        this.value = value;
        this.source = source;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public String getSource() {
        return source;
    }
}
