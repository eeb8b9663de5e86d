/*
 * Tests the send screen, reached from Home's enviar_um button, against the local site. A sent line
 * reaches the site and opens the share screen, a stopped site gives a toast and no next screen,
 * and a short text is refused at once.
 */
package br.com.quasanor.xavecador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import exemplo.Site;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EnvioTest {

	private Envio envio;

	@Before
	public void abrir() throws Exception {
		Site.iniciar();
		Apoio.gravarXavecos("zero", "um");
		Home home = Robolectric.setupActivity(Home.class);
		home.findViewById(R.id.enviar_um).performClick();
		// The intent that Home started is replayed to build Envio, so the screen receives whatever
		// extras Home put in it.
		envio = Robolectric.buildActivity(Envio.class, shadowOf(home).getNextStartedActivity()).setup().get();
	}

	@After
	public void pararSite() {
		Site.parar();
	}

	private void enviar(String texto) {
		((EditText) envio.findViewById(R.id.editText1)).setText(texto);
		envio.findViewById(R.id.enviarBtn).performClick();
	}

	@Test
	public void enviaOXavecoEAbreCompartilhar() throws Exception {
		enviar("Você tem um mapa? Me perdi no seu olhar.");
		Intent compartilhar = Apoio.proxima(envio);
		assertEquals("Você tem um mapa? Me perdi no seu olhar.", compartilhar.getStringExtra("pensamento"));
		// The site appends the decoded xaveco parameter to its list, so downloading the list again
		// shows the sent text.
		assertTrue(Http.getInstance(Http.NORMAL).downloadArquivo(Apoio.SITE).contains("Você tem um mapa? Me perdi no seu olhar."));

		Compartilhar tela = Robolectric.buildActivity(Compartilhar.class, compartilhar).setup().get();
		tela.findViewById(R.id.facebook).performClick();
		// The share URLs percent-encode the text as UTF-8: "ê" becomes %C3%AA, each space becomes
		// %20 and "?" becomes %3F, while the final "." stays as it is.
		assertEquals("http://touch.facebook.com/sharer.php?u=http://www.site.example?pensa=Voc%C3%AA%20tem%20um%20mapa%3F%20Me%20perdi%20no%20seu%20olhar.",
				shadowOf(tela).getNextStartedActivity().getDataString());
		tela.findViewById(R.id.twitter).performClick();
		assertEquals("http://twitter.com/?status=Voc%C3%AA%20tem%20um%20mapa%3F%20Me%20perdi%20no%20seu%20olhar. @exemplo_app http://short.example/app",
				shadowOf(tela).getNextStartedActivity().getDataString());
	}

	@Test
	public void siteForaDoArAvisaENaoAbreCompartilhar() throws Exception {
		Site.parar();
		enviar("Você tem um mapa? Me perdi no seu olhar.");
		String aviso = null;
		// The toast comes from a background send, so the loop idles the main looper between 100 ms
		// sleeps, for up to about ten seconds, until that text appears.
		for (int i = 0; i < 100 && !"Não foi possível enviar o seu xavéco".equals(aviso); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
			aviso = ShadowToast.getTextOfLatestToast();
		}
		assertEquals("Não foi possível enviar o seu xavéco", aviso);
		assertNull(shadowOf(envio).getNextStartedActivity());
		Site.iniciar();
	}

	@Test
	public void textoCurtoSoAvisa() throws Exception {
		enviar("Oi!");
		assertEquals("Digite primeiro o seu xavéco", ShadowToast.getTextOfLatestToast());
		// Gives any background send 2.5 s to finish before checking that nothing was opened and
		// nothing was stored.
		Thread.sleep(2500);
		assertNull(shadowOf(envio).getNextStartedActivity());
		assertFalse(Http.getInstance(Http.NORMAL).downloadArquivo(Apoio.SITE).contains("Oi!"));
	}
}
