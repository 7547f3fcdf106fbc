/*
 * Declares the one form-encoded POST endpoint. The SESSION value is inserted unencoded right after
 * the action name, and the payload travels in the data field. The raw body returns as TypedString
 * for BaseCaiboObservable to parse.
 */
package com.sylevo.cp365.network;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.mime.TypedString;

import rx.Observable;

public interface CaiboService {
    @FormUrlEncoded
    @POST("/NurseHomeControl.action{SESSION}")
    Observable<TypedString> getCaiboResponse(@Path(value = "SESSION",encode = false)String param,
                                           @Field("data") String data,
                                           @Query("encryption") boolean isDesKey);


}
