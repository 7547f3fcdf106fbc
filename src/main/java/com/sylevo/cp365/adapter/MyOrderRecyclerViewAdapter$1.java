/*
 * Click handler that opens the payment screen for one captured order entry.
 */
package com.sylevo.cp365.adapter;

import android.content.Intent;
import android.view.View;

import com.sylevo.cp365.caibodata.AskListData;
import com.sylevo.cp365.ui.activity.OrderPaymentActivity;

class MyOrderRecyclerViewAdapter$1 implements View.OnClickListener
{
	final MyOrderRecyclerViewAdapter	adapter;
	final AskListData.ListEntity		entity;
	MyOrderRecyclerViewAdapter$1( MyOrderRecyclerViewAdapter adapter, AskListData.ListEntity entity )
	{
		this.adapter = adapter;
		this.entity = entity;
	}
	
	@Override
	public void onClick( View v )
	{
		// Passes the entity's order id, amount and role type with two empty trailing arguments,
		// then starts the intent from the adapter's context rather than the clicked view's.
		Intent intent = OrderPaymentActivity.buildIntent(adapter.context, entity.getOrderId(), entity.getAmount(),
			entity.getRoleType(),"","");
		adapter.context.startActivity(intent);
	}
}
