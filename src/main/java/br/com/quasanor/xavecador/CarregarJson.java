/*
 * Checks for an active network and, when one is connected, downloads the phrase list into the
 * local file xavecos.json on a background thread before opening Home. Without a connection Home
 * opens straight away, using whatever file is already stored. Home reads that file through
 * PensamentosDao, so a finished download is what refreshes the phrases it shows.
 */
package br.com.quasanor.xavecador;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;

public class CarregarJson extends Activity {
	private ProgressDialog dialog;
	private ProgressDialog progress;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.carrega_json);

       getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.carrega_json);

       if(haveInternet()) {
    	   // The download runs off the main thread, after a two-second pause. Home is started
    	   // after the try block whether the download succeeded or one of the three caught
    	   // exceptions was logged.
    	   Thread thD = new Thread(new Runnable() {
               public void run() {
                   try {
                	   Thread.sleep(2000);
                       ResourceHelper.baixarArquivo("http://site.example/todos_pensamentos.php?json=true", "xavecos.json");
                   }
                   catch (ClientProtocolException p) {
                       Log.e("Erro", "Protocolo", p);
                   }
                   catch (IOException ioe) {
                       Log.e("Erro", "Leitura", ioe);
                   }
                   catch (InterruptedException ie) {
                       Log.e("Erro", "Thread", ie);
                   }
                   Intent i = new Intent(CarregarJson.this, Home.class);
      				startActivity(i);
               }
           });
       	thD.start();
       } else {
    	   Intent i = new Intent(this, Home.class);
  			startActivity(i);
       }
       Log.d("vai comecar", "Error: ");
	}
	
	/**
	 * Returns true exactly when the system reports an active network that is connected; roaming
	 * counts as available, and no active network gives false.
	 */
	boolean haveInternet() {

	    boolean result = false;

	    ConnectivityManager cm = 
	        (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE); 

	    NetworkInfo info=cm.getActiveNetworkInfo();
	    if(info==null || !info.isConnected()){
	        result = false;
	    }else{
	        if(info.isRoaming()){
	            // here is the roaming option you can change it if you want to 
	            // disable internet while roaming, just return false
	            result = true;
	        }else{
	            result = true;
	        }
	    }
	    return result;
	}
}
