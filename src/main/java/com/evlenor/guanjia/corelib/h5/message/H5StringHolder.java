/*
 * Mutable box for one String, with Lombok getter, setter, no-argument and one-argument
 * constructors.
 */
package com.evlenor.guanjia.corelib.h5.message;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Setter
@Getter
@NoArgsConstructor
@AllArgsConstructor
public class H5StringHolder {
    private String value;
}
