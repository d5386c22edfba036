// Stand-in for RongCloud IMLib's io.rong.imlib.MessageTag (RongCloud IM SDK 2.x-4.x, not served):
// names a message type ("RC:TxtMsg") and its storage/count flags.
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Inherited
public @interface MessageTag {
    int NONE = 0;
    int ISPERSISTED = 1;
    int ISCOUNTED = 2;
    int STATUS = 16;

    String value() default "";

    int flag() default NONE;
}
