/*
 * Fills a TRecycleViewHolder's @BindView fields with views found in its itemView and can make the
 * holder their click listener. The fields of each holder class are scanned once under the lock and
 * cached in two static maps. Binding then runs over the cached list outside the lock.
 */
package common.adapter;

import android.view.View;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.log.LogFacade;

/**
 * 这里是通用的view绑定
 */
public class ViewBinder {

    /**
     * Uses getDeclaredFields, so only fields declared on the holder's own class are bound, not
     * inherited ones.
     */
    public static final Map<Class, List<Field>> fieldsByClass = new HashMap<>();
    /**
     * Keeps each field's annotation so later binds skip the reflective annotation lookup.
     */
    public static final Map<Field, BindView> bindAnnotations = new HashMap<>();
    public static final Object lock = new Object();

    public static void bind(TRecycleViewHolder viewHolder) {
        if (viewHolder == null || viewHolder.itemView == null) {
            return ;
        }
        synchronized (lock) {
            if (!fieldsByClass.containsKey(viewHolder.getClass())) {
                Field[] fields = viewHolder.getClass().getDeclaredFields();
                List<Field> bindFields = new LinkedList<>();
                // The list is put in the map before it is filled, but the filling finishes inside
                // the same lock.
                fieldsByClass.put(viewHolder.getClass(), bindFields);
                for (Field field : fields) {
                    BindView annotation = field.getAnnotation(BindView.class);
                    if (annotation != null) {
                        bindFields.add(field);
                        bindAnnotations.put(field, annotation);
                    }
                }
            }
        }

        List<Field> bindFields = fieldsByClass.get(viewHolder.getClass());
        for (Field field : bindFields) {
            BindView bindView = bindAnnotations.get(field);
            if (bindView == null) {
                continue;
            }
            int resId = bindView.id();
            boolean click = bindView.click();

            try {
                View fieldView = null;
                // An id of 0, or an id missing from itemView, leaves the field unchanged.
                if (resId != 0) {
                    fieldView = viewHolder.itemView.findViewById(resId);
                }
                if (fieldView != null) {
                    // Makes private fields assignable.
                    field.setAccessible(true);
                    field.set(viewHolder, fieldView);
                    if (click && viewHolder instanceof View.OnClickListener) {
                        fieldView.setOnClickListener((View.OnClickListener)viewHolder);
                    }
                }
            } catch (Exception e) {
                // A failing field, such as one whose type does not accept the found view, is
                // logged and the loop goes on.
                LogFacade.error("HTRecycleView", e);
            }
        }
    }
}
