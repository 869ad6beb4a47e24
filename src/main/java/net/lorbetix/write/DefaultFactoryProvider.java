package net.lorbetix.write;

import androidx.activity.ComponentActivity;

import unnamed.FunctionBase;
import unnamed.ModelProvider;
import unnamed.Producer;

public final class DefaultFactoryProvider extends FunctionBase<ModelProvider.Factory> implements Producer<ModelProvider.Factory> {
  public DefaultFactoryProvider(ComponentActivity $receiver) {
    super(0);
    activity = $receiver;
  }

  @Override
  public final ModelProvider.Factory produce() {
    return activity.getDefaultViewModelProviderFactory();
  }

  public final ComponentActivity activity;
}
