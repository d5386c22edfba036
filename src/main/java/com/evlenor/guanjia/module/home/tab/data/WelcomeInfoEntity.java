/*
 * Serializable Lombok data holder for welcome content: icon URL, text, an area project list and
 * grid names.
 */
package com.evlenor.guanjia.module.home.tab.data;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class WelcomeInfoEntity implements Serializable {

    private  String  weComIconUrl;
    private  String content;
    private List<String> areaProject;
    private String gridNames;
}
