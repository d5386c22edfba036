/*
 * Serializable value object describing one bundle record, with a getter and a setter per field.
 * equals and hashCode cover every field, including the nested basePackageVo, which is compared,
 * hashed and printed through its own methods. Two int fields act as flags that are true only when
 * they hold 1. The canEqual check keeps equality symmetric when subclasses are involved.
 */
package com.evlenor.guanjia.reactnative.data;

import java.io.Serializable;

/**
 * Serializable, so an instance and its nested basePackageVo can be written to a stream or a Bundle
 * as a whole.
 */
public class BundleEntity implements Serializable {
  private String androidUrl;
  private long basePackId;
  /**
   * Flag read by isBasePackage; only the value 1 counts as true.
   */
  private int basePackage;
  /**
   * An entity of the same type nested inside this one; equals, hashCode and toString all descend
   * into it.
   */
  private BundleEntity basePackageVo;
  private String bundleName;
  private String createTime;
  private String entryFilePath;
  private long id;
  private String iosUrl;
  /**
   * Compared, hashed and printed last, after updateTime.
   */
  private long localUpdateTime;
  private String maxVersion;
  private String minVersion;
  private String modelName;
  private String operator;
  /**
   * Flag read by isPreload; only the value 1 counts as true, so 0, 2 or -1 all mean false.
   */
  private int preload;
  private String registerComponentName;
  private String relationBasePackage;
  private String remark;
  private int status;
  /**
   * Untyped field, so equality and hashing rely on whatever equals and hashCode its runtime class
   * provides.
   */
  private Object stopUsing;
  private String updateTime;

  /**
   * equals calls this on the other object, so a subclass that overrides it to reject plain
   * BundleEntity makes equality fail in both directions.
   */
  protected boolean canEqual(Object paramObject) {
    return paramObject instanceof BundleEntity;
  }

  /**
   * Fields are compared in the same order hashCode uses them, and the method stops at the first
   * difference; a null field equals only another null.
   */
  public boolean equals(Object paramObject) {
    if (paramObject == this)
      return true;
    if (!(paramObject instanceof BundleEntity))
      return false;
    BundleEntity bundelVo = (BundleEntity) paramObject;
    // Without this check, a.equals(b) and b.equals(a) could disagree when b is a subclass with its
    // own canEqual.
    if (!bundelVo.canEqual(this))
      return false;
    String str1 = getAndroidUrl();
    String str2 = bundelVo.getAndroidUrl();
    if (str1 == null) {
      if (str2 != null)
        return false;
    } else if (!str1.equals(str2))
      return false;
    if (getBasePackId() != bundelVo.getBasePackId())
      return false;
    if (getBasePackage() != bundelVo.getBasePackage())
      return false;
    // Recurses into the nested entity's equals, so two records are equal only if their base
    // package records are equal field by field as well.
    BundleEntity basePackageVo1 = getBasePackageVo();
    BundleEntity basePackageVo2 = bundelVo.getBasePackageVo();
    if (basePackageVo1 == null) {
      if (basePackageVo2 != null)
        return false;
    } else if (!basePackageVo1.equals(basePackageVo2))
      return false;
    String str3 = getBundleName();
    String str4 = bundelVo.getBundleName();
    if (str3 == null) {
      if (str4 != null)
        return false;
    } else if (!str3.equals(str4))
      return false;
    str3 = getCreateTime();
    str4 = bundelVo.getCreateTime();
    if (str3 == null) {
      if (str4 != null)
        return false;
    } else if (!str3.equals(str4))
      return false;
    str3 = getEntryFilePath();
    str4 = bundelVo.getEntryFilePath();
    if (str3 == null) {
      if (str4 != null)
        return false;
    } else if (!str3.equals(str4))
      return false;
    if (getId() != bundelVo.getId())
      return false;
    str3 = getIosUrl();
    str4 = bundelVo.getIosUrl();
    if (str3 == null) {
      if (str4 != null)
        return false;
    } else if (!str3.equals(str4))
      return false;
    str3 = getMaxVersion();
    str4 = bundelVo.getMaxVersion();
    if (str3 == null) {
      if (str4 != null)
        return false;
    } else if (!str3.equals(str4))
      return false;
    str3 = getMinVersion();
    str4 = bundelVo.getMinVersion();
    if (str3 == null) {
      if (str4 != null)
        return false;
    } else if (!str3.equals(str4))
      return false;
    str3 = getModelName();
    str4 = bundelVo.getModelName();
    if (str3 == null) {
      if (str4 != null)
        return false;
    } else if (!str3.equals(str4))
      return false;
    str3 = getOperator();
    str4 = bundelVo.getOperator();
    if (str3 == null) {
      if (str4 != null)
        return false;
    } else if (!str3.equals(str4))
      return false;
    if (getPreload() != bundelVo.getPreload())
      return false;
    str3 = getRegisterComponentName();
    str4 = bundelVo.getRegisterComponentName();
    if (str3 == null) {
      if (str4 != null)
        return false;
    } else if (!str3.equals(str4))
      return false;
    str3 = getRelationBasePackage();
    str4 = bundelVo.getRelationBasePackage();
    if (str3 == null) {
      if (str4 != null)
        return false;
    } else if (!str3.equals(str4))
      return false;
    str3 = getRemark();
    str4 = bundelVo.getRemark();
    if (str3 == null) {
      if (str4 != null)
        return false;
    } else if (!str3.equals(str4))
      return false;
    if (getStatus() != bundelVo.getStatus())
      return false;
    // Compared with the runtime object's own equals, for example two Integer 1 values are equal
    // but an Integer 1 and a Long 1 are not.
    Object val1 = getStopUsing();
    Object val2 = bundelVo.getStopUsing();
    if (val1 == null) {
      if (val2 != null)
        return false;
    } else if (!val1.equals(val2))
      return false;
    String updateTime1 = getUpdateTime();
    String updateTime2 = bundelVo.getUpdateTime();
    if (updateTime1 == null) {
      if (updateTime2 != null)
        return false;
    } else if (!updateTime1.equals(updateTime2))
      return false;
    // localUpdateTime is compared last, as a plain long.
    return (getLocalUpdateTime() == bundelVo.getLocalUpdateTime());
  }

