package com.bravivio.tt.retrofit.net.interactor;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the API classes: runs a Retrofit call on the io scheduler and delivers the reply on the
 * main thread through a DefaultSubscriber, which unwraps the envelope into the observer's
 * onSuccess / onFail. isToast false keeps server messages from being toasted. The observable is
 * taken raw: the reply is parsed as the service method declares and handed to the observer as is.
 */
public class UseCase {

    public static <T> void request(Observable observable, DefaultObserver<T> observer) {
        request(observable, observer, null, true);
    }

    public static <T> void request(Observable observable, DefaultObserver<T> observer, boolean isToast) {
        request(observable, observer, null, isToast);
    }

    public static <T> void request(Observable observable, DefaultObserver<T> observer, Context context) {
        request(observable, observer, context, true);
    }

    @SuppressWarnings("unchecked")
    public static <T> void request(Observable observable, DefaultObserver<T> observer, Context context, boolean isToast) {
        ((Observable<T>) observable).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<T>(observer, context, isToast));
    }
}
