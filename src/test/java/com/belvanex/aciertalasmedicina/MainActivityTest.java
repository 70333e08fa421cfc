package com.belvanex.aciertalasmedicina;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void startOpensTheDatabase() throws Exception {
		Arranque.iniciar();
		assertEquals(1, MainActivity.max_id);
	}
}
