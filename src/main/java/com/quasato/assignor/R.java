package com.quasato.assignor;

@SuppressWarnings("all")
public final class R {
  private R() { }
}
