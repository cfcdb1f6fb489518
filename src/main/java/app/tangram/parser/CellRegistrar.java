/*
 * Registers with a Tangram builder each cell class in TangramCellTable that carries a
 * TangramCellParam annotation, under the type string the annotation gives; classes without it are
 * skipped, as is a null builder.
 */
package app.tangram.parser;

import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.talnolor.tangram.ext.TangramCellTable;
import com.tmall.wireless.tangram.TangramBuilder;
import com.tmall.wireless.tangram.extend.AsyncViewHolderCreator;
import com.tmall.wireless.tangram.structure.BaseCell;

import java.util.Map;

/**
 * Registers the annotated Tangram cells with the builder.
 */
public class CellRegistrar {

    public void registerAll(TangramBuilder.InnerBuilder builder) {
        if (builder == null) {
            return;
        }
        for (Map.Entry typeAndClazz : TangramCellTable.getTangramCells().entrySet()) {
            if (typeAndClazz != null) {
                TangramCellParam annotation = (TangramCellParam) ((Class) typeAndClazz.getValue()).getAnnotation(TangramCellParam.class);
                if (annotation != null) {
                    String type = annotation.value();
                    int layout = annotation.layoutId();
                    // A non-zero layoutId registers the type as a plain BaseCell whose view holder
                    // AsyncViewHolderCreator builds from that layout and the class; a zero
                    // layoutId registers the class itself.
                    if (layout != 0) {
                        builder.registerCell(type, BaseCell.class, new AsyncViewHolderCreator(layout, (Class) typeAndClazz.getValue()));
                    } else {
                        builder.registerCell(type, (Class) typeAndClazz.getValue());
                    }
                }
            }
        }
    }
}
