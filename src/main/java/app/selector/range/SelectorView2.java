/*
 * Base for a selector's view holder that keeps the context, view and view model. The constructor
 * resolves the selector's display name from its string resource and tags the view with a click
 * name and CoverParams data that carry that name.
 */
package app.selector.range;

import android.content.Context;
import android.view.View;

import com.netease.libs.collector.allcover.CoverParams;

import java.util.HashMap;
import java.util.Map;

import collector.view.ViewTags;

public abstract class SelectorView2<T extends SelectorViewModel2<?>> {
	public final Context context;
	public final View view;
	public final T viewModel;

	public final Context getContext2() {
		return context;
	}

	public final View getView() {
		return view;
	}

	public final String name;

	public final String getName() {
		return this.name;
	}

	public SelectorView2(Context context, View view, T viewModel) {
		this.context = context;
		this.view = view;
		this.viewModel = viewModel;
		// getNameRes() must be a valid string resource id, or Context.getString throws
		// Resources.NotFoundException.
		String name = context.getString(viewModel.getSelector().getNameRes());
		this.name = name;
		view.setTag(ViewTags.clickNameTag, "filter");
		CoverParams coverParams = new CoverParams();
		coverParams.toPage = false;
		Map<String, Object> extras = new HashMap<>();
		// The map is attached before it is filled; both refer to the same object, so the name
		// added next is still present.
		coverParams.extras = extras;
		extras.put("name", name);
		view.setTag(ViewTags.clickDataTag, coverParams);
	}
}
