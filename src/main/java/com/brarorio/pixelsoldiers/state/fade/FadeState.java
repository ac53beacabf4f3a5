/*
 * Draws a full-screen black overlay whose alpha steps up to opaque, switches the manager to the
 * target state while black, then steps back down to clear. execute advances alpha and the phase.
 * render draws with the current alpha and records it in alphaLastRendered, and execute waits on
 * that value, so each switch happens only after a frame has shown fully black or fully clear.
 * StateManager drives it through enter, setFade and fadeEnd.
 */
package com.brarorio.pixelsoldiers.state.fade;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.brarorio.pixelsoldiers.GameJP;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.state.StateInterface;
import com.brarorio.pixelsoldiers.state.StateManager;

public class FadeState implements StateInterface
{
	//Fade stuff
	public static final float ALPHA_SPEED = 0.34f;
	public static final int TYPE_FADE = 0;
	
	static final int STATE_FADE_IN = 0;
	static final int STATE_FADE_OUT = 1;
	static final int STATE_FADE_DONE = 2;
	static final int STATE_FADED_BLACK = 3;
	
	int state;
	
	float alpha = 0.0f;
	float alphaLast = 0.0f;
	/**
	 * Alpha last drawn by render. execute compares it with exactly 1 or 0 to know the screen
	 * really reached that shade.
	 */
	float alphaLastRendered = 0.0f;
	
	double interpolation = 0.0f;
	
	int type;

	StateManager stateManager;

	StateInterface newState;
	
	SpriteBatch spriteBatch;
	OrthographicCamera cam;
	
	InputMultiplexer inputMultiplexer;
	
	public FadeState(StateManager stateManager)
	{
		this.stateManager = stateManager;
		spriteBatch = new SpriteBatch();
		// Fixed 1280 by 720 camera centred on that area, matching the overlay bounds, so resize
		// has no work to do.
		cam = new OrthographicCamera(1280.0f, 720.0f);
		cam.position.set(640.0f, 360.0f, 0);
		
		inputMultiplexer = new InputMultiplexer();
	}

	@Override
	public void enter(Object extraInfo)
	{
		// Each fade starts transparent in the fade-out phase. Input goes to a multiplexer with no
		// processors and BACK is caught, so states underneath get no input during the fade.
		state = STATE_FADE_OUT;
		alpha = 0.0f;
		alphaLastRendered = 0.0f;
		
		Gdx.input.setInputProcessor(inputMultiplexer);
		Gdx.input.setCatchKey(Keys.BACK, true);
	}
	
	@Override
	public void resize(int width, int height)
	{
		
	}
	
	@Override
	public void execute(double delta)
	{
		// Alpha change per execute. Fading out at 0.34 gives 0.34, 0.68, then 1.02 clamped to 1.0,
		// so three steps reach black.
		float alphaSpeed = ALPHA_SPEED;
		if(GameJP.getDebugJP().isFastFade())
		{
			// A speed of 1.0 reaches black or clear in a single step.
			alphaSpeed = 1.0f;
		}
		
		alphaLast = alpha;
		
		if(state == FadeState.STATE_FADE_OUT)
		{
			alpha += alphaSpeed;
			if(alpha >= 1.0f)
			{
				alpha = 1.0f;
			}

			//Allow 1 iteration for screen to actually fade black
			if(alphaLastRendered == 1.0f)
			{
				// changeState exits the old state and enters newState. In FADED_BLACK neither
				// branch runs, so alpha holds at 1 until render flips to fade in.
				stateManager.changeState(newState);
				state = FadeState.STATE_FADED_BLACK;
			}
		}

		if(state == FadeState.STATE_FADE_IN)
		{
			// Fading in from 1.0 gives 0.66, 0.32, then -0.02 clamped to 0. The next render
			// records 0, and the following execute ends the fade.
			alpha -= alphaSpeed;
			if(alpha <= 0.0f)
			{
				alpha = 0.0f;
			}

			//Allow 1 iteration for screen to actually clear
			if(alphaLastRendered == 0.0f)
			{
				// Marked done before fadeEnd. In DONE neither branch runs again until the next
				// enter.
				state = FadeState.STATE_FADE_DONE;
				stateManager.fadeEnd();
			}
		}
	}
	
	@Override
	public void render(double delta, double interpolation)
	{
		this.interpolation = interpolation;
		cam.update();
		spriteBatch.setProjectionMatrix(cam.combined);
		spriteBatch.begin();
		
		Sprite whitePixel = Assets.whitePixel;

		whitePixel.setColor(Color.BLACK);
		whitePixel.setAlpha(alpha);
		alphaLastRendered = alpha;
		
		whitePixel.setBounds(0, 0, 1280.0f, 720.0f);
		
		whitePixel.draw(spriteBatch);
		
		spriteBatch.end();
		
		// The switch to fade in waits for a render after changeState, so at least one more fully
		// black frame is drawn before alpha starts falling.
		if(state == STATE_FADED_BLACK)
		{
			state = STATE_FADE_IN;
		}
		
	}
	
	private float interpolate(float start, float end)
	{
		float diff = (float) (end - start);
		float interpolated = (float) (start + interpolation * diff);
		return interpolated;
	}
	
	@Override
	public void dispose()
	{
		spriteBatch.dispose();
	}
	
	/**
	 * Stores the state that execute hands to changeState once the black frame has been rendered.
	 */
	public void setFade(int type, StateInterface newState)
	{
		this.type = type;
		this.newState = newState;
	}
	
	@Override
	public void resumeFromMessageBox()
	{
		// Rebinds the empty multiplexer, since the overlay that ended may have taken the input
		// processor.
		Gdx.input.setInputProcessor(inputMultiplexer);
		Gdx.input.setCatchKey(Keys.BACK, true);
	}
	
	@Override
	public void resumeFromFadeIn()
	{
		Gdx.input.setInputProcessor(inputMultiplexer);
		Gdx.input.setCatchKey(Keys.BACK, true);
	}
	
	@Override
	public void exit()
	{
		
	}
	
	@Override
	public String getStateName()
	{
		return "FadeState";
	}
}
