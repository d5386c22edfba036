/*
 * Holds one patrol event record for a multi-type list, where each record is a job order, a patrol
 * sign-in or a subtask. getItemType reads orderType to pick one of three item kinds, so the layout
 * follows the text of that field alone. getOrderNameBgDrawable builds a rounded background from
 * orderNameBgColor on its first call and keeps it in a transient field, which later calls and
 * toString reuse. equals and hashCode compare the same data fields in the same order, and neither
 * looks at the cached drawable. Because of that, two records with equal data stay equal whether or
 * not their drawables exist.
 */
package com.evlenor.guanjia.patrol.eventlist.data;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import com.evlenor.guanjia.baselib.utils.color.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable lets whole records be passed around or stored; the transient drawable is dropped on
 * serialization, so a deserialized copy starts with a null cache and rebuilds it on its first
 * getOrderNameBgDrawable call.
 */
public class PatrolEventEntity implements Serializable, MultiItemEntity {

    /**
     * Values returned from getItemType; ITEM_TYPE_JOBORDER is also the fallback when orderType is
     * null, empty or any string other than the sign and subtask constants.
     */
    public static int ITEM_TYPE_JOBORDER = 1;

    public static int ITEM_TYPE_SIGN = 2;

    public static int ITEM_TYPE_TASK = 3;

    /**
     * Of the order type strings below, getItemType tests only ORDER_TYPE_SIGN and
     * ORDER_TYPE_SUBTASK; the others do not change the item type within this class.
     */
    public static final String ORDER_TYPE_REPAIR = "job_type_repair";
    public static final String ORDER_TYPE_REPORT = "job_type_report";
    public static final String ORDER_TYPE_ISSUE = "issue";
    public static final String ORDER_TYPE_SWEET = "sweet";
    public static final String ORDER_TYPE_REMARK = "remark";

    //巡更签到
    public static final String ORDER_TYPE_SIGN = "position_type_sign";

    //子任务
    public static final String ORDER_TYPE_SUBTASK = "subTask";

    /**
     * Numeric identifiers default to 0 when never set, and equals compares them with != rather
     * than as objects.
     */
    private long id;
    private long patrolId;
    private long accountId;
    private long messageId;
    /**
     * Timestamps are kept as strings and nothing here parses or orders them, so equality depends
     * on the exact text.
     */
    private String created;
    private String creater;
    private String updater;
    private String doTime;
    private String updated;
    private String orderType;
    private String orderStatus;
    private String orderName;
    /**
     * orderNameBgColor is the source for the background drawable, and it is read only when that
     * drawable is first built.
     */
    private String orderNameBgColor;
    private String orderNameColor;
    /**
     * Cache for getOrderNameBgDrawable; transient, so it is not serialized, and equals, hashCode
     * and the setters of the colour strings leave it as it is.
     */
    private transient GradientDrawable orderNameBgDrawable;
    private String taskNumber;
    private String orderMsg;
    private String foreignId;
    private String address;
    /**
     * Plain int flags and counters, each compared by value in equals and added to hashCode with no
     * extra mixing.
     */
    private int deleted;
    private int tenant;
    private int version;
    /**
     * Coordinates are kept as text, so two values that differ only in formatting count as
     * different in equals.
     */
    private String longitude;
    private String latitude;
    /**
     * The setter stores the list reference it is given, so later changes made through that
     * reference change what equals and hashCode see.
     */
    private List<String> images;
    private String url;

    private String route;

