package com.sylevo.cp365.ui.activity;

/**
 * 爱心通道订单: a registration order that staff review before it is offered, so waiting reads 待审核 and a
 * rejection 审核未通过 (as in MyOrderRecyclerViewAdapter); everything else is MGRegistrationOrderActivity's.
 */
public class MGRegistrationOrderGreenActivity extends MGRegistrationOrderActivity {
    @Override
    public void refreshOrderView() {
        super.refreshOrderView();
        if ("0".equals(status)) {
            orderDetailStatus.setText("待审核");
            tvOrderRadarTipTitle.setText("您已提交爱心通道申请");
            tvOrderRadarTipDetail.setText("工作人员会及时核对您提交的资料，请耐心等待");
        } else if ("7".equals(status)) {
            orderDetailStatus.setText("审核未通过");
        }
    }
}
