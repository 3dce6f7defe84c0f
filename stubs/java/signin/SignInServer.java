/* Stand-in for the shop's sign-in service on 127.0.0.1: a form POST to /sso/open/login with its
 * client pair and an open_user_id gets a fresh token, else a non-zero code.
 * Run alone: java stubs/java/signin/SignInServer.java PORT CLIENT_ID CLIENT_SECRET */
package signin;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Parses the url-encoded form body; on a matching client pair with a non-empty user, records that
 * form under the user id in users and answers three random UUIDs; each login reply has status 200.
 */
public class SignInServer {

	public final Map<String, Map<String, String>> users = new ConcurrentHashMap<>();
	private final String clientId, clientSecret;

	public SignInServer(String clientId, String clientSecret) {
		this.clientId = clientId;
		this.clientSecret = clientSecret;
	}

	public HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/sso/open/login", this::login);
		server.start();
		return server;
	}

	private void login(HttpExchange exchange) throws IOException {
		Map<String, String> form = new HashMap<>();
		for (String pair : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
			String[] kv = pair.split("=", 2);
			if (kv.length == 2)
				form.put(kv[0], URLDecoder.decode(kv[1], UTF_8));
		}
		String user = form.getOrDefault("open_user_id", "");
		String body = "{\"code\":40001,\"msg\":\"wrong client or user\"}";
		if (clientId.equals(form.get("client_id")) && clientSecret.equals(form.get("client_secret")) && !user.isEmpty()) {
			users.put(user, form);
			body = String.format("{\"code\":0,\"data\":{\"access_token\":\"%s\",\"cookie_key\":\"open_cookie_%s\",\"cookie_value\":\"%s\"}}",
					UUID.randomUUID(), UUID.randomUUID(), UUID.randomUUID());
		}
		byte[] out = body.getBytes(UTF_8);
		exchange.sendResponseHeaders(200, out.length);
		exchange.getResponseBody().write(out);
		exchange.close();
	}

	public static void main(String[] args) throws IOException {
		new SignInServer(args[1], args[2]).start(Integer.parseInt(args[0]));
		System.out.println("sign-in stand-in at http://127.0.0.1:" + args[0] + "/sso/open/login");
	}
}
