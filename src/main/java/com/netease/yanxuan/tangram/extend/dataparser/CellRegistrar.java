/*
 * Registers every class collected in TangramCellTable with the Tangram builder, under the type
 * name taken from its TangramCellParam annotation. Each class is instantiated once with the given
 * Context only to read its layoutId. An AsyncInflateModelView with a nonzero layout id is
 * registered as a BaseCell with an AsyncViewHolderCreator. Every other class is registered
 * directly as its own view class.
 */
package com.netease.yanxuan.tangram.extend.dataparser;

import android.content.Context;

import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.talnolor.tangram.ext.TangramCellTable;
import com.tmall.wireless.tangram.TangramBuilder;
import com.tmall.wireless.tangram.extend.AsyncViewHolderCreator;
import com.tmall.wireless.tangram.structure.BaseCell;

import java.util.Map;

/**
 * 将TangramCellTable中收集的带TangramCellParam注解的cell统一注册到TangramBuilder
 */
public class CellRegistrar {
    public void registerCells(TangramBuilder.InnerBuilder builder, Context context) {
        // A null builder leaves all cells unregistered.
        if (builder == null) {
            return;
        }
        for(Map.Entry<String, Class> classEntry: TangramCellTable.getTangramCells().entrySet()) {
            if (classEntry != null) {
                TangramCellParam cellClassAnnotation = (TangramCellParam)classEntry.getValue().getAnnotation(TangramCellParam.class);
                // Table entries without the annotation are skipped because they have no type name.
                if (cellClassAnnotation == null) {
                    continue;
                }
                String typeName = cellClassAnnotation.value();
                try {
                    // Needs a public constructor taking only a Context. Without one, or if
                    // construction throws, the catch below skips this class and registration
                    // continues with the next.
                    Object cellModelView = classEntry.getValue().getConstructor(Context.class).newInstance(context);
                    if (cellModelView instanceof AsyncInflateModelView) {
                        int layoutId = ((AsyncInflateModelView) cellModelView).layoutId();
                        if (layoutId != 0) {
                            // The AsyncViewHolderCreator gets the layout id and view class, so
                            // views of this type come from the annotated layout.
                            builder.registerCell(typeName, BaseCell.class,
                                    new AsyncViewHolderCreator(layoutId, classEntry.getValue()));
                        } else {
                            builder.registerCell(typeName, classEntry.getValue());
                        }
                    } else {
                        builder.registerCell(typeName, classEntry.getValue());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
