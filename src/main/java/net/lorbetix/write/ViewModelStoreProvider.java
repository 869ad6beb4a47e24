/*
 * Hands out the activity's ViewModelStore through a no-argument Kotlin function, so a lazy
 * ViewModel lookup reads the store only when first asked.
 */
package net.lorbetix.write;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
  public ViewModelStoreProvider(ComponentActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override
  public final ViewModelStore invoke() {
    ViewModelStore store = activity.getViewModelStore();
    // Fails with a Kotlin null-check error naming the store instead of returning null.
    Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
    return store;
  }

  public final ComponentActivity activity;
}
