/*
 * A Parcelable record of one user's contact and profile fields (name, pinyin, index letters,
 * phone, portrait, house and account lists), passed between Android components in a Parcel.
 * writeToParcel writes every field in a fixed order, and the protected Parcel constructor reads
 * them back in that same order. CREATOR routes each incoming Parcel to that constructor. sex has
 * no setter here, so within this class it is assigned only when rebuilding from a Parcel.
 */
package com.evlenor.guanjia.rongim.customerlist.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CustomerEntity implements Parcelable {

    public String create;
    public String update;
    public int delete;
    public int version;
    public int id;
    public String creater;
    public String updater;
    public int tenant;
    public String ryUserId;
    public String userPortrait;
    public String mobile;
    public String userName;
    public String userNamePinyin;
    public String letter;
    /**
     * Private, unlike its neighbours, so it is reached only through getFullLetter and
     * setFullLetter; it is still parcelled, right after letter.
     */
    private String fullLetter;
    public List<String> houseName;
    public List<String> account;

    /**
     * sex is written to the parcel too, so a copy rebuilt from a Parcel keeps the same gender.
     */
    private String sex;

    public CustomerEntity() {
    }


    public String getFullLetter() {
        return fullLetter;
    }

    public String getLetter() {
        return letter;
    }

    // 是否是女性
    public boolean isFemale() {
        // The match is on the exact string "女". A null sex or any other value gives false, so
        // isFemale and isMale can both be false at once.
        return sex != null && sex.equals("女");
    }

    // 是否是男性
    public boolean isMale() {
        return sex != null && sex.equals("男");
    }

    public void setFullLetter(String fullLetter) {
        this.fullLetter = fullLetter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    @Override
    public String toString() {
        // fullLetter and sex are left out of this text, and the lists print through List.toString,
        // so a null list shows as "null".
        return "CustomerEntity{" +
                "create='" + create + '\'' +
                ", update='" + update + '\'' +
                ", delete=" + delete +
                ", version=" + version +
                ", id=" + id +
                ", creater='" + creater + '\'' +
                ", updater='" + updater + '\'' +
                ", tenant=" + tenant +
                ", ryUserId='" + ryUserId + '\'' +
                ", userPortrait='" + userPortrait + '\'' +
                ", mobile='" + mobile + '\'' +
                ", userName='" + userName + '\'' +
                ", userNamePinyin='" + userNamePinyin + '\'' +
                ", houseName=" + houseName +
                ", account=" + account +
                ", letter='" + letter + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors or other special objects are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel stores no field names, so this write order must match the read order in
        // CREATOR's constructor step for step. Adding a field means inserting it at the same
        // position in both, or every later value is read into the wrong field.
        dest.writeString(this.create);
        dest.writeString(this.update);
        dest.writeInt(this.delete);
        dest.writeInt(this.version);
        dest.writeInt(this.id);
        dest.writeString(this.creater);
        dest.writeString(this.updater);
        dest.writeInt(this.tenant);
        dest.writeString(this.ryUserId);
        dest.writeString(this.userPortrait);
        dest.writeString(this.mobile);
        dest.writeString(this.userName);
        dest.writeString(this.userNamePinyin);
        // A null list is written so that createStringArrayList gives back null, and a non-null
        // list comes back as a new ArrayList.
        dest.writeStringList(this.houseName);
        dest.writeStringList(this.account);
        dest.writeString(this.letter);
        dest.writeString(this.fullLetter);
        dest.writeString(this.sex);
    }

    /**
     * The reads mirror writeToParcel exactly: strings, ints, two string lists, then letter,
     * fullLetter and sex last.
     */
    protected CustomerEntity(Parcel in) {
        this.create = in.readString();
        this.update = in.readString();
        this.delete = in.readInt();
        this.version = in.readInt();
        this.id = in.readInt();
        this.creater = in.readString();
        this.updater = in.readString();
        this.tenant = in.readInt();
        this.ryUserId = in.readString();
        this.userPortrait = in.readString();
        this.mobile = in.readString();
        this.userName = in.readString();
        this.userNamePinyin = in.readString();
        this.houseName = in.createStringArrayList();
        this.account = in.createStringArrayList();
        this.letter = in.readString();
        this.fullLetter = in.readString();
        this.sex = in.readString();
    }

    /**
     * Android finds this through the public static CREATOR field whenever a CustomerEntity is
     * taken out of an Intent or Bundle.
     */
    public static final Creator<CustomerEntity> CREATOR = new Creator<CustomerEntity>() {
        @Override
        public CustomerEntity createFromParcel(Parcel source) {
            return new CustomerEntity(source);
        }

        @Override
        public CustomerEntity[] newArray(int size) {
            return new CustomerEntity[size];
        }
    };
}
