/*
 * Maps this module's 134 layout resources to their binding classes. A static SparseIntArray turns
 * an R.layout id into a dense local id from 1 to 134; getDataBinder switches on that local id,
 * checks the root view's tag against the one string each layout accepts and constructs the
 * matching binding. getLayoutId goes from a tag string back to the R.layout id, and
 * convertBrIdToString turns variable id 0 into its name. Unknown ids give null or 0, so the merged
 * mapper can ask other mappers, and the two string tables are built in nested holder classes only
 * on first use.
 */
package com.evlenor.guanjia;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.databinding.ActivityCustomerDetailBindingImpl;
import com.evlenor.guanjia.databinding.ActivityCustomerDetailHeaderBindingImpl;
import com.evlenor.guanjia.databinding.ActivityCustomerEditBindingImpl;
import com.evlenor.guanjia.databinding.ActivityDetailsBindingImpl;
import com.evlenor.guanjia.databinding.ActivityKnowledgeBindingImpl;
import com.evlenor.guanjia.databinding.ActivityMessageBindingImpl;
import com.evlenor.guanjia.databinding.ActivityReportBindingImpl;
import com.evlenor.guanjia.databinding.ActivityReportDetailsBindingImpl;
import com.evlenor.guanjia.databinding.ActivitySmartRemindBindingImpl;
import com.evlenor.guanjia.databinding.ActivityVoteShareBindingImpl;
import com.evlenor.guanjia.databinding.CustomerSearchActivityBindingImpl;
import com.evlenor.guanjia.databinding.DialogCallCostBindingImpl;
import com.evlenor.guanjia.databinding.ErroremptyNumberDetailActivityBindingImpl;
import com.evlenor.guanjia.databinding.ErroremptyNumberListActivityBindingImpl;
import com.evlenor.guanjia.databinding.ErroremptyNumberListHandleFragmentBindingImpl;
import com.evlenor.guanjia.databinding.ErroremptyNumberListUnhandleFragmentBindingImpl;
import com.evlenor.guanjia.databinding.GridChooseNewHousekeeperActivityBindingImpl;
import com.evlenor.guanjia.databinding.GridHandoverActivityBindingImpl;
import com.evlenor.guanjia.databinding.GridHandoverResultActivityBindingImpl;
import com.evlenor.guanjia.databinding.GridHandoverResultProxyActivityBindingImpl;
import com.evlenor.guanjia.databinding.GridRnTabFragmentBindingImpl;
import com.evlenor.guanjia.databinding.GridTabBuildingItemLayoutBindingImpl;
import com.evlenor.guanjia.databinding.GridTabFragmentBindingImpl;
import com.evlenor.guanjia.databinding.GuideActivityBindingImpl;
import com.evlenor.guanjia.databinding.HomeAllEntranceActivityBindingImpl;
import com.evlenor.guanjia.databinding.HomeAllEntranceGroupItemBindingImpl;
import com.evlenor.guanjia.databinding.HomeAllEntranceHeaderBindingImpl;
import com.evlenor.guanjia.databinding.HomeCarInputActivityBindingImpl;
import com.evlenor.guanjia.databinding.HomeCarRecoginzeActivityBindingImpl;
import com.evlenor.guanjia.databinding.HomeCarSearchActivityBindingImpl;
import com.evlenor.guanjia.databinding.HomeSearchActivityBindingImpl;
import com.evlenor.guanjia.databinding.HomeTabFragmentBindingImpl;
import com.evlenor.guanjia.databinding.HomeTabHeaderBindingImpl;
import com.evlenor.guanjia.databinding.HomeTabTopLayoutBindingImpl;
import com.evlenor.guanjia.databinding.HouseChooseActivityBindingImpl;
import com.evlenor.guanjia.databinding.HouseChooseBuildingChooseDialogBindingImpl;
import com.evlenor.guanjia.databinding.HouseDetailAddPopupWindowBindingImpl;
import com.evlenor.guanjia.databinding.HouseDetailCustomerEditPopupWindowBindingImpl;
import com.evlenor.guanjia.databinding.HousePrecinctActivityBindingImpl;
import com.evlenor.guanjia.databinding.HouseSearchHouseActivityBindingImpl;
import com.evlenor.guanjia.databinding.ItemRvCostMonthSubBindingImpl;
import com.evlenor.guanjia.databinding.ItemRvSearchRoomBindingImpl;
import com.evlenor.guanjia.databinding.ItemRvVisitAddBindingImpl;
import com.evlenor.guanjia.databinding.ItemRvVisitDetailsBindingImpl;
import com.evlenor.guanjia.databinding.ItemWorkTabAreaPartBindingImpl;
import com.evlenor.guanjia.databinding.JoborderRemindActivityBindingImpl;
import com.evlenor.guanjia.databinding.MemoRecordActivityBindingImpl;
import com.evlenor.guanjia.databinding.MineItemActivityBindingImpl;
import com.evlenor.guanjia.databinding.MineMainFragmentBindingImpl;
import com.evlenor.guanjia.databinding.MineRnTabFragmentBindingImpl;
import com.evlenor.guanjia.databinding.PlusCollectionAddActivityBindingImpl;
import com.evlenor.guanjia.databinding.PlusCollectionCommitOrderBindingImpl;
import com.evlenor.guanjia.databinding.PlusCollectionDetailActivityBindingImpl;
import com.evlenor.guanjia.databinding.PlusCollectionRecordsActivityBindingImpl;
import com.evlenor.guanjia.databinding.PlusComplainAddActivityBindingImpl;
import com.evlenor.guanjia.databinding.PlusCostAddActivityBindingImpl;
import com.evlenor.guanjia.databinding.PlusCostAutoTipsLayoutBindingImpl;
import com.evlenor.guanjia.databinding.PlusCostBatchActivityBindingImpl;
import com.evlenor.guanjia.databinding.PlusCostDetailActivityBindingImpl;
import com.evlenor.guanjia.databinding.PlusCostDoorActivityBindingImpl;
import com.evlenor.guanjia.databinding.PlusCostHomeActivityBindingImpl;
import com.evlenor.guanjia.databinding.PlusCostHomeHeaderBindingImpl;
import com.evlenor.guanjia.databinding.PlusCostHomeListTopLayoutBindingImpl;
import com.evlenor.guanjia.databinding.PlusCostMainActivityBindingImpl;
import com.evlenor.guanjia.databinding.PlusCostMainFilterDialogBindingImpl;
import com.evlenor.guanjia.databinding.PlusCostSmdConfrimDialogBindingImpl;
import com.evlenor.guanjia.databinding.PlusCostSmdEditDialogBindingImpl;
import com.evlenor.guanjia.databinding.PlusCrmOrderAddActivityBindingImpl;
import com.evlenor.guanjia.databinding.PlusCrmOrderAddDialogActivityBindingImpl;
import com.evlenor.guanjia.databinding.PlusCrmOrderDetailsActivityBindingImpl;
import com.evlenor.guanjia.databinding.PlusCrmOrderUpdateActivityBindingImpl;
import com.evlenor.guanjia.databinding.PlusCrmorderChoiceAreaActivityBindingImpl;
import com.evlenor.guanjia.databinding.PlusMemoAddActivityBindingImpl;
import com.evlenor.guanjia.databinding.PlusMemoDetailActivityBindingImpl;
import com.evlenor.guanjia.databinding.PlusMemoTagEditActivityBindingImpl;
import com.evlenor.guanjia.databinding.PlusPassAddActivityBindingImpl;
import com.evlenor.guanjia.databinding.PlusQuestionnaireShareActivityBindingImpl;
import com.evlenor.guanjia.databinding.PlusVacantAddActivityBindingImpl;
import com.evlenor.guanjia.databinding.PlusVacantAddRelationOrderItemBindingImpl;
import com.evlenor.guanjia.databinding.PlusVacantAddRelationPopupBindingImpl;
import com.evlenor.guanjia.databinding.PlusVisitAddActivityBindingImpl;
import com.evlenor.guanjia.databinding.PlusVisitAddRelationOrderItemBindingImpl;
import com.evlenor.guanjia.databinding.PlusVisitDetailRelationOrderItemBindingImpl;
import com.evlenor.guanjia.databinding.PlusVisitDetailsActivityBindingImpl;
import com.evlenor.guanjia.databinding.PlusVisitNewAddActivityBindingImpl;
import com.evlenor.guanjia.databinding.PrecinctHousedetailActivityBindingImpl;
import com.evlenor.guanjia.databinding.PrecinctHousedetailCustomerFragmentBindingImpl;
import com.evlenor.guanjia.databinding.PrecinctHousedetailCustomerHeaderBindingImpl;
import com.evlenor.guanjia.databinding.PrecinctHousedetailRecordFragmentBindingImpl;
import com.evlenor.guanjia.databinding.PrecinctHouselistActivityBindingImpl;
import com.evlenor.guanjia.databinding.SplashActivityBindingImpl;
import com.evlenor.guanjia.databinding.ToolbarWhiteBindingImpl;
import com.evlenor.guanjia.databinding.UserAccountManagerActivityBindingImpl;
import com.evlenor.guanjia.databinding.UserAccountVerificationActivityBindingImpl;
import com.evlenor.guanjia.databinding.UserAccountWithdrawActivityBindingImpl;
import com.evlenor.guanjia.databinding.UserChangePhone2ActivityBindingImpl;
import com.evlenor.guanjia.databinding.UserChangePhoneActivityBindingImpl;
import com.evlenor.guanjia.databinding.UserChangePwdActivityBindingImpl;
import com.evlenor.guanjia.databinding.UserChangePwdOldActivityBindingImpl;
import com.evlenor.guanjia.databinding.UserChooseIdentityDialogBindingImpl;
import com.evlenor.guanjia.databinding.UserContactModifyPasswordActivityBindingImpl;
import com.evlenor.guanjia.databinding.UserForgetPasswordRecheckActivityBindingImpl;
import com.evlenor.guanjia.databinding.UserForgetPasswordVerificationActivityBindingImpl;
import com.evlenor.guanjia.databinding.UserInfoActivityBindingImpl;
import com.evlenor.guanjia.databinding.UserLoginCombineActivityBindingImpl;
import com.evlenor.guanjia.databinding.UserRegisterAndPasswordActivityBindingImpl;
import com.evlenor.guanjia.databinding.UserRoleChangeDialogLayoutBindingImpl;
import com.evlenor.guanjia.databinding.UserUnifiedFindPwdActivityBindingImpl;
import com.evlenor.guanjia.databinding.UserUnifiedResetPwdActivityBindingImpl;
import com.evlenor.guanjia.databinding.UserUnifiedVerifyCodeActivityBindingImpl;
import com.evlenor.guanjia.databinding.UserVerificationChooseJurisdictionDialogBindingImpl;
import com.evlenor.guanjia.databinding.UserVerificationRejectActivityBindingImpl;
import com.evlenor.guanjia.databinding.UserVerificationStaffBelongActivityBindingImpl;
import com.evlenor.guanjia.databinding.UserVerificationStaffBelongResultActivityBindingImpl;
import com.evlenor.guanjia.databinding.UserVerificationStaffIdChooseActivityBindingImpl;
import com.evlenor.guanjia.databinding.UserVerificationStaffIdResultActivityBindingImpl;
import com.evlenor.guanjia.databinding.VacationTipsDialogLayoutBindingImpl;
import com.evlenor.guanjia.databinding.VisitFinishActivityBindingImpl;
import com.evlenor.guanjia.databinding.VisitRecordActivityBindingImpl;
import com.evlenor.guanjia.databinding.VisitRecordItemBindingImpl;
import com.evlenor.guanjia.databinding.WorkItemCommonTopTitleBindingImpl;
import com.evlenor.guanjia.databinding.WorkItemCrmComplaintBindingImpl;
import com.evlenor.guanjia.databinding.WorkItemDefaultBindingImpl;
import com.evlenor.guanjia.databinding.WorkItemHouseIdentificationBindingImpl;
import com.evlenor.guanjia.databinding.WorkItemJobOrderBindingImpl;
import com.evlenor.guanjia.databinding.WorkItemJobReportBindingImpl;
import com.evlenor.guanjia.databinding.WorkItemLargePassBindingImpl;
import com.evlenor.guanjia.databinding.WorkItemMemoBindingImpl;
import com.evlenor.guanjia.databinding.WorkItemOrderJudgeBindingImpl;
import com.evlenor.guanjia.databinding.WorkItemPatrolBindingImpl;
import com.evlenor.guanjia.databinding.WorkItemPhone400BindingImpl;
import com.evlenor.guanjia.databinding.WorkItemSmartRemindBindingImpl;
import com.evlenor.guanjia.databinding.WorkItemVisitBindingImpl;
import com.evlenor.guanjia.databinding.WorkTabFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app module's data binding mapper: its layouts and the binding classes made for them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 134 without gaps, one per layout, in the ASCII order of the layout
   * names. Lookups depend only on each value being unique and above 0: SparseIntArray.get returns
   * 0 for a missing key, and getDataBinder reads 0 as a layout of some other module.
   */
  private static final int LAYOUT_ACTIVITY_CUSTOMER_DETAIL = 1;
  /**
   * These are compile-time constants, which is what lets getDataBinder use them as case labels; a
   * value computed at run time could not stand in a case.
   */
  private static final int LAYOUT_ACTIVITY_CUSTOMER_DETAIL_HEADER = 2;
  /**
   * A layout added to this module needs four matching edits: a constant here, a LAYOUT_IDS put, a
   * case in getDataBinder and a LayoutIdLookup entry. A missing put or case makes getDataBinder
   * return null for that layout, and a missing LayoutIdLookup entry makes getLayoutId return 0 for
   * its tag.
   */
  private static final int LAYOUT_ACTIVITY_CUSTOMER_EDIT = 3;
  private static final int LAYOUT_ACTIVITY_DETAILS = 4;
  private static final int LAYOUT_ACTIVITY_KNOWLEDGE = 5;
  private static final int LAYOUT_ACTIVITY_MESSAGE = 6;
  /**
   * activity_report at 7 and activity_report_details at 8 are separate layouts with separate ids;
   * a shared prefix gives no link between them.
   */
  private static final int LAYOUT_ACTIVITY_REPORT = 7;
  private static final int LAYOUT_ACTIVITY_REPORT_DETAILS = 8;
  private static final int LAYOUT_ACTIVITY_SMART_REMIND = 9;
  private static final int LAYOUT_ACTIVITY_VOTE_SHARE = 10;
  /**
   * After the ten activity_ layouts, customer_search_activity takes 11: ids follow the whole name
   * in order, so a suffix such as _activity plays no part.
   */
  private static final int LAYOUT_CUSTOMER_SEARCH_ACTIVITY = 11;
  /**
   * dialog_call_cost is 12; a dialog layout gets the same single-root handling in getDataBinder as
   * a full screen.
   */
  private static final int LAYOUT_DIALOG_CALL_COST = 12;
  /**
   * The four errorempty_number layouts take 13 to 16: detail, then list activity, then the handle
   * and unhandle fragments, because list_a sorts before list_h and list_u.
   */
  private static final int LAYOUT_ERROREMPTY_NUMBER_DETAIL_ACTIVITY = 13;
  private static final int LAYOUT_ERROREMPTY_NUMBER_LIST_ACTIVITY = 14;
  private static final int LAYOUT_ERROREMPTY_NUMBER_LIST_HANDLE_FRAGMENT = 15;
  private static final int LAYOUT_ERROREMPTY_NUMBER_LIST_UNHANDLE_FRAGMENT = 16;
  private static final int LAYOUT_GRID_CHOOSE_NEW_HOUSEKEEPER_ACTIVITY = 17;
  private static final int LAYOUT_GRID_HANDOVER_ACTIVITY = 18;
  private static final int LAYOUT_GRID_HANDOVER_RESULT_ACTIVITY = 19;
  /**
   * The seven grid_ layouts hold 17 to 23; grid_handover_result_proxy_activity gets 20, after
   * grid_handover_result_activity at 19, because after the shared grid_handover_result_ the letter
   * a sorts before p.
   */
  private static final int LAYOUT_GRID_HANDOVER_RESULT_PROXY_ACTIVITY = 20;
  private static final int LAYOUT_GRID_RN_TAB_FRAGMENT = 21;
  private static final int LAYOUT_GRID_TAB_BUILDING_ITEM_LAYOUT = 22;
  private static final int LAYOUT_GRID_TAB_FRAGMENT = 23;
  /**
   * guide_activity holds 24 on its own; when getDataBinder receives R.layout.guide_activity,
   * LAYOUT_IDS yields 24 and only a root tagged layout/guide_activity_0 passes that case.
   */
  private static final int LAYOUT_GUIDE_ACTIVITY = 24;
  /**
   * Ten home_ layouts run 25 to 34; home_car_search_activity is 30 and home_search_activity 31
   * because home_c sorts before home_s.
   */
  private static final int LAYOUT_HOME_ALL_ENTRANCE_ACTIVITY = 25;
  private static final int LAYOUT_HOME_ALL_ENTRANCE_GROUP_ITEM = 26;
  private static final int LAYOUT_HOME_ALL_ENTRANCE_HEADER = 27;
  private static final int LAYOUT_HOME_CAR_INPUT_ACTIVITY = 28;
  private static final int LAYOUT_HOME_CAR_RECOGINZE_ACTIVITY = 29;
  private static final int LAYOUT_HOME_CAR_SEARCH_ACTIVITY = 30;
  private static final int LAYOUT_HOME_SEARCH_ACTIVITY = 31;
  private static final int LAYOUT_HOME_TAB_FRAGMENT = 32;
  private static final int LAYOUT_HOME_TAB_HEADER = 33;
  private static final int LAYOUT_HOME_TAB_TOP_LAYOUT = 34;
  /**
   * house_ layouts take 35 to 40; the two popup-window layouts at 37 and 38 are bound exactly like
   * the activities around them.
   */
  private static final int LAYOUT_HOUSE_CHOOSE_ACTIVITY = 35;
  private static final int LAYOUT_HOUSE_CHOOSE_BUILDING_CHOOSE_DIALOG = 36;
  private static final int LAYOUT_HOUSE_DETAIL_ADD_POPUP_WINDOW = 37;
  private static final int LAYOUT_HOUSE_DETAIL_CUSTOMER_EDIT_POPUP_WINDOW = 38;
  private static final int LAYOUT_HOUSE_PRECINCT_ACTIVITY = 39;
  private static final int LAYOUT_HOUSE_SEARCH_HOUSE_ACTIVITY = 40;
  /**
   * The item_rv_ list rows take 41 to 44, and item_work_tab_area_part follows at 45 because rv
   * sorts before work.
   */
  private static final int LAYOUT_ITEM_RV_COST_MONTH_SUB = 41;
  private static final int LAYOUT_ITEM_RV_SEARCH_ROOM = 42;
  private static final int LAYOUT_ITEM_RV_VISIT_ADD = 43;
  private static final int LAYOUT_ITEM_RV_VISIT_DETAILS = 44;
  private static final int LAYOUT_ITEM_WORK_TAB_AREA_PART = 45;
  /**
   * joborder_remind_activity at 46 and memo_record_activity at 47 stand alone, ahead of the three
   * mine_ layouts at 48 to 50.
   */
  private static final int LAYOUT_JOBORDER_REMIND_ACTIVITY = 46;
  private static final int LAYOUT_MEMO_RECORD_ACTIVITY = 47;
  private static final int LAYOUT_MINE_ITEM_ACTIVITY = 48;
  private static final int LAYOUT_MINE_MAIN_FRAGMENT = 49;
  private static final int LAYOUT_MINE_RN_TAB_FRAGMENT = 50;
  /**
   * The plus_ layouts form the largest prefix run, 51 to 85, 35 ids; inside it come collection,
   * complain, cost, crm, memo, pass, questionnaire, vacant and visit in name order.
   */
  private static final int LAYOUT_PLUS_COLLECTION_ADD_ACTIVITY = 51;
  private static final int LAYOUT_PLUS_COLLECTION_COMMIT_ORDER = 52;
  private static final int LAYOUT_PLUS_COLLECTION_DETAIL_ACTIVITY = 53;
  private static final int LAYOUT_PLUS_COLLECTION_RECORDS_ACTIVITY = 54;
  /**
   * plus_complain_add_activity at 55 sits between the collection and cost runs because the names
   * compare col, com, cos.
   */
  private static final int LAYOUT_PLUS_COMPLAIN_ADD_ACTIVITY = 55;
  /**
   * Twelve plus_cost_ layouts take 56 to 67, the widest sub-run of plus_.
   */
  private static final int LAYOUT_PLUS_COST_ADD_ACTIVITY = 56;
  private static final int LAYOUT_PLUS_COST_AUTO_TIPS_LAYOUT = 57;
  private static final int LAYOUT_PLUS_COST_BATCH_ACTIVITY = 58;
  private static final int LAYOUT_PLUS_COST_DETAIL_ACTIVITY = 59;
  private static final int LAYOUT_PLUS_COST_DOOR_ACTIVITY = 60;
  private static final int LAYOUT_PLUS_COST_HOME_ACTIVITY = 61;
  private static final int LAYOUT_PLUS_COST_HOME_HEADER = 62;
  private static final int LAYOUT_PLUS_COST_HOME_LIST_TOP_LAYOUT = 63;
  /**
   * plus_cost_main_activity at 64 and plus_cost_main_filter_dialog at 65 are bound by separate
   * cases, each demanding its own tag.
   */
  private static final int LAYOUT_PLUS_COST_MAIN_ACTIVITY = 64;
  private static final int LAYOUT_PLUS_COST_MAIN_FILTER_DIALOG = 65;
  private static final int LAYOUT_PLUS_COST_SMD_CONFRIM_DIALOG = 66;
  private static final int LAYOUT_PLUS_COST_SMD_EDIT_DIALOG = 67;
  private static final int LAYOUT_PLUS_CRM_ORDER_ADD_ACTIVITY = 68;
  private static final int LAYOUT_PLUS_CRM_ORDER_ADD_DIALOG_ACTIVITY = 69;
  private static final int LAYOUT_PLUS_CRM_ORDER_DETAILS_ACTIVITY = 70;
  private static final int LAYOUT_PLUS_CRM_ORDER_UPDATE_ACTIVITY = 71;
  /**
   * PLUS_CRMORDER_CHOICE_AREA_ACTIVITY gets 72, after the four plus_crm_order_ ids 68 to 71,
   * because the underscore in crm_ sorts before the o in crmorder.
   */
  private static final int LAYOUT_PLUS_CRMORDER_CHOICE_AREA_ACTIVITY = 72;
  /**
   * plus_memo_ takes 73 to 75; plus_pass_add_activity and plus_questionnaire_share_activity follow
   * at 76 and 77.
   */
  private static final int LAYOUT_PLUS_MEMO_ADD_ACTIVITY = 73;
  private static final int LAYOUT_PLUS_MEMO_DETAIL_ACTIVITY = 74;
  private static final int LAYOUT_PLUS_MEMO_TAG_EDIT_ACTIVITY = 75;
  private static final int LAYOUT_PLUS_PASS_ADD_ACTIVITY = 76;
  private static final int LAYOUT_PLUS_QUESTIONNAIRE_SHARE_ACTIVITY = 77;
  /**
   * plus_vacant_ takes 78 to 80: an activity, a relation order row and a relation popup.
   */
  private static final int LAYOUT_PLUS_VACANT_ADD_ACTIVITY = 78;
  private static final int LAYOUT_PLUS_VACANT_ADD_RELATION_ORDER_ITEM = 79;
  private static final int LAYOUT_PLUS_VACANT_ADD_RELATION_POPUP = 80;
  /**
   * Five plus_visit_ layouts close the plus_ run at 81 to 85.
   */
  private static final int LAYOUT_PLUS_VISIT_ADD_ACTIVITY = 81;
  private static final int LAYOUT_PLUS_VISIT_ADD_RELATION_ORDER_ITEM = 82;
  /**
   * PLUS_VISIT_DETAIL_RELATION_ORDER_ITEM is 83 and PLUS_VISIT_DETAILS_ACTIVITY 84: after
   * plus_visit_detail the underscore sorts before s, so detail_ comes first.
   */
  private static final int LAYOUT_PLUS_VISIT_DETAIL_RELATION_ORDER_ITEM = 83;
  private static final int LAYOUT_PLUS_VISIT_DETAILS_ACTIVITY = 84;
  private static final int LAYOUT_PLUS_VISIT_NEW_ADD_ACTIVITY = 85;
  /**
   * precinct_ layouts take 86 to 90; the four housedetail ids come before houselist because d
   * sorts before l.
   */
  private static final int LAYOUT_PRECINCT_HOUSEDETAIL_ACTIVITY = 86;
  private static final int LAYOUT_PRECINCT_HOUSEDETAIL_CUSTOMER_FRAGMENT = 87;
  private static final int LAYOUT_PRECINCT_HOUSEDETAIL_CUSTOMER_HEADER = 88;
  private static final int LAYOUT_PRECINCT_HOUSEDETAIL_RECORD_FRAGMENT = 89;
  private static final int LAYOUT_PRECINCT_HOUSELIST_ACTIVITY = 90;
  /**
   * splash_activity at 91 and toolbar_white at 92 stand alone; a small shared layout such as
   * toolbar_white still needs the full tag check of a screen.
   */
  private static final int LAYOUT_SPLASH_ACTIVITY = 91;
  private static final int LAYOUT_TOOLBAR_WHITE = 92;
  /**
   * The user_ run is the longest outside plus_: 24 layouts from 93 to 116.
   */
  private static final int LAYOUT_USER_ACCOUNT_MANAGER_ACTIVITY = 93;
  private static final int LAYOUT_USER_ACCOUNT_VERIFICATION_ACTIVITY = 94;
  private static final int LAYOUT_USER_ACCOUNT_WITHDRAW_ACTIVITY = 95;
  /**
   * PHONE2 is 96 and PHONE is 97: after user_change_phone the digit 2 sorts before the underscore,
   * so phone2 precedes phone_ in name order. Neither number means more than a unique slot.
   */
  private static final int LAYOUT_USER_CHANGE_PHONE2_ACTIVITY = 96;
  private static final int LAYOUT_USER_CHANGE_PHONE_ACTIVITY = 97;
  private static final int LAYOUT_USER_CHANGE_PWD_ACTIVITY = 98;
  private static final int LAYOUT_USER_CHANGE_PWD_OLD_ACTIVITY = 99;
  /**
   * 100 falls on user_choose_identity_dialog; three-digit ids need nothing special, as
   * SparseIntArray keys and values are plain ints.
   */
  private static final int LAYOUT_USER_CHOOSE_IDENTITY_DIALOG = 100;
  private static final int LAYOUT_USER_CONTACT_MODIFY_PASSWORD_ACTIVITY = 101;
  private static final int LAYOUT_USER_FORGET_PASSWORD_RECHECK_ACTIVITY = 102;
  private static final int LAYOUT_USER_FORGET_PASSWORD_VERIFICATION_ACTIVITY = 103;
  private static final int LAYOUT_USER_INFO_ACTIVITY = 104;
  private static final int LAYOUT_USER_LOGIN_COMBINE_ACTIVITY = 105;
  private static final int LAYOUT_USER_REGISTER_AND_PASSWORD_ACTIVITY = 106;
  private static final int LAYOUT_USER_ROLE_CHANGE_DIALOG_LAYOUT = 107;
  /**
   * The three user_unified_ layouts take 108 to 110.
   */
  private static final int LAYOUT_USER_UNIFIED_FIND_PWD_ACTIVITY = 108;
  private static final int LAYOUT_USER_UNIFIED_RESET_PWD_ACTIVITY = 109;
  private static final int LAYOUT_USER_UNIFIED_VERIFY_CODE_ACTIVITY = 110;
  /**
   * The six user_verification_ layouts take 111 to 116 and close the user_ run.
   */
  private static final int LAYOUT_USER_VERIFICATION_CHOOSE_JURISDICTION_DIALOG = 111;
  private static final int LAYOUT_USER_VERIFICATION_REJECT_ACTIVITY = 112;
  private static final int LAYOUT_USER_VERIFICATION_STAFF_BELONG_ACTIVITY = 113;
  private static final int LAYOUT_USER_VERIFICATION_STAFF_BELONG_RESULT_ACTIVITY = 114;
  private static final int LAYOUT_USER_VERIFICATION_STAFF_ID_CHOOSE_ACTIVITY = 115;
  private static final int LAYOUT_USER_VERIFICATION_STAFF_ID_RESULT_ACTIVITY = 116;
  /**
   * vacation_tips_dialog_layout at 117 comes before the three visit_ layouts at 118 to 120, since
   * va sorts before vi.
   */
  private static final int LAYOUT_VACATION_TIPS_DIALOG_LAYOUT = 117;
  private static final int LAYOUT_VISIT_FINISH_ACTIVITY = 118;
  private static final int LAYOUT_VISIT_RECORD_ACTIVITY = 119;
  private static final int LAYOUT_VISIT_RECORD_ITEM = 120;
  /**
   * Thirteen work_item_ layouts take 121 to 133, from common_top_title to visit.
   */
  private static final int LAYOUT_WORK_ITEM_COMMON_TOP_TITLE = 121;
  private static final int LAYOUT_WORK_ITEM_CRM_COMPLAINT = 122;
  private static final int LAYOUT_WORK_ITEM_DEFAULT = 123;
  private static final int LAYOUT_WORK_ITEM_HOUSE_IDENTIFICATION = 124;
  private static final int LAYOUT_WORK_ITEM_JOB_ORDER = 125;
  private static final int LAYOUT_WORK_ITEM_JOB_REPORT = 126;
  private static final int LAYOUT_WORK_ITEM_LARGE_PASS = 127;
  private static final int LAYOUT_WORK_ITEM_MEMO = 128;
  private static final int LAYOUT_WORK_ITEM_ORDER_JUDGE = 129;
  private static final int LAYOUT_WORK_ITEM_PATROL = 130;
  private static final int LAYOUT_WORK_ITEM_PHONE_400 = 131;
  private static final int LAYOUT_WORK_ITEM_SMART_REMIND = 132;
  private static final int LAYOUT_WORK_ITEM_VISIT = 133;
  /**
   * 134, the last and largest id, equals the number of layouts and the initial sizes given to
   * LAYOUT_IDS and LayoutIdLookup.KEYS; a new layout would take 135.
   */
  private static final int LAYOUT_WORK_TAB_FRAGMENT = 134;

  /**
   * Maps each R.layout id to its local id. SparseIntArray keeps its keys sorted and finds one by
   * binary search, so a lookup among 134 keys needs at most 8 comparisons, and get on a missing
   * key returns 0. The capacity of 134 matches the puts below, so the static block needs no array
   * growth.
   */
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(134);

  static {
    // Keys are resource ids the build assigns, so their values and order are not visible here;
    // each put inserts at its sorted place, so the order of these lines has no effect on lookups.
    LAYOUT_IDS.put(R.layout.activity_customer_detail, LAYOUT_ACTIVITY_CUSTOMER_DETAIL);
    // Each put pairs a layout with the constant of the same name; swapping two values would send a
    // view to the other layout's case, where the tag check throws IllegalArgumentException.
    LAYOUT_IDS.put(R.layout.activity_customer_detail_header, LAYOUT_ACTIVITY_CUSTOMER_DETAIL_HEADER);
    LAYOUT_IDS.put(R.layout.activity_customer_edit, LAYOUT_ACTIVITY_CUSTOMER_EDIT);
    LAYOUT_IDS.put(R.layout.activity_details, LAYOUT_ACTIVITY_DETAILS);
    LAYOUT_IDS.put(R.layout.activity_knowledge, LAYOUT_ACTIVITY_KNOWLEDGE);
    LAYOUT_IDS.put(R.layout.activity_message, LAYOUT_ACTIVITY_MESSAGE);
    LAYOUT_IDS.put(R.layout.activity_report, LAYOUT_ACTIVITY_REPORT);
    // Trace: activity_report_details maps to 8, so a view inflated from it reaches case
    // LAYOUT_ACTIVITY_REPORT_DETAILS and must carry layout/activity_report_details_0.
    LAYOUT_IDS.put(R.layout.activity_report_details, LAYOUT_ACTIVITY_REPORT_DETAILS);
    LAYOUT_IDS.put(R.layout.activity_smart_remind, LAYOUT_ACTIVITY_SMART_REMIND);
    LAYOUT_IDS.put(R.layout.activity_vote_share, LAYOUT_ACTIVITY_VOTE_SHARE);
    // Trace: getDataBinder given R.layout.customer_search_activity reads 11 here, and case 11
    // builds CustomerSearchActivityBindingImpl when the tag is layout/customer_search_activity_0.
    LAYOUT_IDS.put(R.layout.customer_search_activity, LAYOUT_CUSTOMER_SEARCH_ACTIVITY);
    LAYOUT_IDS.put(R.layout.dialog_call_cost, LAYOUT_DIALOG_CALL_COST);
    // A put on a key already present would overwrite its value; each resource id here is a
    // different layout, so all 134 keys stay distinct.
    LAYOUT_IDS.put(R.layout.errorempty_number_detail_activity, LAYOUT_ERROREMPTY_NUMBER_DETAIL_ACTIVITY);
    LAYOUT_IDS.put(R.layout.errorempty_number_list_activity, LAYOUT_ERROREMPTY_NUMBER_LIST_ACTIVITY);
    LAYOUT_IDS.put(R.layout.errorempty_number_list_handle_fragment, LAYOUT_ERROREMPTY_NUMBER_LIST_HANDLE_FRAGMENT);
    LAYOUT_IDS.put(R.layout.errorempty_number_list_unhandle_fragment, LAYOUT_ERROREMPTY_NUMBER_LIST_UNHANDLE_FRAGMENT);
    LAYOUT_IDS.put(R.layout.grid_choose_new_housekeeper_activity, LAYOUT_GRID_CHOOSE_NEW_HOUSEKEEPER_ACTIVITY);
    LAYOUT_IDS.put(R.layout.grid_handover_activity, LAYOUT_GRID_HANDOVER_ACTIVITY);
    LAYOUT_IDS.put(R.layout.grid_handover_result_activity, LAYOUT_GRID_HANDOVER_RESULT_ACTIVITY);
    LAYOUT_IDS.put(R.layout.grid_handover_result_proxy_activity, LAYOUT_GRID_HANDOVER_RESULT_PROXY_ACTIVITY);
    LAYOUT_IDS.put(R.layout.grid_rn_tab_fragment, LAYOUT_GRID_RN_TAB_FRAGMENT);
    LAYOUT_IDS.put(R.layout.grid_tab_building_item_layout, LAYOUT_GRID_TAB_BUILDING_ITEM_LAYOUT);
    LAYOUT_IDS.put(R.layout.grid_tab_fragment, LAYOUT_GRID_TAB_FRAGMENT);
    // A layout left out of this table reads back as 0, so getDataBinder returns null for it even
    // if a case and binding class exist for it.
    LAYOUT_IDS.put(R.layout.guide_activity, LAYOUT_GUIDE_ACTIVITY);
    LAYOUT_IDS.put(R.layout.home_all_entrance_activity, LAYOUT_HOME_ALL_ENTRANCE_ACTIVITY);
    LAYOUT_IDS.put(R.layout.home_all_entrance_group_item, LAYOUT_HOME_ALL_ENTRANCE_GROUP_ITEM);
    LAYOUT_IDS.put(R.layout.home_all_entrance_header, LAYOUT_HOME_ALL_ENTRANCE_HEADER);
    LAYOUT_IDS.put(R.layout.home_car_input_activity, LAYOUT_HOME_CAR_INPUT_ACTIVITY);
    LAYOUT_IDS.put(R.layout.home_car_recoginze_activity, LAYOUT_HOME_CAR_RECOGINZE_ACTIVITY);
    LAYOUT_IDS.put(R.layout.home_car_search_activity, LAYOUT_HOME_CAR_SEARCH_ACTIVITY);
    // home_search_activity maps to 31 while the entry above gives 30 to home_car_search_activity;
    // with the two values swapped, each layout's views would reach the other's case and fail its
    // tag check.
    LAYOUT_IDS.put(R.layout.home_search_activity, LAYOUT_HOME_SEARCH_ACTIVITY);
    LAYOUT_IDS.put(R.layout.home_tab_fragment, LAYOUT_HOME_TAB_FRAGMENT);
    LAYOUT_IDS.put(R.layout.home_tab_header, LAYOUT_HOME_TAB_HEADER);
    LAYOUT_IDS.put(R.layout.home_tab_top_layout, LAYOUT_HOME_TAB_TOP_LAYOUT);
    LAYOUT_IDS.put(R.layout.house_choose_activity, LAYOUT_HOUSE_CHOOSE_ACTIVITY);
    LAYOUT_IDS.put(R.layout.house_choose_building_choose_dialog, LAYOUT_HOUSE_CHOOSE_BUILDING_CHOOSE_DIALOG);
    LAYOUT_IDS.put(R.layout.house_detail_add_popup_window, LAYOUT_HOUSE_DETAIL_ADD_POPUP_WINDOW);
    LAYOUT_IDS.put(R.layout.house_detail_customer_edit_popup_window, LAYOUT_HOUSE_DETAIL_CUSTOMER_EDIT_POPUP_WINDOW);
    LAYOUT_IDS.put(R.layout.house_precinct_activity, LAYOUT_HOUSE_PRECINCT_ACTIVITY);
    LAYOUT_IDS.put(R.layout.house_search_house_activity, LAYOUT_HOUSE_SEARCH_HOUSE_ACTIVITY);
    // Row layouts such as item_rv_cost_month_sub are looked up on every binding made for a row, so
    // this table's binary search runs once per new row binding.
    LAYOUT_IDS.put(R.layout.item_rv_cost_month_sub, LAYOUT_ITEM_RV_COST_MONTH_SUB);
    LAYOUT_IDS.put(R.layout.item_rv_search_room, LAYOUT_ITEM_RV_SEARCH_ROOM);
    LAYOUT_IDS.put(R.layout.item_rv_visit_add, LAYOUT_ITEM_RV_VISIT_ADD);
    LAYOUT_IDS.put(R.layout.item_rv_visit_details, LAYOUT_ITEM_RV_VISIT_DETAILS);
    LAYOUT_IDS.put(R.layout.item_work_tab_area_part, LAYOUT_ITEM_WORK_TAB_AREA_PART);
    LAYOUT_IDS.put(R.layout.joborder_remind_activity, LAYOUT_JOBORDER_REMIND_ACTIVITY);
    LAYOUT_IDS.put(R.layout.memo_record_activity, LAYOUT_MEMO_RECORD_ACTIVITY);
    LAYOUT_IDS.put(R.layout.mine_item_activity, LAYOUT_MINE_ITEM_ACTIVITY);
    LAYOUT_IDS.put(R.layout.mine_main_fragment, LAYOUT_MINE_MAIN_FRAGMENT);
    LAYOUT_IDS.put(R.layout.mine_rn_tab_fragment, LAYOUT_MINE_RN_TAB_FRAGMENT);
    // The 35 plus_ entries map to local ids 51 to 85 in the same order as their constants.
    LAYOUT_IDS.put(R.layout.plus_collection_add_activity, LAYOUT_PLUS_COLLECTION_ADD_ACTIVITY);
    LAYOUT_IDS.put(R.layout.plus_collection_commit_order, LAYOUT_PLUS_COLLECTION_COMMIT_ORDER);
    LAYOUT_IDS.put(R.layout.plus_collection_detail_activity, LAYOUT_PLUS_COLLECTION_DETAIL_ACTIVITY);
    LAYOUT_IDS.put(R.layout.plus_collection_records_activity, LAYOUT_PLUS_COLLECTION_RECORDS_ACTIVITY);
    LAYOUT_IDS.put(R.layout.plus_complain_add_activity, LAYOUT_PLUS_COMPLAIN_ADD_ACTIVITY);
    LAYOUT_IDS.put(R.layout.plus_cost_add_activity, LAYOUT_PLUS_COST_ADD_ACTIVITY);
    LAYOUT_IDS.put(R.layout.plus_cost_auto_tips_layout, LAYOUT_PLUS_COST_AUTO_TIPS_LAYOUT);
    LAYOUT_IDS.put(R.layout.plus_cost_batch_activity, LAYOUT_PLUS_COST_BATCH_ACTIVITY);
    LAYOUT_IDS.put(R.layout.plus_cost_detail_activity, LAYOUT_PLUS_COST_DETAIL_ACTIVITY);
    LAYOUT_IDS.put(R.layout.plus_cost_door_activity, LAYOUT_PLUS_COST_DOOR_ACTIVITY);
    LAYOUT_IDS.put(R.layout.plus_cost_home_activity, LAYOUT_PLUS_COST_HOME_ACTIVITY);
    LAYOUT_IDS.put(R.layout.plus_cost_home_header, LAYOUT_PLUS_COST_HOME_HEADER);
    LAYOUT_IDS.put(R.layout.plus_cost_home_list_top_layout, LAYOUT_PLUS_COST_HOME_LIST_TOP_LAYOUT);
    LAYOUT_IDS.put(R.layout.plus_cost_main_activity, LAYOUT_PLUS_COST_MAIN_ACTIVITY);
    LAYOUT_IDS.put(R.layout.plus_cost_main_filter_dialog, LAYOUT_PLUS_COST_MAIN_FILTER_DIALOG);
    LAYOUT_IDS.put(R.layout.plus_cost_smd_confrim_dialog, LAYOUT_PLUS_COST_SMD_CONFRIM_DIALOG);
    LAYOUT_IDS.put(R.layout.plus_cost_smd_edit_dialog, LAYOUT_PLUS_COST_SMD_EDIT_DIALOG);
    LAYOUT_IDS.put(R.layout.plus_crm_order_add_activity, LAYOUT_PLUS_CRM_ORDER_ADD_ACTIVITY);
    LAYOUT_IDS.put(R.layout.plus_crm_order_add_dialog_activity, LAYOUT_PLUS_CRM_ORDER_ADD_DIALOG_ACTIVITY);
    LAYOUT_IDS.put(R.layout.plus_crm_order_details_activity, LAYOUT_PLUS_CRM_ORDER_DETAILS_ACTIVITY);
    LAYOUT_IDS.put(R.layout.plus_crm_order_update_activity, LAYOUT_PLUS_CRM_ORDER_UPDATE_ACTIVITY);
    // plus_crmorder_choice_area_activity maps to 72; no other key maps to 72, so this entry is the
    // only way into case 72.
    LAYOUT_IDS.put(R.layout.plus_crmorder_choice_area_activity, LAYOUT_PLUS_CRMORDER_CHOICE_AREA_ACTIVITY);
    LAYOUT_IDS.put(R.layout.plus_memo_add_activity, LAYOUT_PLUS_MEMO_ADD_ACTIVITY);
    LAYOUT_IDS.put(R.layout.plus_memo_detail_activity, LAYOUT_PLUS_MEMO_DETAIL_ACTIVITY);
    LAYOUT_IDS.put(R.layout.plus_memo_tag_edit_activity, LAYOUT_PLUS_MEMO_TAG_EDIT_ACTIVITY);
    LAYOUT_IDS.put(R.layout.plus_pass_add_activity, LAYOUT_PLUS_PASS_ADD_ACTIVITY);
    LAYOUT_IDS.put(R.layout.plus_questionnaire_share_activity, LAYOUT_PLUS_QUESTIONNAIRE_SHARE_ACTIVITY);
    LAYOUT_IDS.put(R.layout.plus_vacant_add_activity, LAYOUT_PLUS_VACANT_ADD_ACTIVITY);
    LAYOUT_IDS.put(R.layout.plus_vacant_add_relation_order_item, LAYOUT_PLUS_VACANT_ADD_RELATION_ORDER_ITEM);
    LAYOUT_IDS.put(R.layout.plus_vacant_add_relation_popup, LAYOUT_PLUS_VACANT_ADD_RELATION_POPUP);
    LAYOUT_IDS.put(R.layout.plus_visit_add_activity, LAYOUT_PLUS_VISIT_ADD_ACTIVITY);
    LAYOUT_IDS.put(R.layout.plus_visit_add_relation_order_item, LAYOUT_PLUS_VISIT_ADD_RELATION_ORDER_ITEM);
    LAYOUT_IDS.put(R.layout.plus_visit_detail_relation_order_item, LAYOUT_PLUS_VISIT_DETAIL_RELATION_ORDER_ITEM);
    LAYOUT_IDS.put(R.layout.plus_visit_details_activity, LAYOUT_PLUS_VISIT_DETAILS_ACTIVITY);
    LAYOUT_IDS.put(R.layout.plus_visit_new_add_activity, LAYOUT_PLUS_VISIT_NEW_ADD_ACTIVITY);
    // The four precinct_housedetail_ layouts map to 86 to 89, each to its own case.
    LAYOUT_IDS.put(R.layout.precinct_housedetail_activity, LAYOUT_PRECINCT_HOUSEDETAIL_ACTIVITY);
    LAYOUT_IDS.put(R.layout.precinct_housedetail_customer_fragment, LAYOUT_PRECINCT_HOUSEDETAIL_CUSTOMER_FRAGMENT);
    LAYOUT_IDS.put(R.layout.precinct_housedetail_customer_header, LAYOUT_PRECINCT_HOUSEDETAIL_CUSTOMER_HEADER);
    LAYOUT_IDS.put(R.layout.precinct_housedetail_record_fragment, LAYOUT_PRECINCT_HOUSEDETAIL_RECORD_FRAGMENT);
    LAYOUT_IDS.put(R.layout.precinct_houselist_activity, LAYOUT_PRECINCT_HOUSELIST_ACTIVITY);
    // Trace from a tag: getLayoutId turns layout/splash_activity_0 into R.layout.splash_activity,
    // this entry turns that into 91, and case 91 builds SplashActivityBindingImpl.
    LAYOUT_IDS.put(R.layout.splash_activity, LAYOUT_SPLASH_ACTIVITY);
    LAYOUT_IDS.put(R.layout.toolbar_white, LAYOUT_TOOLBAR_WHITE);
    LAYOUT_IDS.put(R.layout.user_account_manager_activity, LAYOUT_USER_ACCOUNT_MANAGER_ACTIVITY);
    LAYOUT_IDS.put(R.layout.user_account_verification_activity, LAYOUT_USER_ACCOUNT_VERIFICATION_ACTIVITY);
    LAYOUT_IDS.put(R.layout.user_account_withdraw_activity, LAYOUT_USER_ACCOUNT_WITHDRAW_ACTIVITY);
    // user_change_phone2_activity and user_change_phone_activity are separate resources with
    // separate keys, 96 and 97, so neither lookup can reach the other's case.
    LAYOUT_IDS.put(R.layout.user_change_phone2_activity, LAYOUT_USER_CHANGE_PHONE2_ACTIVITY);
    LAYOUT_IDS.put(R.layout.user_change_phone_activity, LAYOUT_USER_CHANGE_PHONE_ACTIVITY);
    LAYOUT_IDS.put(R.layout.user_change_pwd_activity, LAYOUT_USER_CHANGE_PWD_ACTIVITY);
    LAYOUT_IDS.put(R.layout.user_change_pwd_old_activity, LAYOUT_USER_CHANGE_PWD_OLD_ACTIVITY);
    LAYOUT_IDS.put(R.layout.user_choose_identity_dialog, LAYOUT_USER_CHOOSE_IDENTITY_DIALOG);
    LAYOUT_IDS.put(R.layout.user_contact_modify_password_activity, LAYOUT_USER_CONTACT_MODIFY_PASSWORD_ACTIVITY);
    LAYOUT_IDS.put(R.layout.user_forget_password_recheck_activity, LAYOUT_USER_FORGET_PASSWORD_RECHECK_ACTIVITY);
    LAYOUT_IDS.put(R.layout.user_forget_password_verification_activity, LAYOUT_USER_FORGET_PASSWORD_VERIFICATION_ACTIVITY);
    LAYOUT_IDS.put(R.layout.user_info_activity, LAYOUT_USER_INFO_ACTIVITY);
    LAYOUT_IDS.put(R.layout.user_login_combine_activity, LAYOUT_USER_LOGIN_COMBINE_ACTIVITY);
    LAYOUT_IDS.put(R.layout.user_register_and_password_activity, LAYOUT_USER_REGISTER_AND_PASSWORD_ACTIVITY);
    LAYOUT_IDS.put(R.layout.user_role_change_dialog_layout, LAYOUT_USER_ROLE_CHANGE_DIALOG_LAYOUT);
    LAYOUT_IDS.put(R.layout.user_unified_find_pwd_activity, LAYOUT_USER_UNIFIED_FIND_PWD_ACTIVITY);
    LAYOUT_IDS.put(R.layout.user_unified_reset_pwd_activity, LAYOUT_USER_UNIFIED_RESET_PWD_ACTIVITY);
    LAYOUT_IDS.put(R.layout.user_unified_verify_code_activity, LAYOUT_USER_UNIFIED_VERIFY_CODE_ACTIVITY);
    // The six user_verification_ entries begin here and map to 111 to 116.
    LAYOUT_IDS.put(R.layout.user_verification_choose_jurisdiction_dialog, LAYOUT_USER_VERIFICATION_CHOOSE_JURISDICTION_DIALOG);
    LAYOUT_IDS.put(R.layout.user_verification_reject_activity, LAYOUT_USER_VERIFICATION_REJECT_ACTIVITY);
    LAYOUT_IDS.put(R.layout.user_verification_staff_belong_activity, LAYOUT_USER_VERIFICATION_STAFF_BELONG_ACTIVITY);
    LAYOUT_IDS.put(R.layout.user_verification_staff_belong_result_activity, LAYOUT_USER_VERIFICATION_STAFF_BELONG_RESULT_ACTIVITY);
    LAYOUT_IDS.put(R.layout.user_verification_staff_id_choose_activity, LAYOUT_USER_VERIFICATION_STAFF_ID_CHOOSE_ACTIVITY);
    LAYOUT_IDS.put(R.layout.user_verification_staff_id_result_activity, LAYOUT_USER_VERIFICATION_STAFF_ID_RESULT_ACTIVITY);
    LAYOUT_IDS.put(R.layout.vacation_tips_dialog_layout, LAYOUT_VACATION_TIPS_DIALOG_LAYOUT);
    LAYOUT_IDS.put(R.layout.visit_finish_activity, LAYOUT_VISIT_FINISH_ACTIVITY);
    LAYOUT_IDS.put(R.layout.visit_record_activity, LAYOUT_VISIT_RECORD_ACTIVITY);
    LAYOUT_IDS.put(R.layout.visit_record_item, LAYOUT_VISIT_RECORD_ITEM);
    // The thirteen work_item_ entries map to 121 to 133; each needs its own case, since no two
    // cases share a tag.
    LAYOUT_IDS.put(R.layout.work_item_common_top_title, LAYOUT_WORK_ITEM_COMMON_TOP_TITLE);
    LAYOUT_IDS.put(R.layout.work_item_crm_complaint, LAYOUT_WORK_ITEM_CRM_COMPLAINT);
    LAYOUT_IDS.put(R.layout.work_item_default, LAYOUT_WORK_ITEM_DEFAULT);
    LAYOUT_IDS.put(R.layout.work_item_house_identification, LAYOUT_WORK_ITEM_HOUSE_IDENTIFICATION);
    LAYOUT_IDS.put(R.layout.work_item_job_order, LAYOUT_WORK_ITEM_JOB_ORDER);
    LAYOUT_IDS.put(R.layout.work_item_job_report, LAYOUT_WORK_ITEM_JOB_REPORT);
    LAYOUT_IDS.put(R.layout.work_item_large_pass, LAYOUT_WORK_ITEM_LARGE_PASS);
    LAYOUT_IDS.put(R.layout.work_item_memo, LAYOUT_WORK_ITEM_MEMO);
    LAYOUT_IDS.put(R.layout.work_item_order_judge, LAYOUT_WORK_ITEM_ORDER_JUDGE);
    LAYOUT_IDS.put(R.layout.work_item_patrol, LAYOUT_WORK_ITEM_PATROL);
    LAYOUT_IDS.put(R.layout.work_item_phone_400, LAYOUT_WORK_ITEM_PHONE_400);
    LAYOUT_IDS.put(R.layout.work_item_smart_remind, LAYOUT_WORK_ITEM_SMART_REMIND);
    LAYOUT_IDS.put(R.layout.work_item_visit, LAYOUT_WORK_ITEM_VISIT);
    // The last put gives work_tab_fragment 134; after this block LAYOUT_IDS holds 134 keys and is
    // only read, by both getDataBinder overloads.
    LAYOUT_IDS.put(R.layout.work_tab_fragment, LAYOUT_WORK_TAB_FRAGMENT);
  }

  /**
   * Returns the mappers of the modules this one depends on: the one in
   * androidx.databinding.library.baseAdapters, then baselib's and core's. The merged mapper adds
   * each of them, so their layouts bind through this app without this class knowing any of them. A
   * new list holding new mapper objects is built on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three adds below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evlenor.guanjia.baselib.DataBinderMapperImpl());
    // core's mapper is also added directly by the merged mapper; since that one keeps a single
    // mapper per class, this second listing brings no duplicate.
    result.add(new com.evlenor.lib.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a variable id into its name through BrLookup. Only 0 is listed, giving _all; any other
   * id returns null, which is what SparseArray.get gives for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here loads BrLookup and runs its static block; later calls read the same
    // array.
    return BrLookup.KEYS.get(localId);
  }

  /**
   * Builds the binding for a layout with one root view. layoutId goes through LAYOUT_IDS; 0 means
   * the layout belongs to another module, and the method returns null without touching the view.
   * For a layout known here the root's tag must be present and equal layout/<name>_0 for that
   * layout: a missing tag throws RuntimeException, any other tag IllegalArgumentException.
   * Example: R.layout.toolbar_white maps to 92; a root tagged layout/toolbar_white_0 gives a new
   * ToolbarWhiteBindingImpl, one tagged layout/splash_activity_0 throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // layoutId must be an R.layout id, not a local id; this turns it into 1 to 134, or 0 when no
    // layout here has that id.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    // Local ids start at 1, so this test alone tells a hit from SparseIntArray's default of 0.
    if (localizedLayoutId > 0) {
      Object tag = view.getTag();
      // Checked once before the switch, so every case can compare a non-null tag and a missing tag
      // gives the same error for all 134 layouts.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Cases run in local id order, 1 to 134, one per constant; each returns a new binding or
      // throws, so none falls through to the next.
      switch (localizedLayoutId) {
        case LAYOUT_ACTIVITY_CUSTOMER_DETAIL:
          // equals is called on the literal, so a tag of another type, such as an Integer, just
          // compares false and reaches the throw below instead of failing a cast.
          if ("layout/activity_customer_detail_0".equals(tag)) {
            // The component and the view go to the binding constructor unchanged; a new binding
            // object is made on every call, as nothing here keeps one per view.
            return new ActivityCustomerDetailBindingImpl(component, view);
          }
          // Reached when the tag names another layout or another form: only layout/ with suffix _0
          // passes, so a tag such as layout-land/activity_customer_detail_0 ends here too.
          throw new IllegalArgumentException("The tag for activity_customer_detail is invalid. Received: " + tag);
        case LAYOUT_ACTIVITY_CUSTOMER_DETAIL_HEADER:
          if ("layout/activity_customer_detail_header_0".equals(tag)) {
            return new ActivityCustomerDetailHeaderBindingImpl(component, view);
          }
          // The tag is joined into the message by string concatenation, so any tag object's
          // toString appears after Received:.
          throw new IllegalArgumentException("The tag for activity_customer_detail_header is invalid. Received: " + tag);
        case LAYOUT_ACTIVITY_CUSTOMER_EDIT:
          if ("layout/activity_customer_edit_0".equals(tag)) {
            return new ActivityCustomerEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_edit is invalid. Received: " + tag);
        case LAYOUT_ACTIVITY_DETAILS:
          if ("layout/activity_details_0".equals(tag)) {
            return new ActivityDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_details is invalid. Received: " + tag);
        // Case 5 checks layout/activity_knowledge_0; a null tag never gets this far, having thrown
        // RuntimeException before the switch.
        case LAYOUT_ACTIVITY_KNOWLEDGE:
          if ("layout/activity_knowledge_0".equals(tag)) {
            return new ActivityKnowledgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_knowledge is invalid. Received: " + tag);
        // Case 6: a root tagged layout/activity_message_0 yields ActivityMessageBindingImpl; any
        // other non-null tag yields IllegalArgumentException mentioning activity_message.
        case LAYOUT_ACTIVITY_MESSAGE:
          if ("layout/activity_message_0".equals(tag)) {
            return new ActivityMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
        case LAYOUT_ACTIVITY_REPORT:
          if ("layout/activity_report_0".equals(tag)) {
            return new ActivityReportBindingImpl(component, view);
          }
          // A view tagged layout/activity_report_details_0 sent with the activity_report id fails
          // here in case 7; the check does not move on to case 8, whose tag it would match.
          throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
        case LAYOUT_ACTIVITY_REPORT_DETAILS:
          if ("layout/activity_report_details_0".equals(tag)) {
            return new ActivityReportDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_details is invalid. Received: " + tag);
        // Case 9: the tag must be exactly layout/activity_smart_remind_0, with no extra spaces or
        // case changes, since equals compares every character.
        case LAYOUT_ACTIVITY_SMART_REMIND:
          if ("layout/activity_smart_remind_0".equals(tag)) {
            return new ActivitySmartRemindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_smart_remind is invalid. Received: " + tag);
        // Case 10: with tag layout/activity_vote_share_0 a new ActivityVoteShareBindingImpl is
        // returned; on failure the message reads The tag for activity_vote_share is invalid.
        // Received: followed by the tag.
        case LAYOUT_ACTIVITY_VOTE_SHARE:
          if ("layout/activity_vote_share_0".equals(tag)) {
            return new ActivityVoteShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vote_share is invalid. Received: " + tag);
        case LAYOUT_CUSTOMER_SEARCH_ACTIVITY:
          // Trace for id 11: the tag layout/customer_search_activity_0 passes and a
          // CustomerSearchActivityBindingImpl is returned at once.
          if ("layout/customer_search_activity_0".equals(tag)) {
            return new CustomerSearchActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for customer_search_activity is invalid. Received: " + tag);
        case LAYOUT_DIALOG_CALL_COST:
          if ("layout/dialog_call_cost_0".equals(tag)) {
            return new DialogCallCostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_call_cost is invalid. Received: " + tag);
        // Case 13 opens the four errorempty_number cases, 13 to 16, each accepting a single tag.
        case LAYOUT_ERROREMPTY_NUMBER_DETAIL_ACTIVITY:
          if ("layout/errorempty_number_detail_activity_0".equals(tag)) {
            return new ErroremptyNumberDetailActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for errorempty_number_detail_activity is invalid. Received: " + tag);
        case LAYOUT_ERROREMPTY_NUMBER_LIST_ACTIVITY:
          if ("layout/errorempty_number_list_activity_0".equals(tag)) {
            return new ErroremptyNumberListActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for errorempty_number_list_activity is invalid. Received: " + tag);
        case LAYOUT_ERROREMPTY_NUMBER_LIST_HANDLE_FRAGMENT:
          if ("layout/errorempty_number_list_handle_fragment_0".equals(tag)) {
            return new ErroremptyNumberListHandleFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for errorempty_number_list_handle_fragment is invalid. Received: " + tag);
        case LAYOUT_ERROREMPTY_NUMBER_LIST_UNHANDLE_FRAGMENT:
          // The unhandle tag differs from the handle one above only by un; since the whole string
          // must match, a fragment root from one layout never passes the other's case.
          if ("layout/errorempty_number_list_unhandle_fragment_0".equals(tag)) {
            return new ErroremptyNumberListUnhandleFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for errorempty_number_list_unhandle_fragment is invalid. Received: " + tag);
        // Case 17, grid_choose_new_housekeeper_activity, opens the seven grid_ cases that end at
        // 23.
        case LAYOUT_GRID_CHOOSE_NEW_HOUSEKEEPER_ACTIVITY:
          if ("layout/grid_choose_new_housekeeper_activity_0".equals(tag)) {
            return new GridChooseNewHousekeeperActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for grid_choose_new_housekeeper_activity is invalid. Received: " + tag);
        // Case 18 wants layout/grid_handover_activity_0; the result and proxy layouts at 19 and 20
        // have their own tags and do not pass here.
        case LAYOUT_GRID_HANDOVER_ACTIVITY:
          if ("layout/grid_handover_activity_0".equals(tag)) {
            return new GridHandoverActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for grid_handover_activity is invalid. Received: " + tag);
        case LAYOUT_GRID_HANDOVER_RESULT_ACTIVITY:
          if ("layout/grid_handover_result_activity_0".equals(tag)) {
            return new GridHandoverResultActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for grid_handover_result_activity is invalid. Received: " + tag);
        case LAYOUT_GRID_HANDOVER_RESULT_PROXY_ACTIVITY:
          // Case 20 accepts only the proxy layout's tag; a root from grid_handover_result_activity
          // passed with this id throws, naming grid_handover_result_proxy_activity.
          if ("layout/grid_handover_result_proxy_activity_0".equals(tag)) {
            return new GridHandoverResultProxyActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for grid_handover_result_proxy_activity is invalid. Received: " + tag);
        case LAYOUT_GRID_RN_TAB_FRAGMENT:
          if ("layout/grid_rn_tab_fragment_0".equals(tag)) {
            return new GridRnTabFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for grid_rn_tab_fragment is invalid. Received: " + tag);
        // Case 22 binds grid_tab_building_item_layout and case 23 grid_tab_fragment; the two tags
        // share grid_tab_ but differ after it.
        case LAYOUT_GRID_TAB_BUILDING_ITEM_LAYOUT:
          if ("layout/grid_tab_building_item_layout_0".equals(tag)) {
            return new GridTabBuildingItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for grid_tab_building_item_layout is invalid. Received: " + tag);
        case LAYOUT_GRID_TAB_FRAGMENT:
          if ("layout/grid_tab_fragment_0".equals(tag)) {
            return new GridTabFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for grid_tab_fragment is invalid. Received: " + tag);
        case LAYOUT_GUIDE_ACTIVITY:
          // Trace for id 24: a root tagged layout/guide_activity_0 yields a
          // GuideActivityBindingImpl; a root tagged layout/splash_activity_0 reaching here throws
          // instead.
          if ("layout/guide_activity_0".equals(tag)) {
            return new GuideActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for guide_activity is invalid. Received: " + tag);
        // Cases 25 to 27 cover home_all_entrance_: activity, group item and header, each with its
        // own tag and binding class.
        case LAYOUT_HOME_ALL_ENTRANCE_ACTIVITY:
          if ("layout/home_all_entrance_activity_0".equals(tag)) {
            return new HomeAllEntranceActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_all_entrance_activity is invalid. Received: " + tag);
        case LAYOUT_HOME_ALL_ENTRANCE_GROUP_ITEM:
          if ("layout/home_all_entrance_group_item_0".equals(tag)) {
            return new HomeAllEntranceGroupItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_all_entrance_group_item is invalid. Received: " + tag);
        case LAYOUT_HOME_ALL_ENTRANCE_HEADER:
          if ("layout/home_all_entrance_header_0".equals(tag)) {
            return new HomeAllEntranceHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_all_entrance_header is invalid. Received: " + tag);
        // Cases 28 to 30 cover the three home_car_ layouts; a root from one sent with another's id
        // throws with that other layout's name.
        case LAYOUT_HOME_CAR_INPUT_ACTIVITY:
          if ("layout/home_car_input_activity_0".equals(tag)) {
            return new HomeCarInputActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_car_input_activity is invalid. Received: " + tag);
        case LAYOUT_HOME_CAR_RECOGINZE_ACTIVITY:
          if ("layout/home_car_recoginze_activity_0".equals(tag)) {
            return new HomeCarRecoginzeActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_car_recoginze_activity is invalid. Received: " + tag);
        case LAYOUT_HOME_CAR_SEARCH_ACTIVITY:
          if ("layout/home_car_search_activity_0".equals(tag)) {
            return new HomeCarSearchActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_car_search_activity is invalid. Received: " + tag);
        case LAYOUT_HOME_SEARCH_ACTIVITY:
          if ("layout/home_search_activity_0".equals(tag)) {
            return new HomeSearchActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_search_activity is invalid. Received: " + tag);
        // For a fragment layout the view passed in is the fragment's root, handled no differently
        // from an Activity's root.
        case LAYOUT_HOME_TAB_FRAGMENT:
          if ("layout/home_tab_fragment_0".equals(tag)) {
            return new HomeTabFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_tab_fragment is invalid. Received: " + tag);
        case LAYOUT_HOME_TAB_HEADER:
          if ("layout/home_tab_header_0".equals(tag)) {
            return new HomeTabHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_tab_header is invalid. Received: " + tag);
        case LAYOUT_HOME_TAB_TOP_LAYOUT:
          if ("layout/home_tab_top_layout_0".equals(tag)) {
            return new HomeTabTopLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_tab_top_layout is invalid. Received: " + tag);
        // Case 35, house_choose_activity, and case 36, its building dialog, are separate; the
        // dialog's root must carry layout/house_choose_building_choose_dialog_0.
        case LAYOUT_HOUSE_CHOOSE_ACTIVITY:
          if ("layout/house_choose_activity_0".equals(tag)) {
            return new HouseChooseActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for house_choose_activity is invalid. Received: " + tag);
        case LAYOUT_HOUSE_CHOOSE_BUILDING_CHOOSE_DIALOG:
          if ("layout/house_choose_building_choose_dialog_0".equals(tag)) {
            return new HouseChooseBuildingChooseDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for house_choose_building_choose_dialog is invalid. Received: " + tag);
        // Popup-window layouts, cases 37 and 38, go through the same single-root check as full
        // screens.
        case LAYOUT_HOUSE_DETAIL_ADD_POPUP_WINDOW:
          if ("layout/house_detail_add_popup_window_0".equals(tag)) {
            return new HouseDetailAddPopupWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for house_detail_add_popup_window is invalid. Received: " + tag);
        case LAYOUT_HOUSE_DETAIL_CUSTOMER_EDIT_POPUP_WINDOW:
          if ("layout/house_detail_customer_edit_popup_window_0".equals(tag)) {
            return new HouseDetailCustomerEditPopupWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for house_detail_customer_edit_popup_window is invalid. Received: " + tag);
        case LAYOUT_HOUSE_PRECINCT_ACTIVITY:
          if ("layout/house_precinct_activity_0".equals(tag)) {
            return new HousePrecinctActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for house_precinct_activity is invalid. Received: " + tag);
        case LAYOUT_HOUSE_SEARCH_HOUSE_ACTIVITY:
          if ("layout/house_search_house_activity_0".equals(tag)) {
            return new HouseSearchHouseActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for house_search_house_activity is invalid. Received: " + tag);
        case LAYOUT_ITEM_RV_COST_MONTH_SUB:
          if ("layout/item_rv_cost_month_sub_0".equals(tag)) {
            // Each call constructs a new ItemRvCostMonthSubBindingImpl, so binding many rows makes
            // one object per row view passed in.
            return new ItemRvCostMonthSubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_cost_month_sub is invalid. Received: " + tag);
        case LAYOUT_ITEM_RV_SEARCH_ROOM:
          if ("layout/item_rv_search_room_0".equals(tag)) {
            return new ItemRvSearchRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_search_room is invalid. Received: " + tag);
        case LAYOUT_ITEM_RV_VISIT_ADD:
          if ("layout/item_rv_visit_add_0".equals(tag)) {
            return new ItemRvVisitAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_visit_add is invalid. Received: " + tag);
        case LAYOUT_ITEM_RV_VISIT_DETAILS:
          if ("layout/item_rv_visit_details_0".equals(tag)) {
            return new ItemRvVisitDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_visit_details is invalid. Received: " + tag);
        case LAYOUT_ITEM_WORK_TAB_AREA_PART:
          if ("layout/item_work_tab_area_part_0".equals(tag)) {
            return new ItemWorkTabAreaPartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_work_tab_area_part is invalid. Received: " + tag);
        // Case 46 binds joborder_remind_activity; like every case it throws before any binding
        // object exists when the tag is wrong.
        case LAYOUT_JOBORDER_REMIND_ACTIVITY:
          if ("layout/joborder_remind_activity_0".equals(tag)) {
            return new JoborderRemindActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for joborder_remind_activity is invalid. Received: " + tag);
        case LAYOUT_MEMO_RECORD_ACTIVITY:
          if ("layout/memo_record_activity_0".equals(tag)) {
            return new MemoRecordActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for memo_record_activity is invalid. Received: " + tag);
        // Cases 48 to 50 cover the three mine_ layouts; mine_main_fragment and
        // mine_rn_tab_fragment are both fragment roots with separate tags.
        case LAYOUT_MINE_ITEM_ACTIVITY:
          if ("layout/mine_item_activity_0".equals(tag)) {
            return new MineItemActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_item_activity is invalid. Received: " + tag);
        case LAYOUT_MINE_MAIN_FRAGMENT:
          if ("layout/mine_main_fragment_0".equals(tag)) {
            return new MineMainFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_main_fragment is invalid. Received: " + tag);
        case LAYOUT_MINE_RN_TAB_FRAGMENT:
          if ("layout/mine_rn_tab_fragment_0".equals(tag)) {
            return new MineRnTabFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_rn_tab_fragment is invalid. Received: " + tag);
        // Case 51 opens the plus_ cases, which run through 85 in the same order as their
        // constants.
        case LAYOUT_PLUS_COLLECTION_ADD_ACTIVITY:
          if ("layout/plus_collection_add_activity_0".equals(tag)) {
            return new PlusCollectionAddActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plus_collection_add_activity is invalid. Received: " + tag);
        case LAYOUT_PLUS_COLLECTION_COMMIT_ORDER:
          if ("layout/plus_collection_commit_order_0".equals(tag)) {
            return new PlusCollectionCommitOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plus_collection_commit_order is invalid. Received: " + tag);
        case LAYOUT_PLUS_COLLECTION_DETAIL_ACTIVITY:
          if ("layout/plus_collection_detail_activity_0".equals(tag)) {
            return new PlusCollectionDetailActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plus_collection_detail_activity is invalid. Received: " + tag);
        case LAYOUT_PLUS_COLLECTION_RECORDS_ACTIVITY:
          if ("layout/plus_collection_records_activity_0".equals(tag)) {
            return new PlusCollectionRecordsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plus_collection_records_activity is invalid. Received: " + tag);
        case LAYOUT_PLUS_COMPLAIN_ADD_ACTIVITY:
          if ("layout/plus_complain_add_activity_0".equals(tag)) {
            return new PlusComplainAddActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plus_complain_add_activity is invalid. Received: " + tag);
        // Twelve plus_cost_ cases follow, 56 to 67; a plus_cost_ root sent with a sibling's id
        // throws instead of building the sibling's binding.
        case LAYOUT_PLUS_COST_ADD_ACTIVITY:
          if ("layout/plus_cost_add_activity_0".equals(tag)) {
            return new PlusCostAddActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plus_cost_add_activity is invalid. Received: " + tag);
        case LAYOUT_PLUS_COST_AUTO_TIPS_LAYOUT:
          if ("layout/plus_cost_auto_tips_layout_0".equals(tag)) {
            return new PlusCostAutoTipsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plus_cost_auto_tips_layout is invalid. Received: " + tag);
        case LAYOUT_PLUS_COST_BATCH_ACTIVITY:
          if ("layout/plus_cost_batch_activity_0".equals(tag)) {
            return new PlusCostBatchActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plus_cost_batch_activity is invalid. Received: " + tag);
        // Case 59: a root tagged layout/plus_cost_detail_activity_0 builds
        // PlusCostDetailActivityBindingImpl; passed with the id of plus_cost_door_activity the
        // same root would throw at case 60.
        case LAYOUT_PLUS_COST_DETAIL_ACTIVITY:
          if ("layout/plus_cost_detail_activity_0".equals(tag)) {
            return new PlusCostDetailActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plus_cost_detail_activity is invalid. Received: " + tag);
        case LAYOUT_PLUS_COST_DOOR_ACTIVITY:
          if ("layout/plus_cost_door_activity_0".equals(tag)) {
            return new PlusCostDoorActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plus_cost_door_activity is invalid. Received: " + tag);
        case LAYOUT_PLUS_COST_HOME_ACTIVITY:
          if ("layout/plus_cost_home_activity_0".equals(tag)) {
            return new PlusCostHomeActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plus_cost_home_activity is invalid. Received: " + tag);
        // Cases 62 and 63 bind plus_cost_home_header and plus_cost_home_list_top_layout, each only
        // when the root carries its own tag.
        case LAYOUT_PLUS_COST_HOME_HEADER:
          if ("layout/plus_cost_home_header_0".equals(tag)) {
            return new PlusCostHomeHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plus_cost_home_header is invalid. Received: " + tag);
        case LAYOUT_PLUS_COST_HOME_LIST_TOP_LAYOUT:
          if ("layout/plus_cost_home_list_top_layout_0".equals(tag)) {
            return new PlusCostHomeListTopLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plus_cost_home_list_top_layout is invalid. Received: " + tag);
        case LAYOUT_PLUS_COST_MAIN_ACTIVITY:
          if ("layout/plus_cost_main_activity_0".equals(tag)) {
            return new PlusCostMainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plus_cost_main_activity is invalid. Received: " + tag);
        case LAYOUT_PLUS_COST_MAIN_FILTER_DIALOG:
          if ("layout/plus_cost_main_filter_dialog_0".equals(tag)) {
            return new PlusCostMainFilterDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plus_cost_main_filter_dialog is invalid. Received: " + tag);
        case LAYOUT_PLUS_COST_SMD_CONFRIM_DIALOG:
          if ("layout/plus_cost_smd_confrim_dialog_0".equals(tag)) {
            return new PlusCostSmdConfrimDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plus_cost_smd_confrim_dialog is invalid. Received: " + tag);
        case LAYOUT_PLUS_COST_SMD_EDIT_DIALOG:
          if ("layout/plus_cost_smd_edit_dialog_0".equals(tag)) {
            return new PlusCostSmdEditDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plus_cost_smd_edit_dialog is invalid. Received: " + tag);
        // Cases 68 to 71 cover the four plus_crm_order_ layouts; case 69's tag has
        // add_dialog_activity, so an add_activity root fails there.
        case LAYOUT_PLUS_CRM_ORDER_ADD_ACTIVITY:
          if ("layout/plus_crm_order_add_activity_0".equals(tag)) {
            return new PlusCrmOrderAddActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plus_crm_order_add_activity is invalid. Received: " + tag);
        case LAYOUT_PLUS_CRM_ORDER_ADD_DIALOG_ACTIVITY:
          if ("layout/plus_crm_order_add_dialog_activity_0".equals(tag)) {
            return new PlusCrmOrderAddDialogActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plus_crm_order_add_dialog_activity is invalid. Received: " + tag);
        case LAYOUT_PLUS_CRM_ORDER_DETAILS_ACTIVITY:
          if ("layout/plus_crm_order_details_activity_0".equals(tag)) {
            return new PlusCrmOrderDetailsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plus_crm_order_details_activity is invalid. Received: " + tag);
        case LAYOUT_PLUS_CRM_ORDER_UPDATE_ACTIVITY:
          if ("layout/plus_crm_order_update_activity_0".equals(tag)) {
            return new PlusCrmOrderUpdateActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plus_crm_order_update_activity is invalid. Received: " + tag);
        case LAYOUT_PLUS_CRMORDER_CHOICE_AREA_ACTIVITY:
          // Case 72 sits between the crm_order cases and the memo cases; its tag uses crmorder
          // without the underscore, matching the resource name exactly.
          if ("layout/plus_crmorder_choice_area_activity_0".equals(tag)) {
            return new PlusCrmorderChoiceAreaActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plus_crmorder_choice_area_activity is invalid. Received: " + tag);
        // Cases 73 to 75 cover plus_memo_: add, detail and tag edit.
        case LAYOUT_PLUS_MEMO_ADD_ACTIVITY:
          if ("layout/plus_memo_add_activity_0".equals(tag)) {
            return new PlusMemoAddActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plus_memo_add_activity is invalid. Received: " + tag);
        case LAYOUT_PLUS_MEMO_DETAIL_ACTIVITY:
          if ("layout/plus_memo_detail_activity_0".equals(tag)) {
            return new PlusMemoDetailActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plus_memo_detail_activity is invalid. Received: " + tag);
        case LAYOUT_PLUS_MEMO_TAG_EDIT_ACTIVITY:
          if ("layout/plus_memo_tag_edit_activity_0".equals(tag)) {
            return new PlusMemoTagEditActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plus_memo_tag_edit_activity is invalid. Received: " + tag);
        case LAYOUT_PLUS_PASS_ADD_ACTIVITY:
          if ("layout/plus_pass_add_activity_0".equals(tag)) {
            return new PlusPassAddActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plus_pass_add_activity is invalid. Received: " + tag);
        case LAYOUT_PLUS_QUESTIONNAIRE_SHARE_ACTIVITY:
          if ("layout/plus_questionnaire_share_activity_0".equals(tag)) {
            return new PlusQuestionnaireShareActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plus_questionnaire_share_activity is invalid. Received: " + tag);
        case LAYOUT_PLUS_VACANT_ADD_ACTIVITY:
          if ("layout/plus_vacant_add_activity_0".equals(tag)) {
            return new PlusVacantAddActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plus_vacant_add_activity is invalid. Received: " + tag);
        // Cases 79 and 80 both begin plus_vacant_add_relation_; order_item or popup must follow in
        // full in the tag.
        case LAYOUT_PLUS_VACANT_ADD_RELATION_ORDER_ITEM:
          if ("layout/plus_vacant_add_relation_order_item_0".equals(tag)) {
            return new PlusVacantAddRelationOrderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plus_vacant_add_relation_order_item is invalid. Received: " + tag);
        case LAYOUT_PLUS_VACANT_ADD_RELATION_POPUP:
          if ("layout/plus_vacant_add_relation_popup_0".equals(tag)) {
            return new PlusVacantAddRelationPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plus_vacant_add_relation_popup is invalid. Received: " + tag);
        // Cases 81 to 85 cover plus_visit_; case 81's tag lacks new_, so a
        // plus_visit_new_add_activity root fails here and passes only case 85.
        case LAYOUT_PLUS_VISIT_ADD_ACTIVITY:
          if ("layout/plus_visit_add_activity_0".equals(tag)) {
            return new PlusVisitAddActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plus_visit_add_activity is invalid. Received: " + tag);
        case LAYOUT_PLUS_VISIT_ADD_RELATION_ORDER_ITEM:
          if ("layout/plus_visit_add_relation_order_item_0".equals(tag)) {
            return new PlusVisitAddRelationOrderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plus_visit_add_relation_order_item is invalid. Received: " + tag);
        case LAYOUT_PLUS_VISIT_DETAIL_RELATION_ORDER_ITEM:
          // Cases 83 and 84 have tags that differ by detail_ versus details_; a root from either
          // layout passes only its own case.
          if ("layout/plus_visit_detail_relation_order_item_0".equals(tag)) {
            return new PlusVisitDetailRelationOrderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plus_visit_detail_relation_order_item is invalid. Received: " + tag);
        case LAYOUT_PLUS_VISIT_DETAILS_ACTIVITY:
          if ("layout/plus_visit_details_activity_0".equals(tag)) {
            return new PlusVisitDetailsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plus_visit_details_activity is invalid. Received: " + tag);
        case LAYOUT_PLUS_VISIT_NEW_ADD_ACTIVITY:
          if ("layout/plus_visit_new_add_activity_0".equals(tag)) {
            return new PlusVisitNewAddActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plus_visit_new_add_activity is invalid. Received: " + tag);
        case LAYOUT_PRECINCT_HOUSEDETAIL_ACTIVITY:
          // The precinct_housedetail_ cases 86 to 89 each check their own tag; the customer
          // fragment at 87 and customer header at 88 are not interchangeable.
          if ("layout/precinct_housedetail_activity_0".equals(tag)) {
            return new PrecinctHousedetailActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for precinct_housedetail_activity is invalid. Received: " + tag);
        case LAYOUT_PRECINCT_HOUSEDETAIL_CUSTOMER_FRAGMENT:
          if ("layout/precinct_housedetail_customer_fragment_0".equals(tag)) {
            return new PrecinctHousedetailCustomerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for precinct_housedetail_customer_fragment is invalid. Received: " + tag);
        case LAYOUT_PRECINCT_HOUSEDETAIL_CUSTOMER_HEADER:
          if ("layout/precinct_housedetail_customer_header_0".equals(tag)) {
            return new PrecinctHousedetailCustomerHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for precinct_housedetail_customer_header is invalid. Received: " + tag);
        case LAYOUT_PRECINCT_HOUSEDETAIL_RECORD_FRAGMENT:
          if ("layout/precinct_housedetail_record_fragment_0".equals(tag)) {
            return new PrecinctHousedetailRecordFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for precinct_housedetail_record_fragment is invalid. Received: " + tag);
        case LAYOUT_PRECINCT_HOUSELIST_ACTIVITY:
          if ("layout/precinct_houselist_activity_0".equals(tag)) {
            return new PrecinctHouselistActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for precinct_houselist_activity is invalid. Received: " + tag);
        case LAYOUT_SPLASH_ACTIVITY:
          // Trace for id 91: tag layout/splash_activity_0 passes and SplashActivityBindingImpl is
          // built with the same component and view.
          if ("layout/splash_activity_0".equals(tag)) {
            return new SplashActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for splash_activity is invalid. Received: " + tag);
        case LAYOUT_TOOLBAR_WHITE:
          // The id picks the case and the tag only confirms it: a layout/toolbar_white_0 root sent
          // with splash_activity's id fails at case 91, never reaching this one.
          if ("layout/toolbar_white_0".equals(tag)) {
            return new ToolbarWhiteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_white is invalid. Received: " + tag);
        // The 24 user_ cases run 93 to 116; these local ids come only from LAYOUT_IDS, never
        // straight from the caller's layoutId.
        case LAYOUT_USER_ACCOUNT_MANAGER_ACTIVITY:
          if ("layout/user_account_manager_activity_0".equals(tag)) {
            return new UserAccountManagerActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_account_manager_activity is invalid. Received: " + tag);
        // Case 94, user_account_verification_activity, is not one of the user_verification_ cases
        // at 111 to 116; the tags share only the word verification.
        case LAYOUT_USER_ACCOUNT_VERIFICATION_ACTIVITY:
          if ("layout/user_account_verification_activity_0".equals(tag)) {
            return new UserAccountVerificationActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_account_verification_activity is invalid. Received: " + tag);
        case LAYOUT_USER_ACCOUNT_WITHDRAW_ACTIVITY:
          if ("layout/user_account_withdraw_activity_0".equals(tag)) {
            return new UserAccountWithdrawActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_account_withdraw_activity is invalid. Received: " + tag);
        case LAYOUT_USER_CHANGE_PHONE2_ACTIVITY:
          // Case 96 wants layout/user_change_phone2_activity_0 and case 97
          // layout/user_change_phone_activity_0; the 2 is part of the name, so neither tag passes
          // the other case.
          if ("layout/user_change_phone2_activity_0".equals(tag)) {
            return new UserChangePhone2ActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_change_phone2_activity is invalid. Received: " + tag);
        case LAYOUT_USER_CHANGE_PHONE_ACTIVITY:
          if ("layout/user_change_phone_activity_0".equals(tag)) {
            return new UserChangePhoneActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_change_phone_activity is invalid. Received: " + tag);
        case LAYOUT_USER_CHANGE_PWD_ACTIVITY:
          if ("layout/user_change_pwd_activity_0".equals(tag)) {
            return new UserChangePwdActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_change_pwd_activity is invalid. Received: " + tag);
        // Case 99 accepts layout/user_change_pwd_old_activity_0, while case 98 accepts the tag
        // without old_; each rejects the other.
        case LAYOUT_USER_CHANGE_PWD_OLD_ACTIVITY:
          if ("layout/user_change_pwd_old_activity_0".equals(tag)) {
            return new UserChangePwdOldActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_change_pwd_old_activity is invalid. Received: " + tag);
        case LAYOUT_USER_CHOOSE_IDENTITY_DIALOG:
          // Case 100 shows that the local id has no link to the R.layout id; only LAYOUT_IDS
          // relates the two.
          if ("layout/user_choose_identity_dialog_0".equals(tag)) {
            return new UserChooseIdentityDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_choose_identity_dialog is invalid. Received: " + tag);
        case LAYOUT_USER_CONTACT_MODIFY_PASSWORD_ACTIVITY:
          if ("layout/user_contact_modify_password_activity_0".equals(tag)) {
            return new UserContactModifyPasswordActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_contact_modify_password_activity is invalid. Received: " + tag);
        // Cases 102 and 103 both start user_forget_password_; recheck and verification roots bind
        // only in their own case.
        case LAYOUT_USER_FORGET_PASSWORD_RECHECK_ACTIVITY:
          if ("layout/user_forget_password_recheck_activity_0".equals(tag)) {
            return new UserForgetPasswordRecheckActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_forget_password_recheck_activity is invalid. Received: " + tag);
        case LAYOUT_USER_FORGET_PASSWORD_VERIFICATION_ACTIVITY:
          if ("layout/user_forget_password_verification_activity_0".equals(tag)) {
            return new UserForgetPasswordVerificationActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_forget_password_verification_activity is invalid. Received: " + tag);
        case LAYOUT_USER_INFO_ACTIVITY:
          if ("layout/user_info_activity_0".equals(tag)) {
            return new UserInfoActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_info_activity is invalid. Received: " + tag);
        case LAYOUT_USER_LOGIN_COMBINE_ACTIVITY:
          if ("layout/user_login_combine_activity_0".equals(tag)) {
            return new UserLoginCombineActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_login_combine_activity is invalid. Received: " + tag);
        case LAYOUT_USER_REGISTER_AND_PASSWORD_ACTIVITY:
          if ("layout/user_register_and_password_activity_0".equals(tag)) {
            return new UserRegisterAndPasswordActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_register_and_password_activity is invalid. Received: " + tag);
        case LAYOUT_USER_ROLE_CHANGE_DIALOG_LAYOUT:
          if ("layout/user_role_change_dialog_layout_0".equals(tag)) {
            return new UserRoleChangeDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_role_change_dialog_layout is invalid. Received: " + tag);
        // Cases 108 to 110 cover user_unified_: find pwd, reset pwd and verify code.
        case LAYOUT_USER_UNIFIED_FIND_PWD_ACTIVITY:
          if ("layout/user_unified_find_pwd_activity_0".equals(tag)) {
            return new UserUnifiedFindPwdActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_unified_find_pwd_activity is invalid. Received: " + tag);
        case LAYOUT_USER_UNIFIED_RESET_PWD_ACTIVITY:
          if ("layout/user_unified_reset_pwd_activity_0".equals(tag)) {
            return new UserUnifiedResetPwdActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_unified_reset_pwd_activity is invalid. Received: " + tag);
        case LAYOUT_USER_UNIFIED_VERIFY_CODE_ACTIVITY:
          if ("layout/user_unified_verify_code_activity_0".equals(tag)) {
            return new UserUnifiedVerifyCodeActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_unified_verify_code_activity is invalid. Received: " + tag);
        case LAYOUT_USER_VERIFICATION_CHOOSE_JURISDICTION_DIALOG:
          // Case 111 is the first of the six user_verification_ cases, which end at 116.
          if ("layout/user_verification_choose_jurisdiction_dialog_0".equals(tag)) {
            return new UserVerificationChooseJurisdictionDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_verification_choose_jurisdiction_dialog is invalid. Received: " + tag);
        case LAYOUT_USER_VERIFICATION_REJECT_ACTIVITY:
          if ("layout/user_verification_reject_activity_0".equals(tag)) {
            return new UserVerificationRejectActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_verification_reject_activity is invalid. Received: " + tag);
        // Cases 113 and 114 differ by result_ in their tags; a staff_belong_result root sent with
        // the staff_belong id throws at 113.
        case LAYOUT_USER_VERIFICATION_STAFF_BELONG_ACTIVITY:
          if ("layout/user_verification_staff_belong_activity_0".equals(tag)) {
            return new UserVerificationStaffBelongActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_verification_staff_belong_activity is invalid. Received: " + tag);
        case LAYOUT_USER_VERIFICATION_STAFF_BELONG_RESULT_ACTIVITY:
          if ("layout/user_verification_staff_belong_result_activity_0".equals(tag)) {
            return new UserVerificationStaffBelongResultActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_verification_staff_belong_result_activity is invalid. Received: " + tag);
        // Cases 115 and 116 pair staff_id_choose with staff_id_result in the same way.
        case LAYOUT_USER_VERIFICATION_STAFF_ID_CHOOSE_ACTIVITY:
          if ("layout/user_verification_staff_id_choose_activity_0".equals(tag)) {
            return new UserVerificationStaffIdChooseActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_verification_staff_id_choose_activity is invalid. Received: " + tag);
        case LAYOUT_USER_VERIFICATION_STAFF_ID_RESULT_ACTIVITY:
          if ("layout/user_verification_staff_id_result_activity_0".equals(tag)) {
            return new UserVerificationStaffIdResultActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_verification_staff_id_result_activity is invalid. Received: " + tag);
        case LAYOUT_VACATION_TIPS_DIALOG_LAYOUT:
          // vacation_tips_dialog_layout at 117 follows the user_ cases and precedes the three
          // visit_ cases.
          if ("layout/vacation_tips_dialog_layout_0".equals(tag)) {
            return new VacationTipsDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vacation_tips_dialog_layout is invalid. Received: " + tag);
        case LAYOUT_VISIT_FINISH_ACTIVITY:
          if ("layout/visit_finish_activity_0".equals(tag)) {
            return new VisitFinishActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for visit_finish_activity is invalid. Received: " + tag);
        case LAYOUT_VISIT_RECORD_ACTIVITY:
          // visit_record_activity at 119 and visit_record_item at 120 share a stem but have
          // separate tags and binding classes.
          if ("layout/visit_record_activity_0".equals(tag)) {
            return new VisitRecordActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for visit_record_activity is invalid. Received: " + tag);
        case LAYOUT_VISIT_RECORD_ITEM:
          if ("layout/visit_record_item_0".equals(tag)) {
            return new VisitRecordItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for visit_record_item is invalid. Received: " + tag);
        case LAYOUT_WORK_ITEM_COMMON_TOP_TITLE:
          // Case 121 opens the thirteen work_item_ cases, which end at 133.
          if ("layout/work_item_common_top_title_0".equals(tag)) {
            return new WorkItemCommonTopTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for work_item_common_top_title is invalid. Received: " + tag);
        case LAYOUT_WORK_ITEM_CRM_COMPLAINT:
          if ("layout/work_item_crm_complaint_0".equals(tag)) {
            return new WorkItemCrmComplaintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for work_item_crm_complaint is invalid. Received: " + tag);
        // Case 123 binds work_item_default like any other layout; the switch itself has no default
        // branch, as every local id has its own case.
        case LAYOUT_WORK_ITEM_DEFAULT:
          if ("layout/work_item_default_0".equals(tag)) {
            return new WorkItemDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for work_item_default is invalid. Received: " + tag);
        case LAYOUT_WORK_ITEM_HOUSE_IDENTIFICATION:
          if ("layout/work_item_house_identification_0".equals(tag)) {
            return new WorkItemHouseIdentificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for work_item_house_identification is invalid. Received: " + tag);
        case LAYOUT_WORK_ITEM_JOB_ORDER:
          if ("layout/work_item_job_order_0".equals(tag)) {
            return new WorkItemJobOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for work_item_job_order is invalid. Received: " + tag);
        case LAYOUT_WORK_ITEM_JOB_REPORT:
          if ("layout/work_item_job_report_0".equals(tag)) {
            return new WorkItemJobReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for work_item_job_report is invalid. Received: " + tag);
        case LAYOUT_WORK_ITEM_LARGE_PASS:
          if ("layout/work_item_large_pass_0".equals(tag)) {
            return new WorkItemLargePassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for work_item_large_pass is invalid. Received: " + tag);
        case LAYOUT_WORK_ITEM_MEMO:
          if ("layout/work_item_memo_0".equals(tag)) {
            return new WorkItemMemoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for work_item_memo is invalid. Received: " + tag);
        case LAYOUT_WORK_ITEM_ORDER_JUDGE:
          if ("layout/work_item_order_judge_0".equals(tag)) {
            return new WorkItemOrderJudgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for work_item_order_judge is invalid. Received: " + tag);
        case LAYOUT_WORK_ITEM_PATROL:
          if ("layout/work_item_patrol_0".equals(tag)) {
            return new WorkItemPatrolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for work_item_patrol is invalid. Received: " + tag);
        case LAYOUT_WORK_ITEM_PHONE_400:
          if ("layout/work_item_phone_400_0".equals(tag)) {
            return new WorkItemPhone400BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for work_item_phone_400 is invalid. Received: " + tag);
        case LAYOUT_WORK_ITEM_SMART_REMIND:
          if ("layout/work_item_smart_remind_0".equals(tag)) {
            return new WorkItemSmartRemindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for work_item_smart_remind is invalid. Received: " + tag);
        case LAYOUT_WORK_ITEM_VISIT:
          if ("layout/work_item_visit_0".equals(tag)) {
            return new WorkItemVisitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for work_item_visit is invalid. Received: " + tag);
        case LAYOUT_WORK_TAB_FRAGMENT:
          // Case 134 is the last; LAYOUT_IDS holds no local id above it, so an id outside 1 to 134
          // cannot reach the switch.
          if ("layout/work_tab_fragment_0".equals(tag)) {
            return new WorkTabFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for work_tab_fragment is invalid. Received: " + tag);
      }
    }
    // Reached only when LAYOUT_IDS gave 0, since every case from 1 to 134 returns or throws; null
    // tells the merged mapper this one has no binding for the id, so it can ask the others.
    return null;
  }

  /**
   * Overload for layouts whose root is several views. No layout here uses that form, so the method
   * always returns null, after throwing if the id is one of this module's and the first view has
   * no tag, the same error the single-view method raises.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Short-circuit order keeps views[0] from being read when the array is null or empty; either
    // of those, or an id unknown here, goes straight to null.
    if (views != null && views.length != 0 && LAYOUT_IDS.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Even for a known layout with a tagged first view the result is null, leaving the merged
    // mapper to try the other mappers.
    return null;
  }

  /**
   * Turns a root tag such as layout/splash_activity_0 into the R.layout id, not the local id, so
   * the result can go straight into getDataBinder as layoutId. 0 means unknown: a null tag, or a
   * tag no layout here uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning before the lookup also means a null tag never loads LayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // HashMap.get gives null for a tag not in the table; the check below keeps intValue from being
    // called on that null.
    Integer layoutId = LayoutIdLookup.KEYS.get(tag);
    return layoutId != null ? layoutId.intValue() : 0;
  }

  /**
   * Holder class: the JVM initialises it, running the static block that fills 134 entries, only
   * when KEYS is first read in getLayoutId, so code that never asks for a layout id by tag never
   * builds this map.
   */
  private static class LayoutIdLookup {
    /**
     * Capacity 134 rounds up to a 256-slot table; with the default load factor 0.75 it resizes
     * only past 192 entries, so the 134 puts below never trigger a resize.
     */
    static final HashMap<String, Integer> KEYS = new HashMap<>(134);

    static {
      // Keys are the exact tag strings tested in getDataBinder; a key spelled differently from its
      // case's literal would make getLayoutId give an id whose case then rejects that same tag.
      KEYS.put("layout/activity_customer_detail_0", R.layout.activity_customer_detail);
      KEYS.put("layout/activity_customer_detail_header_0", R.layout.activity_customer_detail_header);
      KEYS.put("layout/activity_customer_edit_0", R.layout.activity_customer_edit);
      KEYS.put("layout/activity_details_0", R.layout.activity_details);
      KEYS.put("layout/activity_knowledge_0", R.layout.activity_knowledge);
      KEYS.put("layout/activity_message_0", R.layout.activity_message);
      KEYS.put("layout/activity_report_0", R.layout.activity_report);
      KEYS.put("layout/activity_report_details_0", R.layout.activity_report_details);
      KEYS.put("layout/activity_smart_remind_0", R.layout.activity_smart_remind);
      KEYS.put("layout/activity_vote_share_0", R.layout.activity_vote_share);
      // Trace: getLayoutId("layout/customer_search_activity_0") returns
      // R.layout.customer_search_activity, which LAYOUT_IDS turns into 11.
      KEYS.put("layout/customer_search_activity_0", R.layout.customer_search_activity);
      KEYS.put("layout/dialog_call_cost_0", R.layout.dialog_call_cost);
      KEYS.put("layout/errorempty_number_detail_activity_0", R.layout.errorempty_number_detail_activity);
      KEYS.put("layout/errorempty_number_list_activity_0", R.layout.errorempty_number_list_activity);
      KEYS.put("layout/errorempty_number_list_handle_fragment_0", R.layout.errorempty_number_list_handle_fragment);
      KEYS.put("layout/errorempty_number_list_unhandle_fragment_0", R.layout.errorempty_number_list_unhandle_fragment);
      KEYS.put("layout/grid_choose_new_housekeeper_activity_0", R.layout.grid_choose_new_housekeeper_activity);
      KEYS.put("layout/grid_handover_activity_0", R.layout.grid_handover_activity);
      KEYS.put("layout/grid_handover_result_activity_0", R.layout.grid_handover_result_activity);
      KEYS.put("layout/grid_handover_result_proxy_activity_0", R.layout.grid_handover_result_proxy_activity);
      // Values are R.layout ids, the same keys LAYOUT_IDS uses, so this table and LAYOUT_IDS chain
      // from tag to local id; grid_rn_tab_fragment ends at 21.
      KEYS.put("layout/grid_rn_tab_fragment_0", R.layout.grid_rn_tab_fragment);
      KEYS.put("layout/grid_tab_building_item_layout_0", R.layout.grid_tab_building_item_layout);
      KEYS.put("layout/grid_tab_fragment_0", R.layout.grid_tab_fragment);
      KEYS.put("layout/guide_activity_0", R.layout.guide_activity);
      KEYS.put("layout/home_all_entrance_activity_0", R.layout.home_all_entrance_activity);
      KEYS.put("layout/home_all_entrance_group_item_0", R.layout.home_all_entrance_group_item);
      KEYS.put("layout/home_all_entrance_header_0", R.layout.home_all_entrance_header);
      KEYS.put("layout/home_car_input_activity_0", R.layout.home_car_input_activity);
      KEYS.put("layout/home_car_recoginze_activity_0", R.layout.home_car_recoginze_activity);
      KEYS.put("layout/home_car_search_activity_0", R.layout.home_car_search_activity);
      // A tag with any other suffix, such as layout/home_search_activity_1, is absent here and
      // gives 0.
      KEYS.put("layout/home_search_activity_0", R.layout.home_search_activity);
      KEYS.put("layout/home_tab_fragment_0", R.layout.home_tab_fragment);
      KEYS.put("layout/home_tab_header_0", R.layout.home_tab_header);
      KEYS.put("layout/home_tab_top_layout_0", R.layout.home_tab_top_layout);
      KEYS.put("layout/house_choose_activity_0", R.layout.house_choose_activity);
      KEYS.put("layout/house_choose_building_choose_dialog_0", R.layout.house_choose_building_choose_dialog);
      KEYS.put("layout/house_detail_add_popup_window_0", R.layout.house_detail_add_popup_window);
      KEYS.put("layout/house_detail_customer_edit_popup_window_0", R.layout.house_detail_customer_edit_popup_window);
      KEYS.put("layout/house_precinct_activity_0", R.layout.house_precinct_activity);
      KEYS.put("layout/house_search_house_activity_0", R.layout.house_search_house_activity);
      // HashMap keys are compared with equals, so case and every character count;
      // layout/ITEM_RV_COST_MONTH_SUB_0 would miss and give 0.
      KEYS.put("layout/item_rv_cost_month_sub_0", R.layout.item_rv_cost_month_sub);
      KEYS.put("layout/item_rv_search_room_0", R.layout.item_rv_search_room);
      KEYS.put("layout/item_rv_visit_add_0", R.layout.item_rv_visit_add);
      KEYS.put("layout/item_rv_visit_details_0", R.layout.item_rv_visit_details);
      KEYS.put("layout/item_work_tab_area_part_0", R.layout.item_work_tab_area_part);
      KEYS.put("layout/joborder_remind_activity_0", R.layout.joborder_remind_activity);
      KEYS.put("layout/memo_record_activity_0", R.layout.memo_record_activity);
      KEYS.put("layout/mine_item_activity_0", R.layout.mine_item_activity);
      KEYS.put("layout/mine_main_fragment_0", R.layout.mine_main_fragment);
      KEYS.put("layout/mine_rn_tab_fragment_0", R.layout.mine_rn_tab_fragment);
      // The 35 plus_ tags follow from here in the order of their constants; order has no effect on
      // HashMap lookups.
      KEYS.put("layout/plus_collection_add_activity_0", R.layout.plus_collection_add_activity);
      KEYS.put("layout/plus_collection_commit_order_0", R.layout.plus_collection_commit_order);
      KEYS.put("layout/plus_collection_detail_activity_0", R.layout.plus_collection_detail_activity);
      KEYS.put("layout/plus_collection_records_activity_0", R.layout.plus_collection_records_activity);
      KEYS.put("layout/plus_complain_add_activity_0", R.layout.plus_complain_add_activity);
      KEYS.put("layout/plus_cost_add_activity_0", R.layout.plus_cost_add_activity);
      KEYS.put("layout/plus_cost_auto_tips_layout_0", R.layout.plus_cost_auto_tips_layout);
      KEYS.put("layout/plus_cost_batch_activity_0", R.layout.plus_cost_batch_activity);
      KEYS.put("layout/plus_cost_detail_activity_0", R.layout.plus_cost_detail_activity);
      KEYS.put("layout/plus_cost_door_activity_0", R.layout.plus_cost_door_activity);
      KEYS.put("layout/plus_cost_home_activity_0", R.layout.plus_cost_home_activity);
      KEYS.put("layout/plus_cost_home_header_0", R.layout.plus_cost_home_header);
      KEYS.put("layout/plus_cost_home_list_top_layout_0", R.layout.plus_cost_home_list_top_layout);
      KEYS.put("layout/plus_cost_main_activity_0", R.layout.plus_cost_main_activity);
      KEYS.put("layout/plus_cost_main_filter_dialog_0", R.layout.plus_cost_main_filter_dialog);
      KEYS.put("layout/plus_cost_smd_confrim_dialog_0", R.layout.plus_cost_smd_confrim_dialog);
      KEYS.put("layout/plus_cost_smd_edit_dialog_0", R.layout.plus_cost_smd_edit_dialog);
      KEYS.put("layout/plus_crm_order_add_activity_0", R.layout.plus_crm_order_add_activity);
      KEYS.put("layout/plus_crm_order_add_dialog_activity_0", R.layout.plus_crm_order_add_dialog_activity);
      KEYS.put("layout/plus_crm_order_details_activity_0", R.layout.plus_crm_order_details_activity);
      KEYS.put("layout/plus_crm_order_update_activity_0", R.layout.plus_crm_order_update_activity);
      // layout/plus_crmorder_choice_area_activity_0 resolves to the resource that LAYOUT_IDS maps
      // to 72.
      KEYS.put("layout/plus_crmorder_choice_area_activity_0", R.layout.plus_crmorder_choice_area_activity);
      KEYS.put("layout/plus_memo_add_activity_0", R.layout.plus_memo_add_activity);
      KEYS.put("layout/plus_memo_detail_activity_0", R.layout.plus_memo_detail_activity);
      KEYS.put("layout/plus_memo_tag_edit_activity_0", R.layout.plus_memo_tag_edit_activity);
      KEYS.put("layout/plus_pass_add_activity_0", R.layout.plus_pass_add_activity);
      KEYS.put("layout/plus_questionnaire_share_activity_0", R.layout.plus_questionnaire_share_activity);
      KEYS.put("layout/plus_vacant_add_activity_0", R.layout.plus_vacant_add_activity);
      KEYS.put("layout/plus_vacant_add_relation_order_item_0", R.layout.plus_vacant_add_relation_order_item);
      KEYS.put("layout/plus_vacant_add_relation_popup_0", R.layout.plus_vacant_add_relation_popup);
      KEYS.put("layout/plus_visit_add_activity_0", R.layout.plus_visit_add_activity);
      KEYS.put("layout/plus_visit_add_relation_order_item_0", R.layout.plus_visit_add_relation_order_item);
      // The detail_ and details_ tags here are distinct keys; each resolves to its own resource,
      // which LAYOUT_IDS maps to 83 and 84.
      KEYS.put("layout/plus_visit_detail_relation_order_item_0", R.layout.plus_visit_detail_relation_order_item);
      KEYS.put("layout/plus_visit_details_activity_0", R.layout.plus_visit_details_activity);
      KEYS.put("layout/plus_visit_new_add_activity_0", R.layout.plus_visit_new_add_activity);
      KEYS.put("layout/precinct_housedetail_activity_0", R.layout.precinct_housedetail_activity);
      KEYS.put("layout/precinct_housedetail_customer_fragment_0", R.layout.precinct_housedetail_customer_fragment);
      KEYS.put("layout/precinct_housedetail_customer_header_0", R.layout.precinct_housedetail_customer_header);
      KEYS.put("layout/precinct_housedetail_record_fragment_0", R.layout.precinct_housedetail_record_fragment);
      KEYS.put("layout/precinct_houselist_activity_0", R.layout.precinct_houselist_activity);
      // Same tag string that case 91 checks, so the tag found on a splash root both resolves here
      // and passes that case.
      KEYS.put("layout/splash_activity_0", R.layout.splash_activity);
      KEYS.put("layout/toolbar_white_0", R.layout.toolbar_white);
      KEYS.put("layout/user_account_manager_activity_0", R.layout.user_account_manager_activity);
      KEYS.put("layout/user_account_verification_activity_0", R.layout.user_account_verification_activity);
      KEYS.put("layout/user_account_withdraw_activity_0", R.layout.user_account_withdraw_activity);
      // Both change-phone tags sit side by side; their values,
      // R.layout.user_change_phone2_activity and R.layout.user_change_phone_activity, lead to 96
      // and 97.
      KEYS.put("layout/user_change_phone2_activity_0", R.layout.user_change_phone2_activity);
      KEYS.put("layout/user_change_phone_activity_0", R.layout.user_change_phone_activity);
      KEYS.put("layout/user_change_pwd_activity_0", R.layout.user_change_pwd_activity);
      KEYS.put("layout/user_change_pwd_old_activity_0", R.layout.user_change_pwd_old_activity);
      KEYS.put("layout/user_choose_identity_dialog_0", R.layout.user_choose_identity_dialog);
      KEYS.put("layout/user_contact_modify_password_activity_0", R.layout.user_contact_modify_password_activity);
      KEYS.put("layout/user_forget_password_recheck_activity_0", R.layout.user_forget_password_recheck_activity);
      KEYS.put("layout/user_forget_password_verification_activity_0", R.layout.user_forget_password_verification_activity);
      KEYS.put("layout/user_info_activity_0", R.layout.user_info_activity);
      KEYS.put("layout/user_login_combine_activity_0", R.layout.user_login_combine_activity);
      KEYS.put("layout/user_register_and_password_activity_0", R.layout.user_register_and_password_activity);
      KEYS.put("layout/user_role_change_dialog_layout_0", R.layout.user_role_change_dialog_layout);
      KEYS.put("layout/user_unified_find_pwd_activity_0", R.layout.user_unified_find_pwd_activity);
      KEYS.put("layout/user_unified_reset_pwd_activity_0", R.layout.user_unified_reset_pwd_activity);
      // The user_unified_ tags end here at the one whose resource LAYOUT_IDS maps to 110.
      KEYS.put("layout/user_unified_verify_code_activity_0", R.layout.user_unified_verify_code_activity);
      KEYS.put("layout/user_verification_choose_jurisdiction_dialog_0", R.layout.user_verification_choose_jurisdiction_dialog);
      KEYS.put("layout/user_verification_reject_activity_0", R.layout.user_verification_reject_activity);
      KEYS.put("layout/user_verification_staff_belong_activity_0", R.layout.user_verification_staff_belong_activity);
      KEYS.put("layout/user_verification_staff_belong_result_activity_0", R.layout.user_verification_staff_belong_result_activity);
      KEYS.put("layout/user_verification_staff_id_choose_activity_0", R.layout.user_verification_staff_id_choose_activity);
      KEYS.put("layout/user_verification_staff_id_result_activity_0", R.layout.user_verification_staff_id_result_activity);
      KEYS.put("layout/vacation_tips_dialog_layout_0", R.layout.vacation_tips_dialog_layout);
      KEYS.put("layout/visit_finish_activity_0", R.layout.visit_finish_activity);
      KEYS.put("layout/visit_record_activity_0", R.layout.visit_record_activity);
      // visit_record_item_0 resolves to the layout LAYOUT_IDS maps to 120, the last before the
      // work_ entries.
      KEYS.put("layout/visit_record_item_0", R.layout.visit_record_item);
      KEYS.put("layout/work_item_common_top_title_0", R.layout.work_item_common_top_title);
      KEYS.put("layout/work_item_crm_complaint_0", R.layout.work_item_crm_complaint);
      KEYS.put("layout/work_item_default_0", R.layout.work_item_default);
      KEYS.put("layout/work_item_house_identification_0", R.layout.work_item_house_identification);
      KEYS.put("layout/work_item_job_order_0", R.layout.work_item_job_order);
      KEYS.put("layout/work_item_job_report_0", R.layout.work_item_job_report);
      KEYS.put("layout/work_item_large_pass_0", R.layout.work_item_large_pass);
      KEYS.put("layout/work_item_memo_0", R.layout.work_item_memo);
      KEYS.put("layout/work_item_order_judge_0", R.layout.work_item_order_judge);
      KEYS.put("layout/work_item_patrol_0", R.layout.work_item_patrol);
      KEYS.put("layout/work_item_phone_400_0", R.layout.work_item_phone_400);
      KEYS.put("layout/work_item_smart_remind_0", R.layout.work_item_smart_remind);
      KEYS.put("layout/work_item_visit_0", R.layout.work_item_visit);
      // The last of the 134 entries; after the static block the map is only read, by getLayoutId.
      KEYS.put("layout/work_tab_fragment_0", R.layout.work_tab_fragment);
    }
  }

  /**
   * Holder for variable names, loaded on the first convertBrIdToString call; the SparseArray's
   * capacity of 1 fits its single entry.
   */
  private static class BrLookup {
    static final SparseArray<String> KEYS = new SparseArray<>(1);

    static {
      // Id 0 is the only entry, matching the single field _all in BR.
      KEYS.put(0, "_all");
    }
  }
}
