/*
 * Holds the router path constant for the notice message route.
 */
package com.evlenor.guanjia.route.notice;

public interface NoticeRoutes {

    String MESSAGE_PATH = "/notice/message";
}
