/*
 * For a cell's stringType, finds the model class its registered view expects and converts the
 * cell's extras into that class. The class comes from the annotation's modelClass when it is set.
 * Otherwise it is the first type argument of the nearest parameterized superclass, found by
 * walking up to the class that extends AsyncInflateModelView. decorate wraps a matching cell as a
 * YxCell with its model, changeModel wraps it without one, and unmatched cells pass through
 * unchanged.
 */
package com.netease.yanxuan.tangram.extend.dataparser;

import com.alibaba.fastjson.util.TypeUtils;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.talnolor.tangram.ext.TangramCellTable;
import com.netease.yanxuan.tangram.extend.IProguardKeep;
import com.netease.yanxuan.tangram.utils.JSONUtil;
import com.tmall.wireless.tangram.extend.ICellDecorator;
import com.tmall.wireless.tangram.structure.BaseCell;

import java.lang.reflect.ParameterizedType;
import java.util.Map;

/**
 * model转换
 */
public class YxCellDataDecorator implements ICellDecorator, IProguardKeep{

    /**
     * Read once, when the class initializes. Every lookup below goes through this field.
     */
    private static Map<String, Class> tangramCells = TangramCellTable.getTangramCells();


    /***
     * 根据自定义类型获取对应的数据类
     */
    private static Class getViewModelClass(BaseCell cell) {
        // A null, invalid or unregistered cell type has no model class.
        if (cell == null || !cell.isValid() || !tangramCells.keySet().contains(cell.stringType)) {
            return null;
        }
        Class modelViewClazz = tangramCells.get(cell.stringType);
        if (modelViewClazz == null) {
            return null;
        }
        TangramCellParam annotation = (TangramCellParam)modelViewClazz.getAnnotation(TangramCellParam.class);
        // Object.class is the annotation's "not set" value. Any other value wins over generic
        // inference.
        if (annotation != null && annotation.modelClass() != Object.class) {
            return annotation.modelClass();
        }
        Class superClazz = null;
        // Records the first class on the chain, starting with the view class itself, whose
        // superclass is declared with type arguments.
        if (modelViewClazz.getGenericSuperclass() instanceof ParameterizedType) {
          superClazz = modelViewClazz;
        }
        // For V extends Base<Bar> and Base<M> extends AsyncInflateModelView<M>, superClazz becomes
        // V, the loop stops at Base, and Bar is returned below.
        while (modelViewClazz.getSuperclass() != null && modelViewClazz != Object.class
                && modelViewClazz.getSuperclass() != AsyncInflateModelView.class) {
            modelViewClazz = modelViewClazz.getSuperclass();
            if (superClazz == null && modelViewClazz.getGenericSuperclass() instanceof ParameterizedType) {
                superClazz = modelViewClazz;
            }
        }

        // Continues only if the walk really ended at a class directly extending
        // AsyncInflateModelView. Views outside that hierarchy climb to Object and get null.
        if (!(modelViewClazz == Object.class || modelViewClazz.getSuperclass() != AsyncInflateModelView.class )) {
            if (superClazz != null && superClazz.getGenericSuperclass() instanceof  ParameterizedType) {
                ParameterizedType superParamType = (ParameterizedType)superClazz.getGenericSuperclass();
                if (superParamType != null && superParamType.getActualTypeArguments().length != 0) {
                    // The first type argument of the nearest parameterized superclass, which may
                    // belong to an intermediate class rather than to AsyncInflateModelView.
                    return (Class)superParamType.getActualTypeArguments()[0] ;
                }
            }
        }
        return null;
    }


    /***
     * cell data parser
     */
    public static Object parseYxCellData(BaseCell cell) {
        Class modelViewModelClazz = getViewModelClass(cell);
        if (modelViewModelClazz == null) {
            return null;
        }
        Object modelViewModel;
        // extras is converted to a fastjson value, and castToJavaBean then fills the model class
        // from its fields.
        Object json = JSONUtil.parseJSONobj(cell.extras);
        modelViewModel = TypeUtils.castToJavaBean(json, modelViewModelClazz);
        return modelViewModel;
    }

    @Override
    public BaseCell changeModel(BaseCell baseCell) {
        if (isValid(baseCell)) {
            // yxData is left null here. YxCellResolver.parseCell fills it for YxCell instances.
            return new YxCell(baseCell);
        }
        return baseCell;
    }

    /**
     * 数据解析
     */
    @Override
    public BaseCell decorate(BaseCell cell) {
        // The model class is looked up again by reflection on each call, the same way isValid
        // does.
        Class modelViewClazz = getViewModelClass(cell);
        Object modelViewModel;
        if (modelViewClazz == null) {
            return cell;
        }
        Object json = JSONUtil.parseJSONobj(cell.extras);
        modelViewModel = TypeUtils.castToJavaBean(json, modelViewClazz);
        return new YxCell(cell, modelViewModel);
    }

    @Override
    public boolean isValid(BaseCell cell) {
        return getViewModelClass(cell) != null;
    }

}
