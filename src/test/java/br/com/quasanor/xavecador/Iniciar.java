package br.com.quasanor.xavecador;

import android.widget.TextView;

import exemplo.Site;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// A partida do app sob o Robolectric, com o site substituto no ar:
// mvn -q test -Dtest=Iniciar mostra o xaveco que a Home exibe.
@RunWith(RobolectricTestRunner.class)
public class Iniciar {

	@Test
	public void iniciar() throws Exception {
		Site.iniciar();
		try {
			Home home = Apoio.abrirPeloLancador();
			System.out.println("Home: " + ((TextView) home.findViewById(R.id.pensamento)).getText());
		} finally {
			Site.parar();
		}
	}
}
