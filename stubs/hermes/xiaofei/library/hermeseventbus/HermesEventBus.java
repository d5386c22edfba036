// Stand-in for HermesEventBus (Xiaofei, not served): an EventBus meant to reach every process of
// the app. Here the app runs in one process, so it hands every call on to greenrobot's default
// EventBus, where the subscribers register.
package xiaofei.library.hermeseventbus;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;

public class HermesEventBus {

    private static volatile HermesEventBus sInstance;

    private final EventBus eventBus;

    private HermesEventBus() {
        eventBus = EventBus.getDefault();
    }

    public static HermesEventBus getDefault() {
        if (sInstance == null) {
            synchronized (HermesEventBus.class) {
                if (sInstance == null) {
                    sInstance = new HermesEventBus();
                }
            }
        }
        return sInstance;
    }

    /** Called in the main process at start; nothing to connect to in one process. */
    public void init(Context context) {
    }

    /** Called in a sub-process to reach the main one; nothing to connect to in one process. */
    public void connectApp(Context context, String packageName) {
    }

    public void register(Object subscriber) {
        eventBus.register(subscriber);
    }

    public void unregister(Object subscriber) {
        eventBus.unregister(subscriber);
    }

    public boolean isRegistered(Object subscriber) {
        return eventBus.isRegistered(subscriber);
    }

    public void post(Object event) {
        eventBus.post(event);
    }

    public void postSticky(Object event) {
        eventBus.postSticky(event);
    }

    public <T> T getStickyEvent(Class<T> eventType) {
        return eventBus.getStickyEvent(eventType);
    }

    public <T> T removeStickyEvent(Class<T> eventType) {
        return eventBus.removeStickyEvent(eventType);
    }

    public boolean removeStickyEvent(Object event) {
        return eventBus.removeStickyEvent(event);
    }

    public void removeAllStickyEvents() {
        eventBus.removeAllStickyEvents();
    }

    public void cancelEventDelivery(Object event) {
        eventBus.cancelEventDelivery(event);
    }

    /** Ends the link to other processes; the default EventBus itself stays in use. */
    public void destroy() {
    }
}
