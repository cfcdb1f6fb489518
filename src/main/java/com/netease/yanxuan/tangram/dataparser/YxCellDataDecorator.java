/*
 * Decides which Tangram cells get a decoded model, and builds that model. The view class
 * registered for a cell's string type yields a model class, either from its TangramCellParam
 * annotation or from the generic argument found next to AsyncInflateModelView, and fastjson
 * converts the cell's extras to that class. decorate returns a YxCell holding the model,
 * changeModel wraps the cell without one, and isValid reports whether a model class exists. Cells
 * without a model class pass through unchanged.
 */
package com.netease.yanxuan.tangram.dataparser;

import com.alibaba.fastjson.util.TypeUtils;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.talnolor.tangram.ext.TangramCellTable;
import com.netease.yanxuan.tangram.extend.IProguardKeep;
import com.netease.yanxuan.tangram.utils.JSONUtil;
import com.tmall.wireless.tangram.extend.ICellDecorator;
import com.tmall.wireless.tangram.structure.BaseCell;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

public class YxCellDataDecorator implements IProguardKeep, ICellDecorator {

    /**
     * Read once when the class loads; maps cell string types to view classes.
     */
    private static Map<String, Class> tangramCells = TangramCellTable.getTangramCells();

    /**
     * Performs the same conversion as decorate but returns the model itself, or null when no model
     * class is found.
     */
    static Object parseYxCellData(BaseCell cell) {
        Class modelClass = getViewModelClass(cell);
        if (modelClass == null) {
            return null;
        }
        return TypeUtils.castToJavaBean(JSONUtil.parseJSONobj(cell.extras), modelClass);
    }

    private static Class getViewModelClass(BaseCell cell) {
        // Null or invalid cells get no model, so every public method leaves them as they are.
        if (cell==null || !cell.isValid()) {
            return null;
        }

        //通过cell名字寻找对应的view
        if (!tangramCells.keySet().contains(cell.stringType)) {
            return null;
        }

        Class viewClass = tangramCells.get(cell.stringType);
        if (viewClass == null) {
            return null;
        }
        //动态获取view的model class
        TangramCellParam tangramCellParam = (TangramCellParam) viewClass.getAnnotation(TangramCellParam.class);
        // A modelClass of Object means none was given, so reflection is used instead.
        if (tangramCellParam != null && tangramCellParam.modelClass() != Object.class) {
            return tangramCellParam.modelClass();
        } else {
            //reflect acquired cell model class from generic class
            Class superClass = null;
            // Example: for V extends AsyncInflateModelView<Goods>, V's generic superclass is
            // parameterized, so superClass is V, the loop stops at once, and Goods is returned.
            Type genericType = viewClass.getGenericSuperclass();
            if (genericType instanceof ParameterizedType) {
                superClass = viewClass;
            }
            //沿父类向上查找直接继承AsyncInflateModelView的类，并记下第一个带泛型参数父类的类
            while (viewClass.getSuperclass() != null) {
                // Climbs until the class directly extending AsyncInflateModelView is reached; if
                // none exists, viewClass becomes Object and the check below returns null.
                if (viewClass != Object.class && viewClass.getSuperclass() != AsyncInflateModelView.class) {
                    viewClass = viewClass.getSuperclass();
                    if (superClass == null) {
                        genericType = viewClass.getGenericSuperclass();
                        if (genericType instanceof ParameterizedType) {
                            superClass = viewClass;
                        }
                    }
                } else {
                    break;
                }
            }
            // The type argument is read from the first parameterized superclass met on the way up,
            // which need not be AsyncInflateModelView itself.
            if (viewClass != Object.class && viewClass.getSuperclass() == AsyncInflateModelView.class && superClass != null) {
                genericType = superClass.getGenericSuperclass();
                if (genericType instanceof ParameterizedType) {
                    ParameterizedType parameterizedType = (ParameterizedType) genericType;
                    if (parameterizedType != null && parameterizedType.getActualTypeArguments().length != 0) {
                        // Only the first type argument is taken as the model class.
                        return (Class) (parameterizedType.getActualTypeArguments()[0]);
                    }
                }
            }
            return null;
        }
    }

    @Override
    public BaseCell decorate(BaseCell cell) {
        Class modelClass = getViewModelClass(cell);
        if (modelClass == null) {
            return cell;
        } else {
            Object yxData = TypeUtils.castToJavaBean(JSONUtil.parseJSONobj(cell.extras), modelClass);
            YxCell yxCell = new YxCell(cell, yxData);
            return yxCell;
        }
    }

    @Override
    public boolean isValid(BaseCell cell) {
        return getViewModelClass(cell) != null;
    }

    @Override
    public BaseCell changeModel(BaseCell cell) {
        if (isValid(cell)) {
            // The wrapper carries no model here; only decorate converts the extras.
            return new YxCell(cell);
        }
        return cell;
    }
}
