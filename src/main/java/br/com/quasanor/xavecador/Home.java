/*
 * Main screen: it loads the phrase list from the stored JSON file through PensamentosDao and shows
 * one phrase, moving to the next on each press of the generate button. Sharing is offered through
 * buttons, a long-press context menu and the options menu. The current phrase is kept in valor,
 * which every share action reads, while numero tracks its position in the list. An interstitial ad
 * is loaded at start, reloaded after each close, and shown on every third generate press when one
 * is ready.
 */
package br.com.quasanor.xavecador;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

public class Home extends Activity  {
	
    /**
     * Index of the phrase on screen; it starts at 1, so the first phrase shown is the second entry
     * of the list.
     */
    private int numero = 1;
    private String valor;
    private int grupoMenu;
    private AdRequest adRequest; 
    private InterstitialAd interstitial;
    /**
     * Generate presses since the last ad attempt; it is reset at 3 whether or not an ad was
     * actually shown.
     */
    int quantidade_clicks = 0;
    
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        carregaAds();
        AppRater.app_launched(this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.home);
        
        Toast.makeText(this,"Clique em uma frase e mantenha pressionado para Compartilhar com os seus amigo!",Toast.LENGTH_LONG).show();
        
        TextView pensamentoTxt = (TextView) findViewById(R.id.pensamento);
        ImageButton gerar = (ImageButton) findViewById(R.id.gerar);
        
    	registerForContextMenu(pensamentoTxt);
    	
    	PensamentosDao p = new PensamentosDao();
        List pensa_inicial = p.retornaPensamento();
        int tamanho = pensa_inicial.size(); 
        // With fewer than two phrases, for example when the file holds no valid list, the text is
        // left blank.
        valor = numero < tamanho ? (String) pensa_inicial.get(numero) : "";
        
        pensamentoTxt.setText(valor);
        
        gerar.setOnClickListener(new OnClickListener() {
        	// This list is loaded once, when the listener is created in onCreate, so a later
        	// download is seen only when Home is created again.
        	PensamentosDao pd = new PensamentosDao();
        	List pensa = pd.retornaPensamento();
			public void onClick(View arg0) {
				
				quantidade_clicks++;
				
				if(quantidade_clicks == 3) {
					displayInterstitial();
					quantidade_clicks = 0;
				}
				
				int tamanho = pensa.size();
				
				// volta ao início antes de passar do fim da lista
				if (numero >= tamanho - 1) {
					numero = 0;
				}
				
				numero ++;
				valor = numero < tamanho ? (String) pensa.get(numero) : "";
				pensamentoTxt.setText(valor);
				
			}
		});
        
