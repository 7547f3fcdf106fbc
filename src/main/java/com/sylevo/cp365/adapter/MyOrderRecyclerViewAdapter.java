/*
 * Turns a list of AskListData.ListEntity order records into RecyclerView rows inflated from
 * orderlistitem_layout. Entries flagged isTitle become date header rows, and the rest show service
 * time, price, service name, status, provider details and order number. onBindViewHolder chooses
 * texts, colors and visibilities from the string codes in getRoleType, getStatus and getPayStatus.
 * Some branches attach handlers that start the payment, registration or detail activities through
 * the shared context. setEntities swaps the list and forces a full rebind, and taps on order rows
 * go to the listener set through setItemClickListener.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.AskListData;
import com.sylevo.cp365.ui.activity.MGRegistrationOrderActivity;
import com.sylevo.cp365.ui.activity.OrderDetailActivity;
import com.sylevo.cp365.ui.activity.OrderPaymentActivity;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyOrderRecyclerViewAdapter extends RecyclerView.Adapter {
    /**
     * Used to inflate rows, resolve colors and start activities; the listener classes in this
     * package also read it directly.
     */
    Context                                         context;
    /**
     * Null until setItemClickListener is called; row taps check for null and do nothing while it
     * is unset.
     */
    MyOrderRecyclerViewAdapter$ItemClickListener    itemClickListener;
    /**
     * Stored as passed rather than copied, and it must not be null because getItemCount calls size
     * on it.
     */
    private List<AskListData.ListEntity>            entities;
    /**
     * Read once from CaiboApp's current account, when the adapter is constructed.
     */
    private String                                  userId = CaiboApp.getInstance().getCurrentAccount().userId;

    public MyOrderRecyclerViewAdapter(Context context, List<AskListData.ListEntity> entities) {
        this.context = context;
        this.entities = entities;
    }

    /**
     * Parses time as yyyy-MM-dd HH:mm:ss and formats the resulting milliseconds as yyyy-MM-dd, so
     * only the date part is kept. If parsing fails, for example on a date-only string, the stack
     * trace is printed and timeLong stays 0, so the result is the date of epoch zero in the
     * default time zone.
     */
    private static String formatDate(String time) {
        Date d = null;
        long timeLong = 0;
        try {
            d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
            timeLong = d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(timeLong);
    }

    /**
     * Replaces any earlier listener; passing null stops row taps from being forwarded.
     */
    public final void setItemClickListener(MyOrderRecyclerViewAdapter$ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    // 刷新数据
    public final void setEntities(List<AskListData.ListEntity> data) {
        // notifyDataSetChanged rebinds the rows, so each row's click handler captures its position
        // in the new list.
        entities = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        MyOrderRecyclerViewAdapter$MyOrderEntityViewHolder myViewHolder = (MyOrderRecyclerViewAdapter$MyOrderEntityViewHolder) viewHolder;
        final AskListData.ListEntity item = entities.get(i);
        // Because equals is called on the literal, a null role type or insurance status just hides
        // the icon. Setting GONE in the other branch keeps a recycled row from showing an old
        // icon.
        if ("002".equals(item.getRoleType()) && "1".equals(item.getInsurancestatus())) {
            myViewHolder.iv_toubao.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.iv_toubao.setVisibility(View.GONE);

        }
        // Holds the first '-'-separated part of getNativePlace, or the whole value if it has no
        // '-'; for example A-B-C gives A. A null or empty value leaves it empty. Some roles use it
        // later as the second part of the provider line.
        String nativePlace = "";

        if (!TextUtils.isEmpty(item.getNativePlace())) {
            if (item.getNativePlace().contains("-")) {
                nativePlace = item.getNativePlace().split("-")[0];
            } else {
                nativePlace = item.getNativePlace();
            }
        }

        // Header rows show only the title strip, with getOperateDate in orderdate. Both branches
        // set all six visibilities, so a holder that switches between row kinds is fully reset.
        if (item.isTitle) {// 如果是年月
            myViewHolder.orderChilditemShowtimerl.setVisibility(View.VISIBLE);
            myViewHolder.orderinfoItemLlTitle.setVisibility(View.VISIBLE);
            myViewHolder.orderdate.setVisibility(View.VISIBLE);
            myViewHolder.orderweek.setVisibility(View.GONE);
            myViewHolder.orderContent_ll.setVisibility(View.GONE);
            myViewHolder.bottomLayout.setVisibility(View.GONE);

            myViewHolder.orderdate.setText(item.getOperateDate());
        } else {
            myViewHolder.orderChilditemShowtimerl.setVisibility(View.GONE);
            myViewHolder.orderinfoItemLlTitle.setVisibility(View.GONE);
            myViewHolder.orderdate.setVisibility(View.GONE);
            myViewHolder.orderweek.setVisibility(View.GONE);
            myViewHolder.orderContent_ll.setVisibility(View.VISIBLE);
            myViewHolder.bottomLayout.setVisibility(View.VISIBLE);
        }
        // 服务时间
        if (!StringUtil.isEmpty((Object) item.getServiceTimeStart()) && !StringUtil.isEmpty((Object) item.getServiceTimeEnd())) {
            myViewHolder.itemdataTv.setVisibility(View.VISIBLE);
            String[] str1 = item.getServiceTimeStart().split(" ");
            String[] str2 = item.getServiceTimeEnd().split(" ");
            // Roles 004, 005 and 006 get two lines, built from getTimes as weeks and from the
            // start date. With times 4, the first line reads 服务时间 4周 and the second reads 开始时间
            // plus the yyyy-MM-dd part of the start.
            if (item.getRoleType().equals("004") || item.getRoleType().equals("005")|| item.getRoleType().equals("006")) {
                myViewHolder.itemdataTv.setText(
                        "服务时间 " + item.getTimes() + "周\n" + "开始时间 " + formatDate(item.getServiceTimeStart()));
            } else {
                // Other roles show getServiceTime as given; the empty string clears any text left
                // over from a recycled row.
                if (!StringUtil.isEmpty((Object) item.getServiceTime())) {
                    myViewHolder.itemdataTv.setText(item.getServiceTime());
                } else {
                    myViewHolder.itemdataTv.setText("");
                }
            }
        } else {
            myViewHolder.itemdataTv.setVisibility(View.GONE);
        }
        // 价格
        if (!StringUtil.isEmpty((Object) item.getAmount())) {
            if (!StringUtil.isEmpty((Object) item.getRoleType())) {
                // Role 003 puts the amount with 元 into tv_baojia and hides priceTv. The other
                // roles do the reverse, so in this branch exactly one of the two price views is
                // visible.
                if (item.getRoleType().equals("003")) {
                    myViewHolder.id_leftprice.setVisibility(View.VISIBLE);
                    myViewHolder.id_leftprice.setText("服务费");
                    myViewHolder.priceTv.setVisibility(View.GONE);

                    myViewHolder.tv_baojia.setText(item.getAmount() + "元");
                    myViewHolder.tv_baojia.setVisibility(View.VISIBLE);

                } else {
                    // Roles 002 and 006 add a visit count: amount 200 with times 3 gives 200元/3次,
                    // while other roles show 200元.
                    if (item.getRoleType().equals("002") || item.getRoleType().equals("006")) {
                        myViewHolder.priceTv.setText(item.getAmount() + "元/" + item.getTimes() + "次");
                    } else {
                        myViewHolder.priceTv.setText(item.getAmount() + "元");
                    }
                    myViewHolder.priceTv.setVisibility(View.VISIBLE);
                    myViewHolder.id_leftprice.setText("服务费");
                    myViewHolder.id_leftprice.setVisibility(View.VISIBLE);
                    myViewHolder.tv_baojia.setVisibility(View.GONE);
                }
            }
        } else {
            myViewHolder.id_leftprice.setVisibility(View.GONE);
            myViewHolder.priceTv.setVisibility(View.GONE);
            myViewHolder.tv_baojia.setVisibility(View.GONE);
        }
        // 预约名称
        if (!StringUtil.isEmpty((Object) item.getFuwu())) {
            myViewHolder.ordernameTv.setText("预约 " + item.getFuwu());
            myViewHolder.ordernameTv.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.ordernameTv.setVisibility(View.GONE);
        }
        // When a status is present, the status and provider views are shown and each status code
        // handled below writes its own label, color and provider text. A code other than 0, 1, 2,
        // 3, 7, -1 or 4 changes only the visibility and click state set here.
        if (!StringUtil.isEmpty((Object) item.getStatus())) {
            myViewHolder.orderstatustopTv.setVisibility(View.VISIBLE);
            myViewHolder.doctorinfoTv.setVisibility(View.VISIBLE);
            // Clearing the handler first removes any payment handler a recycled row kept from an
            // earlier bind. Statuses 0 and 4 add a new one when payment is due, and
            // setOnClickListener makes the label clickable again.
            myViewHolder.orderstatustopTv.setOnClickListener(null);
            myViewHolder.orderstatustopTv.setClickable(false);
            // 状态
            if (item.getStatus().equals("0")) {
                // The 待抢约 (waiting to be claimed) label is used when payStatus is anything other
                // than -1, and for roles 003, 004 and 005 even when it is -1. Other roles with
                // payStatus -1 get 待付款 instead. For example, role 001 with payStatus -1 shows 待付款
                // and a payment tap.
                if (!item.getPayStatus().equals("-1") || item.getRoleType().equals("003")
                         || item.getRoleType().equals("004") || item.getRoleType().equals("005")) {
                    myViewHolder.orderstatustopTv.setTextColor(context.getResources().getColor(R.color.colorRed));
                    myViewHolder.orderstatustopTv.setText("待抢约");
                    // For the 爱心通道 service, this case reads 待审核 instead.
                    if (item.getFuwu().equals("爱心通道")) {
                        myViewHolder.orderstatustopTv.setText("待审核");
                    }
                } else {
                    myViewHolder.orderstatustopTv.setTextColor(context.getResources().getColor(R.color.colorRed));
                    myViewHolder.orderstatustopTv.setText("待付款");
                    // Tapping the 待付款 label opens payment with this item's order id, amount and
                    // role type.
                    myViewHolder.orderstatustopTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = OrderPaymentActivity.buildIntent(context, item.getOrderId(), item.getAmount(),
                                    item.getRoleType(), "", "");
                            context.startActivity(intent);
                        }
                    });
                    if (!TextUtils.isEmpty(item.getDepartmentName1())) {
                        myViewHolder.doctorinfoTv
                                .setText(item.getDoctorName() + "  " + item.getTitle() + "   " + item.getDepartmentName1());
                    } else {
                        myViewHolder.doctorinfoTv.setText(item.getDoctorName() + "  " + item.getTitle());
                    }
                }

                // Only codes 001, 002 and 006 map to a provider word, and any other role leaves it
                // empty. So role 002 reads 等待护士抢约 and role 004 reads 等待抢约.
                String roleTypeStr = "";
                if (item.getRoleType().equals("001")) {
                    roleTypeStr = "医生";
                } else if (item.getRoleType().equals("002")) {
                    roleTypeStr = "护士";
                } else if (item.getRoleType().equals("006")) {
                    roleTypeStr = "催乳师";
                }
                // Role 007 with payStatus -1 gets a pay-first message; every other status-0 row
                // gets the waiting text built from roleTypeStr.
                if (item.getRoleType().equals("007") && item.getPayStatus().equals("-1")) {
                    myViewHolder.doctorinfoTv.setText("付款后将为您提供服务");
                } else {
                    myViewHolder.doctorinfoTv.setText("等待" + roleTypeStr + "抢约");
                }

                myViewHolder.tv_remakeappoint.setVisibility(View.GONE);
            } else if (item.getStatus().equals("1")) {
                // Status 1 shows a red 待服务 for every role; only the provider line depends on the
                // role.
                myViewHolder.orderstatustopTv.setTextColor(context.getResources().getColor(R.color.colorRed));
                if (item.getRoleType().equals("003")) {
                    myViewHolder.orderstatustopTv.setText("待服务");

                    // With a department, the line is the doctor name, two spaces, the title, three
                    // spaces, then hospital/department. Without a department, the slash part is
                    // dropped.
                    if (!TextUtils.isEmpty(item.getDepartmentName1())) {
                        myViewHolder.doctorinfoTv
                                .setText(item.getDoctorName() + "  " + item.getTitle() + "   " + item.getHospitalName()
                                        + "/" + item.getDepartmentName1());
                    } else {
                        myViewHolder.doctorinfoTv.setText(
                                item.getDoctorName() + "  " + item.getTitle() + "   " + item.getHospitalName());
                    }
                } else if (item.getRoleType().equals("004") || item.getRoleType().equals("005")|| item.getRoleType().equals("006")) {
                    // Roles 004, 005 and 006 show the provider name and nativePlace instead of the
                    // title and hospital.
                    myViewHolder.orderstatustopTv.setText("待服务");
                    myViewHolder.doctorinfoTv.setText(item.getDoctorName() + "  " + nativePlace);

                } else {
                    myViewHolder.orderstatustopTv.setText("待服务");
                    if (!TextUtils.isEmpty(item.getDepartmentName1())) {
                        myViewHolder.doctorinfoTv
                                .setText(item.getDoctorName() + "  " + item.getTitle() + "   " + item.getHospitalName()
                                        + "/" + item.getDepartmentName1());
                    } else {
                        myViewHolder.doctorinfoTv.setText(
                                item.getDoctorName() + "  " + item.getTitle() + "   " + item.getHospitalName());
                    }
                }
                myViewHolder.tv_remakeappoint.setVisibility(View.GONE);
            } else if (item.getStatus().equals("2")) {
                // Status 2 follows status 1 branch for branch, with the label 已服务 in a fixed hex
                // color instead of red.
                myViewHolder.orderstatustopTv.setTextColor(Color.parseColor("#1cc6a1"));
                if (item.getRoleType().equals("003")) {
                    myViewHolder.orderstatustopTv.setText("已服务");
                    if (!TextUtils.isEmpty(item.getDepartmentName1())) {
                        myViewHolder.doctorinfoTv
                                .setText(item.getDoctorName() + "  " + item.getTitle() + "   " + item.getHospitalName()
                                        + "/" + item.getDepartmentName1());
                    } else {
                        myViewHolder.doctorinfoTv.setText(
                                item.getDoctorName() + "  " + item.getTitle() + "   " + item.getHospitalName());
                    }
                } else if (item.getRoleType().equals("004") || item.getRoleType().equals("005")|| item.getRoleType().equals("006")) {
                    myViewHolder.orderstatustopTv.setText("已服务");
                    myViewHolder.doctorinfoTv.setText(item.getDoctorName() + "  " + nativePlace);

                } else {
                    myViewHolder.orderstatustopTv.setText("已服务");
                    if (!TextUtils.isEmpty(item.getDepartmentName1())) {
                        myViewHolder.doctorinfoTv
                                .setText(item.getDoctorName() + "  " + item.getTitle() + "   " + item.getHospitalName()
                                        + "/" + item.getDepartmentName1());
                    } else {
                        myViewHolder.doctorinfoTv.setText(
                                item.getDoctorName() + "  " + item.getTitle() + "   " + item.getHospitalName());
                    }
                }
                myViewHolder.tv_remakeappoint.setVisibility(View.GONE);
            } else if (item.getStatus().equals("3")) {
                // Status 3 and status 7 both use this color and the provider text 预约已取消.
                myViewHolder.orderstatustopTv.setTextColor(Color.parseColor("#1cc6a1"));
                myViewHolder.orderstatustopTv.setText("已取消");
                myViewHolder.tv_remakeappoint.setVisibility(View.GONE);
                myViewHolder.doctorinfoTv.setText("预约已取消");
            } else if (item.getStatus().equals("7")) {
                myViewHolder.orderstatustopTv.setTextColor(Color.parseColor("#1cc6a1"));
                // Status 7 labels 爱心通道 orders 审核未通过 and all other orders 人工取消.
                if (item.getFuwu().equals("爱心通道")) {
                    myViewHolder.orderstatustopTv.setText("审核未通过");
                } else {
                    myViewHolder.orderstatustopTv.setText("人工取消");
                }
                myViewHolder.tv_remakeappoint.setVisibility(View.GONE);
                myViewHolder.doctorinfoTv.setText("预约已取消");
            } else if (item.getStatus().equals("-1")) {
                // Status -1 shows 已过期 with the provider text 预约超时.
                myViewHolder.orderstatustopTv.setTextColor(Color.parseColor("#1cc6a1"));
                myViewHolder.orderstatustopTv.setText("已过期");
                myViewHolder.doctorinfoTv.setText("预约超时");

                myViewHolder.tv_remakeappoint.setVisibility(View.GONE);

                // Role 003 reopens the order in MGRegistrationOrderActivity and every other role
                // in OrderDetailActivity; both send orderid and isRemake true.
                if (item.getRoleType().equals("003")) {
                    myViewHolder.tv_remakeappoint.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, MGRegistrationOrderActivity.class);
                            intent.putExtra("orderid", item.getOrderId());
                            intent.putExtra("isRemake", true);
                            context.startActivity(intent);
                        }
                    });
                } else {
                    myViewHolder.tv_remakeappoint.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, OrderDetailActivity.class);
                            intent.putExtra("orderid", item.getOrderId());
                            intent.putExtra("isRemake", true);
                            context.startActivity(intent);
                        }
                    });
                }
            } else if (item.getStatus().equals("4")) {
                myViewHolder.orderstatustopTv.setTextColor(context.getResources().getColor(R.color.colorRed));
                myViewHolder.tv_remakeappoint.setVisibility(View.GONE);
                // Only roles 003, 004 and 005 get a label here. With payStatus -1 it is 待付款 plus a
                // pay-first message; otherwise it is 待服务 with the provider name and nativePlace.
                if (item.getRoleType().equals("003") || item.getRoleType().equals("004")|| item.getRoleType().equals("005")) {
                    if (item.getPayStatus().equals("-1")) {
                        myViewHolder.orderstatustopTv.setText("待付款");
                        myViewHolder.doctorinfoTv.setText("付款后将为您提供服务");
                    } else {
                        myViewHolder.orderstatustopTv.setText("待服务");
                        myViewHolder.doctorinfoTv.setText(item.getDoctorName() + "  " + nativePlace);
                    }
                }
                // 去付款
                if ("-1".equals(item.getPayStatus())) {
                    myViewHolder.orderstatustopTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = OrderPaymentActivity.buildIntent(context, item.getOrderId(), item.getAmount(),
                                    item.getRoleType(),"","");
                            context.startActivity(intent);
                        }
                    });
                }
            }
        } else {
            // Hiding all three views means a recycled row shows nothing from the previous order's
            // status.
            myViewHolder.orderstatustopTv.setVisibility(View.GONE);
            myViewHolder.doctorinfoTv.setVisibility(View.GONE);
            myViewHolder.tv_remakeappoint.setVisibility(View.GONE);
        }

        // Only order rows forward taps, passing the position i captured at bind time, and header
        // rows clear the handler so a recycled holder does not keep one. itemClickListener is read
        // at click time, so a listener set after binding still receives taps.
        if (!item.isTitle) {
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(i);
                    }
                }
            });
        } else {
            myViewHolder.itemView.setOnClickListener(null);
        }
        // 订单号
        if (!StringUtil.isEmpty((Object) item.getOrderId())) {
            myViewHolder.tv_ordernum.setText("预约号  " + item.getOrderId());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.orderlistitem_layout, viewGroup, false);
        return new MyOrderRecyclerViewAdapter$MyOrderEntityViewHolder(this, view);
    }
}
