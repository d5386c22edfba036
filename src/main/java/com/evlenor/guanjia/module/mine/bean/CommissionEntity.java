/*
 * Holds one member record as a flat, mutable bean with no logic of its own. Lombok's @Data
 * generates the getters, setters, equals, hashCode and toString from the fields, and Serializable
 * lets instances go through Java serialization. Nothing here validates or links the fields, so any
 * agreement between counts, ids and flags depends on whoever fills the object.
 */
package com.evlenor.guanjia.module.mine.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class CommissionEntity implements Serializable {

    private String id;
    private String uniacid;
    private String uid;
    private String groupid;
    private String level;
    private String agentid;
    private String openid;
    private String user_token;
    private String login_user_from;
    private String realname;
    private String mobile;
    private String pwd;
    private String weixin;
    /**
     * Typed as Object, this field and the other Object fields accept any value, so readers must
     * check the runtime type before casting. Left unset, they stay null.
     */
    private Object content;
    private String createtime;
    /**
     * Primitive int fields, unlike the String and Object ones, can never be null and read as 0
     * when not set, so an explicit 0 cannot be told apart from a value that was never assigned.
     */
    private int agenttime;
    private String status;
    private String isagent;
    private String clickcount;
    private String agentlevel;
    private Object noticeset;
    private String nickname;
    private String credit1;
    private String credit2;
    private String diymaxcredit;
    private String maxcredit;
    private String birthyear;
    private String birthmonth;
    private String birthday;
    private String gender;
    private String avatar;
    private String province;
    private String city;
    private String area;
    private String childtime;
    private String agentnotupgrade;
    private String inviter;
    private String agentselectgoods;
    private String agentblack;
    private String username;
    private String fixagentid;
    private String diymemberid;
    private String diymemberdataid;
    private Object diymemberdata;
    private String diycommissionid;
    private String diycommissiondataid;
    private Object diycommissiondata;
    private String isblack;
    private Object diymemberfields;
    private Object diycommissionfields;
    private int commission_total;
    private String endtime2;
    private String ispartner;
    private String partnertime;
    private String partnerstatus;
    private String partnerblack;
    private String partnerlevel;
    private String partnernotupgrade;
    private String diyglobonusid;
    private Object diyglobonusdata;
    private Object diyglobonusfields;
    private String isaagent;
    private String aagentlevel;
    private String aagenttime;
    private String aagentstatus;
    private String aagentblack;
    private String aagentnotupgrade;
    private String diyaagentid;
    private Object diyaagentdata;
    private Object diyaagentfields;
    private String aagenttype;
    private Object aagentprovinces;
    private Object aagentcitys;
    private Object aagentareas;
    private String salt;
    private String mobileverify;
    private String mobileuser;
    private String carrier_mobile;
    private String isauthor;
    private String authortime;
    private String authorstatus;
    private String authorblack;
    private String authorlevel;
    private String authornotupgrade;
    private String diyauthorid;
    private Object diyauthordata;
    private Object diyauthorfields;
    private String authorid;
    private String comefrom;
    private Object openid_qq;
    private Object openid_wx;
    private String datavalue;
    private Object openid_wa;
    private String nickname_wechat;
    private String avatar_wechat;
    private String updateaddress;
    private String membercardid;
    private String membercardcode;
    private String membershipnumber;
    private String membercardactive;
    /**
     * Held as a String, unlike the int commission_* counters, so any arithmetic on it needs
     * parsing first, and parsing throws on non-numeric or empty text.
     */
    private String commission;
    private int commission_pay;
    private Object idnumber;
    private String wxcardupdatetime;
    private String hasnewcoupon;
    private String isheads;
    private String headsstatus;
    private String headstime;
    private String headsid;
    private String diyheadsid;
    private Object diyheadsdata;
    private Object diyheadsfields;
    private String applyagenttime;
    /**
     * From here through level3, every field is an int except level2_agentids, which is an Object.
     * Each of these counters therefore defaults to 0.
     */
    private int agentcount;
    private int ordercount;
    private int ordermoney;
    private int order1;
    private int order2;
    private int order3;
    private int ordercount3;
    private int ordermoney3;
    private int order13;
    private int order23;
    private int order33;
    private int order13money;
    private int order23money;
    private int order33money;
    private int ordercount0;
    private int ordermoney0;
    private int order10;
    private int order20;
    private int order30;
    private int commission_ok;
    private int commission_lock;
    private int commission_apply;
    private int commission_check;
    private int commission_wait;
    private int commission_fail;
    private int level1;
    private int level2;
    private Object level2_agentids;
    private int level3;
    private Object level3_agentids;
    /**
     * Declared as List<?>, so elements read back only as Object, and nothing but null can be added
     * through this reference. Unlike level2_agentids and level3_agentids, which are plain Object,
     * this field is at least known to be a List.
     */
    private List<?> level1_agentids;


}
