package com.netease.talnolor.httptask.synolor;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class FindLookVO extends BaseModel {
    public String avatar;//头像地址
    public String nickname;//昵称
    public String content;//内容
    public String supportNum;//点赞数
    public String duration;//视频时长
    public String size;//视频大小
    public List<FindTagVO> findTagVOList; //标签列表
    public String picUrl;//图片地址
    public String topicId;//话题id
    /**
     * localIndex, middlePos and currentPos are plain ints that start at 0; nothing in this class
     * keeps them in step with each other.
     */
    public int localIndex;
    public int middlePos;
    public int currentPos;
    public String videoUrl;//视频地址
    public int imgWidth;//图片宽度
    public int imgHeight;//图片高度
    public boolean hasVideo;//是否有视频

    public String linkUrl;  //点击跳转链接
}
