/*
 * Click handler that reopens one captured order in MGRegistrationOrderActivity, marking the launch
 * with an isRemake flag.
 */
package com.sylevo.cp365.adapter;

import android.content.Intent;
import android.view.View;

import com.sylevo.cp365.caibodata.AskListData;
import com.sylevo.cp365.ui.activity.MGRegistrationOrderActivity;

class MyOrderRecyclerViewAdapter$2 implements View.OnClickListener
{
	final MyOrderRecyclerViewAdapter	adapter;
	final AskListData.ListEntity		entity;
	MyOrderRecyclerViewAdapter$2( MyOrderRecyclerViewAdapter adapter, AskListData.ListEntity entity )
	{
		this.adapter = adapter;
		this.entity = entity;
	}
	
	@Override
	public void onClick( View v )
	{
		// The intent is built from the adapter's context, and the extras carry the entity's order
		// id under orderid and true under isRemake.
		Intent intent = new Intent(adapter.context, MGRegistrationOrderActivity.class);
		intent.putExtra("orderid", entity.getOrderId());
		intent.putExtra("isRemake", true);
		adapter.context.startActivity(intent);
	}
}
