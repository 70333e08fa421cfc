package com.belvanex.aciertalasmedicina;

import android.os.AsyncTask;

public class comprarAvatarTask extends AsyncTask<Void, Void, Void> {
	@Override
	protected Void doInBackground(Void... params) {
		return null;
	}
}
