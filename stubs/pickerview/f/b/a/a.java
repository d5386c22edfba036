// Stand-in for WheelView's WheelAdapter (com.contrarywind:wheelview, not served), under the
// obfuscated name f.b.a.a that the project's own adapters (com.bigkoo.pickerview.b.a/b) implement.
package f.b.a;

public interface a {

    /** The number of items (WheelAdapter.getItemsCount). */
    int a();

    Object getItem(int index);

    int indexOf(Object o);
}
