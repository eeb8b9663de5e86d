/*
 * Exercises the loading screen against the local site in three cases: a full start that downloads
 * the list, a start with no active network, and a start with the site stopped. The site is started
 * before every test and stopped after it, and each start reloads its lines, so lines added by one
 * test do not carry over.
 */
package br.com.quasanor.xavecador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import exemplo.Site;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CarregarJsonTest {

	@Before
	public void subirSite() throws Exception {
		Site.iniciar();
	}

	@After
	public void pararSite() {
		Site.parar();
	}

	@Test
	public void lancadorBaixaOsXavecosEAbreHome() throws Exception {
		Home home = Apoio.abrirPeloLancador();
		List xavecos = new PensamentosDao().retornaPensamento();
		// The site's file holds four lines, and Home shows the one at index 1.
		assertEquals(4, xavecos.size());
		assertEquals("Seu nome é Wi-Fi? Porque estou sentindo uma conexão.", xavecos.get(2));
		assertEquals(xavecos.get(1), ((TextView) home.findViewById(R.id.pensamento)).getText().toString());
	}

	@Test
	public void semRedeAbreHomeNaHora() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		CarregarJson tela = Robolectric.setupActivity(CarregarJson.class);
		// With no network, the next activity is read at once without polling and nothing is
		// downloaded, so the list is empty and Home shows "".
		Intent home = shadowOf(tela).getNextStartedActivity();
		assertEquals(Home.class.getName(), home.getComponent().getClassName());
		assertTrue(new PensamentosDao().retornaPensamento().isEmpty());
		Home aberta = Robolectric.buildActivity(Home.class, home).setup().get();
		assertEquals("", ((TextView) aberta.findViewById(R.id.pensamento)).getText().toString());
	}

	@Test
	public void siteForaDoArAindaAbreHome() throws Exception {
		Site.parar();
		Apoio.gravarXavecos("zero", "um");
		// The failed download leaves the two seeded lines in place, and proxima waits for the
		// download thread to give up; the site is restarted afterwards so that pararSite has a
		// running server to stop.
		Intent home = Apoio.proxima(Robolectric.setupActivity(CarregarJson.class));
		assertEquals(Home.class.getName(), home.getComponent().getClassName());
		assertEquals(2, new PensamentosDao().retornaPensamento().size());
		Site.iniciar();
	}
}
