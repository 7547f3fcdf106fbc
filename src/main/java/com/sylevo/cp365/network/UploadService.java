package com.sylevo.cp365.network;

import com.sylevo.cp365.caibodata.UploadPicData;

import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.mime.TypedFile;

import rx.Observable;

public interface UploadService {
    /**
     * Multipart upload of one picture, signed with Util.digest(salt + userId). The reply is parsed
     * by Retrofit's default Gson converter.
     */
    @Multipart
    @POST("/uploadPic")
    Observable<UploadPicData> uploadPic(@Part("file") TypedFile file,
                                        @Part("sign") String sign,
                                        @Part("userId") String userId,
                                        @Part("newversion") String newVersion);
}
