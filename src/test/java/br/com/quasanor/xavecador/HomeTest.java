/*
 * Tests Home with four seeded lines: stepping through them with the gerar button, the ad shown on
 * every third tap, and sharing from the button, the context menu and the options menu. It also
 * tests the update notification. Each test starts from a fresh Home whose first shown line is
 * "um".
 */
package br.com.quasanor.xavecador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	private Home home;
	private TextView pensamento;

	@Before
	public void abrir() throws Exception {
		// The four lines "zero" to "tres" produce the cycle traced in the first test.
		Apoio.gravarXavecos("zero", "um", "dois", "tres");
		home = Robolectric.setupActivity(Home.class);
		pensamento = (TextView) home.findViewById(R.id.pensamento);
	}

	private String gerar() {
		home.findViewById(R.id.gerar).performClick();
		return pensamento.getText().toString();
	}

	@Test
	public void gerarAvancaVoltaAoInicioEMostraAnuncioACadaTresToques() {
		// Display starts at index 1 and wraps past "tres" to "um" rather than "zero"; the toast
		// appears only on the third tap, the one that wraps.
		assertEquals("um", pensamento.getText().toString());
		assertEquals("dois", gerar());
		assertEquals("tres", gerar());
		// The ad's show() puts up an "Anúncio" toast, so that text marks an ad as shown.
		assertNotEquals("Anúncio", ShadowToast.getTextOfLatestToast());
		assertEquals("um", gerar());
		assertEquals("Anúncio", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void postarNoFacebookLevaOXaveco() {
		home.findViewById(R.id.postar_facebook).performClick();
		assertEquals("http://touch.facebook.com/sharer.php?u=http://www.site.example?pensa=um",
				shadowOf(home).getNextStartedActivity().getDataString());
	}

	@Test
	public void menuDeContextoCompartilhaOuAvalia() {
		// Items 0 to 3, by id, give the first share link, a second share link with " via android"
		// added, a send chooser, and the store page.
		home.onContextItemSelected(new RoboMenuItem(0));
		assertEquals("http://touch.facebook.com/sharer.php?u=http://www.site.example?pensa=um",
				shadowOf(home).getNextStartedActivity().getDataString());
		home.onContextItemSelected(new RoboMenuItem(1));
		assertEquals("http://twitter.com/?status=um @exemplo_app via android http://short.example/app",
				shadowOf(home).getNextStartedActivity().getDataString());
		home.onContextItemSelected(new RoboMenuItem(2));
		// The started intent wraps the real send intent in EXTRA_INTENT, the way a chooser does,
		// and that inner intent holds the text.
		Intent envio = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", envio.getType());
		assertEquals("um", envio.getStringExtra(Intent.EXTRA_TEXT));
		home.onContextItemSelected(new RoboMenuItem(3));
		assertEquals("market://details?id=br.com.quasanor.xavecador", shadowOf(home).getNextStartedActivity().getDataString());
	}

	@Test
	public void menuAbreAtualizarAvaliarEOutros() {
		shadowOf(home).clickMenuItem(R.id.atualizar);
		assertEquals(CarregarJson.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		shadowOf(home).clickMenuItem(R.id.rate);
		assertEquals("market://details?id=br.com.quasanor.xavecador", shadowOf(home).getNextStartedActivity().getDataString());
		shadowOf(home).clickMenuItem(R.id.outros);
		Intent outros = shadowOf(home).getNextStartedActivity();
		Outros tela = Robolectric.buildActivity(Outros.class, outros).setup().get();
		// The Outros screen links to another app's store page.
		tela.findViewById(R.id.imageView1).performClick();
		assertEquals("market://details?id=br.com.quasanor.pensamentos_inuteis", shadowOf(tela).getNextStartedActivity().getDataString());
	}

	@Test
	public void notificacaoAbreHome() {
		// Notification id 0 is read back, and its content intent must reopen Home.
		home.criarNotificacao(null);
		NotificationManager nm = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification n = shadowOf(nm).getNotification(0);
		assertEquals("Conteúdo Atualizado", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals(Home.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
	}
}