    /**
     * Lets a subclass that overrides this method refuse equality with a plain PatrolEventEntity,
     * which keeps equals symmetric across the hierarchy.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof PatrolEventEntity;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof PatrolEventEntity)) return false;
        final PatrolEventEntity other = (PatrolEventEntity) o;
        // Asks the other object too, so a base instance and a subclass that narrows canEqual are
        // unequal in both directions.
        if (!other.canEqual((Object) this)) return false;
        if (this.getId() != other.getId()) return false;
        if (this.getPatrolId() != other.getPatrolId()) return false;
        if (this.getAccountId() != other.getAccountId()) return false;
        if (this.getMessageId() != other.getMessageId()) return false;
        final Object this$created = this.getCreated();
        final Object other$created = other.getCreated();
        // Null-safe comparison used for every reference field: two nulls are equal, a single null
        // is unequal, and otherwise String.equals or List.equals decides.
        if (this$created == null ? other$created != null : !this$created.equals(other$created)) return false;
        final Object this$creater = this.getCreater();
        final Object other$creater = other.getCreater();
        if (this$creater == null ? other$creater != null : !this$creater.equals(other$creater)) return false;
        final Object this$updater = this.getUpdater();
        final Object other$updater = other.getUpdater();
        if (this$updater == null ? other$updater != null : !this$updater.equals(other$updater)) return false;
        final Object this$doTime = this.getDoTime();
        final Object other$doTime = other.getDoTime();
        if (this$doTime == null ? other$doTime != null : !this$doTime.equals(other$doTime)) return false;
        final Object this$updated = this.getUpdated();
        final Object other$updated = other.getUpdated();
        if (this$updated == null ? other$updated != null : !this$updated.equals(other$updated)) return false;
        final Object this$orderType = this.getOrderType();
        final Object other$orderType = other.getOrderType();
        if (this$orderType == null ? other$orderType != null : !this$orderType.equals(other$orderType)) return false;
        final Object this$orderStatus = this.getOrderStatus();
        final Object other$orderStatus = other.getOrderStatus();
        if (this$orderStatus == null ? other$orderStatus != null : !this$orderStatus.equals(other$orderStatus))
            return false;
        final Object this$orderName = this.getOrderName();
        final Object other$orderName = other.getOrderName();
        if (this$orderName == null ? other$orderName != null : !this$orderName.equals(other$orderName)) return false;
        final Object this$orderNameBgColor = this.getOrderNameBgColor();
        final Object other$orderNameBgColor = other.getOrderNameBgColor();
        if (this$orderNameBgColor == null ? other$orderNameBgColor != null : !this$orderNameBgColor.equals(other$orderNameBgColor))
            return false;
        final Object this$orderNameColor = this.getOrderNameColor();
        final Object other$orderNameColor = other.getOrderNameColor();
        if (this$orderNameColor == null ? other$orderNameColor != null : !this$orderNameColor.equals(other$orderNameColor))
            return false;
        final Object this$taskNumber = this.getTaskNumber();
        final Object other$taskNumber = other.getTaskNumber();
        if (this$taskNumber == null ? other$taskNumber != null : !this$taskNumber.equals(other$taskNumber))
            return false;
        final Object this$orderMsg = this.getOrderMsg();
        final Object other$orderMsg = other.getOrderMsg();
        if (this$orderMsg == null ? other$orderMsg != null : !this$orderMsg.equals(other$orderMsg)) return false;
        final Object this$foreignId = this.getForeignId();
        final Object other$foreignId = other.getForeignId();
        if (this$foreignId == null ? other$foreignId != null : !this$foreignId.equals(other$foreignId)) return false;
        final Object this$address = this.getAddress();
        final Object other$address = other.getAddress();
        if (this$address == null ? other$address != null : !this$address.equals(other$address)) return false;
        // Primitive ints are compared directly; a soft-deleted record and a live one with
        // otherwise equal data therefore differ.
        if (this.getDeleted() != other.getDeleted()) return false;
        if (this.getTenant() != other.getTenant()) return false;
        if (this.getVersion() != other.getVersion()) return false;
        final Object this$longitude = this.getLongitude();
        final Object other$longitude = other.getLongitude();
        if (this$longitude == null ? other$longitude != null : !this$longitude.equals(other$longitude)) return false;
        final Object this$latitude = this.getLatitude();
        final Object other$latitude = other.getLatitude();
        if (this$latitude == null ? other$latitude != null : !this$latitude.equals(other$latitude)) return false;
        final Object this$images = this.getImages();
        final Object other$images = other.getImages();
        if (this$images == null ? other$images != null : !this$images.equals(other$images)) return false;
        final Object this$url = this.getUrl();
        final Object other$url = other.getUrl();
        if (this$url == null ? other$url != null : !this$url.equals(other$url)) return false;
        final Object this$route = this.getRoute();
        final Object other$route = other.getRoute();
        if (this$route == null ? other$route != null : !this$route.equals(other$route)) return false;
        // Reached only when all data fields match; orderNameBgDrawable is deliberately not
        // compared, so a built cache never breaks equality.
        return true;
    }

    public long getAccountId() {
        return this.accountId;
    }

    public String getAddress() {
        return this.address;
    }

    public String getCreated() {
        return this.created;
    }

    public String getCreater() {
        return this.creater;
    }

    public int getDeleted() {
        return this.deleted;
    }

    public String getDoTime() {
        return this.doTime;
    }

    public String getForeignId() {
        return this.foreignId;
    }

    public long getId() {
        return this.id;
    }

    public List<String> getImages() {
        return this.images;
    }

    @Override
    public int getItemType() {
        // A null or empty orderType skips both checks; the matches are case-sensitive, so
        // "subtask" in lower case still yields ITEM_TYPE_JOBORDER.
        if (!TextUtils.isEmpty(orderType)) {
            // Example: orderType "position_type_sign" returns 2, "subTask" returns 3, and
            // "job_type_repair" falls through to return 1.
            if (ORDER_TYPE_SIGN.equals(orderType)) {
                return ITEM_TYPE_SIGN;
            }
            if (ORDER_TYPE_SUBTASK.equals(orderType)) {
                return ITEM_TYPE_TASK;
            }
        }
        return ITEM_TYPE_JOBORDER;
    }

    public String getLatitude() {
        return this.latitude;
    }

    public String getLongitude() {
        return this.longitude;
    }

    public long getMessageId() {
        return this.messageId;
    }

    public String getOrderMsg() {
        return this.orderMsg;
    }

    public String getOrderName() {
        return this.orderName;
    }

    public String getOrderNameBgColor() {
        return this.orderNameBgColor;
    }

    /**
     * Returns the cached GradientDrawable typed as Drawable; it is built on first use, so an
     * entity that is never shown never allocates one.
     */
    public Drawable getOrderNameBgDrawable() {
        // Once built, the same instance is returned every time, even after setOrderNameBgColor
        // changes the colour string; call setOrderNameBgDrawable(null) to force a rebuild from the
        // new value.
        if (orderNameBgDrawable != null) {
            return orderNameBgDrawable;
        }
        orderNameBgDrawable = new GradientDrawable();
        // Colour parsing is delegated to ColorUtils.parseColor with the raw field value, so the
        // outcome for a null or malformed string is whatever that helper does.
        orderNameBgDrawable.setColor(ColorUtils.parseColor(this.orderNameBgColor));
        // Radius of 12 dp is converted to pixels for the current screen density when the drawable
        // is built.
        orderNameBgDrawable.setCornerRadius(SizeUtils.dp2px(12));
        return orderNameBgDrawable;
    }

