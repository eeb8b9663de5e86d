/*
 * Sends one phrase and an access token to the server as query parameters of an HTTP GET and
 * returns the response body as text; Envio calls it from a background thread.
 */
package br.com.quasanor.xavecador;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.Scanner;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;

public class EnviarAction {

	 private String endereco = "http://www.site.example/enviarXaveco_action.php?xaveco="; 
	 

	public String enviarDado(String xaveco, String access_token) throws ClientProtocolException,
		IOException, JSONException, URISyntaxException{
		// A missing token is sent as "1", so the access_token parameter is always present.
		if(access_token == null)
			access_token = "1";
		HttpClient httpclient = new DefaultHttpClient();
		String endereco = this.endereco+URLEncoder.encode(xaveco)+"&access_token="+URLEncoder.encode(access_token);
		// o token de acesso fica fora do log
		Log.i("envio",this.endereco+URLEncoder.encode(xaveco));
		HttpGet httpget = new HttpGet(endereco);
		InputStream is = null;
		StringBuffer sb = new StringBuffer();

		try {
			HttpResponse response = httpclient.execute(httpget);
			// Any status of 300 or more is raised as an HttpResponseException with its code and
			// reason, so callers get a body only for statuses below 300.
			if (response.getStatusLine().getStatusCode() >= 300)
				throw new HttpResponseException(response.getStatusLine().getStatusCode(), response.getStatusLine().getReasonPhrase());
			HttpEntity entity = response.getEntity();
			// se não houver problema
			if (entity != null) {
				is = entity.getContent();
				// The "\\A" delimiter makes the whole stream a single token, so the loop normally
				// appends the full body in one pass; with no entity the result is the empty
				// string.
				Scanner s = new Scanner( is ).useDelimiter("\\A");
				while (s.hasNext()){
					sb.append(s.next());
				}
			}
		} finally {
			if (is != null) {
				is.close();
			}
		}
		return sb.toString();
	}

}
