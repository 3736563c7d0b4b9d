package com.hd.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.b.event.Result;
import com.hd.adapter.RideAdapter;
import com.hd.api.ApiCalls;
import com.hd.chat.ResponseChecker;
import com.hd.manager.ResourceCache;
import com.hd.model.ApiResult;
import com.hd.model.ShopItem;
import com.hd.model.ShopItemList;
import com.hd.util.ScreenUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Ride shop page of the mall: a grid of the rides cached in ResourceCache.rideMap, cheapest first.
 * Each cell is a RideAdapter row whose buy button runs ZuoJiaBuy. If MvService has not filled the
 * cache yet, the page asks ZuoJiaList itself; the reply comes back as message 101.
 */
public class GridPage extends BaseHandlerHelper
{
	private FrameLayout rootView;
	private GridView gridView;
	private TextView emptyView;
	private RideAdapter adapter;
	Activity activity;

	/**
	 * The pager argument is not kept, as in VipPurchaseView.
	 */
	public GridPage(MViewPager pager)
	{
	}

	public View createView(Activity activity)
	{
		this.activity = activity;
		rootView = new FrameLayout(activity);
		gridView = new GridView(activity);
		// One column on a phone, more on a wide screen: a ride row needs about 300dp.
		gridView.setNumColumns(GridView.AUTO_FIT);
		gridView.setColumnWidth(ScreenUtil.dpToPx(activity, 300f));
		gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		gridView.setVerticalSpacing(ScreenUtil.dpToPx(activity, 1f));
		gridView.setHorizontalSpacing(ScreenUtil.dpToPx(activity, 1f));
		rootView.addView(gridView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));

		emptyView = new TextView(activity);
		emptyView.setGravity(Gravity.CENTER);
		emptyView.setTextColor(Color.parseColor("#757575"));
		emptyView.setText("Loading rides...");
		rootView.addView(emptyView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));

		onDetach();
		if (!showRides())
		{
			ApiCalls.listZuoJia(new RideShopCallback(this));
		}
		return rootView;
	}

	@Override
	protected void onDetach()
	{
		if (adapter == null)
		{
			adapter = new RideAdapter(activity, new ArrayList());
		}
		gridView.setAdapter(adapter);
		gridView.setEmptyView(emptyView);
	}

	/**
	 * Fills the grid from the cache; false when the cache holds no ride.
	 */
	boolean showRides()
	{
		List rides = new ArrayList(ResourceCache.getInstance().rideMap.values());
		Collections.sort(rides, new Comparator()
		{
			@Override
			public int compare(Object a, Object b)
			{
				ShopItem left = (ShopItem) a;
				ShopItem right = (ShopItem) b;
				if (left.price != right.price)
					return left.price < right.price ? -1 : 1;
				return left.id < right.id ? -1 : (left.id == right.id ? 0 : 1);
			}
		});
		adapter.setItems(rides);
		return !rides.isEmpty();
	}

	@Override
	public void onMessage(Message msg)
	{
		if (msg.what == 101)
		{
			Result result = (Result) msg.obj;
			if (ResponseChecker.isSuccessCode(result) && result.data instanceof ApiResult
					&& ResponseChecker.isSuccessResponse((ApiResult) result.data))
			{
				ResourceCache.getInstance().updateRideList(new ShopItemList(((ApiResult) result.data).getData()));
			}
			if (!showRides())
			{
				emptyView.setText("No rides on sale");
			}
		}
	}
}
