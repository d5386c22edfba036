/*
 * Base for the home to-do card binders. Each subclass supplies a layout, an item type number, a
 * type name and a bindItem that fills a view holder for one JobMsgBean card. The shared helpers
 * fill the common card header and send analytics through EventReporter. bindItemHeader reports an
 * exposure each time it binds a header, and reportClick reports a click. The to-do list events go
 * out only when tabType is exactly MODULE_HOME_TAB, while the card click event goes out for any
 * tab. tabType and sourceType can be changed by setters and are read when each event is sent.
 */
package com.evlenor.guanjia.module.home.tab.jobs;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.d.analytics.EventReporter;
import com.evlenor.guanjia.module.plus.crmorder.bean.JobMsgBean;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.HashMap;
import java.util.List;

/**
 * 首页待办卡片的基础适配器
 * <p/>
 */

public abstract class BaseHomeAdapter {

    /**
     * activity and context point to the same object; subclasses bind their Glide loads to context.
     */
    protected Activity activity;

    protected Context context;

    protected String tabType;

    protected String sourceType;

    /**
     * Starts false and only release sets it to true; nothing here sets it back.
     */
    protected boolean released;

    /**
     * 图片加载配置
     */
    protected com.bumptech.glide.request.RequestOptions glideOptions = new com.bumptech.glide.request.RequestOptions()
            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
            .placeholder(R.drawable.patrol_item_img_default);
    public BaseHomeAdapter(Activity activity, String tabType, String sourceType) {
        this.activity = activity;
        this.context = activity;
        this.tabType = tabType;
        this.sourceType = sourceType;
        this.released = false;
    }

    /**
     * Subclasses return a layout resource from getLayoutId and their own number from getItemType
     * (2, 3 and 22 in the adapters below).
     */
    public abstract void bindItem(BaseViewHolder viewHolder, MultiItemEntity item, List<MultiItemEntity> data);
    public abstract int getLayoutId();
    public abstract int getItemType();
    public abstract String getTypeName(JobMsgBean jobMsgBean);

    /**
     * Sent on every click, whatever the tab, with sourceType and the card's type name as
     * parameters.
     */
    private void reportCardClick(String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("EVA__Sourcetype_var", sourceType);
        map.put("EVA_Cardtype_var", type);
        EventReporter.reportEventWithParams("EVA_ItemCardClick", map);
    }
    private void trackTodoClick(String type) {
        if (isHomeTab()) {
            HashMap<String, String> map = new HashMap<>();
            map.put("EVA_Todolisttype_var", type);
            EventReporter.reportEventWithParams("EVA_HomepageToDoListClick", map);
        }
    }
    /**
     * Marks this adapter as released.
     */
    public void release() {
        this.released = true;
    }
    public String getTabType() {
        return tabType;
    }
    public String getSourceType() {
        return sourceType;
    }
    /**
     * Fills the shared header views from the given resources, colour and text, then reports an
     * exposure for typeName, so every rebind of a reused row reports again.
     */
    public void bindItemHeader(BaseViewHolder holder, int top_bg, int iconRes, String typeName,
                               int typeNameColor, String addressStr) {
        holder.getView(R.id.top_title).setBackgroundResource(top_bg);
        ((ImageView) holder.getView(R.id.icon)).setImageResource(iconRes);
        TextView typeView = holder.getView(R.id.type);
        typeView.setText(typeName);
        typeView.setTextColor(typeNameColor);
        holder.setText(R.id.address, addressStr);
        trackTodoExposure(typeName);
    }
    public boolean isReleased() {
        return released;
    }
    public boolean isHomeTab() {
        // The emptiness check keeps equals from being called on a null tabType; a null, empty or
        // differently spelled value counts as not the home tab.
        return !TextUtils.isEmpty(tabType) && tabType.equals("MODULE_HOME_TAB");
    }
    public void setTabType(String tabType) {
        this.tabType = tabType;
    }
    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }
    /**
     * The to-do click is reported first, and only on the home tab; the card click follows on every
     * tab.
     */
    public void reportClick(String typeName) {
        trackTodoClick(typeName);
        reportCardClick(typeName);
    }
    public void trackTodoExposure(String type) {
        if (isHomeTab()) {
            HashMap<String, String> map = new HashMap<>();
            map.put("EVA_Todolisttype_var", type);
            EventReporter.reportEventWithParams("EVA_HomepageToDoListExposure", map);
        }
    }
}
