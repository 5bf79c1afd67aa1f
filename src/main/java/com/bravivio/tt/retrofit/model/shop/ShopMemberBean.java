/*
 * One shop member with an avatar, a cellphone, a name, a role and an int type. It implements
 * Parcelable, so it can travel in a Bundle. CREATOR rebuilds an instance by reading the five
 * values in the same order that writeToParcel writes them.
 */
package com.bravivio.tt.retrofit.model.shop;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopMemberBean implements Parcelable {
    /**
     * Android looks up this public static field by name to unparcel the class.
     */
    public static final Creator<ShopMemberBean> CREATOR = new Creator<ShopMemberBean>() {
        @Override
        public ShopMemberBean createFromParcel(Parcel in) {
            // Fields are set one by one on a fresh instance. The read order must mirror
            // writeToParcel exactly: avatar, cellphone, name, role, type. A swap would put one
            // string into another's field, or misread the trailing int.
            ShopMemberBean bean = new ShopMemberBean();
            bean.avatar = in.readString();
            bean.cellphone = in.readString();
            bean.name = in.readString();
            bean.role = in.readString();
            bean.type = in.readInt();
            return bean;
        }

        @Override
        public ShopMemberBean[] newArray(int size) {
            // Returns an empty array of the requested size for the framework to fill.
            return new ShopMemberBean[size];
        }
    };

    private String avatar;
    private String cellphone;
    private String name;
    private String role;
    private int type;

    public String getAvatar() {
        return avatar;
    }

    public String getCellphone() {
        return cellphone;
    }

    public String getName() {
        return name;
    }

    public String getRole() {
        return role;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order defines the layout that createFromParcel reads back, so both sides must
        // change together.
        out.writeString(avatar);
        out.writeString(cellphone);
        out.writeString(name);
        out.writeString(role);
        out.writeInt(type);
    }
}
