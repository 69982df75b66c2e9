/*
 * Rx utilities for the data layer: a broadcast-to-Observable shortcut and an error filter that
 * keeps only IOException and AuthenticationRequiredException. It also has transformers that run a
 * Single or Completable inside one BriteDatabase transaction, and a retryWhen handler that retries
 * after a fixed delay. The transformers rely on TransactionWrapper, whose end() may be called
 * several times but closes the transaction only once. A success mark commits and closes it at
 * once, so the end() that follows is a no-op.
 */
package com.valrinex.android.files.data.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.valrinex.android.files.data.exception.AuthenticationRequiredException;
import com.quanturium.android.library.rxwrapper.WrapperCompletableCallback;
import com.quanturium.android.library.rxwrapper.WrapperCompletableTransformer;
import com.quanturium.android.library.rxwrapper.WrapperSingleCallback;
import com.quanturium.android.library.rxwrapper.WrapperSingleTransformer;
import com.squareup.sqlbrite3.BriteDatabase;

import io.reactivex.Completable;
import io.reactivex.CompletableTransformer;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.SingleTransformer;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Publisher;

import timber.log.Timber;

public class RxHelper {

  public static <T> Observable<T> fromBroadcast(Context context, IntentFilter intentFilter, BiFunction<BroadcastReceiver, Intent, T> handler) {
    return RxBroadcastReceiver.create(context, intentFilter, handler);
  }

  /**
   * Other errors are logged and turned into completion, so the caller's chain continues as if the
   * work succeeded.
   */
  public static Completable ignoreNonNetworkOrAuthenticationExceptionCompletable(Throwable e) {
    if (e instanceof IOException || e instanceof AuthenticationRequiredException) {
      return Completable.error(e);
    } else {
      Timber.e(e);
      return Completable.complete();
    }
  }

  /**
   * The transaction opened by onSubscribe is marked successful only when the event arrives with no
   * throwable. An error or a dispose ends it without that mark, which SQLite treats as a rollback.
   */
  public static <T> SingleTransformer<T, T> executeInTransactionSingle(BriteDatabase database) {
    return new WrapperSingleTransformer<>(new WrapperSingleCallback<T, TransactionWrapper>() {
      @Override
      public TransactionWrapper onSubscribe() {
        return new TransactionWrapper(database);
      }

      @Override
      public void onEvent(T event, Throwable throwable, TransactionWrapper transaction) {
        if (throwable == null) transaction.markSuccessful();
        transaction.end();
      }

      @Override
      public void onDispose(TransactionWrapper transaction) {
        transaction.end();
      }
    });
  }

  /**
   * Same commit-or-roll-back handling as the Single variant, keyed on the Completable's terminal
   * event.
   */
  public static CompletableTransformer executeInTransactionCompletable(BriteDatabase database) {
    return new WrapperCompletableTransformer<>(new WrapperCompletableCallback<TransactionWrapper>() {
      @Override
      public TransactionWrapper onSubscribe() {
        return new TransactionWrapper(database);
      }

      @Override
      public void onEvent(Throwable throwable, TransactionWrapper transaction) {
        if (throwable == null) transaction.markSuccessful();
        transaction.end();
      }

      @Override
      public void onDispose(TransactionWrapper transaction) {
        transaction.end();
      }
    });
  }

  /**
   * Holding the transaction in an AtomicReference lets end() take it out with getAndSet(null).
   * Only the first of several end() calls, from success, event or dispose, actually closes it.
   */
  public static class TransactionWrapper extends AtomicReference<BriteDatabase.Transaction> {
    private volatile boolean successful;

    public TransactionWrapper(BriteDatabase database) {
      set(database.newTransaction());
      Timber.i("Transaction started %s", get().toString());
    }

    /**
     * The flag is set before end() runs, so a failure while committing is rethrown rather than
     * swallowed.
     */
    public void markSuccessful() {
      get().markSuccessful();
      successful = true;
      Timber.i("Transaction successful %s", get().toString());
      end();
    }

    public void end() {
      final BriteDatabase.Transaction transaction = this.getAndSet(null);
      if (transaction != null) {
        try {
          transaction.end();
          Timber.i("Transaction end %s", transaction.toString());
        } catch (Exception e) {
          // a failed commit is propagated; close errors on rollback are ignored
          if (successful) throw e;
        }
      }
    }
  }

  /**
   * retryCount lives on the instance and is never reset, so failures add up across every stream
   * the same instance handles. With maxRetries 3, the first and second errors each wait
   * retryDelayMillis and resubscribe, and the third error passes through, giving at most three
   * attempts.
   */
  public static class RetryWithDelay implements Function<Flowable<Throwable>, Publisher<?>> {

    private final int maxRetries;
    private final long retryDelayMillis;
    private final Predicate<? super Throwable> predicate;
    private int retryCount;

    public RetryWithDelay(final int maxRetries, final int retryDelayMillis) {
      this.maxRetries = maxRetries;
      this.retryDelayMillis = retryDelayMillis;
      this.retryCount = 0;
      predicate = null;
    }

    public RetryWithDelay(final int maxRetries, final int retryDelayMillis, Predicate<? super Throwable> predicate) {
      this.maxRetries = maxRetries;
      this.retryDelayMillis = retryDelayMillis;
      this.predicate = predicate;
      this.retryCount = 0;
    }

    @Override
    public Publisher<?> apply(Flowable<Throwable> attempts) throws Exception {
      return attempts
          .flatMap((Function<Throwable, Publisher<?>>) throwable -> {
            // without a predicate every error is retried
            if (predicate != null && !predicate.test(throwable)) {
              // An error the predicate rejects ends the stream at once and is not counted.
              return Flowable.error(throwable);
            } else if (++retryCount < maxRetries) {
              // When this Throwable is received, we will trigger a retry after the specific delay.
              return Flowable.timer(retryDelayMillis, TimeUnit.MILLISECONDS);
            } else {
              // Max retries hit. Just pass the Throwable to the subscribers.
              return Flowable.error(throwable);
            }
          });
    }
  }
}
