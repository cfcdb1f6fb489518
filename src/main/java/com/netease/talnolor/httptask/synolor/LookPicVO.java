package com.netease.talnolor.httptask.synolor;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * Look列表项————图片内容实体
 */
public class LookPicVO extends BaseModel {
    /**
     * hasVideo is sent as its own flag and is not derived from videoUrl.
     */
    public boolean hasVideo;//是否有视频
    public String videoUrl;//视频地址
    public String picUrl;//图片地址
    public String duration;//视频时长
    public String size;//视频大小
    public int imgWidth;//图片宽度
    public int imgHeight;//图片高度
    public List<FindTagVO> findTagVOList; //标签商品
}
