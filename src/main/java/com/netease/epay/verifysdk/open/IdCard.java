/*
 * Copies the fields of a recognized ID card from the OCR kit's model into public fields, and loads
 * the front and back photos from their file paths as JPEG bytes during construction. Instances can
 * be shallow-cloned, and toString prints the text fields but leaves out both images.
 */
package com.netease.epay.verifysdk.open;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;

/*
 *身份证
 */
public class IdCard implements Cloneable {
    public String name;
    public String idCardNo;
    //国徽面照片上的签发机关
    public String authority;
    //国徽面照片上的有效期范围
    public String validity;
    //人脸面照片上的地址
    public String address;
    //出生日期
    public String birthday;
    //民族
    public String nation;
    //性别
    public String sex;
    //正面照片
    public byte[] frontImg;
    public byte[] backImg;

    /**
     * Reads each image file right away, so the paths must still exist when this runs; a null or
     * empty path leaves that image null.
     */
    public IdCard(com.netease.epay.brick.ocrkit.model.IdCard card) {
        this.sex = card.getGender();
        this.nation = card.getNation();
        this.birthday = card.getBirthdayDay();
        this.address = card.getAddress();
        this.validity = card.getTimeLimit();
        this.authority = card.getAuthority();
        this.idCardNo = card.getNumber();
        this.name = card.getName();

        this.frontImg = getBitmapData(card.getFrontPicPath());
        this.backImg = getBitmapData(card.getBackPicPath());
    }

    /**
     * Decodes the file, re-encodes it as JPEG at quality 80, and recycles the bitmap once its
     * bytes are copied out.
     */
    private byte[] getBitmapData(String path) {
        byte[] bitmapdata = null;
        if (!TextUtils.isEmpty(path)) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
            bitmapdata = baos.toByteArray();
            bitmap.recycle();
        }
        return bitmapdata;
    }

    @Override
    public Object clone() {
        IdCard card = null;
        try{
            // Object.clone copies fields shallowly, so the clone shares the same image byte
            // arrays; on an exception the method returns null.
            card = (IdCard)super.clone();
        }catch(Exception e) {
            e.printStackTrace();
        }
        return card;
    }

    @Override
    public String toString() {
        return "IdCard{" +
                "name='" + name + '\'' +
                ", idCardNo='" + idCardNo + '\'' +
                ", authority='" + authority + '\'' +
                ", validity='" + validity + '\'' +
                ", address='" + address + '\'' +
                ", birthday='" + birthday + '\'' +
                ", nation='" + nation + '\'' +
                ", sex='" + sex + '\'' +
                '}';
    }
}
