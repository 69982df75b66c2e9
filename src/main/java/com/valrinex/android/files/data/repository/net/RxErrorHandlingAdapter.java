/*
 * Wraps Retrofit's RxJava 2 call adapters so every failure is passed through one
 * handleError(retrofit, throwable) call before it reaches subscribers. Factory asks
 * RxJava2CallAdapterFactory for an adapter and wraps any it returns in an
 * ErrorHandlingCallAdapter. That wrapper keeps the response type and swaps each error for the
 * handler's result on Single, Completable and Observable.
 */
package com.valrinex.android.files.data.repository.net;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Maps the errors of Retrofit calls before they reach the subscribers; ApiErrorHandler is the
 * implementation. {@link Factory} plugs it into Retrofit on top of the RxJava 2
 * call adapters.
 */
public interface RxErrorHandlingAdapter<T extends Throwable> {

    /**
     * Returns the error to emit instead of the given one; it may be the same throwable.
     */
    T handleError(Retrofit retrofit, Throwable throwable);

    /**
     * Builds the Rx call adapters with RxJava2CallAdapterFactory and passes every error of the
     * Single, Completable and Observable they return through the RxErrorHandlingAdapter. Other
     * return types (such as Call) are left to the next factory.
     */
    final class Factory extends CallAdapter.Factory {

        /**
         * Each Factory holds its own RxJava2CallAdapterFactory created with default settings, so
         * calls are not bound to a scheduler here.
         */
        private final RxJava2CallAdapterFactory rxJava2CallAdapterFactory = RxJava2CallAdapterFactory.create();
        private final RxErrorHandlingAdapter<? extends Throwable> errorHandlingAdapter;

        private Factory(RxErrorHandlingAdapter<? extends Throwable> errorHandlingAdapter) {
            this.errorHandlingAdapter = errorHandlingAdapter;
        }

        /**
         * The constructor is private; this method is the only way to get a Factory, and it returns
         * the CallAdapter.Factory type Retrofit expects.
         */
        public static CallAdapter.Factory create(RxErrorHandlingAdapter<? extends Throwable> errorHandlingAdapter) {
            return new Factory(errorHandlingAdapter);
        }

        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            // A null from the RxJava factory means the return type is not an Rx type; returning
            // null lets Retrofit try the next registered factory.
            CallAdapter<?, ?> callAdapter = rxJava2CallAdapterFactory.get(returnType, annotations, retrofit);
            return callAdapter != null ? new ErrorHandlingCallAdapter<>(callAdapter, errorHandlingAdapter, retrofit) : null;
        }
    }

    /**
     * Wraps one RxJava 2 call adapter; the response type is unchanged.
     */
    final class ErrorHandlingCallAdapter<R> implements CallAdapter<R, Object> {

        private final CallAdapter<R, ?> callAdapter;
        private final RxErrorHandlingAdapter<? extends Throwable> errorHandlingAdapter;
        private final Retrofit retrofit;

        ErrorHandlingCallAdapter(CallAdapter<R, ?> callAdapter,
                                 RxErrorHandlingAdapter<? extends Throwable> errorHandlingAdapter,
                                 Retrofit retrofit) {
            this.callAdapter = callAdapter;
            this.errorHandlingAdapter = errorHandlingAdapter;
            this.retrofit = retrofit;
        }

        @Override
        public Type responseType() {
            // Delegating keeps body conversion the same as without the wrapper.
            return callAdapter.responseType();
        }

        @Override
        public Object adapt(Call<R> call) {
            // The inner adapter builds the Rx type first. Error mapping is then chained on, so it
            // also sees errors raised by that adapter's own handling, such as HTTP errors surfaced
            // by the body stream.
            Object adapted = callAdapter.adapt(call);
            if (adapted instanceof Single) {
                // onErrorResumeNext replaces the failure with a new error signal carrying the
                // mapped throwable; successful values pass through untouched.
                return ((Single<?>) adapted).onErrorResumeNext(throwable -> Single.error(handleError(throwable)));
            } else if (adapted instanceof Completable) {
                return ((Completable) adapted).onErrorResumeNext(throwable -> Completable.error(handleError(throwable)));
            } else if (adapted instanceof Observable) {
                // The lambda parameter is typed explicitly because Observable.onErrorResumeNext is
                // overloaded. An untyped one-argument lambda would also fit the ObservableSource
                // overload.
                return ((Observable<?>) adapted).onErrorResumeNext((Throwable throwable) -> Observable.error(handleError(throwable)));
            }
            // Any other adapted type, including Flowable and Maybe, is returned as is, so its
            // errors reach subscribers without mapping.
            return adapted;
        }

        private Throwable handleError(Throwable throwable) {
            // The Retrofit instance is passed along so the handler can use its converters, for
            // example to parse an error body.
            return errorHandlingAdapter.handleError(retrofit, throwable);
        }
    }
}
