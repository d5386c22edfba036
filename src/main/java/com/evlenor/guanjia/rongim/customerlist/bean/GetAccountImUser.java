/*
 * A Parcelable holder for a user's chat identity, with RyUserId, name, portrait and token, so it
 * can travel between Android components. writeToParcel and the Parcel constructor handle the four
 * strings in the same order, and CREATOR links the two.
 */
package com.evlenor.guanjia.rongim.customerlist.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GetAccountImUser implements Parcelable {
    public String RyUserId;
    public String userName;
    public String userPortrait;
    public String token;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order RyUserId, userName, userPortrait, token must stay identical to the
        // constructor's reads, because Parcel values are positional.
        dest.writeString(this.RyUserId);
        dest.writeString(this.userName);
        dest.writeString(this.userPortrait);
        dest.writeString(this.token);
    }

    public GetAccountImUser() {
    }

    protected GetAccountImUser(Parcel in) {
        this.RyUserId = in.readString();
        this.userName = in.readString();
        this.userPortrait = in.readString();
        this.token = in.readString();
    }

    /**
     * Used by Android to rebuild instances from a Parcel and to allocate typed arrays.
     */
    public static final Creator<GetAccountImUser> CREATOR = new Creator<GetAccountImUser>() {
        @Override
        public GetAccountImUser createFromParcel(Parcel source) {
            return new GetAccountImUser(source);
        }

        @Override
        public GetAccountImUser[] newArray(int size) {
            return new GetAccountImUser[size];
        }
    };
}
