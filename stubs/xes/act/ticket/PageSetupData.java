package xes.act.ticket;

/*
 * Replacement for the print ticket library of the hot folder tickets (xes.act.ticket),
 * written from what DstCtActionForm calls: it holds what is set on it.
 */
public class PageSetupData {
	protected int scalingSelect, scaling = 100, rotation, xPosSelect = 2, yPosSelect = 2, units, mediaSource, mediaSize;
	protected double xPos, yPos;
	protected boolean autoRotate, mirrorX, mirrorY, lineScaleMode;
	protected String mediaType = "BOND";

	public int getScalingSelect() { return scalingSelect; }
	public void setScalingSelect(int i) { scalingSelect = i; }
	public int getScaling() { return scaling; }
	public void setScaling(Integer i) { scaling = i; }
	public int getRotation() { return rotation; }
	public void setRotation(int i) { rotation = i; }
	public int getXPosSelect() { return xPosSelect; }
	public void setXPosSelect(int i) { xPosSelect = i; }
	public int getYPosSelect() { return yPosSelect; }
	public void setYPosSelect(int i) { yPosSelect = i; }
	public int getUnits() { return units; }
	public void setUnits(int i) { units = i; }
	public int getMediaSource() { return mediaSource; }
	public void setMediaSource(int i) { mediaSource = i; }
	public int getMediaSize() { return mediaSize; }
	public void setMediaSize(int i) { mediaSize = i; }
	public double getXPos() { return xPos; }
	public void setXPos(Double d) { xPos = d; }
	public double getYPos() { return yPos; }
	public void setYPos(Double d) { yPos = d; }
	public boolean getAutoRotate() { return autoRotate; }
	public void setAutoRotate(boolean b) { autoRotate = b; }
	public boolean getMirrorX() { return mirrorX; }
	public void setMirrorX(boolean b) { mirrorX = b; }
	public boolean getMirrorY() { return mirrorY; }
	public void setMirrorY(boolean b) { mirrorY = b; }
	public boolean getLineScaleMode() { return lineScaleMode; }
	public void setLineScaleMode(boolean b) { lineScaleMode = b; }
	public String getMediaType() { return mediaType; }
	public void setMediaType(String s) { mediaType = s; }
}
