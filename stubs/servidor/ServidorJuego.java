// A plain stand-in for the app's game server, which is not part of this project: it answers,
// on this machine at the port of R.string.url, the GETs that the app sends, from the questions,
// users and matches of datos.json beside it, and keeps what the app stores while it runs.
// Every reply is one line of JSON.
package servidor;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServidorJuego {
	static HttpServer server;
	/** The users' state by name: nivel, comodines, monedas and avatar. */
	public static JSONObject usuarios;
	static JSONObject datos;

	public static void start() throws IOException, JSONException {
		datos = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/servidor/datos.json")), StandardCharsets.UTF_8));
		usuarios = datos.getJSONObject("usuarios");
		server = HttpServer.create(new InetSocketAddress("localhost", 8765), 0);
		server.createContext("/", ServidorJuego::responder);
		server.start();
	}

	public static void stop() {
		server.stop(0);
	}

	static void responder(HttpExchange intercambio) throws IOException {
		Map<String, String> q = new HashMap<>();
		String query = intercambio.getRequestURI().getRawQuery();
		for (String par : query == null ? new String[0] : query.split("&")) {
			String[] kv = par.split("=", 2);
			q.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
		}
		byte[] cuerpo;
		try {
			// Indented over several lines, as a server may send it.
			cuerpo = (respuesta(q).toString(1) + "\n").getBytes(StandardCharsets.UTF_8);
		} catch (JSONException | RuntimeException e) {
			intercambio.sendResponseHeaders(400, -1);
			intercambio.close();
			return;
		}
		intercambio.sendResponseHeaders(200, cuerpo.length);
		intercambio.getResponseBody().write(cuerpo);
		intercambio.close();
	}

	/** The entries of a list of datos.json that pass the test, in their order there. */
	static JSONArray filtrar(String lista, Predicate<JSONObject> prueba) throws JSONException {
		JSONArray todas = datos.getJSONArray(lista), elegidas = new JSONArray();
		for (int i = 0; i < todas.length(); i++)
			if (prueba.test(todas.getJSONObject(i))) elegidas.put(todas.get(i));
		return elegidas;
	}

	static synchronized JSONObject respuesta(Map<String, String> q) throws JSONException {
		if (q.containsKey("maxid")) {
			// datos.json keeps the questions in id order.
			int maxid = Integer.parseInt(q.get("maxid"));
			return new JSONObject().put("preguntas", filtrar("preguntas", p -> p.optInt("id") > maxid));
		}
		if (q.containsKey("partidas"))
			return new JSONObject().put("partidas", filtrar("partidas", p -> p.optString("owner_player").equals(q.get("partidas"))));
		if (q.containsKey("ranking")) {
			List<String> nombres = new ArrayList<>();
			usuarios.keys().forEachRemaining(nombres::add);
			nombres.sort(Comparator.comparingInt((String n) -> usuarios.optJSONObject(n).optInt("nivel")).reversed());
			JSONArray ranking = new JSONArray();
			for (String n : nombres) ranking.put(new JSONObject().put("nombre", n).put("nivel", usuarios.getJSONObject(n).getInt("nivel")));
			return new JSONObject().put("ranking", ranking);
		}
		String user = q.get("user");
		JSONObject estado = usuarios.optJSONObject(user);
		if (estado == null) {
			estado = new JSONObject().put("nivel", 1).put("comodines", 0).put("monedas", 0).put("avatar", 0);
			usuarios.put(user, estado);
		}
		for (String campo : new String[] {"nivel", "comodines", "monedas", "avatar"})
			if (q.containsKey(campo)) estado.put(campo, Integer.parseInt(q.get(campo)));
		return estado;
	}
}
