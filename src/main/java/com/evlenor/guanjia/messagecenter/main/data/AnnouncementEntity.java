package com.evlenor.guanjia.messagecenter.main.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class AnnouncementEntity implements MultiItemEntity, Serializable {
	private long id; //通知id
	private long pid;
	private String bulletinNo; //通知编号
	private String bulletinTitle; //通知标题
	private String bulletinText; //通知内容
	private String bulletinPage; //可跳转页面标识
	private String bulletinSummary; //通知摘要内容
	private String command; //路由
	private int deleted; //删除状态
	private String creater;
	private String createTime;
	private String updater;
	private String updateTime;
	private int bulletinType; //通知类型
	private String publishTimeAt; //发布时间
	private boolean resEnable; //是否显示领取按钮
	private boolean shareEnable; //是否可分享
	private int userMsgStatus; //用户的消息阅读状态（0：未读，1：已读）
	private int resStatus; //领取状态 0:未读未领 1：已读未领 2已读已领
	private List<AnnouncementEntity> bulletinList; //列表数据
	/**
	 * Values for userMsgStatus.
	 */
	public static int MSG_STATUS_UNREAD=0;//未读
	public static int MSG_STATUS_READ=1;//已读
	/**
	 * Values for resStatus.
	 */
	public static int RES_STATUS_UNREAD_UNSEND=0;//未读 未领取
	public static int RES_STATUS_READ_UNSEND=1;//已读 未领取
	public static int RES_STATUS_READ_SEND=2;//已读 已领取

	/**
	 * The adapter picks each item's layout from bulletinType.
	 */
	@Override
	public int getItemType() {
		return bulletinType;
	}
}
