/*
 * Command endpoint response holding one string; Lombok generates its accessors.
 */
package com.evlenor.guanjia.camera.main.data;

import java.io.Serializable;

import lombok.Data;

@Data
public class TemplateCommandEntity implements Serializable {
    private String command;
}
