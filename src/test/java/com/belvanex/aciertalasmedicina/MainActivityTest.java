/*
 * Checks what onCreate leaves behind: the max id it read, the questions the sync stored, and the
 * rows that the matches and ranking adapters build from the server's replies. The list tests call
 * getView directly, so no layout pass is needed.
 */
package com.belvanex.aciertalasmedicina;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends Arranque {
	@Test
	public void startOpensTheDatabase() throws Exception {
		iniciar();
		// Only the seed question exists when onCreate reads max_id.
		assertEquals(1, MainActivity.max_id);
	}

	@Test
	public void syncStoresNewQuestions() throws Exception {
		iniciar();
		assertEquals(3, Config.getMaxId());
		assertTrue(Config.haveAnswers(2) && Config.haveAnswers(3));
		assertEquals(1, CargarPreguntasTest.contar("SELECT count(*) FROM pregunta WHERE id=1"));
		assertEquals(1, CargarPreguntasTest.contar("SELECT count(*) FROM config WHERE ultima_actualizacion<>''"));
		// A second start reuses the database: max_id now sees 3, and 9 answers means three
		// questions with three answers each, so questions 2 and 3 were not stored again.
		iniciar();
		assertEquals(3, MainActivity.max_id);
		assertEquals(9, CargarPreguntasTest.contar("SELECT count(*) FROM respuesta"));
	}

	static int dibujo(Drawable d) {
		// A missing drawable maps to 0, which matches the 0 expected for rows without a
		// background.
		return d == null ? 0 : shadowOf(d).getCreatedFromResId();
	}

	@Test
	public void matchesList() throws Exception {
		// The matches query sends the current username, so it is set before the start and cleared
		// right after so that later tests do not inherit it.
		Config.username = "ana";
		ListView lista = iniciar().findViewById(R.id.partidas);
		Config.username = null;
		assertEquals(4, lista.getAdapter().getCount());
		String[][] textos = {{"12", "luis", "9", "ana", "win"}, {"?", "marta", "7", "ana", "wait"},
				{"8", "pablo", "8", "ana", "draw"}, {"15", "luis", "3", "ana", "loss"}};
		int[] campos = {R.id.rowTextView, R.id.rowTextView2, R.id.rowTextView3, R.id.rowTextView4, R.id.rowTextView5};
		int[] iconos = {R.id.win, R.id.wait, R.id.draw, R.id.lose};
		// The third row has no player avatar and keeps the layout's.
		int[] avatares = {R.drawable.jabon, R.drawable.einstein, R.drawable.base, R.drawable.jabon};
		for (int i = 0; i < 4; i++) {
			View fila = lista.getAdapter().getView(i, null, lista);
			for (int j = 0; j < 5; j++)
				assertEquals(textos[i][j], ((TextView) fila.findViewById(campos[j])).getText().toString());
			for (int j = 0; j < 4; j++)
				assertEquals(i == j ? View.VISIBLE : View.GONE, fila.findViewById(iconos[j]).getVisibility());
			assertEquals(avatares[i], dibujo(((ImageView) fila.findViewById(R.id.player_image)).getDrawable()));
			assertEquals(R.drawable.gafas, dibujo(((ImageView) fila.findViewById(R.id.owner_image)).getDrawable()));
			// Only the first row, the won match, gets the shapegold background.
			assertEquals(i == 0 ? R.drawable.shapegold : 0, dibujo(fila.getBackground()));
		}
	}

	@Test
	public void rankingList() throws Exception {
		ListView lista = iniciar().findViewById(R.id.ranking);
		// Positions print as the index plus one followed by a dot, levels print with a leading
		// space, and rows come highest level first.
		String[][] textos = {{"1. marta", " 9"}, {"2. ana", " 7"}, {"3. luis", " 4"}};
		assertEquals(3, lista.getAdapter().getCount());
		for (int i = 0; i < 3; i++) {
			View fila = lista.getAdapter().getView(i, null, lista);
			for (int j = 0; j < 2; j++) {
				TextView texto = fila.findViewById(j == 0 ? R.id.postion : R.id.nivelranking);
				assertEquals(textos[i][j], texto.getText().toString());
				assertEquals(Color.WHITE, texto.getCurrentTextColor());
			}
		}
	}
}