    public String getOrderNameColor() {
        return this.orderNameColor;
    }

    public String getOrderStatus() {
        return this.orderStatus;
    }

    public String getOrderType() {
        return this.orderType;
    }

    public long getPatrolId() {
        return this.patrolId;
    }

    public String getRoute() {
        return route;
    }

    public String getTaskNumber() {
        return this.taskNumber;
    }

    public int getTenant() {
        return this.tenant;
    }

    public String getUpdated() {
        return this.updated;
    }

    public String getUpdater() {
        return this.updater;
    }

    public String getUrl() {
        return this.url;
    }

    public int getVersion() {
        return this.version;
    }

    @Override
    public int hashCode() {
        // Uses the same field order as equals, with multiplier 59 and start value 1; a null
        // reference field adds 43 instead of its hash.
        final int PRIME = 59;
        int result = 1;
        final long $id = this.getId();
        // Folds a long into an int by XOR-ing its high 32 bits into the low ones; for id = (1L <<
        // 32) | 5 the low word becomes 5 ^ 1 = 4, so result becomes 1 * 59 + 4 = 63.
        result = result * PRIME + (int) ($id >>> 32 ^ $id);
        final long $patrolId = this.getPatrolId();
        result = result * PRIME + (int) ($patrolId >>> 32 ^ $patrolId);
        final long $accountId = this.getAccountId();
        result = result * PRIME + (int) ($accountId >>> 32 ^ $accountId);
        final long $messageId = this.getMessageId();
        result = result * PRIME + (int) ($messageId >>> 32 ^ $messageId);
        final Object $created = this.getCreated();
        // Each string field contributes String.hashCode, so the hash follows the exact text, just
        // as equals does.
        result = result * PRIME + ($created == null ? 43 : $created.hashCode());
        final Object $creater = this.getCreater();
        result = result * PRIME + ($creater == null ? 43 : $creater.hashCode());
        final Object $updater = this.getUpdater();
        result = result * PRIME + ($updater == null ? 43 : $updater.hashCode());
        final Object $doTime = this.getDoTime();
        result = result * PRIME + ($doTime == null ? 43 : $doTime.hashCode());
        final Object $updated = this.getUpdated();
        result = result * PRIME + ($updated == null ? 43 : $updated.hashCode());
        final Object $orderType = this.getOrderType();
        result = result * PRIME + ($orderType == null ? 43 : $orderType.hashCode());
        final Object $orderStatus = this.getOrderStatus();
        result = result * PRIME + ($orderStatus == null ? 43 : $orderStatus.hashCode());
        final Object $orderName = this.getOrderName();
        result = result * PRIME + ($orderName == null ? 43 : $orderName.hashCode());
        final Object $orderNameBgColor = this.getOrderNameBgColor();
        result = result * PRIME + ($orderNameBgColor == null ? 43 : $orderNameBgColor.hashCode());
        final Object $orderNameColor = this.getOrderNameColor();
        result = result * PRIME + ($orderNameColor == null ? 43 : $orderNameColor.hashCode());
        final Object $taskNumber = this.getTaskNumber();
        result = result * PRIME + ($taskNumber == null ? 43 : $taskNumber.hashCode());
        final Object $orderMsg = this.getOrderMsg();
        result = result * PRIME + ($orderMsg == null ? 43 : $orderMsg.hashCode());
        final Object $foreignId = this.getForeignId();
        result = result * PRIME + ($foreignId == null ? 43 : $foreignId.hashCode());
        final Object $address = this.getAddress();
        result = result * PRIME + ($address == null ? 43 : $address.hashCode());
        // The int fields deleted, tenant and version are added as raw values, matching their
        // direct comparison in equals.
        result = result * PRIME + this.getDeleted();
        result = result * PRIME + this.getTenant();
        result = result * PRIME + this.getVersion();
        final Object $longitude = this.getLongitude();
        result = result * PRIME + ($longitude == null ? 43 : $longitude.hashCode());
        final Object $latitude = this.getLatitude();
        result = result * PRIME + ($latitude == null ? 43 : $latitude.hashCode());
        final Object $images = this.getImages();
        // List.hashCode depends on element order and content, so reordering the same image paths
        // changes the hash, just as it changes the result of equals.
        result = result * PRIME + ($images == null ? 43 : $images.hashCode());
        final Object $url = this.getUrl();
        result = result * PRIME + ($url == null ? 43 : $url.hashCode());
        final Object $route = this.getRoute();
        // The drawable is left out here as in equals, so building or clearing the cache never
        // changes an entity's hash while it sits in a HashSet or HashMap.
        result = result * PRIME + ($route == null ? 43 : $route.hashCode());
        return result;
    }

