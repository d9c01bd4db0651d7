// Stand-in for the shop's backend: the endpoints of the start and home part (splash: service
// status, boot configuration, welcome images).
package stubserver;

import com.google.gson.JsonElement;
import java.nio.charset.StandardCharsets;

public final class StartPart implements StubServer.Part {
    @Override
    public void routes(StubServer s) {
        // the service-status check: a bare {"status": ...}, "1" while the shop is out of service
        s.on("/site/serviceStatus.json", r -> StubServer.raw("application/json;charset=UTF-8",
                ("{\"status\":\"" + StubServer.db().get("serviceStatus").getAsString() + "\"}").getBytes(StandardCharsets.UTF_8)));
        // the static mode's picture
        s.on("/ad-space/free/reource/image/static-mode.png", r -> {
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(72, 128, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", b);
            return StubServer.raw("image/png", b.toByteArray());
        });
        // the boot configuration; the request layer's "62" sends no data but reads obj encrypted with its key
        s.on("/site/loadConfiguartion.json", r -> {
            if (r.key == null) r.key = Des.KEYS[1];
            return StubServer.db().get("bootConfig");
        });
        s.on("/site/getAppConfig.json", r -> {
            JsonElement c = StubServer.db().getAsJsonObject("appConfig").get(r.s("configName"));
            if (c == null) throw new StubServer.Fail("10004", "配置不存在");
            return c;
        });
    }
}
