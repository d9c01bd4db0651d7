package cn.com.ixrarex.bailianmobile.libs.c.network;

public final class R {
  private R() {}

  public static final class string {
    public static final int app_name = 0x7f100039;
    public static final int component_action = 0x7f1000d1;
    public static final int network_connect_failed = 0x7f100208;
    public static final int network_unconnected = 0x7f100209;

    private string() {}
  }
}
