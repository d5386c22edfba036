package com.evlenor.guanjia.module.customer.datas.label;

import java.io.Serializable;

import lombok.Data;

/**
 * A customer tag (label) as carried in Customer.tags. Serializable, because Customer is passed
 * whole through intents.
 */
@Data
public class Label implements Serializable {
    private long id;
    private String name;
    private String type;
}
