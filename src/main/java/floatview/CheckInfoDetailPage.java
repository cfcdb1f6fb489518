/*
 * Float page that shows the name, id and xpath values passed in its arguments and closes itself
 * when the done button is tapped. The manager sets the arguments before attach, onCreate caches
 * them, and onViewCreated binds them to the inflated views.
 */
package floatview;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.libs.collector.R;

public class CheckInfoDetailPage extends FloatPage {

    public TextView doneButton, nameView, xpathView, xpathAllCoverView, idView, layerView;
    public Bundle pageArguments;

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        // FloatPageManager.addPage sets the arguments before attach calls onCreate, so a request
        // with no arguments leaves this null and the getString calls in onViewCreated then throw.
        pageArguments = getArguments();
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        doneButton = findViewById(R.id.done);
        nameView = findViewById(R.id.name);
        idView = findViewById(R.id.id);
        xpathView = findViewById(R.id.xpath);
        xpathAllCoverView = findViewById(R.id.xpath_all_cover);
        layerView = findViewById(R.id.layer);

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes and detaches every open page of this class, not only this instance.
                FloatPageManager.getInstance().removePage(CheckInfoDetailPage.class);

            }
        });
        nameView.setText(pageArguments.getString("name"));
        idView.setText(pageArguments.getString("id"));
        xpathView.setText(pageArguments.getString("xpath"));
        xpathAllCoverView.setText(pageArguments.getString("all_cover"));
    }

    @Override
    public View createView(Context context, ViewGroup rootView) {
        return LayoutInflater.from(context).inflate(R.layout.float_view_check_info_detail, null);
    }
}
