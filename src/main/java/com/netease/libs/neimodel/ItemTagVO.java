package com.netease.libs.neimodel;

import android.os.Parcel;
import android.os.Parcelable;

public class ItemTagVO extends BaseModel implements Parcelable {
  /**
   * 1:基础属性
   */
  public int type;

  /**
   * 标签属性文案
   */
  public String name;

  /**
   * 标签背景色与文字色
   */
  public String color;
  public String textColor;

  /**
   * 图标标签的图片，及其宽高比（0 为默认宽度）
   */
  public String iconUrl;
  public double iconRate;

  public ItemTagVO() {
  }

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Write order must match the read order in ItemTagVO(Parcel): type, name, then the colours
    // and the icon. The inherited BaseModel fields are not parcelled and are lost.
    dest.writeInt(this.type);
    dest.writeString(this.name);
    dest.writeString(this.color);
    dest.writeString(this.textColor);
    dest.writeString(this.iconUrl);
    dest.writeDouble(this.iconRate);
  }

  @SuppressWarnings("unused")
  public static final Creator<ItemTagVO> CREATOR = new Creator<ItemTagVO>() {
    @Override
    public ItemTagVO createFromParcel(Parcel in) {
      return new ItemTagVO(in);
    }

    @Override
    public ItemTagVO[] newArray(int size) {
      return new ItemTagVO[size];
    }
  };

  /**
   * Reads in the same order writeToParcel writes. A null name round-trips as null.
   */
  public ItemTagVO(Parcel in) {
    this.type = in.readInt();
    this.name = in.readString();
    this.color = in.readString();
    this.textColor = in.readString();
    this.iconUrl = in.readString();
    this.iconRate = in.readDouble();
  }

}
