package m.framework.ui.widget.pulltorefresh;

import android.view.View;
import android.view.ViewGroup;

/**
 * Data of a GroupListView: groups, each shown as a title row followed by its item rows.
 * GroupListView wraps it in a GroupAdapterWrapper, which lays the groups out as one flat list.
 */
public abstract class GroupAdapter {
	private GroupAdapterWrapper wrapper;

	void setWrapper(GroupAdapterWrapper wrapper) {
		this.wrapper = wrapper;
	}

	public abstract int getGroupCount();

	/**
	 * Number of items in group, its title not counted.
	 */
	public abstract int getCount(int group);

	public abstract Object getItem(int group, int position);

	public abstract View getTitleView(int group, View convertView, ViewGroup parent);

	public abstract View getView(int group, int position, View convertView, ViewGroup parent);

	/**
	 * Redraws the list after the groups or their items changed.
	 */
	public void notifyDataSetChanged() {
		if (wrapper != null) {
			wrapper.notifyDataSetChanged();
		}
	}
}
