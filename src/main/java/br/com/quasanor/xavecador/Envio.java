/*
 * Lets the user type a phrase and send it. The button handler checks the length, shows a modal
 * progress dialog, and a worker thread calls EnviarAction with the access_token from the launching
 * intent. On success the thread opens Compartilhar with the sent text; on failure it posts a toast
 * to the main thread and stays on this screen.
 */
package br.com.quasanor.xavecador;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.io.IOException;
import java.net.URISyntaxException;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;

public class Envio extends Activity {
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.enviar);
        Intent i = getIntent();
        final String access_token = i.getStringExtra("access_token");
        
        Button enviar = (Button) findViewById(R.id.enviarBtn);
        enviar.setOnClickListener(new OnClickListener() {
        	
			public void onClick(View arg0) {
				final EditText xaveco = (EditText) findViewById(R.id.editText1);
				String pensamento = xaveco.getEditableText().toString();
				
				// Only text of four or more characters is sent; "oi" (2) or "abc" (3) shows the
				// prompt toast instead.
				if(pensamento.length()>3) {
					
					final ProgressDialog progress = ProgressDialog.show(Envio.this, "Aguarde...",
							"Enviando o seu xavéco...", true);
					
					new Thread(new Runnable() {
						public void run() {
							boolean enviado = false;
							try{
								Thread.sleep(2000);
								EnviarAction s = new EnviarAction();
								// The text is read again from the field here, when the thread runs
								// after the two-second pause, and the same read is repeated for
								// the Compartilhar extra.
								String retorno = s.enviarDado(xaveco.getEditableText().toString(), access_token);
								Log.i("Retorno: ", retorno);
								// Reached only if enviarDado returned without throwing, so any
								// caught exception leaves enviado false and leads to the failure
								// toast.
								enviado = true;
							}
							catch (JSONException je) {
								Log.e("Erro", "JSON", je);
							}
							catch (ClientProtocolException p) {
								Log.e("Erro", "Protocolo", p);
							}
							catch (IOException ioe) {
								Log.e("Erro", "Leitura", ioe);
							}
							catch (InterruptedException ie) {
								Log.e("Erro", "Thread", ie);
							} catch (URISyntaxException e) {
								e.printStackTrace();
							}
							progress.dismiss();
							if (!enviado) {
								runOnUiThread(new Runnable() {
									public void run() {
										Toast.makeText(Envio.this,"Não foi possível enviar o seu xavéco",Toast.LENGTH_LONG).show();
									}
								});
								return;
							}
							Intent i = new Intent(Envio.this, Compartilhar.class);
							i.putExtra("pensamento", xaveco.getEditableText().toString());
							startActivity(i);
						}
					}).start();					
				}
				else 
					Toast.makeText(Envio.this,"Digite primeiro o seu xavéco",Toast.LENGTH_LONG).show();
			}
		});
    }
}
