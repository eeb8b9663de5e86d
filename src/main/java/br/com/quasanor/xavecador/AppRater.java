/*
 * Counts app starts in the private "apprater" preferences and, from the third start on, asks the
 * user to rate the app with a three-button dialog. "Avaliar" and "Não, obrigado" set
 * "nao_pedir_mais", so every later start returns at once; "Mais tarde" resets the count to 0, so
 * the next ask comes three starts later.
 */
package br.com.quasanor.xavecador;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public class AppRater {

	private final static int LANCAMENTOS_ATE_PEDIR = 3;

	public static void app_launched(final Context contexto) {
		final SharedPreferences prefs = contexto.getSharedPreferences("apprater", Context.MODE_PRIVATE);
		if (prefs.getBoolean("nao_pedir_mais", false))
			return;

		// Each start is saved before the check, so closing the dialog without pressing a button
		// leaves the count at 3 or more and the next start asks again.
		int lancamentos = prefs.getInt("lancamentos", 0) + 1;
		prefs.edit().putInt("lancamentos", lancamentos).commit();
		if (lancamentos < LANCAMENTOS_ATE_PEDIR)
			return;

		new AlertDialog.Builder(contexto)
			.setTitle("Avalie o app")
			.setMessage("Gostou dos xavecos? Avalie o app na loja. Obrigado!")
			.setPositiveButton("Avaliar", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int qual) {
					prefs.edit().putBoolean("nao_pedir_mais", true).commit();
					Uri uri = Uri.parse("market://details?id=br.com.quasanor.xavecador");
					contexto.startActivity(new Intent(Intent.ACTION_VIEW, uri));
				}
			})
			.setNeutralButton("Mais tarde", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int qual) {
					prefs.edit().putInt("lancamentos", 0).commit();
				}
			})
			.setNegativeButton("Não, obrigado", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int qual) {
					prefs.edit().putBoolean("nao_pedir_mais", true).commit();
				}
			})
			.show();
	}
}
