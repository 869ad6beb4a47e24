/*
 * Application entry that runs the base setup, then calls initialize.
 */
package net.lorbetix.write;

import unnamed.BaseApplication;

public final class MyApplication extends BaseApplication {
  @Override
  public void onCreate() {
    super.onCreate();
    initialize();
  }
}
