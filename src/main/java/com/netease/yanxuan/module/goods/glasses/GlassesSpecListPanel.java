/*
 * Holds seven spec pickers keyed by spec type 1 to 7: left and right sphere, pupil distance, left
 * and right cylinder, left and right axis. bindInitInfo binds each picker to its option list with
 * any history value preselected, then derives the record and enable state. Each user check
 * rebuilds the shared record, re-derives which pickers are enabled and hands the record to the
 * refresh listener. Pupil distance counts only when some sphere is chosen and the two are not both
 * at the default; an axis counts only when its cylinder is nonzero and not the default.
 * isSelectionValid applies the same rules with toasts; these methods read initInfo defaults, so
 * bindInitInfo must come first.
 */
package com.netease.yanxuan.module.goods.glasses;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.goods.glass.CommonKeyValueListVO;
import com.netease.talnolor.httptask.goods.glass.CommonKeyValueVO;
import com.netease.talnolor.httptask.goods.glass.GlassCustomInfoRecordVO;
import com.netease.talnolor.httptask.goods.glass.GlassInitCustomInfoVO;

import app.util.ToastUtils;
import app.util.ResourceUtil;
import app.util3.CollectionUtils;

import java.util.List;

public class GlassesSpecListPanel extends LinearLayout implements GlassedSpecItemView.OnSpecCheckedListener {
    //规格类型：1 左球镜，2 右球镜，3 瞳距，4 左散光，5 右散光，6 左轴位，7 右轴位
    public static final SparseArray<String> SPEC_LABELS = new SparseArray<String>() {
        {
            put(1, ResourceUtil.getString2(R.string.left_sph));
            put(2, ResourceUtil.getString2(R.string.right_sph));
            put(3, ResourceUtil.getString2(R.string.pd));
            put(4, ResourceUtil.getString2(R.string.left_cyl));
            put(5, ResourceUtil.getString2(R.string.right_cyl));
            put(6, ResourceUtil.getString2(R.string.left_axis));
            put(7, ResourceUtil.getString2(R.string.right_axis));
        }
    };
    /**
     * Picker from the last user check, which resetSelection restores; it stays null until the
     * first check.
     */
    public GlassedSpecItemView selectedItemView;

    public interface OnRefreshListener {
        void onRefresh(GlassCustomInfoRecordVO recordVO);
    }

    /**
     * One record instance reused for the panel's lifetime; collectSpecValues mutates it in place
     * and the same object goes to the listener each time.
     */
    public GlassCustomInfoRecordVO recordVO;
    public OnRefreshListener refreshListener;
    /**
     * Filled once by bindSpecItemViews during construction; every get by type assumes all seven
     * entries exist.
     */
    public SparseArray<GlassedSpecItemView> specItemViews = new SparseArray<>();
    public GlassInitCustomInfoVO initInfo;

