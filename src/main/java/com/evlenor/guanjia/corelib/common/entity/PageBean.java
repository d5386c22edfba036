/*
 * Carries one page of results together with its page size, page number and total record count;
 * Lombok generates only getters and setters.
 */
package com.evlenor.guanjia.corelib.common.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PageBean<T> implements Serializable {

    /**
     * 返回的结果集
     */
    private List<T> result;

    /**
     * 页的大小
     */
    private int size;

    /**
     * 页码
     */
    private int index;

    /**
     * 总记录数
     */
    private int total;

}
