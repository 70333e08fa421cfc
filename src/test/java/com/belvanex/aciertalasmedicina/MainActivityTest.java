package com.belvanex.aciertalasmedicina;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends Arranque {
	@Test
	public void startOpensTheDatabase() throws Exception {
		iniciar();
		assertEquals(1, MainActivity.max_id);
	}

	@Test
	public void syncStoresNewQuestions() throws Exception {
		iniciar();
		assertEquals(3, Config.getMaxId());
		assertTrue(Config.haveAnswers(2) && Config.haveAnswers(3));
		assertEquals(1, CargarPreguntasTest.contar("SELECT count(*) FROM pregunta WHERE id=1"));
		assertEquals(1, CargarPreguntasTest.contar("SELECT count(*) FROM config WHERE ultima_actualizacion<>''"));
		iniciar();
		assertEquals(3, MainActivity.max_id);
		assertEquals(9, CargarPreguntasTest.contar("SELECT count(*) FROM respuesta"));
	}
}
