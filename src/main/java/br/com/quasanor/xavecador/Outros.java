/*
 * Shows a screen with a single image button that opens the store page of another package through a
 * market: URI; Home reaches it from the outros options item.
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
import android.widget.ImageButton;

public class Outros extends Activity {

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);       
        setContentView(R.layout.outros);
       
        ImageButton baixar = (ImageButton) findViewById(R.id.imageView1);
        
    	
        baixar.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				// The market: scheme is resolved by whatever store app is installed, and the id
				// must be the exact package name of the target app.
				Uri uri = Uri.parse("market://details?id=br.com.quasanor.pensamentos_inuteis");
				Intent it = new Intent(Intent.ACTION_VIEW,uri);
				startActivity(it);
			}
		});
       
    }

}
