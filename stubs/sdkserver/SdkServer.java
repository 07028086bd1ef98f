// Stand-in for the SDK's servers (moreapp.api.example, ads.example): answers from the request and stubs/data.
package sdkserver;

import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.nordetix.moreapp.proto.MoreAppProto;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * HTTP on 127.0.0.1:80. One instance per JVM (kept in the system properties, which every class
 * loader shares); the requests it took are listed by {@link #requests()} as "path body".
 * The system property "sdkserver.fail" names a path whose next request gets a 500.
 */
public final class SdkServer implements HttpHandler {
    static final String HTML_HOST = "http://moreapp.api.example";
    private final File data;
    private final List<String> requests;

    private SdkServer(File data, List<String> requests) {
        this.data = data;
        this.requests = requests;
    }

    public static synchronized void start() throws IOException {
        if (System.getProperties().get("sdkserver.requests") != null) {
            return;
        }
        List<String> requests = Collections.synchronizedList(new ArrayList<String>());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/", new SdkServer(new File(System.getProperty("sdkserver.data", "stubs/data")), requests));
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.getProperties().put("sdkserver.requests", requests);
    }

    @SuppressWarnings("unchecked")
    public static List<String> requests() {
        return (List<String>) System.getProperties().get("sdkserver.requests");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = read(exchange.getRequestBody());
        int status = 200;
        byte[] reply;
        try {
            if (path.equals(System.getProperty("sdkserver.fail"))) {
                System.clearProperty("sdkserver.fail");
                status = 500;
                reply = "server error".getBytes(StandardCharsets.UTF_8);
            } else if (path.equals("/pbweb/moreapps/url.do")) {
                reply = htmlUrl(body);
            } else if (path.equals("/pbweb/moreapps/apps.do")) {
                reply = appList(body);
            } else if (path.equals("/pbweb/moreapps/install.do")) {
                reply = installReport(body);
            } else if (path.equals("/pbweb/app/getAppConfig.do")) {
                reply = appConfig(new JSONObject(new String(body, StandardCharsets.UTF_8)));
            } else if (path.equals("/pbweb/app/sendAdvLog.do")) {
                new JSONObject(new String(body, StandardCharsets.UTF_8)).getInt("clickAppId");
                reply = "{\"status\":10000}".getBytes(StandardCharsets.UTF_8);
            } else {
                File file = new File(new File(data, "www"), path);
                if (path.contains("..") || !file.isFile()) {
                    status = 404;
                    reply = "not found".getBytes(StandardCharsets.UTF_8);
                } else {
                    reply = Files.readAllBytes(file.toPath());
                }
            }
        } catch (Exception e) {
            status = 400;
            reply = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        requests.add(path + " " + (path.endsWith(".do") && path.contains("/app/") ? new String(body, StandardCharsets.UTF_8) : ""));
        exchange.sendResponseHeaders(status, reply.length == 0 ? -1 : reply.length);
        exchange.getResponseBody().write(reply);
        exchange.close();
    }

    private static Descriptors.Descriptor type(String name) {
        return MoreAppProto.getDescriptor().findMessageTypeByName(name);
    }

    private static Object field(DynamicMessage message, String name) {
        return message.getField(message.getDescriptorForType().findFieldByName(name));
    }

    /** HtmlReq -> HtmlRes: the page for the request's language (else the default one) and its length. */
    private byte[] htmlUrl(byte[] body) throws IOException {
        DynamicMessage request = DynamicMessage.parseFrom(type("HtmlReq"), body);
        Descriptors.Descriptor res = type("HtmlRes");
        String name = "moreapps_" + field(request, "lang") + ".html";
        if (!new File(data, "www/" + name).isFile()) {
            name = "moreapps.html";
        }
        boolean ok = ((Integer) field(request, "plat")) == 1 && ((Integer) field(request, "state")) == 1;
        long length = new File(data, "www/" + name).length();
        return DynamicMessage.newBuilder(res).setField(res.findFieldByName("stat"), ok ? 10000 : 10001)
                .setField(res.findFieldByName("url"), ok ? HTML_HOST + "/" + name : "")
                .setField(res.findFieldByName("len"), ok ? String.valueOf(length) : "0")
                .setField(res.findFieldByName("max"), ((Integer) field(request, "ver")))
                .build().toByteArray();
    }

    /** AppRequest -> AppRespone: up to num apps of apps.txt, named in the request's language. */
    private byte[] appList(byte[] body) throws IOException {
        DynamicMessage request = DynamicMessage.parseFrom(type("AppRequest"), body);
        Descriptors.Descriptor res = type("AppRespone");
        Descriptors.Descriptor info = res.findNestedTypeByName("AdInfo");
        String lang = (String) field(request, "lang");
        DynamicMessage.Builder reply = DynamicMessage.newBuilder(res).setField(res.findFieldByName("status"), 10000);
        int num = (Integer) field(request, "num");
        for (String line : Files.readAllLines(new File(data, "apps.txt").toPath(), StandardCharsets.UTF_8)) {
            String[] parts = line.split("\\|");
            if (line.startsWith("#") || parts.length < 4 || num-- <= 0 || parts[1].equals(field(request, "pack"))) {
                continue;
            }
            String name = null;
            for (String entry : parts[3].split(" (?=\\w+=)")) {
                if (name == null || entry.startsWith(lang + "=")) {
                    name = entry.substring(entry.indexOf('=') + 1);
                }
            }
            reply.addRepeatedField(res.findFieldByName("adInfoes"), DynamicMessage.newBuilder(info)
                    .setField(info.findFieldByName("id"), Integer.valueOf(parts[0]))
                    .setField(info.findFieldByName("name"), name)
                    .setField(info.findFieldByName("pack"), parts[1])
                    .setField(info.findFieldByName("icon"), HTML_HOST + "/images/" + parts[2])
                    .setField(info.findFieldByName("url"), "market://details?id=" + parts[1]).build());
        }
        return reply.build().toByteArray();
    }

    /** InstallLogRequest -> BaseResponse: 10000, or 10002 with the reason when the report is incomplete. */
    private byte[] installReport(byte[] body) {
        Descriptors.Descriptor res = type("BaseResponse");
        DynamicMessage.Builder reply = DynamicMessage.newBuilder(res);
        try {
            DynamicMessage request = DynamicMessage.parseFrom(type("InstallLogRequest"), body);
            requests.add("install " + field(request, "pac") + " " + field(request, "id"));
            reply.setField(res.findFieldByName("status"), 10000);
        } catch (IOException e) {
            reply.setField(res.findFieldByName("status"), 10002).setField(res.findFieldByName("message"), e.getMessage());
        }
        return reply.build().toByteArray();
    }

    /** The app's update config by appId, its text in the request's language; 404 for an unknown app. */
    private byte[] appConfig(JSONObject request) throws Exception {
        Properties config = new Properties();
        InputStreamReader in = new InputStreamReader(new FileInputStream(new File(data, "appconfig.properties")), StandardCharsets.UTF_8);
        config.load(in);
        in.close();
        String app = request.getInt("appId") + ".";
        if (config.getProperty(app + "versionCode") == null) {
            throw new IOException("unknown app " + request.getInt("appId"));
        }
        JSONObject appConfig = new JSONObject();
        appConfig.put("serverVersion", config.getProperty(app + "serverVersion"));
        appConfig.put("verText", config.getProperty(app + "verText." + request.optString("language"), config.getProperty(app + "verText")));
        appConfig.put("versionCode", Integer.parseInt(config.getProperty(app + "versionCode")));
        appConfig.put("isUpdate", Integer.parseInt(config.getProperty(app + "isUpdate")));
        return new JSONObject().put("appConfig", appConfig).toString().getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return out.toByteArray();
    }
}
