/*
 * Serializable value holding a numeric id and a name; Lombok @Data generates its accessors,
 * equals, hashCode and toString.
 */
package com.evlenor.guanjia.camera.common.data;

import java.io.Serializable;

import lombok.Data;

/**
 * @Package: com.evlenor.guanjia.camera.common.data
 * @ClassName: ProjectEntity
 */
@Data
@SuppressWarnings("Lombok")
public class ProjectEntity implements Serializable {
    private long id;
    private String name;
}
