/*
 * Popup list of key/value choices shown above an anchor view. The adapter reports a tapped row
 * through onIndexedItem. That method closes the popup and posts the chosen KeyValue on the event
 * bus under the key given at construction, so subscribers to that key receive the choice. The size
 * and position are worked out in show from the anchor's on-screen location and the item count.
 */
package com.hd.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.hd.adapter.PopAdapter;
import com.hd.callback.IndexedItemCallback;
import com.hd.model.KeyValue;
import com.hd.util.ScreenUtil;
import com.xc.yiux.R;

import java.util.ArrayList;

public class ItemListPopup extends PopupWindow implements IndexedItemCallback {
	/** 上下文 */  
    Context context;  
    /** 弹出窗口布局  */
    LinearLayout contentView;  
    /** 列表  */
    ListView listView;  
    /** 列表适配器 */  
    PopAdapter adapter;  
    /** 列表项  */
    ArrayList items;  
    int screenWidth;
    int gap;
    /**
     * Event-bus tag under which a chosen item is posted; only subscribers using the same key get
     * it.
     */
    String key;

    public ItemListPopup(Context context, ArrayList items, boolean fixText, String key, int screenWidth, int gap) {  
        super(context);  
        this.context = context;
        this.screenWidth = screenWidth;
        this.gap = gap;
		this.items = items;
		this.key = key;
		
        contentView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_popwind, null);
        
        listView = (ListView) contentView.findViewById(R.id.item_list);
        adapter = new PopAdapter(context, items, this, fixText);
		listView.setAdapter(adapter);
    }
    
	@Override
	public void onIndexedItem(int position, KeyValue item) {
		dismiss();
		com.event.bus.EventBus.getInstance().post(item, key);
	}

	public void show(View parent, boolean fillWidth, int gap) {
		this.setBackgroundDrawable(new ColorDrawable(0x00000000));
		this.setContentView(contentView);
		int parentWidth = parent.getWidth();
		int width;
		if (fillWidth) {
			width = parent.getWidth();
		} else {
			// Without fillWidth the popup takes half of the screen width passed at construction,
			// whatever the anchor's width.
			width = screenWidth/2;
		}
		this.setAnimationStyle(0);
		this.setOutsideTouchable(true);
		this.setFocusable(true);
		this.setAnimationStyle(R.style.AnimationPop);

		int[] anchorLoc = new int[2];
		parent.getLocationOnScreen(anchorLoc);
		// Centres the popup on the anchor: with anchor x 100, anchor width 300 and popup width
		// 360, xOffset is (300-360)/2+100 = 70.
		int xOffset = (parentWidth - width)/2 + anchorLoc[0];
		this.setWidth(width);
        // The height fits every row: the row height times the item count, plus 8dp converted to
        // pixels. For example, 5 rows of 48px plus 16px gives 256px.
        this.setHeight(context.getResources().getDimensionPixelOffset(R.dimen.height_pop_item)*items.size() + ScreenUtil.dpToPx(context, 8));
        // Y is the anchor's top minus the popup height and the gap, so the popup sits entirely
        // above the anchor; getHeight returns the height set just above.
        this.showAtLocation(parent, Gravity.NO_GRAVITY, xOffset, anchorLoc[1] - getHeight() - gap);
    }
}