  public String getAndroidUrl() {
    return this.androidUrl;
  }

  public long getBasePackId() {
    return this.basePackId;
  }

  public int getBasePackage() {
    return this.basePackage;
  }

  public BundleEntity getBasePackageVo() {
    return this.basePackageVo;
  }

  public String getBundleName() {
    return this.bundleName;
  }

  public String getCreateTime() {
    return this.createTime;
  }

  public String getEntryFilePath() {
    return this.entryFilePath;
  }

  public long getId() {
    return this.id;
  }

  public String getIosUrl() {
    return this.iosUrl;
  }

  public long getLocalUpdateTime() {
    return this.localUpdateTime;
  }

  public String getMaxVersion() {
    return this.maxVersion;
  }

  public String getMinVersion() {
    return this.minVersion;
  }

  public String getModelName() {
    return this.modelName;
  }

  public String getOperator() {
    return this.operator;
  }

  public int getPreload() {
    return this.preload;
  }

  public String getRegisterComponentName() {
    return this.registerComponentName;
  }

  public String getRelationBasePackage() {
    return this.relationBasePackage;
  }

  public String getRemark() {
    return this.remark;
  }

  public int getStatus() {
    return this.status;
  }

  public Object getStopUsing() {
    return this.stopUsing;
  }

  public String getUpdateTime() {
    return this.updateTime;
  }

  /**
   * Hashes the same fields as equals, in the same order, so equal entities always hash alike. The
   * value starts at 1, and for each field it is multiplied by 59 and the field's hash is added,
   * with 43 standing in for null. int overflow simply wraps.
   */
  public int hashCode() {
    int i = 43;
    int j = 1;
    String str = getAndroidUrl();
    // Example: with a null androidUrl, j becomes 1 * 59 + 43 = 102.
    j = j * 59 + ((str == null) ? 43 : str.hashCode());
    long l = getBasePackId();
    // A long is folded to int by XOR-ing its high half into its low half: 0x100000002 becomes 1 ^
    // 0x100000002, which truncates to 3. Continuing the example with basePackId 0 and basePackage
    // 0 gives 102 * 59 = 6018, then 6018 * 59 + 0 = 355062.
    j = (j * 59 + (int) (l >>> 32L ^ l)) * 59 + getBasePackage();
    BundleEntity basePackageVo = getBasePackageVo();
    // Uses the nested entity's hashCode, matching the nested equals call.
    j = j * 59 + ((basePackageVo == null) ? 43 : basePackageVo.hashCode());
    str = getBundleName();
    j = j * 59 + ((str == null) ? 43 : str.hashCode());
    str = getCreateTime();
    j = j * 59 + ((str == null) ? 43 : str.hashCode());
    str = getEntryFilePath();
    j = j * 59 + ((str == null) ? 43 : str.hashCode());
    l = getId();
    j = j * 59 + (int) (l >>> 32L ^ l);
    str = getIosUrl();
    j = j * 59 + ((str == null) ? 43 : str.hashCode());
    str = getMaxVersion();
    j = j * 59 + ((str == null) ? 43 : str.hashCode());
    str = getMinVersion();
    j = j * 59 + ((str == null) ? 43 : str.hashCode());
    str = getModelName();
    j = j * 59 + ((str == null) ? 43 : str.hashCode());
    str = getOperator();
    // Two fields are folded on this line: the operator's hash and then the preload int.
    j = (j * 59 + ((str == null) ? 43 : str.hashCode())) * 59 + getPreload();
    str = getRegisterComponentName();
    j = j * 59 + ((str == null) ? 43 : str.hashCode());
    str = getRelationBasePackage();
    j = j * 59 + ((str == null) ? 43 : str.hashCode());
    str = getRemark();
    // The remark's hash and the status int are folded on the same line.
    j = (j * 59 + ((str == null) ? 43 : str.hashCode())) * 59 + getStatus();
    Object object = getStopUsing();
    j = j * 59 + ((object == null) ? 43 : object.hashCode());
    str = getUpdateTime();
    // i holds 43, so a null updateTime contributes the same 43 as every other null field.
    j = j * 59 + ((str == null) ? i : str.hashCode());
    l = getLocalUpdateTime();
    // localUpdateTime is folded in last, in the same way as the other long fields.
    return j * 59 + (int) (l >>> 32L ^ l);
  }

