/*
 * Holds a fixed id and display name for one selectable option, set directly or copied from a
 * CategorySimpleVO's id and name fields.
 */
package app.selector.range;

import com.netease.talnolor.httptask.category.CategorySimpleVO;

public final class CategoryOption {
	public final long id;
	public final String name;

	public final long getId() {
		return this.id;
	}

	public final String getName() {
		return this.name;
	}

	public CategoryOption(long id, String name) {
		this.id = id;
		this.name = name;
	}

	public CategoryOption(CategorySimpleVO vo) {
		this(vo.id, vo.name);
	}
}
