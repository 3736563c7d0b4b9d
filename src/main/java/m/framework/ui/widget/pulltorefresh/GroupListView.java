/*
 * A ListView whose grouped adapter is shown through a wrapper.
 */
package m.framework.ui.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class GroupListView extends ListView {

	public GroupListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GroupListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * The adapter gets a reference to its wrapper before the list uses the wrapper.
	 */
	public void setAdapter(GroupAdapter adapter) {
		GroupAdapterWrapper wrapper1 = new GroupAdapterWrapper(this, adapter);
		adapter.setWrapper(wrapper1);
		super.setAdapter(wrapper1);
	}

}