  /**
   * Only 1 counts; any other stored value, including 0 and 2, returns false.
   */
  public boolean isBasePackage() {
    return (this.basePackage == 1);
  }

  public boolean isPreload() {
    return (this.preload == 1);
  }

  public void setAndroidUrl(String paramString) {
    this.androidUrl = paramString;
  }

  public void setBasePackId(long paramLong) {
    this.basePackId = paramLong;
  }

  public void setBasePackage(int paramInt) {
    this.basePackage = paramInt;
  }

  public void setBasePackageVo(BundleEntity paramBundleVo) {
    this.basePackageVo = paramBundleVo;
  }

  public void setBundleName(String paramString) {
    this.bundleName = paramString;
  }

  public void setCreateTime(String paramString) {
    this.createTime = paramString;
  }

  public void setEntryFilePath(String paramString) {
    this.entryFilePath = paramString;
  }

  public void setId(long paramLong) {
    this.id = paramLong;
  }

  public void setIosUrl(String paramString) {
    this.iosUrl = paramString;
  }

  public void setLocalUpdateTime(long paramLong) {
    this.localUpdateTime = paramLong;
  }

  public void setMaxVersion(String paramString) {
    this.maxVersion = paramString;
  }

  public void setMinVersion(String paramString) {
    this.minVersion = paramString;
  }

  public void setModelName(String paramString) {
    this.modelName = paramString;
  }

  public void setOperator(String paramString) {
    this.operator = paramString;
  }

  public void setPreload(int paramInt) {
    this.preload = paramInt;
  }

  public void setRegisterComponentName(String paramString) {
    this.registerComponentName = paramString;
  }

  public void setRelationBasePackage(String paramString) {
    this.relationBasePackage = paramString;
  }

  public void setRemark(String paramString) {
    this.remark = paramString;
  }

  public void setStatus(int paramInt) {
    this.status = paramInt;
  }

  public void setStopUsing(Object paramObject) {
    this.stopUsing = paramObject;
  }

  public void setUpdateTime(String paramString) {
    this.updateTime = paramString;
  }

  /**
   * Prints every field in the same order as equals, with the nested basePackageVo shown through
   * its own toString, or "null" when it is absent.
   */
  public String toString() {
    return "BundleEntity(androidUrl=" + getAndroidUrl() + ", basePackId=" + getBasePackId() + ", basePackage=" + getBasePackage() + ", basePackageVo=" + getBasePackageVo() + ", bundleName=" + getBundleName() + ", createTime=" + getCreateTime() + ", entryFilePath=" + getEntryFilePath() + ", id=" + getId() + ", iosUrl=" + getIosUrl() + ", maxVersion=" + getMaxVersion() + ", minVersion=" + getMinVersion() + ", modelName=" + getModelName() + ", operator=" + getOperator() + ", preload=" + getPreload() + ", registerComponentName=" + getRegisterComponentName() + ", relationBasePackage=" + getRelationBasePackage() + ", remark=" + getRemark() + ", status=" + getStatus() + ", stopUsing=" + getStopUsing() + ", updateTime=" + getUpdateTime() + ", localUpdateTime=" + getLocalUpdateTime() + ")";
  }
}