        ImageButton enviar = (ImageButton) findViewById(R.id.enviar_um);
        enviar.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				Intent i = new Intent(Home.this, Envio.class);
				startActivity(i);
			}
		});
        
        ImageButton postarFacebook = (ImageButton) findViewById(R.id.postar_facebook);
        postarFacebook.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				Uri uri = Uri.parse("http://touch.facebook.com/sharer.php?u=http://www.site.example?pensa="+Uri.encode(valor));
				Intent it = new Intent(Intent.ACTION_VIEW,uri);
				startActivity(it);
			}
		});
        
       
    }
    
    /**
     * Reads the "alarm_message" extra; an intent without extras makes the lookup throw, and a
     * short toast is shown in its place.
     */
    public void onReceive(Context context, Intent intent) {
     
        String message;
     
        try {
                message = intent.getExtras().getString("alarm_message");
             
        } catch (Exception e) {
                Toast.makeText(context, "There was an error somewhere, but we still received an alarm", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
        }
        
}

    
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_home, menu);
        
        return true;
     }
    
     public void carregaAds(){
 		interstitial = new InterstitialAd(this);
 		interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
 		// After an ad is closed a new request starts unless one is already loaded, so a later
 		// third press can show an ad.
 		interstitial.setAdListener(new AdListener() {
 			  @Override
 	          public void onAdClosed() {
 			    // Pré-carrega o próximo anúncio
 				if (!interstitial.isLoaded()) {
 					AdRequest adRequest = new AdRequest.Builder().build();
 					interstitial.loadAd(adRequest);
 				}
 			  }
 			});

 		// Pré-carrega o anúncio
 		adRequest = new AdRequest.Builder().build();
 		interstitial.loadAd(adRequest);
    	}
     
     /**
      * Does nothing when no ad has finished loading.
      */
     public void displayInterstitial() {
 		if (interstitial.isLoaded()) {
 		    interstitial.show();
 		}
 	}
    
    /**
     * atualizar reruns the download in CarregarJson, rate opens the store page and outros opens
     * Outros; false is returned for every item.
     */
    public boolean onOptionsItemSelected(MenuItem i) {
    	
    	if(i.getItemId() == R.id.atualizar) {
    		Intent I = new Intent(this, CarregarJson.class);
			startActivity(I);
        }
    	
    	if(i.getItemId() == R.id.rate) {
    		Uri uri = Uri.parse("market://details?id=br.com.quasanor.xavecador");
			Intent it = new Intent(Intent.ACTION_VIEW,uri);
			startActivity(it);
        }
    	
    	if(i.getItemId() == R.id.outros) {
    		Intent it = new Intent(this, Outros.class);
			startActivity(it);
        }
    	
    	return false;
     }
        
 
		public void onCreateContextMenu(ContextMenu menu, View v,
				ContextMenuInfo menuInfo) {
			super.onCreateContextMenu(menu, v, menuInfo);

			menu.setHeaderTitle("Compartilhe");
			// grupoMenu is never assigned in this class, so it is 0 like the other items; the ids
			// 0 to 3 must match the checks in onContextItemSelected.
			menu.add(grupoMenu, 0, 0, "Compartilhe pelo Facebook");
			menu.add(0, 1, 0, "Compartilhe pelo Twitter");
			menu.add(0, 2, 0, "Compartilhe pelo Whatsapp");    
			menu.add(0, 3, 0, "Avalie este App");
		}

	

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        //cria o intent para chamar a proxima activity
    	if(item.getItemId() == 0) {
			Uri uri = Uri.parse("http://touch.facebook.com/sharer.php?u=http://www.site.example?pensa="+Uri.encode(valor));
			Intent it = new Intent(Intent.ACTION_VIEW,uri);
			startActivity(it);
    	}
        
        if(item.getItemId()==1){
        	Uri uri = Uri.parse("http://twitter.com/?status="+Uri.encode(valor)+" @exemplo_app via android http://short.example/app");
			Intent it = new Intent(Intent.ACTION_VIEW,uri);
			startActivity(it);
        }
        
        if(item.getItemId() == 3) {
    		Uri uri = Uri.parse("market://details?id=br.com.quasanor.xavecador");
			Intent it = new Intent(Intent.ACTION_VIEW,uri);
			startActivity(it);
        }
        
        // Plain-text share through a system chooser, so any installed app that accepts text can
        // receive the phrase.
        if(item.getItemId() == 2) {
        	Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        	sharingIntent.setType("text/plain");
        	sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, valor);
        	startActivity(Intent.createChooser(sharingIntent, "Compartilhe utilizando")); 
			
        }
        
        return super.onContextItemSelected(item);
    }
    
    public void criarNotificacao(View view) {

        String servicoDeNotificacao = Context.NOTIFICATION_SERVICE;

        /* Recuperando o serviço */
        NotificationManager notificationManager = (NotificationManager) getSystemService(servicoDeNotificacao);

        CharSequence msg = "A new notification";

        Notification notification = new Notification(R.drawable.icon, msg, System.currentTimeMillis());

        /* A notificação some ao ser selecionada */
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        /* Intent definirá o que fazer quando o usuário selecionar a notificação agendada */

        Intent intent = new Intent(this, Home.class);
        PendingIntent activity = PendingIntent.getActivity(this, /* context */
                                                     0, /* request code */
                                                     intent, /* intent */
                                                     0); /* flags */

        CharSequence titulo = "Conteúdo Atualizado";
        CharSequence resumo = "Clique aqui e veja as novidades. Oss.";

        notification.setLatestEventInfo(this, titulo, resumo, activity);

        // Id 0 is used every time, so a new call replaces the previous notification instead of
        // adding another.
        notificationManager.notify(0,notification);
        
        
        
    }
    
}
