package com.quasato.assignor.call;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class Call$ParamsBuilder$1 implements Function0<Unit> {
  ICall call;
  Call.ParamsBuilder builder;

  @Override
  public Unit invoke() {
    // Reads builder.params when invoked, not when this object was built.
    this.call.onCall(this.builder.params);
    return null;
  }
}
