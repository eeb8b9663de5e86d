/*
 * Downloads a URL's whole body as UTF-8 text; an empty body gives "", and any IOException is
 * logged and gives null.
 */
package br.com.quasanor.xavecador;

import android.util.Log;

import java.io.IOException;
import java.net.URL;
import java.util.Scanner;

public class HttpNormalImp extends Http {

	@Override
	public String downloadArquivo(String adr_url) {
		try {
			// The \A delimiter matches only at the start of input, so a single next() returns the
			// whole body.
			Scanner s = new Scanner(new URL(adr_url).openStream(), "UTF-8").useDelimiter("\\A");
			String texto = s.hasNext() ? s.next() : "";
			s.close();
			return texto;
		} catch (IOException e) {
			Log.e("Erro", "Download", e);
			return null;
		}
	}
}
