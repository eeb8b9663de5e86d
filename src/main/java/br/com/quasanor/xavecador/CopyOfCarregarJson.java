/*
 * Downloads the phrase file xavecos.json on a worker thread that this activity itself runs. A
 * progress dialog is posted to the main thread through the Handler, and afterwards Home is opened
 * and this screen is closed.
 */
package br.com.quasanor.xavecador;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;

import java.io.IOException;

public class CopyOfCarregarJson extends Activity implements Runnable {

	private Handler handler = new Handler();
	private ProgressDialog dialog;
	private ProgressDialog progress;

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.carrega_json);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.carrega_json);
		
		Thread thread = new Thread(this);
		thread.start();

		Log.d("vai comecar", "Error: ");
	}

	/**
	 * The finally block runs on the worker thread on every path, including the early return after
	 * an unexpected exception. So the dismissal is always posted and Home is always started,
	 * whatever the outcome.
	 */
	public void run() {
		try {
			handler.post(new Runnable() {
				public void run() {
					getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.carrega_json);
					progress = ProgressDialog.show(CopyOfCarregarJson.this, "Aguarde...",
							"Enviando o seu pensamento...", true);
				}
			});
			try {
				ResourceHelper.baixarArquivo("http://site.example/todos_pensamentos.php?json=true", "xavecos.json");
				Log.d("download de pensamentos", "Feito ");
			} catch (IOException e) {
				Log.e("download de pensamentos", "Error: " + e);
			}
		} catch (Exception e) {
			return;
		} finally {
			handler.post(new Runnable() {
				public void run() {
					progress.dismiss();
				}
			});
			Intent I = new Intent(this, Home.class);
			startActivity(I);
			finish();
		}
	}
}