    public GlassesSpecListPanel(Context context) {
        this(context, null);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    @Override
    public void onSpecChecked(CommonKeyValueVO item, int specType) {
        // Remembered so a rejected refresh can roll this picker back through resetSelection.
        selectedItemView = specItemViews.get(specType);

        // Values are collected before enable state is refreshed; collectSpecValues already zeroes
        // pupil distance and axes under the same conditions that later clear those pickers, so the
        // record stays consistent.
        collectSpecValues();
        refreshEnableState();
        if (refreshListener != null) {
            this.refreshListener.onRefresh(recordVO);
        }
    }

    public boolean isSelectionValid() {
        // A current value of 0 is treated here as nothing selected.
        int rightSph = specItemViews.get(2).getCurrentValue();
        int leftSph = specItemViews.get(1).getCurrentValue();
        int pd = specItemViews.get(3).getCurrentValue();
        int leftCyl = specItemViews.get(4).getCurrentValue();
        int rightCyl = specItemViews.get(5).getCurrentValue();
        //左右眼球镜都未选择时，提示选择球镜
        if ((leftSph | rightSph) == 0) {
            ToastUtils.show(R.string.please_select_sph);
            return false;
        }
        //左右眼球镜不都为默认值时，必须选择瞳距
        if (!(leftSph == initInfo.sphDefaultValue && rightSph == initInfo.sphDefaultValue)
                && pd == 0) {
            ToastUtils.show(R.string.please_select_pd);
            return false;
        }
        //左眼散光有值且不为默认值时，必须选择左眼轴位
        if (leftCyl != 0 && leftCyl != initInfo.cylDefaultValue) {
            if (specItemViews.get(6).getCurrentValue() == 0) {
                ToastUtils.show(R.string.please_select_axis);
                return false;
            }
        }
        //右眼散光有值且不为默认值时，必须选择右眼轴位
        if (rightCyl != 0 && rightCyl != initInfo.cylDefaultValue) {
            if (specItemViews.get(7).getCurrentValue() == 0) {
                ToastUtils.show(R.string.please_select_axis);
                return false;
            }
        }
        return true;
    }

    /**
     * Returns null for an empty option list. The preselected entry stays null without history,
     * when the history value is not among the options, or for a type outside 1 to 7.
     */
    public final CommonKeyValueListVO buildSpecList(List<CommonKeyValueVO> initList, GlassCustomInfoRecordVO record, int specType) {
        if (CollectionUtils.isEmpty(initList)) {
            return null;
        }
        CommonKeyValueVO currentValue = null;
        //有历史记录时，选中记录中的值
        if (record != null) {
            switch (specType) {
                case 1:
                    currentValue = findByValue(initList, record.sphLeft);
                    break;
                case 2:
                    currentValue = findByValue(initList, record.sphRight);
                    break;
                case 3:
                    currentValue = findByValue(initList, record.pd);
                    break;
                case 4:
                    currentValue = findByValue(initList, record.cylLeft);
                    break;
                case 5:
                    currentValue = findByValue(initList, record.cylRight);
                    break;
                case 6:
                    currentValue = findByValue(initList, record.axisLeft);
                    break;
                case 7:
                    currentValue = findByValue(initList, record.axisRight);
                    break;
            }
        }
        return new CommonKeyValueListVO(initList, currentValue, specType, SPEC_LABELS.get(specType));
    }

    /**
     * Linear scan returning the first option whose value matches; null when none does.
     */
    public final CommonKeyValueVO findByValue(List<CommonKeyValueVO> initList, int value) {
        if (CollectionUtils.isEmpty(initList)) {
            return null;
        }
        for (CommonKeyValueVO init : initList) {
            if (init.value == value) {
                return init;
            }
        }
        return null;
    }

    public GlassesSpecListPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GlassesSpecListPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The record must exist before the layout is inflated and the pickers are cached, since later
     * callbacks write into it.
     */
    public final void initView() {
        recordVO = new GlassCustomInfoRecordVO();
        View.inflate(getContext(), R.layout.view_glasses_spec_list_panel, this);
        bindSpecItemViews();
    }

    /**
     * 按规格类型缓存七个规格视图
     */
    public final void bindSpecItemViews() {
        GlassedSpecItemView gsv_right_sph = findViewById(R.id.gsv_right_sph);
        specItemViews.put(2, gsv_right_sph);

        GlassedSpecItemView gsv_left_sph = findViewById(R.id.gsv_left_sph);
        specItemViews.put(1, gsv_left_sph);

        GlassedSpecItemView gsv_pd = findViewById(R.id.gsv_pd);
        specItemViews.put(3, gsv_pd);

        GlassedSpecItemView gsv_left_cyl = findViewById(R.id.gsv_left_cyl);
        specItemViews.put(4, gsv_left_cyl);

        GlassedSpecItemView gsv_right_cyl = findViewById(R.id.gsv_right_cyl);
        specItemViews.put(5, gsv_right_cyl);

        GlassedSpecItemView gsv_right_axis = findViewById(R.id.gsv_right_axis);
        specItemViews.put(7, gsv_right_axis);

        GlassedSpecItemView gsv_left_axis = findViewById(R.id.gsv_left_axis);
        specItemViews.put(6, gsv_left_axis);
    }

    /**
     * 读取各个规格视图的当前值，写入 record 并返回
     */
    public final GlassCustomInfoRecordVO collectSpecValues() {
        recordVO.sphRight = specItemViews.get(2).getCurrentValue();
        recordVO.sphLeft = specItemViews.get(1).getCurrentValue();
        recordVO.cylLeft = specItemViews.get(4).getCurrentValue();
        recordVO.cylRight = specItemViews.get(5).getCurrentValue();

        int rightAxis = specItemViews.get(7).getCurrentValue();
        int leftAxis = specItemViews.get(6).getCurrentValue();
        int pd = specItemViews.get(3).getCurrentValue();
        //双眼球镜都为0时瞳距为0
        if ((recordVO.sphRight | recordVO.sphLeft) == 0) {
            pd = 0;
        } else {
            //双眼球镜都为默认值时瞳距为0
            if (recordVO.sphRight == initInfo.sphDefaultValue && recordVO.sphLeft == initInfo.sphDefaultValue) {
                pd = 0;
            }
        }
        recordVO.pd = pd;


        //散光为0或为默认值时轴位为0，否则取当前轴位
        if (recordVO.cylRight == 0 || recordVO.cylRight == initInfo.cylDefaultValue) {
            recordVO.axisRight = 0;
        } else {
            recordVO.axisRight = rightAxis;
        }

        if (recordVO.cylLeft == 0 || recordVO.cylLeft == initInfo.cylDefaultValue) {
            recordVO.axisLeft = 0;
        } else {
            recordVO.axisLeft = leftAxis;
        }
        return recordVO;
    }

    /**
     * 根据当前选择刷新瞳距和轴位是否可选，不可选时清除其选择
     */
    public void refreshEnableState() {
        // Sphere and cylinder pickers are always enabled; only pupil distance and the axes depend
        // on other choices.
        specItemViews.get(1).setEnabled(true);
        specItemViews.get(2).setEnabled(true);
        specItemViews.get(4).setEnabled(true);
        specItemViews.get(5).setEnabled(true);

        int rightSph = specItemViews.get(2).getCurrentValue();
        int leftSph = specItemViews.get(1).getCurrentValue();
        //球镜有值且不都为默认值时，才能选择瞳距
        if ((leftSph | rightSph) != 0
                && !(leftSph == initInfo.sphDefaultValue && rightSph == initInfo.sphDefaultValue)) {
            specItemViews.get(3).setEnabled(true);
        } else {
            // A disabled picker also loses its selection, so no hidden value remains once it is
            // enabled again.
            specItemViews.get(3).setEnabled(false);
            specItemViews.get(3).clearSelection();
        }
        int leftCyl = specItemViews.get(4).getCurrentValue();
        int rightCyl = specItemViews.get(5).getCurrentValue();
        //左眼散光有值且不为默认值时才能选择左眼轴位
        if (leftCyl != 0 && leftCyl != initInfo.cylDefaultValue) {
            specItemViews.get(6).setEnabled(true);
        } else {
            specItemViews.get(6).setEnabled(false);
            specItemViews.get(6).clearSelection();
        }
        //右眼散光有值且不为默认值时才能选择右眼轴位
        if (rightCyl != 0 && rightCyl != initInfo.cylDefaultValue) {
            specItemViews.get(7).setEnabled(true);
        } else {
            specItemViews.get(7).setEnabled(false);
            specItemViews.get(7).clearSelection();
        }
    }

    /**
     * init must not be null; its history may be null, in which case no picker is preselected.
     */
    public void bindInitInfo(@NonNull GlassInitCustomInfoVO init) {
        this.initInfo = init;
        GlassedSpecItemView spec = findViewById(R.id.gsv_right_sph);
        spec.setOnSpecCheckedListener(this);
        spec.bind(buildSpecList(init.sphRightList, init.history, 2));

        spec = findViewById(R.id.gsv_left_sph);
        spec.setOnSpecCheckedListener(this);
        spec.bind(buildSpecList(init.sphLeftList, init.history, 1));

        spec = findViewById(R.id.gsv_pd);
        spec.setOnSpecCheckedListener(this);
        spec.bind(buildSpecList(init.pdList, init.history, 3));

        spec = findViewById(R.id.gsv_left_cyl);
        spec.setOnSpecCheckedListener(this);
        spec.bind(buildSpecList(init.cylLeftList, init.history, 4));

        spec = findViewById(R.id.gsv_right_cyl);
        spec.setOnSpecCheckedListener(this);
        spec.bind(buildSpecList(init.cylRightList, init.history, 5));

        // Axis pickers are bound right before left, mirroring bindSpecItemViews; each still
        // receives its own list and type.
        spec = findViewById(R.id.gsv_right_axis);
        spec.setOnSpecCheckedListener(this);
        spec.bind(buildSpecList(init.axisRightList, init.history, 7));

        spec = findViewById(R.id.gsv_left_axis);
        spec.setOnSpecCheckedListener(this);
        spec.bind(buildSpecList(init.axisLeftList, init.history, 6));

        // Derives the record and enable state from the preselected history before any user check.
        collectSpecValues();
        refreshEnableState();
    }

    public void resetSelection() {
        // Needs a previous onSpecChecked to have set selectedItemView; after restoring it the
        // record and enable state are derived again.
        selectedItemView.restoreSelection();
        collectSpecValues();
        refreshEnableState();
    }

}
