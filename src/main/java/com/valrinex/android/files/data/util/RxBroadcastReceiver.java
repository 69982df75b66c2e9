/*
 * Turns Android broadcasts into an Observable. Each subscription builds its own receiver,
 * registers it on the application context with the given filter, and maps every matching intent
 * through the handler into an emission. Disposing the subscription unregisters the receiver, and
 * the stream never completes on its own.
 */
package com.valrinex.android.files.data.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.BiFunction;

import java.lang.ref.WeakReference;

public class RxBroadcastReceiver<T> implements ObservableOnSubscribe<T> {

  protected final WeakReference<Context> contextWeakReference;
  private final BiFunction<BroadcastReceiver, Intent, T> handler;
  private IntentFilter intentFilter;

  /**
   * defer builds a fresh instance per subscriber, so separate subscriptions never share a
   * receiver.
   */
  public static <T> Observable<T> create(Context context, IntentFilter intentFilter, BiFunction<BroadcastReceiver, Intent, T> handler) {
    return Observable.defer(() -> Observable.create(new RxBroadcastReceiver<>(context, intentFilter, handler)));
  }

  private RxBroadcastReceiver(Context context, IntentFilter intentFilter, BiFunction<BroadcastReceiver, Intent, T> handler) {
    // we only keep a reference to the context; holding direct references would lead to leaks
    this.contextWeakReference = new WeakReference<>(context.getApplicationContext());
    this.intentFilter = intentFilter;
    this.handler = handler;
  }

  @Override
  public void subscribe(ObservableEmitter<T> emitter) {
    final BroadcastReceiver receiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        try {
          T data = handler.apply(this, intent);
          // A null handler result is skipped and emits nothing.
          if (data != null) {
            emitter.onNext(data);
          }
        } catch (Exception e) {
          // onError ends the stream, and the emitter then disposes, which runs the unregistering
          // action set below.
          emitter.onError(e);
        }
      }
    };
    // If the context has been collected by dispose time, nothing is unregistered.
    emitter.setDisposable(Disposables.fromRunnable(() -> {
      if (contextWeakReference != null && contextWeakReference.get() != null) {
        try {
          contextWeakReference.get().unregisterReceiver(receiver);
        } catch (Exception e) {
          // ignore, already unregistered
        }
      }
    }));

    // When the context has already been collected, nothing is registered, so the Observable stays
    // open without ever emitting.
    if (contextWeakReference != null && contextWeakReference.get() != null) {
      contextWeakReference.get().registerReceiver(receiver, intentFilter);
    }
  }
}
