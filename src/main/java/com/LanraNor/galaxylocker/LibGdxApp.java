/*
 * Loads the chosen background and the unlock sound in create, redraws the background stretched
 * over the whole view every frame, and on any fling plays the sound and vibrates as the saved
 * settings allow, then exits. dispose frees what create made, so it needs create to have run
 * first.
 */
package com.LanraNor.galaxylocker;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.input.GestureDetector;

/**
 * The lock screen's libGDX part: draws the background chosen in Settings over its whole view and
 * unlocks on a swipe.
 */
public class LibGdxApp extends GestureDetector.GestureAdapter implements ApplicationListener {
	SpriteBatch batch;
	Texture background;
	Sound unlock;

	@Override
	public void create() {
		// MainActivity.prefValue holds 1 to 7 in the order of image_1 to image_7; it is still 0
		// before the lock screen has run once.
		int choice = MainActivity.prefValue >= 1 && MainActivity.prefValue <= 7 ? MainActivity.prefValue : 1;
		batch = new SpriteBatch();
		// choice is always 1 to 7 here, so prefValue 3 loads image_3.png, while 0 or 9 falls back
		// to image_1.png.
		background = new Texture(Gdx.files.internal("image_" + choice + ".png"));
		unlock = Gdx.audio.newSound(Gdx.files.internal("unlock.wav"));
		Gdx.input.setInputProcessor(new GestureDetector(this));
	}

	@Override
	public void render() {
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		batch.begin();
		batch.draw(background, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		batch.end();
	}

	@Override
	public boolean fling(float velocityX, float velocityY, int button) {
		// The default shared preferences, where Settings saves its checkboxes.
		Preferences preferences = Gdx.app.getPreferences("com.LanraNor.galaxylocker_preferences");
		// Both keys default to true when never saved, so a fresh install unlocks with sound and a
		// 100 ms vibration.
		if (preferences.getBoolean("sound", true)) {
			unlock.play();
		}
		if (preferences.getBoolean("viber", true)) {
			Gdx.input.vibrate(100);
		}
		// Returning true tells the detector the fling was handled; the exit itself closes the
		// activity hosting this listener.
		Gdx.app.exit();
		return true;
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		batch.dispose();
		background.dispose();
		unlock.dispose();
	}
}
