/*
 * Draws one row per bank card in the activity's card list and highlights a single selected row.
 * getView reuses row views through a ViewHolder stored as the view tag. It fills in the bank name,
 * masked number and icon through the activity's static helpers, then switches the icon, background
 * and text colours when the row's index equals selectedPosition. The activity sets the selection
 * and calls notifyDataSetChanged to redraw.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.cp365.caibodata.BankCardData;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.util.ArrayList;

public class InternetBankDrawActivity$BankListAdapter
  extends BaseAdapter
{
  /**
   * Used for colour resources and handed to each new view holder.
   */
  final InternetBankDrawActivity activity;
  LayoutInflater inflater;
  Context context;
  /**
   * Refers to the list passed in, not a copy, so changes made to that list show up after
   * notifyDataSetChanged.
   */
  ArrayList<BankCardData.DataEntity> cardList;
  /**
   * -1 means no row is highlighted, since it never equals a valid index.
   */
  private int selectedPosition = -1;
  
  /**
   * The raw ArrayList is stored in a typed field, so its elements must be BankCardData.DataEntity,
   * or getView fails with a ClassCastException.
   */
  public InternetBankDrawActivity$BankListAdapter(InternetBankDrawActivity activity, Context context, ArrayList arrayList){
        this.activity = activity;
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.cardList = arrayList;

  }


  
  /**
   * Only stores the index; the caller must call notifyDataSetChanged for the rows to redraw.
   */
  public final void setSelectedPosition(int position) {
    selectedPosition = position;
  }
  
  public int getCount() {
    return cardList.size();
  }
  
  public Object getItem(int i) {
    return null;
  }
  
  public long getItemId(int i) {
    return 0;
  }
  
  public View getView(int i, View view, ViewGroup viewGroup)
  {
    InternetBankDrawActivity$ViewHolder holder = null;
    BankCardData.DataEntity bankEntity = cardList.get(i);
    // A null view means there is no recycled row, so a new row is inflated and its child views are
    // looked up once and cached in the tag.
    if (view == null)
    {
      view = inflater.inflate(R.layout.internettikuan_abclistitem, null);
      holder = new InternetBankDrawActivity$ViewHolder(activity);

    //初始化
      holder.layout = (LinearLayout)view.findViewById(R.id.mtixian_itembg);
      holder.bankNameView= (TextView)view.findViewById(R.id.mtixian_itembackname);
      holder.cardNumberView = (TextView)view.findViewById(R.id.mtixian_itembacknum);
      holder.iconView = (ImageView)view.findViewById(R.id.mtixian_itembackimg);
      view.setTag(holder);
    }
    else
    {
        // A recycled row reuses its cached holder and skips the findViewById calls.
        holder = (InternetBankDrawActivity$ViewHolder)view.getTag();
    }
   //加载正常的
    holder.bankNameView.setText(InternetBankDrawActivity.getBankName(bankEntity.getUSER_BANK()));
    holder.cardNumberView.setText(InternetBankDrawActivity.maskCardNumber(bankEntity.getUSER_BANK_CARDNUMBER()));
    InternetBankDrawActivity.setBankIconNormal(holder.iconView, bankEntity.getUSER_BANK());
    holder.layout.setBackgroundResource(R.drawable.banklistitembg);
    holder.bankNameView.setTextColor(this.activity.getResources().getColor(R.color.black_trans_87));
    holder.cardNumberView.setTextColor(this.activity.getResources().getColor(R.color.black_trans_87));
    //加载被选择的
    if (i == selectedPosition)
    {
        InternetBankDrawActivity.setBankIconSelected(holder.iconView, bankEntity.getUSER_BANK());
        holder.layout.setBackgroundResource(R.drawable.banklistitembg_orange);
        holder.bankNameView.setTextColor(this.activity.getResources().getColor(R.color.white));
        holder.cardNumberView.setTextColor(this.activity.getResources().getColor(R.color.white));
    }
    else
    {
        //正常显示
        InternetBankDrawActivity.setBankIconNormal(holder.iconView, bankEntity.getUSER_BANK());
        holder.layout.setBackgroundResource(R.drawable.banklistitembg);
        holder.bankNameView.setTextColor(this.activity.getResources().getColor(R.color.black_trans_87));
        holder.cardNumberView.setTextColor(this.activity.getResources().getColor(R.color.black_trans_87));
    }
    return view;
  }
}
