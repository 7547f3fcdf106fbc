/*
 * Success callback for an uploaded picture, with two steps. It stores the returned URL as picture1
 * on the activity's orderInfoData, then submits the whole order through appClient.saveSubscribe.
 * The response goes to $13$1 and errors go to $13$2. The save therefore happens only after an
 * upload has returned a URL.
 */
package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.OrderInfoData;
import com.sylevo.cp365.caibodata.UploadPicData;
import com.sylevo.cp365.util.CaiboSetting;

import rx.functions.Action1;

class AppointmentRegistrationGreenActivity$13 implements Action1 {
    final AppointmentRegistrationGreenActivity activity;

    AppointmentRegistrationGreenActivity$13(AppointmentRegistrationGreenActivity appointmentRegistrationGreenActivity) {
        this.activity = appointmentRegistrationGreenActivity;
    }

    public void call(Object obj) {
        UploadPicData uploadPicData = (UploadPicData) obj;
        // A null response and a null URL are treated alike: an upload-failed toast is shown and no
        // save request is sent.
        if (uploadPicData == null || uploadPicData.getUrl() == null) {
            this.activity.showToast("资料上传失败");
            return;
        }
        String url = uploadPicData.getUrl();
        // This must come before the request is built, because the request reads getPicture1 from
        // the same object.
        this.activity.orderInfoData.setPicture1(url);
        // The local refers to the same object as the activity field, so it already carries the
        // picture1 value set above.
        final OrderInfoData orderInfoData = this.activity.orderInfoData;
        // Arguments are positional and must match saveSubscribe's order. The user id and name come
        // from the current account. Longitude and latitude are read with getStringOrNull, so null
        // is passed when they were never stored. The final two arguments are empty strings.
        this.activity.subscribeWithErrorHandler(this.activity.appClient.saveSubscribe(CaiboApp.getInstance().getCurrentAccount().userId, CaiboApp.getInstance().getCurrentAccount().userName, orderInfoData.getTargetUserId(), orderInfoData.getRoleType(), orderInfoData.getService(), orderInfoData.getSubService(), orderInfoData.getOrderType(), orderInfoData.getPrice(), orderInfoData.getDescription(), orderInfoData.getServiceTimeStart(), orderInfoData.getServiceTimeEnd(), CaiboSetting.getStringOrNull(CaiboApp.getInstance(), "LONGTITUDE"), CaiboSetting.getStringOrNull(CaiboApp.getInstance(), "LATITUDE"), orderInfoData.getAddress(), orderInfoData.getPayStatus(), orderInfoData.getCheckStatus(), orderInfoData.getPatientArchivesId(), orderInfoData.getCityCode(), orderInfoData.getProfessionCode(), orderInfoData.getPicture1(), orderInfoData.getPicture2(), orderInfoData.getPicture3(), orderInfoData.getPicture4(), orderInfoData.getVoice1(), orderInfoData.getVoice2(), orderInfoData.getVoice3(), orderInfoData.getVoice4(), orderInfoData.getTimes(), orderInfoData.getDepart1(), orderInfoData.getDepart2(), orderInfoData.getNeedTools(), orderInfoData.getHasExperience(), orderInfoData.getHospitalId(), orderInfoData.getDoctorName(), orderInfoData.getRegistrationName(), orderInfoData.getRegistrationMobile(), orderInfoData.getRegistrationIdCard(), orderInfoData.getTargetCityCode(), "", ""),
                new AppointmentRegistrationGreenActivity$13$1(this),
                new AppointmentRegistrationGreenActivity$13$2(this, this.activity.context));
    }

    /**
     * Calls Object.clone unchanged, so any clone would share the same activity reference.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
