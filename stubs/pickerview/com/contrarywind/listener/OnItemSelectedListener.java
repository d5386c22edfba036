// Stand-in for WheelView (com.contrarywind:wheelview, not served): told when a wheel settles on an item.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
