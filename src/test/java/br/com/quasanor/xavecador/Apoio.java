/*
 * Helpers shared by the Robolectric tests: they seed the local lines file, wait for the activity
 * that a screen starts, and open the app the way the launcher would.
 */
package br.com.quasanor.xavecador;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import java.io.File;
import java.io.FileWriter;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

class Apoio {

	/**
	 * The list address the tests download to see which lines the local site holds.
	 */
	static final String SITE = "http://site.example/todos_pensamentos.php?json=true";

	static void gravarXavecos(String... linhas) throws Exception {
		JSONArray lista = new JSONArray();
		for (String linha : linhas)
			lista.put(new JSONObject().put("xavecos", linha));
		// Writes {"xavecos":[{"xavecos":"zero"},...]} to xavecos.json in the external-storage
		// folder that ResourceHelper uses, replacing any earlier content.
		FileWriter w = new FileWriter(new File(Environment.getExternalStorageDirectory(), "xavecos.json"));
		w.write(new JSONObject().put("xavecos", lista).toString());
		w.close();
	}

	// a próxima atividade que a tela abre, esperando pelas threads dela
	static Intent proxima(Activity tela) throws InterruptedException {
		// Polls 100 times at 100 ms each, about ten seconds in all, and returns null if nothing
		// was started by then.
		for (int i = 0; i < 100; i++) {
			Intent intent = shadowOf(tela).getNextStartedActivity();
			if (intent != null)
				return intent;
			Thread.sleep(100);
		}
		return null;
	}

	// abre o app como o lançador do Android abre: a atividade MAIN/LAUNCHER, e depois a Home que ela chama
	static Home abrirPeloLancador() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent lancador = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> classe = Class.forName(lancador.getComponent().getClassName()).asSubclass(Activity.class);
		// The launcher activity starts Home itself, so its outgoing intent is captured and Home is
		// built from that intent.
		Intent home = proxima(Robolectric.buildActivity(classe, lancador).setup().get());
		return Robolectric.buildActivity(Home.class, home).setup().get();
	}
}
