/*
 * Wraps a list, held by reference, for size, index and position lookups.
 */
package com.bigkoo.pickerview.b;

import java.util.List;

/**
 * 数据适配器
 */
public class a<T> implements f.b.a.a {

    private List<T> a;

    public a(List<T> items) {
        this.a = items;
    }

    @Override
    public int a() {
        return a.size();
    }

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < a.size()) {
            return a.get(index);
        }
        // Out-of-range indexes return an empty string, not null.
        return "";
    }

    @Override
    public int indexOf(Object o) {
        return a.indexOf(o);
    }
}
