package com.evlenor.guanjia.corelib.module.camera;

/**
 * <p>
 * 描述:记录水印接口来源类型定义
 * </p>
 * ━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━<br>
 */
public interface ReportType {
    //空，没有场景
    String NOTHING                  = "NOTHING";
    //公区报修
    String PUBLIC_DISTRICT_REPAIR   = "PUBLIC_DISTRICT_REPAIR";
    //室内报修
    String HOUSE_REPAIR             = "HOUSE_REPAIR";
    //公区报事
    String PUBLIC_DISTRICT_REPORT   = "PUBLIC_DISTRICT_REPORT";
    //室内报事
    String HOUSE_REPORT             = "HOUSE_REPORT";
    //漫步
    String WALK_ABOUT               = "WALK_ABOUT";
    //到访
    String VISIT                    = "VISIT";

}
