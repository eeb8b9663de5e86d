package br.com.quasanor.xavecador;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

public class HttpNormalImp extends Http {

	@Override
	public String downloadArquivo(String adr_url) {
		HttpURLConnection conexao = null;
		try {
			conexao = (HttpURLConnection) new URL(adr_url).openConnection();
			InputStream is = conexao.getInputStream();
			Scanner s = new Scanner(is, "UTF-8").useDelimiter("\\A");
			String texto = s.hasNext() ? s.next() : "";
			is.close();
			return texto;
		} catch (IOException e) {
			Log.e("Erro", "Download", e);
			return null;
		} finally {
			if (conexao != null)
				conexao.disconnect();
		}
	}
}
