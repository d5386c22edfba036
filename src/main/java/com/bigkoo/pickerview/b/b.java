/*
 * Serves the consecutive integers from minValue to maxValue inclusive by index, computing each
 * value instead of storing a list.
 */
package com.bigkoo.pickerview.b;

/**
 * 数字适配器
 */
public class b implements f.b.a.a {
    private int a;
    private int b;

    /**
     * Constructor
     *  @param minValue the wheel min value
     * @param maxValue the wheel max value
     */
    public b(int minValue, int maxValue) {
        this.a = minValue;
        this.b = maxValue;
    }

    @Override
    public int a() {
        // The count is inclusive: min 1 and max 12 give 12 items.
        return b - a + 1;
    }

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < a()) {
            int value = a + index;
            return value;
        }
        return 0;
    }

    @Override
    public int indexOf(Object o) {
        try {
            int value = (Integer) o;
            // Returns the value minus min without a range check; a null or non-Integer argument
            // lands in the catch and gives -1.
            return value - a;
        } catch (Exception e) {
            return -1;
        }
    }
}
