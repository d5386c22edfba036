/*
 * A selectable key/value option, with select marking whether it is currently chosen.
 */
package com.evlenor.guanjia.module.plus.callcost.common.data;

import java.io.Serializable;

import lombok.Data;

@Data
public class MoneyEntity implements Serializable {
    private String key;
    private String value;
    private boolean select;
}
