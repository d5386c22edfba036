// Stand-in for RongCloud Push's io.rong.push.PushType (RongCloud IM SDK, not served): the vendor
// channel a notification came through.
package io.rong.push;

public enum PushType {
    UNKNOWN("UNKNOWN"), RONG("RONG"), HUAWEI("HW"), XIAOMI("MI"), GOOGLE_FCM("FCM"), GOOGLE_GCM("GCM"),
    MEIZU("MEIZU"), VIVO("VIVO"), OPPO("OPPO");

    private final String name;

    PushType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public static PushType getType(String name) {
        for (PushType type : values()) {
            if (type.name.equals(name)) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
