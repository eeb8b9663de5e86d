// Stand-in for the site the app talks to (site.example and www.site.example), run on this
// machine by the tests and the start; stubs/hosts points both names at 127.0.0.1.
// todos_pensamentos.php lists its lines as JSON; enviarXaveco_action.php adds one to them.
// The lines start from stubs/site/xavecos.txt at each start.
package exemplo;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class Site {

	private static HttpServer servidor;
	private static List<String> xavecos;

	public static void iniciar() throws IOException {
		xavecos = new CopyOnWriteArrayList<String>(Files.readAllLines(Paths.get("stubs/site/xavecos.txt"), StandardCharsets.UTF_8));
		servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		servidor.createContext("/todos_pensamentos.php", troca -> {
			StringBuilder lista = new StringBuilder();
			for (String xaveco : xavecos)
				lista.append(lista.length() == 0 ? "" : ",").append("{\"xavecos\":").append(JSONObject.quote(xaveco)).append("}");
			responder(troca, "{\"xavecos\":[" + lista + "]}");
		});
		servidor.createContext("/enviarXaveco_action.php", troca -> {
			for (String par : troca.getRequestURI().getRawQuery().split("&"))
				if (par.startsWith("xaveco="))
					xavecos.add(URLDecoder.decode(par.substring(7), "UTF-8"));
			responder(troca, "ok");
		});
		servidor.start();
	}

	public static void parar() {
		servidor.stop(0);
	}

	private static void responder(HttpExchange troca, String texto) throws IOException {
		byte[] corpo = texto.getBytes(StandardCharsets.UTF_8);
		troca.sendResponseHeaders(200, corpo.length);
		OutputStream os = troca.getResponseBody();
		os.write(corpo);
		os.close();
	}
}
