/*
 * Wraps a raw-string Retrofit observable into a typed stream. The request is subscribed on a new
 * thread and its result is handled on the Android main thread. There the body's code is checked,
 * and the body is either parsed into responseType and emitted with onNext and onCompleted, or
 * turned into a specific Throwable and passed to onError. Failures from the source observable
 * itself are forwarded unchanged.
 */
package com.sylevo.cp365.network;

import java.lang.reflect.Type;

import retrofit.mime.TypedString;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.network.exception.ParseThrowable;
import com.sylevo.cp365.network.exception.SecurityThrowable;
import com.sylevo.cp365.network.exception.ServiceErrorThrowable;
import com.sylevo.cp365.network.exception.ThirdLoginErrorThrowable;

public class BaseCaiboObservable<T> implements Observable.OnSubscribe {
    /**
     * Source of raw response bodies; each call of call() subscribes to it again.
     */
    Observable<TypedString> observable;
    /**
     * Type that Gson parses a successful body into.
     */
    Type responseType;

    public BaseCaiboObservable(Observable<TypedString> observable, Type responseType) {
        this.observable = observable;
        this.responseType = responseType;
    }

    @Override
    public void call(Object o) {
        // The raw OnSubscribe signature hands over the subscriber as Object; it is cast and
        // captured so both callbacks below report to it.
        final Subscriber subscriber = (Subscriber) o;
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TypedString>() {
                    @Override
                    public void call(TypedString s) {
                        String str = "";
                        try {
                            // Decoded with the platform default charset.
                            str = new String(s.getBytes());
                            // Every pair of adjacent double quotes becomes null, so a body such as
                            // {"message":""} is parsed as {"message":null}.
                            str = str.replace("\"\"", "null");
                            BaseData baseData = new Gson().fromJson(str, BaseData.class);
                            // "0000" is the success code, and only then is the body parsed into
                            // responseType. A null code throws here and ends up as a
                            // ParseThrowable. "0805" (balance too low to reward) is an answer too:
                            // the reward screens offer the top-up for it.
                            if (baseData.code.equals("0000") || baseData.code.equals("0805")) {
                                // Gson whose String adapter trims each parsed string, so " abc "
                                // becomes "abc".
                                Gson gson = new GsonBuilder()
                                        .serializeNulls()
                                        .registerTypeAdapter(String.class, new JsonDeserializer<String>() {
                                            @Override
                                            public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                                                return json == null ? null : json.getAsString().trim();
                                            }
                                        })
                                        .create();
                                // Parses the whole body again rather than a sub-field, so
                                // responseType must describe the full envelope, code and message
                                // included.
                                T data = gson.fromJson(str, responseType);
                                subscriber.onNext(data);
                                subscriber.onCompleted();
                            } else if (baseData.code.equals("0100")) {
                                Throwable secreturyThrowable = new SecurityThrowable(baseData.message);
                                subscriber.onError(secreturyThrowable);
                            } else if (baseData.code.equals("0205")) {
                                // The whole raw body, not just the message, is handed on, so a
                                // handler can re-read every field of the reply.
                                Throwable thirdLoginError = new ThirdLoginErrorThrowable(str);
                                subscriber.onError(thirdLoginError);
                            } else {
                                // Any other code becomes a ServiceErrorThrowable carrying the
                                // server's message.
                                Throwable serviceErrorThrowable = new ServiceErrorThrowable(baseData.message);
                                subscriber.onError(serviceErrorThrowable);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Anything thrown above ends up here, including a null code, malformed
                            // JSON or an exception from the subscriber's own onNext. str holds the
                            // text decoded so far, or is empty if decoding failed. ErrorAction
                            // later re-parses it to show the server message.
                            Throwable parseThrowable = new ParseThrowable(str);
                            subscriber.onError(parseThrowable);
                        }


                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Transport and HTTP errors from the source pass through as they are, so
                        // ErrorAction sees their original type.
                        subscriber.onError(throwable);
                    }
                });

    }
}
