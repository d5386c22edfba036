/*
 * Serializable data holder for one quick-menu entry: icon resource, label, and the route URL to
 * open; Lombok generates the constructors and accessors.
 */
package com.evlenor.guanjia.corelib.quick;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
@Data
public class QuickMenuEntity implements Serializable {

    private int iconResId;

    private String name;

    private String route;

}
