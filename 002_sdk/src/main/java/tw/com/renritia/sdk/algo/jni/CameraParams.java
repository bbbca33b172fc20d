/*
 * Mutable holder of camera settings that JniUtil passes into its native detection calls and that
 * EventPublisher.cameraParamsCallBack hands to listeners. It pairs scalar ISO, exposure and focus
 * readings with FocusParameters and ExposureParameters objects.
 */
package tw.com.renritia.sdk.algo.jni;

public class CameraParams {
	private boolean down = false;
	private boolean up = false;
	private int preIosValue;
	private int curIosValue;


	/**
	 * exposure time value
	 */
	private float exposureTime;


	/**
	 * focus value
	 */
	private float focusValue;

	/**
	 * Both start null and nothing here creates them, so readers must allow for null until
	 * setFocusParam or setExpParam is called.
	 */
	private FocusParameters focus_param;
	private ExposureParameters exp_param;

	public CameraParams() {
	}

	public FocusParameters getFocusParam() { return focus_param; }
	public void setFocusParam(FocusParameters fParams) { this.focus_param = fParams; }

	public boolean isDown() {
		return down;
	}

	public void setDown(boolean down) {
		this.down = down;
	}

	public boolean isUp() {
		return up;
	}

	public void setUp(boolean up) {
		this.up = up;
	}


	public int getPreISOValue() {
		return preIosValue;
	}

	public void setPreIosValue(int preIosValue) {
		this.preIosValue = preIosValue;
	}

	/**
	 * Returns the int ISO field widened to float.
	 */
	public float getCurIosValue() {
		return curIosValue;
	}

	public void setCurIosValue(int curIosValue) {
		this.curIosValue = curIosValue;
	}


	public float getExposureTime() {
		return exposureTime;
	}

	public void setExposureTime(float exposureTime) {
		this.exposureTime = exposureTime;
	}

	public float getFocusValue() {
		return focusValue;
	}

	public void setFocusValue(float focusValue) {
		this.focusValue = focusValue;
	}

	public ExposureParameters getExpParam() {
		return exp_param;
	}
	public void setExpParam(ExposureParameters param) {
		exp_param = param;
	}

}
