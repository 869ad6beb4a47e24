package net.lorbetix.write;

import androidx.activity.ComponentActivity;

import unnamed.Checks;
import unnamed.FunctionBase;
import unnamed.ModelStore;
import unnamed.Producer;

public final class ViewModelStoreProvider extends FunctionBase<ModelStore> implements Producer<ModelStore> {
  public ViewModelStoreProvider(ComponentActivity viewModelStore) {
    super(0);
    activity = viewModelStore;
  }

  @Override
  public final ModelStore produce() {
    ModelStore store = activity.getViewModelStore();
    Checks.checkExpressionNotNull(store, "viewModelStore");
    return store;
  }

  public final ComponentActivity activity;
}
