/*
 * Shows the share screen for one phrase passed in the "pensamento" extra, which Envio sends after
 * a successful upload. One button opens the Facebook sharer and the other opens Twitter, each in
 * whatever app handles the built URL.
 */
package br.com.quasanor.xavecador;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

public class Compartilhar extends Activity {

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.compartilhar);
       Toast.makeText(this,"Compartilhe agora com os seus amigo!",Toast.LENGTH_LONG).show();
       Intent i = getIntent();
       // Kept final so both click listeners share the same text; each listener URL-encodes it when
       // it builds its link.
       final String pensamento = i.getStringExtra("pensamento");
       
        Button facebook = (Button) findViewById(R.id.facebook);
       
        facebook.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				Uri uri = Uri.parse("http://touch.facebook.com/sharer.php?u=http://www.site.example?pensa="+Uri.encode(pensamento));
				Intent it = new Intent(Intent.ACTION_VIEW,uri);
				startActivity(it);
			}
		});
        
        Button twitter = (Button) findViewById(R.id.twitter);
        twitter.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				// The encoded phrase becomes the status text, followed by the app handle and the
				// short link.
				Uri uri = Uri.parse("http://twitter.com/?status="+Uri.encode(pensamento)+" @exemplo_app http://short.example/app");
				Intent it = new Intent(Intent.ACTION_VIEW,uri);
				startActivity(it);
			}
		});
    }
}
