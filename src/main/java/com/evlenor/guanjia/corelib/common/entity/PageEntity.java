package com.evlenor.guanjia.corelib.common.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * One page of a paged list reply: the items in content, the page number and size, the totals.
 * The house customer list also sends the house's tags with its page (houseLabel, needLabel).
 */
@Getter
@Setter
public class PageEntity<T> implements Serializable {

    /**
     * 当前页的数据
     */
    private List<T> content;

    /**
     * 页码
     */
    private int pageNo;

    /**
     * 页的大小
     */
    private int pageSize;

    /**
     * 总记录数
     */
    private int totalElements;

    /**
     * 总页数
     */
    private int totalPages;

    /**
     * 房屋标签
     */
    private List<String> houseLabel;

    /**
     * 需求标签
     */
    private List<String> needLabel;

}
