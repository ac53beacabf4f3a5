/*
 * Lifecycle each screen state implements: entered with extra info, stepped and rendered each loop,
 * exited, and resumed after overlays end.
 */
package com.brarorio.pixelsoldiers.state;

public interface StateInterface
{
	void enter(Object extraInfo);
	void execute(double delta);
	void render(double delta, double interpolation);
	void exit();
	
	void resize(int width, int height);
	
	void dispose();
	
	String getStateName();
	
	void resumeFromMessageBox();
	
	void resumeFromFadeIn();
}
