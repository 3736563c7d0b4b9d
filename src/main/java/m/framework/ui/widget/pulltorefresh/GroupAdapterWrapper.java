package m.framework.ui.widget.pulltorefresh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Lays a GroupAdapter out as the flat rows of a ListView: for each group its title row (view type
 * 0, not clickable), then its items (view type 1).
 */
public class GroupAdapterWrapper extends BaseAdapter {
	final GroupListView listView;
	final GroupAdapter adapter;

	public GroupAdapterWrapper(GroupListView listView, GroupAdapter adapter) {
		this.listView = listView;
		this.adapter = adapter;
	}

	/**
	 * {group, index in group} of a flat position; index -1 is the group's title.
	 */
	public int[] locate(int position) {
		int start = 0;
		for (int group = 0; group < adapter.getGroupCount(); group++) {
			int rows = adapter.getCount(group) + 1;
			if (position < start + rows) {
				return new int[] {group, position - start - 1};
			}
			start += rows;
		}
		return new int[] {-1, -1};
	}

	@Override
	public int getCount() {
		int count = 0;
		for (int group = 0; group < adapter.getGroupCount(); group++) {
			count += adapter.getCount(group) + 1;
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		int[] at = locate(position);
		return at[1] < 0 ? null : adapter.getItem(at[0], at[1]);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return locate(position)[1] < 0 ? 0 : 1;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		return locate(position)[1] >= 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int[] at = locate(position);
		if (at[1] < 0) {
			return adapter.getTitleView(at[0], convertView, parent);
		}
		return adapter.getView(at[0], at[1], convertView, parent);
	}
}
