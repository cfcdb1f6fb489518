/*
 * Carries the options for one image-pick screen and moves them between components as a Parcelable.
 * Callers fill it through Builder, whose build() clamps the counts and fills missing paths, lists
 * and maps from PickerDefaults or empty values. The private constructor means only Builder and
 * CREATOR create instances. writeToParcel and createFromParcel handle the same fields in the same
 * order, and both leave out placeholder, so it is null after a round trip.
 */
package com.netease.hearttouch.htimagepicker.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.netease.hearttouch.htimagepicker.core.imagescan.AlbumInfo;
import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import defaults.PickerDefaults;

/**
 * 用于构建图片选择器ui的参数类
 */
public class HTPickParamConfig implements Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field on one side only shifts every later read.
     */
    public static final Creator<HTPickParamConfig> CREATOR = new Creator<HTPickParamConfig>() {
        @Override
        public HTPickParamConfig createFromParcel(Parcel in) {

            HTPickParamConfig options = new HTPickParamConfig();

            options.type = in.readInt();
            // The nested Parcelable is read with AlbumInfo's class loader so its CREATOR can be
            // found.
            options.album = in.readParcelable(AlbumInfo.class.getClassLoader());

            // Lists are created before readTypedList and readStringList because those calls fill
            // an existing list rather than return one.
            options.photos = new ArrayList<>();
            in.readTypedList(options.photos, PhotoInfo.CREATOR);

            options.maxCount = in.readInt();
            // showCamera travels as an int, 1 for true and 0 for false, matching writeToParcel.
            options.showCamera = in.readInt() != 0;
            options.cropWidth = in.readInt();
            options.cropHeight = in.readInt();
            options.title = in.readString();
            options.minCount = in.readInt();

            options.selectedPaths = new ArrayList<>();
            in.readStringList(options.selectedPaths);

            options.outputDir = in.readString();
            options.selectLimit = in.readInt();
            options.cameraPath = in.readString();
            // extras must hold only values that Parcel.writeMap can write, or writeToParcel throws
            // at runtime.
            options.extras = in.readHashMap(Object.class.getClassLoader());

            options.extensions = new ArrayList<>();
            in.readStringList(options.extensions);

            return options;
        }

        @Override
        public HTPickParamConfig[] newArray(int size) {
            return new HTPickParamConfig[size];
        }
    };
    /**
     * 已经选定的图片路径
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();
    public int type = 0;
    /**
     * 相册信息
     */
    public AlbumInfo album;
    /**
     * 图片列表
     */
    public ArrayList<PhotoInfo> photos;
    /**
     * 最多选取图片的个数, 默认为9
     */
    public int maxCount = 9;
    /**
     * 是否显示相机, 默认为false
     */
    public boolean showCamera = false;
    /**
     * 图片裁剪宽度
     */
    public int cropWidth = 500;
    /**
     * 图片裁剪高度
     */
    public int cropHeight = 500;
    /**
     * 图片选择页面标题
     */
    public String title = "";

    /**
     * Unlike maxCount and selectLimit, build() does not clamp this value.
     */
    public int minCount = 1;
    /**
     * 图片输出目录
     */
    public String outputDir;
    /**
     * 图片选中的上限，默认选一张
     */
    public int selectLimit;
    /**
     * 占位图，不随Parcel传递
     */
    public String placeholder;
    /**
     * 相机拍照后，图片的保存路径
     */
    public String cameraPath;
    /**
     * 一些其它信息
     */
    public HashMap<String, Object> extras;
    /**
     * 可选文件的扩展名，为空时不过滤
     */
    public ArrayList<String> extensions = new ArrayList<>();

    private HTPickParamConfig() {
    }

    public String getOutputDir() {
        return this.outputDir;
    }

    public int getSelectLimit() {
        return this.selectLimit;
    }

    public HashMap<String, Object> getExtras() {
        return this.extras;
    }

    public ArrayList<String> getExtensions() {
        return this.extensions;
    }

    public AlbumInfo getAlbum() {
        return this.album;
    }

    @Override
    public int describeContents() {
        // Returns 0 to report that no special objects such as file descriptors are written.
        return 0;
    }

    public ArrayList<String> getSelectedPaths() {
        return this.selectedPaths;
    }

    public String getCameraPath() {
        return this.cameraPath;
    }

    public int getCropHeight() {
        return this.cropHeight;
    }

    public int getCropWidth() {
        return this.cropWidth;
    }

    public boolean isShowCamera() {
        return this.showCamera;
    }

    public int getMaxCount() {
        return this.maxCount;
    }

    public int getMinCount() {
        return this.minCount;
    }

    public ArrayList<PhotoInfo> getPhotos() {
        return this.photos;
    }

    public String getTitle() {
        return this.title;
    }

    public int getType() {
        return this.type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeParcelable(this.album, 0);
        dest.writeTypedList(this.photos);
        dest.writeInt(this.maxCount);
        dest.writeInt(this.showCamera ? 1 : 0);
        dest.writeInt(this.cropWidth);
        dest.writeInt(this.cropHeight);
        dest.writeString(this.title);
        dest.writeInt(this.minCount);
        dest.writeStringList(this.selectedPaths);
        dest.writeString(this.outputDir);
        dest.writeInt(this.selectLimit);
        dest.writeString(this.cameraPath);
        dest.writeMap(this.extras);
        dest.writeStringList(this.extensions);
    }

    /**
     * Builder
     */
    public static class Builder {

        /**
         * The builder wraps one config, and build() returns that same object without copying it,
         * so setters called after build() also change the returned config.
         */
        public HTPickParamConfig config = new HTPickParamConfig();

        public Builder setSelectedPaths(String... selectedPaths) {
            // Clearing first means each call replaces the list instead of appending to it. For
            // example, setSelectedPaths("a","b") followed by setSelectedPaths((String[]) null)
            // leaves an empty list.
            config.selectedPaths.clear();
            if (selectedPaths != null) {
                Collections.addAll(config.selectedPaths, selectedPaths);
            }
            return this;
        }

        public Builder setExtensions(String... extensions) {
            // Uses the same replace-not-append rule as setSelectedPaths.
            config.extensions.clear();
            if (extensions != null) {
                Collections.addAll(config.extensions, extensions);
            }
            return this;
        }

        public Builder setAlbum(AlbumInfo albumInfo) {
            config.album = albumInfo;
            return this;
        }

        public Builder setShowCamera(boolean showCamera) {
            config.showCamera = showCamera;
            return this;
        }

        public Builder setPlaceholder(String res) {
            config.placeholder = res;
            return this;
        }

        public Builder setSelectLimit(int selectLimit) {
            config.selectLimit = selectLimit;
            return this;
        }

        public Builder setExtras(HashMap<String, Object> extras) {
            config.extras = extras;
            return this;
        }

        public Builder setMinCount(int minImageCount) {
            config.minCount = minImageCount;
            return this;
        }

        public Builder setType(int type) {
            config.type = type;
            return this;
        }

        public Builder setMaxCount(int maxImageCount) {
            config.maxCount = maxImageCount;
            return this;
        }

        public Builder setCropWidth(int cropWidth) {
            config.cropWidth = cropWidth;
            return this;
        }

        public Builder setCropHeight(int cropHeight) {
            config.cropHeight = cropHeight;
            return this;
        }

        public Builder setPhotos(ArrayList<PhotoInfo> photos) {
            config.photos = photos;
            return this;
        }

        public Builder setTitle(String title) {
            config.title = title;
            return this;
        }

        /**
         * @return {@link HTPickParamConfig}
         */
        public HTPickParamConfig build() {
            final HTPickParamConfig config = this.config;

            // A maxCount below 1 becomes 1, so setMaxCount(0) or setMaxCount(-5) yields 1, while
            // larger values are kept.
            if (config.maxCount < 1) {
                config.maxCount = 1;
            }

            // Builder has no setter for outputDir or cameraPath, so both come from PickerDefaults
            // unless they are set directly on the public config field.
            if (TextUtils.isEmpty(config.outputDir)) {
                config.outputDir = PickerDefaults.getOutputDir();
            }

            // selectLimit defaults to 0 as a field, so a builder that never calls setSelectLimit
            // ends up with 1 here.
            if (config.selectLimit < 1) {
                config.selectLimit = 1;
            }

            // photos and selectedPaths are made non-null so that callers and writeToParcel always
            // see a list.
            if (config.photos == null) {
                config.photos = new ArrayList<PhotoInfo>();
            }

            if (config.selectedPaths == null) {
                config.selectedPaths = new ArrayList<String>();
            }

            if (TextUtils.isEmpty(config.cameraPath)) {
                config.cameraPath = PickerDefaults.getCameraPath();
            }

            // The default placeholder is applied here, but it is not parceled, so a config rebuilt
            // from a Parcel has a null placeholder.
            if (TextUtils.isEmpty(config.placeholder)) {
                config.placeholder = PickerDefaults.getPlaceholder();
            }

            if (config.extras == null) {
                config.extras = new HashMap<String, Object>();
            }

            return config;
        }
    }
}
