/*
 * Feeds feedback type labels to a list view as one text row each, tinting the row at selectedIndex
 * red and the rest dark gray; the caller sets the selection and the adapter reads it only while
 * binding rows.
 */
package feedback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.netease.yanxuan.R;

import app.util3.ResourceUtil;
import app.util3.ViewCacheUtils;

import java.util.ArrayList;
import java.util.List;

public class FeedbackTypeAdapter extends BaseAdapter
{
    public LayoutInflater inflater;
    public List<String> types;
    public int selectedIndex = -1;

    public FeedbackTypeAdapter(Context context, List<String> types)
    {
        this.inflater = LayoutInflater.from(context);
        this.types = types != null ? types : new ArrayList<String>();
    }

    /**
     * Only stores the index; rows take the new colour when they are next bound.
     */
    public void setSelectedIndex(int index)
    {
        this.selectedIndex = index;
    }

    @Override
    public int getCount()
    {
        return types.size();
    }

    @Override
    public Object getItem(int i)
    {
        return types.get(i);
    }

    @Override
    public long getItemId(int i)
    {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.item_feedback_type_list, parent, false);
        }
        TextView title = (TextView) ViewCacheUtils.findCachedViewById(convertView, R.id.feedback_type_item);
        title.setText(types.get(i));
        // Both branches set the colour because a recycled convertView may still be red from an
        // earlier selected row.
        if (i == selectedIndex)
        {
            title.setTextColor(ResourceUtil.getColor3(com.qiyukf.unicorn.R.color.yx_red));
        } else
            title.setTextColor(ResourceUtil.getColor3(com.qiyukf.unicorn.R.color.gray_33));
        return convertView;
    }
}
