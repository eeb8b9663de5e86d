/*
 * Checks when the rating dialog appears across repeated Home starts and what each button does.
 * Each setupActivity counts as one launch, and preferences persist within a test, so the dialog
 * appears on the third start. When the latest dialog is still the same object, no new dialog was
 * shown.
 */
package br.com.quasanor.xavecador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AppRaterTest {

	@Before
	public void gravar() throws Exception {
		Apoio.gravarXavecos("zero", "um");
	}

	private Home iniciarHome(int vezes) {
		Home home = null;
		for (int i = 0; i < vezes; i++)
			home = Robolectric.setupActivity(Home.class);
		return home;
	}

	private AlertDialog responder(int botao) {
		AlertDialog pedido = ShadowAlertDialog.getLatestAlertDialog();
		pedido.getButton(botao).performClick();
		// Runs the work that the click posted to the main thread before the test checks its
		// effects.
		shadowOf(Looper.getMainLooper()).idle();
		return pedido;
	}

	@Test
	public void pedeAAvaliacaoNoTerceiroInicioEDepoisNaoPedeMais() {
		iniciarHome(2);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		Home home = iniciarHome(1);
		AlertDialog pedido = responder(AlertDialog.BUTTON_POSITIVE);
		assertEquals("market://details?id=br.com.quasanor.xavecador", shadowOf(home).getNextStartedActivity().getDataString());
		// After "Avaliar", three more starts show no new dialog.
		iniciarHome(3);
		assertSame(pedido, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void maisTardePedeDeNovoENaoObrigadoPara() {
		iniciarHome(3);
		AlertDialog primeiro = responder(AlertDialog.BUTTON_NEUTRAL);
		// "Mais tarde" reset the count to 0, so two starts stay quiet and the third asks again.
		iniciarHome(2);
		assertSame(primeiro, ShadowAlertDialog.getLatestAlertDialog());
		iniciarHome(1);
		AlertDialog segundo = responder(AlertDialog.BUTTON_NEGATIVE);
		assertNotSame(primeiro, segundo);
		iniciarHome(3);
		assertSame(segundo, ShadowAlertDialog.getLatestAlertDialog());
	}
}