    public void setAccountId(final long accountId) {
        this.accountId = accountId;
    }

    public void setAddress(final String address) {
        this.address = address;
    }

    public void setCreated(final String created) {
        this.created = created;
    }

    public void setCreater(final String creater) {
        this.creater = creater;
    }

    public void setDeleted(final int deleted) {
        this.deleted = deleted;
    }

    public void setDoTime(final String doTime) {
        this.doTime = doTime;
    }

    public void setForeignId(final String foreignId) {
        this.foreignId = foreignId;
    }

    public void setId(final long id) {
        this.id = id;
    }

    public void setImages(final List<String> images) {
        this.images = images;
    }

    public void setLatitude(final String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(final String longitude) {
        this.longitude = longitude;
    }

    public void setMessageId(final long messageId) {
        this.messageId = messageId;
    }

    public void setOrderMsg(final String orderMsg) {
        this.orderMsg = orderMsg;
    }

    public void setOrderName(final String orderName) {
        this.orderName = orderName;
    }

    public void setOrderNameBgColor(final String orderNameBgColor) {
        this.orderNameBgColor = orderNameBgColor;
    }

    /**
     * Replaces or clears the cached background; passing null makes the next getOrderNameBgDrawable
     * call rebuild from orderNameBgColor.
     */
    public void setOrderNameBgDrawable(final GradientDrawable orderNameBgDrawable) {
        this.orderNameBgDrawable = orderNameBgDrawable;
    }

    public void setOrderNameColor(final String orderNameColor) {
        this.orderNameColor = orderNameColor;
    }

    public void setOrderStatus(final String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderType(final String orderType) {
        this.orderType = orderType;
    }

    public void setPatrolId(final long patrolId) {
        this.patrolId = patrolId;
    }

    public void setRoute(final String route) {
        this.route = route;
    }

    public void setTaskNumber(final String taskNumber) {
        this.taskNumber = taskNumber;
    }

    public void setTenant(final int tenant) {
        this.tenant = tenant;
    }

    public void setUpdated(final String updated) {
        this.updated = updated;
    }

    public void setUpdater(final String updater) {
        this.updater = updater;
    }

    public void setUrl(final String url) {
        this.url = url;
    }

    public void setVersion(final int version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // Lists every data field in declaration order, then the drawable through
        // getOrderNameBgDrawable, so logging an entity creates and caches that drawable if it was
        // not built yet.
        return "PatrolEventEntity(id=" + this.getId() + ", patrolId=" + this.getPatrolId() + ", accountId=" + this.getAccountId() + ", messageId=" + this.getMessageId() + ", created=" + this.getCreated() + ", creater=" + this.getCreater() + ", updater=" + this.getUpdater() + ", doTime=" + this.getDoTime() + ", updated=" + this.getUpdated() + ", orderType=" + this.getOrderType() + ", orderStatus=" + this.getOrderStatus() + ", orderName=" + this.getOrderName() + ", orderNameBgColor=" + this.getOrderNameBgColor() + ", orderNameColor=" + this.getOrderNameColor() + ", taskNumber=" + this.getTaskNumber() + ", orderMsg=" + this.getOrderMsg() + ", foreignId=" + this.getForeignId() + ", address=" + this.getAddress() + ", deleted=" + this.getDeleted() + ", tenant=" + this.getTenant() + ", version=" + this.getVersion() + ", longitude=" + this.getLongitude() + ", latitude=" + this.getLatitude() + ", images=" + this.getImages() + ", url=" + this.getUrl() + ", route=" + this.getRoute() + ", orderNameBgDrawable=" + this.getOrderNameBgDrawable() + ")";
    }
}
