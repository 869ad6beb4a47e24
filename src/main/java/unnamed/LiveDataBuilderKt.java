/*
 * Builds a LiveData whose values come from a suspending block run in the given coroutine context.
 */
package unnamed;

import androidx.lifecycle.CoroutineLiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataBuilderKt {
   public static final <T> LiveData<T> liveData(CoroutineContext context, long timeout, Function2<? super LiveDataScope<T>, ? super Continuation<? super Unit>, ? extends Object> block) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intrinsics.checkParameterIsNotNull(block, "block");
      // The timeout goes unchanged to CoroutineLiveData, and both null checks throw before any
      // LiveData is created.
      return new CoroutineLiveData<>(context, timeout, block);
   }
}
