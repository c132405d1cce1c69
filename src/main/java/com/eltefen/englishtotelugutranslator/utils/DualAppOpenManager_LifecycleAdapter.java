/*
 * Routes lifecycle events to DualAppOpenManager. Only ON_START reaches it, as a call to onStart,
 * and the pass with onAny set returns without calling anything. When a MethodCallsLogger is
 * supplied, onStart runs only if logger.approveCall allows it.
 */
package com.eltefen.englishtotelugutranslator.utils;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class DualAppOpenManager_LifecycleAdapter implements GeneratedAdapter {
  final DualAppOpenManager owner;

  DualAppOpenManager_LifecycleAdapter(DualAppOpenManager owner) {
    this.owner = owner;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (!hasLogger || logger.approveCall("onStart", 1)) {
        this.owner.onStart();
      }
    }
  }
}
