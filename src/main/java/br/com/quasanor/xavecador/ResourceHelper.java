/*
 * Saves downloaded text to a named file under external storage and reads it back, both in UTF-8.
 */
package br.com.quasanor.xavecador;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Scanner;

public class ResourceHelper {

	// os arquivos ficam no cartão, pois quem os lê não tem um Context
	private static File arquivo(String fileName) {
		return new File(Environment.getExternalStorageDirectory(), fileName);
	}

	public static void baixarArquivo(String url, String fileName) throws IOException {
		String conteudo = Http.getInstance(Http.NORMAL).downloadArquivo(url);
		// A null from the downloader means the download failed, and throwing here leaves any
		// existing file untouched because the file is opened only after this check.
		if (conteudo == null)
			throw new IOException("Não foi possível baixar " + url);
		Writer w = new OutputStreamWriter(new FileOutputStream(arquivo(fileName)), "UTF-8");
		try {
			w.write(conteudo);
		} finally {
			w.close();
		}
	}

	public static String lerArquivo(String fileName) {
		try {
			Scanner s = new Scanner(arquivo(fileName), "UTF-8").useDelimiter("\\A");
			String texto = s.hasNext() ? s.next() : "";
			s.close();
			return texto;
		} catch (IOException e) {
			Log.e("Erro", "Leitura", e);
			// A missing or unreadable file reads as "", the same as an empty one.
			return "";
		}
	}
}
